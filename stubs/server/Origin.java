// Where requests go, for the HTTP stand-ins (retrofit2.Retrofit, f.a.a.f0.g.f_2): the system property stub.server replaces the origin.
package server;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Origin {
    /** Opens the URL, or the same path and query on the stub.server origin when that property is set. */
    public static HttpURLConnection open(String url) throws IOException {
        URL target = new URL(url);
        String origin = System.getProperty("stub.server");
        if (origin != null && !origin.isEmpty()) {
            target = new URL(origin.replaceAll("/+$", "") + target.getFile());
        }
        return (HttpURLConnection) target.openConnection();
    }
}
