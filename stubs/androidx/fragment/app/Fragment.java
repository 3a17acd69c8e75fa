// Stand-in for androidx.fragment.app.Fragment: lifecycle callbacks called by its manager, and the host's services.
package androidx.fragment.app;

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

import androidx.appcompat.app.AppCompatActivity;

public class Fragment implements ComponentCallbacks {
    /** mCalled: set by each lifecycle call. */
    public boolean H;
    AppCompatActivity host;
    boolean hasMenu;

    public Fragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    /** getActivity */
    public AppCompatActivity e() {
        return host;
    }

    /** requireContext */
    public Context o() {
        // Gives null when no host is set in this stub, unlike AndroidX, which throws when not
        // attached.
        return host;
    }

    public Context getContext() {
        return host;
    }

    /** getString */
    public String r(int resId) {
        return host.getString(resId);
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // The result reaches the activity's onActivityResult, not this fragment's, unlike
        // AndroidX.
        host.startActivityForResult(intent, requestCode);
    }

    public void setHasOptionsMenu(boolean on) {
        hasMenu = on;
        if (host != null) host.getDelegate().invalidateOptionsMenu();
    }
}
