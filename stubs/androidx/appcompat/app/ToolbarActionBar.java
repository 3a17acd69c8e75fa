// Stand-in for androidx.appcompat.app.ToolbarActionBar: a Toolbar as the action bar; its menu items go to the window callback.
package androidx.appcompat.app;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionBar extends ActionBar {
    public Window.Callback mWindowCallback;
    final Toolbar toolbar;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback callback) {
        this.toolbar = toolbar;
        mWindowCallback = callback;
        toolbar.setTitle(title);
        toolbar.setOnMenuItemClickListener(item -> mWindowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item));
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    /** The navigation button belongs to the drawer toggle here. */
    public void setDisplayHomeAsUpEnabled(boolean on) {
    }

    public void setHomeButtonEnabled(boolean on) {
    }

    public void setDisplayShowHomeEnabled(boolean on) {
    }

    public void show() {
        toolbar.setVisibility(View.VISIBLE);
    }
}
