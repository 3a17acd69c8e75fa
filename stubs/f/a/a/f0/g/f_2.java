// Stand-in for org.apache.http.impl.client.DefaultHttpClient (shrunk name f.a.a.f0.g.f_2): GETs over HttpURLConnection.
package f.a.a.f0.g;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import server.Origin;

public class f_2 {
    private final Map<String, Object> a = new HashMap<>();

    /** getParams */
    public f.a.a.i0.c_2 i() {
        return a::put;
    }

    /** execute: honours http.connection.timeout, http.socket.timeout (ms) and http.useragent. */
    public f.a.a.n g(f.a.a.b0.h.f request) throws IOException {
        // Sends the request to the stub.server origin when that property is set, unlike Apache's
        // client, which uses the URI's host.
        HttpURLConnection connection = Origin.open(request.a);
        if (a.get("http.connection.timeout") instanceof Integer timeout) {
            connection.setConnectTimeout(timeout);
        }
        if (a.get("http.socket.timeout") instanceof Integer timeout) {
            connection.setReadTimeout(timeout);
        }
        if (a.get("http.useragent") instanceof String agent) {
            connection.setRequestProperty("User-Agent", agent);
        }
        int code = connection.getResponseCode();
        InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        InputStream content = body != null ? body : new ByteArrayInputStream(new byte[0]);
        f.a.a.h0.m status = new f.a.a.h0.m(code);
        return new f.a.a.n() {
            @Override
            public f.a.a.l a() {
                return () -> content;
            }

            @Override
            public f.a.a.h0.m t() {
                return status;
            }
        };
    }
}
