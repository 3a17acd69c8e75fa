// Stand-in for com.google.android.gms.ads.AdListener (shrunk name c.b.b.a.a.a_2).
package c.b.b.a.a;

public abstract class a_2 {
    /** onAdClosed */
    public void a() {
    }
}
