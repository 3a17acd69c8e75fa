// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: a drawer icon on the Toolbar that opens and closes the drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public DrawerArrowDrawable mSlider;
    public boolean mDrawerIndicatorEnabled = true;
    public int mOpenDrawerContentDescRes, mCloseDrawerContentDescRes;
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes) {
        mActivityImpl = new Delegate(toolbar);
        mDrawerLayout = drawer;
        mSlider = new DrawerArrowDrawable(activity);
        mOpenDrawerContentDescRes = openRes;
        mCloseDrawerContentDescRes = closeRes;
        // The stub toggles on every click, even with mDrawerIndicatorEnabled false; the library
        // toggles only while the indicator is enabled.
        toolbar.setNavigationOnClickListener(v -> {
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
            } else {
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    /** Slider position: 0 closed, 1 open. */
    public void setPosition(float position) {
        mSlider.setLevel(Math.round(position * 10000));
    }

    public void onDrawerOpened(View drawer) {
        setPosition(1);
        if (mDrawerIndicatorEnabled) mActivityImpl.toolbar.setNavigationContentDescription(mCloseDrawerContentDescRes);
    }

    public void onDrawerClosed(View drawer) {
        setPosition(0);
        if (mDrawerIndicatorEnabled) mActivityImpl.toolbar.setNavigationContentDescription(mOpenDrawerContentDescRes);
    }

    public static class Delegate {
        final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** The Toolbar always has room for its navigation button. */
        public boolean isNavigationVisible() {
            return true;
        }

        public void setActionBarUpIndicator(Drawable icon, int contentDescRes) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }
}
