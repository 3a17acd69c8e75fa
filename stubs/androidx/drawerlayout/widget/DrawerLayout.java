// Stand-in for androidx.drawerlayout.widget.DrawerLayout: content plus a layout_gravity="start" drawer child, shown while open, gone while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    public List<DrawerListener> mListeners;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = drawer();
        if (drawer != null) drawer.setVisibility(GONE);
    }

    View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            int g = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            if (g != -1 && (g & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START) return getChildAt(i);
        }
        return null;
    }

    /**
     * The gravity argument is ignored throughout. The library looks up the drawer for that
     * gravity, and openDrawer or closeDrawer throws when there is none, where this stub returns
     * quietly.
     */
    public boolean isDrawerOpen(int gravity) {
        View drawer = drawer();
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    public void closeDrawer(int gravity) {
        show(false);
    }

    public void openDrawer(int gravity) {
        show(true);
    }

    void show(boolean open) {
        View drawer = drawer();
        if (drawer == null || isDrawerOpen(Gravity.START) == open) return;
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (mListeners != null) {
            for (DrawerListener l : mListeners) {
                if (open) l.onDrawerOpened(drawer);
                else l.onDrawerClosed(drawer);
            }
        }
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }
}
