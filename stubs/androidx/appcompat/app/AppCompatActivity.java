// Stand-in for androidx.appcompat.app.AppCompatActivity: an Activity that hosts fragments, a delegate and an action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class AppCompatActivity extends Activity {
    final FragmentManagerImpl fragments = new FragmentManagerImpl(this);
    AppCompatDelegateImpl delegate;

    public FragmentManagerImpl getSupportFragmentManager() {
        return fragments;
    }

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        getDelegate().initWindowDecorActionBar();
        return delegate.mActionBar;
    }

    /** Called whenever the content view changes. */
    public void onSupportContentChanged() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onSupportContentChanged();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onSupportContentChanged();
    }

    private List<Fragment> all() {
        return new ArrayList<>(fragments.f.values());
    }

    /**
     * Fragments get plain direct lifecycle calls over a copy of the map here, not the library's
     * fragment state machine.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fragments.resumed = true;
        for (Fragment x : all()) x.onResume();
    }

    @Override
    protected void onPause() {
        fragments.resumed = false;
        for (Fragment x : all()) x.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (Fragment x : all()) x.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Fragment x : all()) x.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment x : all()) x.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        fragments.menu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return fragments.item(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (delegate != null && delegate.mActionBar instanceof ToolbarActionBar) {
            delegate.mActionBar.setTitle(title);
        }
    }
}
