// Stand-in for androidx.appcompat.app.ActionBar.
package androidx.appcompat.app;

public abstract class ActionBar {
    public abstract void setTitle(CharSequence title);

    public abstract void setDisplayHomeAsUpEnabled(boolean on);

    public abstract void setHomeButtonEnabled(boolean on);

    public abstract void setDisplayShowHomeEnabled(boolean on);

    public abstract void show();

    public void onDestroy() {
    }
}
