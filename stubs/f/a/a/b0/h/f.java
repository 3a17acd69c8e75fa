// Stand-in for org.apache.http.client.methods.HttpUriRequest (name f.a.a.b0.h.f chosen here; the code never names it): a GET of a URI.
package f.a.a.b0.h;

public abstract class f {
    public final String a;

    protected f(String uri) {
        this.a = uri;
    }
}
