/*
 * Hosts the app's main screens behind a navigation drawer. A Toolbar is installed as the action
 * bar, and a drawer toggle is wired to it. The drawer menu swaps TranslatorActivity,
 * CurrencyConverterFragment or FeedbackFragment into the R.id.fram container, and the first screen
 * is added only on a fresh start. Back presses first close an open drawer, then pop any fragment
 * back stack, and at the root need a second press within two seconds to leave.
 */
package world.language.allcurrency;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import app.ui.currency.CurrencyConverterFragment;
import app.ui.currency.FeedbackFragment;
import translator.app.TranslatorActivity;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * When false, the next root back press only sets it back to true instead of starting the
     * double-press check.
     */
    public boolean exitToastEnabled = true;
    /**
     * True during the two-second window after the first root back press; a delayed runnable resets
     * it.
     */
    public boolean backPressPending = false;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
            return;
        }
        // Reads the support FragmentManager's back stack list directly, treating null as empty. At
        // the root, the first press sets backPressPending and shows the toast, and a second press
        // within 2000 ms calls super; after 2000 ms the flag resets and the next press starts
        // over.
        ArrayList<BackStackRecord> backstack = getSupportFragmentManager().mBackStack;
        if ((backstack != null ? backstack.size() : 0) == 0) {
            if (exitToastEnabled) {
                if (backPressPending) {
                    super.onBackPressed();
                    return;
                }
                // Require a second back press within two seconds to exit
                backPressPending = true;
                Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressPending = false;
                    }
                }, 2000);
                return;
            }
            exitToastEnabled = true;
            return;
        }
        // With fragment entries present, the default handling pops the top one instead of leaving.
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Fullscreen hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar;
        Window window;
        Window.Callback callback;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as the support action bar
        AppCompatDelegateImpl delegate = getDelegate();
        // If the window decor already supplies an action bar, a Toolbar cannot replace it and an
        // IllegalStateException is thrown. Otherwise the old bar is destroyed, and the toolbar,
        // wrapped in a ToolbarActionBar titled with the activity title, takes over the window
        // callback so menu events reach it.
        if (delegate.mHost instanceof Activity) {
            delegate.initWindowDecorActionBar();
            actionBar = delegate.mActionBar;
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // Clears the cached menu inflater so it is recreated for the new bar.
            delegate.mMenuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            if (toolbar != null) {
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, ((Activity) delegate.mHost).getTitle(), delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                window = delegate.mWindow;
                callback = toolbarActionBar.mWindowCallback;
            } else {
                delegate.mActionBar = null;
                window = delegate.mWindow;
                callback = delegate.mAppCompatWindowCallback;
            }
            window.setCallback(callback);
            // Rebuilds the options menu for the bar just installed.
            delegate.invalidateOptionsMenu();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Register the drawer toggle as a listener and sync its indicator
        if (drawer.mListeners == null) {
            drawer.mListeners = new ArrayList();
        }
        drawer.mListeners.add(drawerToggle);
        // Slide offset is 1 when the start drawer is already open and 0 when closed, so the
        // indicator icon matches the drawer's current state.
        float drawerSlideOffset = drawerToggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? 1.0f : 0.0f;

        drawerToggle.setPosition(drawerSlideOffset);

        if (drawerToggle.mDrawerIndicatorEnabled) {
            DrawerArrowDrawable arrowDrawable = drawerToggle.mSlider;
            // Content description names the action the button will perform: close when the drawer
            // is open, open when it is closed.
            int defaultContentDescription = drawerToggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
            // Logs this warning at most once per toggle when the navigation icon is not visible.
            if (!drawerToggle.mWarnedForDisplayHomeAsUp && !drawerToggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.mWarnedForDisplayHomeAsUp = true;
            }
            drawerToggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, defaultContentDescription);
        }


        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);


        // On recreation the FragmentManager restores the previous fragment, so adding one only
        // when bundle is null avoids placing a second TranslatorActivity.
        if (bundle == null) {

            FragmentManagerImpl manager = getSupportFragmentManager();
            FragmentTransaction backStackRecord = new BackStackRecord(manager);
            backStackRecord.replace(R.id.fram, new TranslatorActivity());
            backStackRecord.commit();

            navigationView.setCheckedItem(R.id.translate);
        }
        // A null tint keeps each menu icon's own colours.
        navigationView.setItemIconTintList(null);
        // Each drawer item puts its screen into R.id.fram, then the drawer closes.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Any item other than translate or currency falls through to FeedbackFragment.
                // These transactions don't call addToBackStack, so each selection replaces the
                // screen without adding a back stack entry.
                Fragment fragment = item.getItemId() == R.id.translate ? new TranslatorActivity()
                        : item.getItemId() == R.id.currency ? new CurrencyConverterFragment() : new FeedbackFragment();
                FragmentTransaction backStackRecord = new BackStackRecord(getSupportFragmentManager());
                backStackRecord.replace(R.id.fram, fragment);
                backStackRecord.commit();
                ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
                // Returning true shows the tapped item as selected in the drawer.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
