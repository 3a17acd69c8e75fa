// Stand-in for androidx.appcompat.app.ActionBar (shrunk name b.a.k.a_2).
package b.a.k;

public abstract class a_2 {
    /** setTitle */
    public abstract void s(CharSequence title);

    /** setDisplayHomeAsUpEnabled */
    public abstract void m(boolean on);

    /** setHomeButtonEnabled */
    public abstract void q(boolean on);

    /** setDisplayShowHomeEnabled */
    public abstract void n(boolean on);

    /** show */
    public abstract void u();

    /** onDestroy */
    public void h() {
    }
}
