// Stand-in for org.apache.http.client.methods.HttpGet (shrunk name f.a.a.b0.h.d_2): a GET request.
package f.a.a.b0.h;

public class d_2 extends f {
    public d_2(String uri) {
        super(uri);
    }
}
