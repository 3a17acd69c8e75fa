// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl: the activity's window, callback, action bar and menu refresh.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.Window;

public class AppCompatDelegateImpl {
    public Object mHost;
    public Window mWindow;
    public Window.Callback mAppCompatWindowCallback;
    public ActionBar mActionBar;
    public MenuInflater mMenuInflater;

    AppCompatDelegateImpl(AppCompatActivity activity) {
        mHost = activity;
        mWindow = activity.getWindow();
        mAppCompatWindowCallback = mWindow.getCallback();
    }

    /** Wraps the window's own action bar, if the theme gives one. */
    public void initWindowDecorActionBar() {
        if (mActionBar == null && ((Activity) mHost).getActionBar() != null) {
            mActionBar = new WindowDecorActionBar(((Activity) mHost).getActionBar());
        }
    }

    /** Rebuilds the options menu: on the Toolbar when it is the action bar, else the window's. */
    public void invalidateOptionsMenu() {
        AppCompatActivity activity = (AppCompatActivity) mHost;
        if (mActionBar instanceof ToolbarActionBar) {
            Menu menu = ((ToolbarActionBar) mActionBar).toolbar.getMenu();
            menu.clear();
            activity.fragments.menu(menu, activity.getMenuInflater());
        } else {
            activity.invalidateOptionsMenu();
        }
    }
}
