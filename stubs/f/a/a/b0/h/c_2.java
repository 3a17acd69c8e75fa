// Stand-in for org.apache.http.client.methods.HttpGet (shrunk name f.a.a.b0.h.c_2): a GET request.
package f.a.a.b0.h;

public class c_2 extends f {
    public c_2(String uri) {
        super(uri);
    }
}
