// Stand-in for androidx.appcompat.app.WindowDecorActionBar (shrunk name b.a.k.x): hands on to the window's android.app.ActionBar.
package b.a.k;

import android.app.ActionBar;

public class x extends a_2 {
    final ActionBar bar;

    x(ActionBar bar) {
        this.bar = bar;
    }

    public void s(CharSequence title) {
        bar.setTitle(title);
    }

    public void m(boolean on) {
        bar.setDisplayHomeAsUpEnabled(on);
    }

    public void q(boolean on) {
        bar.setHomeButtonEnabled(on);
    }

    public void n(boolean on) {
        bar.setDisplayShowHomeEnabled(on);
    }

    public void u() {
        bar.show();
    }
}
