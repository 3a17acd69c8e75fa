// Stand-in for androidx.appcompat.app.WindowDecorActionBar: hands on to the window's android.app.ActionBar.
package androidx.appcompat.app;

/**
 * Forwards each call to the framework bar; the library's class draws its own views.
 */
public class WindowDecorActionBar extends ActionBar {
    final android.app.ActionBar bar;

    WindowDecorActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean on) {
        bar.setDisplayHomeAsUpEnabled(on);
    }

    public void setHomeButtonEnabled(boolean on) {
        bar.setHomeButtonEnabled(on);
    }

    public void setDisplayShowHomeEnabled(boolean on) {
        bar.setDisplayShowHomeEnabled(on);
    }

    public void show() {
        bar.show();
    }
}
