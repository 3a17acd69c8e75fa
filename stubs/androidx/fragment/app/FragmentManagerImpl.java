// Stand-in for androidx.fragment.app.FragmentManagerImpl: which fragment sits in which container of the host.
package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FragmentManagerImpl {
    public ArrayList<BackStackRecord> mBackStack = new ArrayList<>();
    /** The fragment in each container, by container id. */
    public final LinkedHashMap<Integer, Fragment> f = new LinkedHashMap<>();
    public boolean resumed;
    final AppCompatActivity host;

    public FragmentManagerImpl(AppCompatActivity host) {
        this.host = host;
    }

    void replace(int containerId, Fragment fragment) {
        ViewGroup container = host.findViewById(containerId);
        Fragment old = f.put(containerId, fragment);
        if (old != null) {
            if (resumed) old.onPause();
            old.onDestroy();
        }
        container.removeAllViews();
        fragment.host = host;
        fragment.onCreate(null);
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        if (resumed) fragment.onResume();
        host.getDelegate().invalidateOptionsMenu();
    }

    /** Lets each fragment with an options menu add its items. */
    public void menu(Menu menu, MenuInflater inflater) {
        for (Fragment x : new ArrayList<>(f.values())) {
            if (x.hasMenu) x.onCreateOptionsMenu(menu, inflater);
        }
    }

    /** Hands a chosen item to the fragments; true once one handled it. */
    public boolean item(MenuItem item) {
        for (Fragment x : new ArrayList<>(f.values())) {
            if (x.hasMenu && x.onOptionsItemSelected(item)) return true;
        }
        return false;
    }
}
