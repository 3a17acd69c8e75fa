// Stand-in for com.google.android.gms.ads.AdRequest (shrunk name c.b.b.a.a.c_2): no ad service, an empty request.
package c.b.b.a.a;

public class c_2 {
    /** AdRequest.Builder */
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
