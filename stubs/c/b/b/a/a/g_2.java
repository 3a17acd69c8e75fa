// Stand-in for com.google.android.gms.ads.InterstitialAd (shrunk name c.b.b.a.a.g_2): no ad service, so it never loads and shows nothing.
package c.b.b.a.a;

import android.content.Context;

public class g_2 {
    public g_2(Context context) {
    }

    /** setAdUnitId */
    public void d(String adUnitId) {
    }

    /** loadAd */
    public void b(c_2 request) {
    }

    /** setAdListener */
    public void c(a_2 listener) {
    }

    /** isLoaded */
    public boolean a() {
        return false;
    }

    /** show */
    public void f() {
    }
}
