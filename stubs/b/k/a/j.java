// Stand-in for androidx.fragment.app.FragmentManagerImpl (shrunk name b.k.a.j): which fragment sits in which container of the host.
package b.k.a;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class j {
    public ArrayList<a_2> g = new ArrayList<>();
    public final LinkedHashMap<Integer, d_2> f = new LinkedHashMap<>();
    public boolean resumed;
    final b.a.k.j host;

    public j(b.a.k.j host) {
        this.host = host;
    }

    void replace(int containerId, d_2 fragment) {
        ViewGroup container = host.findViewById(containerId);
        d_2 old = f.put(containerId, fragment);
        if (old != null) {
            if (resumed) old.F();
            old.B();
        }
        container.removeAllViews();
        fragment.host = host;
        fragment.y(null);
        View view = fragment.A(host.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
            fragment.G(view, null);
        }
        if (resumed) fragment.E();
        host.p().e();
    }

    /** Lets each fragment with an options menu add its items. */
    public void menu(Menu menu, MenuInflater inflater) {
        for (d_2 x : new ArrayList<>(f.values())) {
            if (x.hasMenu) x.z(menu, inflater);
        }
    }

    /** Hands a chosen item to the fragments; true once one handled it. */
    public boolean item(MenuItem item) {
        for (d_2 x : new ArrayList<>(f.values())) {
            if (x.hasMenu && x.D(item)) return true;
        }
        return false;
    }
}
