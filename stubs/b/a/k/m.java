// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl (shrunk name b.a.k.m): the activity's window, callback, action bar and menu refresh.
package b.a.k;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.Window;

public class m {
    public Object d;
    public Window c_4;
    public Window.Callback e;
    public a_2 g;
    public MenuInflater h;

    m(j activity) {
        d = activity;
        c_4 = activity.getWindow();
        e = c_4.getCallback();
    }

    /** Wraps the window's own action bar, if the theme gives one. */
    public void x() {
        if (g == null && ((Activity) d).getActionBar() != null) {
            g = new x(((Activity) d).getActionBar());
        }
    }

    /** Rebuilds the options menu: on the Toolbar when it is the action bar, else the window's. */
    public void e() {
        j activity = (j) d;
        if (g instanceof u) {
            Menu menu = ((u) g).t.getMenu();
            menu.clear();
            activity.f.menu(menu, activity.getMenuInflater());
        } else {
            activity.invalidateOptionsMenu();
        }
    }
}
