// Stand-in for androidx.fragment.app.Fragment (shrunk name b.k.a.d_2): lifecycle callbacks called by its manager, and the host's services.
package b.k.a;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class d_2 implements ComponentCallbacks {
    public boolean H;
    b.a.k.j host;
    boolean hasMenu;

    public d_2() {
    }

    /** onCreateView */
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void G(View view, Bundle savedInstanceState) {
    }

    /** onResume */
    public void E() {
    }

    /** onPause */
    public void F() {
    }

    /** onDestroy */
    public void B() {
    }

    /** onOptionsItemSelected */
    public boolean D(MenuItem item) {
        return false;
    }

    /** onActivityResult */
    public void x(int requestCode, int resultCode, Intent data) {
    }

    /** onCreate */
    public void y(Bundle savedInstanceState) {
    }

    /** onCreateOptionsMenu */
    public void z(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    public b.a.k.j e() {
        return host;
    }

    public Context o() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public String r(int resId) {
        return host.getString(resId);
    }

    public void V(Intent intent) {
        host.startActivity(intent);
    }

    public void W(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }

    /** setHasOptionsMenu */
    public void Q(boolean on) {
        hasMenu = on;
        if (host != null) host.p().e();
    }
}
