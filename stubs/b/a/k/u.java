// Stand-in for androidx.appcompat.app.ToolbarActionBar (shrunk name b.a.k.u): a Toolbar as the action bar; its menu items go to the window callback.
package b.a.k;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class u extends a_2 {
    public Window.Callback c;
    final Toolbar t;

    public u(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        t = toolbar;
        c = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> c.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    public void s(CharSequence title) {
        t.setTitle(title);
    }

    /** The navigation button belongs to the drawer toggle here. */
    public void m(boolean on) {
    }

    public void q(boolean on) {
    }

    public void n(boolean on) {
    }

    public void u() {
        t.setVisibility(View.VISIBLE);
    }
}
