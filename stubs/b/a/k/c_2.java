// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (shrunk name b.a.k.c_2): a drawer icon on the Toolbar that opens and closes the drawer.
package b.a.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.a.m.a.d_2;

public class c_2 implements DrawerLayout.DrawerListener {
    public final Delegate a;
    public final DrawerLayout b;
    public d_2 c;
    public boolean e = true;
    public int f, g;
    public boolean i;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        a = new Delegate(toolbar);
        b = drawer;
        c = new d_2(activity);
        f = openRes;
        g = closeRes;
        toolbar.setNavigationOnClickListener(v -> {
            if (b.n(Gravity.START)) {
                b.b(Gravity.START);
            } else {
                b.openDrawer(Gravity.START);
            }
        });
    }

    /** Slider position: 0 closed, 1 open. */
    public void e(float position) {
        c.setLevel(Math.round(position * 10000));
    }

    public void onDrawerOpened(View drawer) {
        e(1);
        if (e) a.t.setNavigationContentDescription(g);
    }

    public void onDrawerClosed(View drawer) {
        e(0);
        if (e) a.t.setNavigationContentDescription(f);
    }

    public static class Delegate {
        final Toolbar t;

        Delegate(Toolbar toolbar) {
            t = toolbar;
        }

        /** The Toolbar always has room for its navigation button. */
        public boolean d() {
            return true;
        }

        public void b(Drawable icon, int contentDescRes) {
            t.setNavigationIcon(icon);
            t.setNavigationContentDescription(contentDescRes);
        }
    }
}
