package world.language.allcurrency;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.a.k.j;
import b.a.k.m;
import b.a.k.u;
import b.a.k.x;
import b.a.m.a.d_2;
import b.k.a.a_2;
import b.k.a.q;

import com.google.android.material.navigation.NavigationView;

import app.ui.currency.CurrencyConverterFragment;
import app.ui.currency.FeedbackFragment;
import translator.app.TranslatorActivity;

import java.util.ArrayList;

/**
 * Hosts the navigation drawer and the R.id.fram container, which starts with a TranslatorActivity
 * fragment.
 */
public class MainActivity extends j {

    public boolean exitToastEnabled = true;
    public boolean backPressPending = false;

    /**
     * Back first closes an open drawer (8388611 is Gravity.START). When backstack is null or
     * empty, leaving takes a double press; otherwise the default handling runs.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.n(8388611)) {
            drawer.b(8388611);
            return;
        }
        ArrayList<a_2> backstack = ((b.k.a.j) k()).g;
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
            // With the exit prompt off, this press is swallowed and the prompt is turned back on
            // for the next one.
            exitToastEnabled = true;
            return;
        }
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN; passing it as both value and mask
        // turns fullscreen on.
        getWindow().setFlags(1024, 1024);
        b.a.k.a_2 actionBar;
        Window window;
        Window.Callback callback;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as the support action bar
        m delegate = (m) p();
        if (delegate.d instanceof Activity) {
            delegate.x();
            actionBar = delegate.g;
            if (actionBar instanceof x) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.h = null;
            if (actionBar != null) {
                actionBar.h();
            }
            if (toolbar != null) {
                u toolbarActionBar = new u(toolbar, ((Activity) delegate.d).getTitle(), delegate.e);
                delegate.g = toolbarActionBar;
                window = delegate.c_4;
                callback = toolbarActionBar.c;
            } else {
                delegate.g = null;
                window = delegate.c_4;
                callback = delegate.e;
            }
            window.setCallback(callback);
            delegate.e();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        b.a.k.c_2 drawerToggle = new b.a.k.c_2(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Register the drawer toggle as a listener and sync its indicator
        if (drawer.u == null) {
            drawer.u = new ArrayList();
        }
        drawer.u.add(drawerToggle);
        // The indicator starts at 1 when the drawer is already open and 0 otherwise, so it matches
        // the drawer after a recreate.
        float drawerSlideOffset = drawerToggle.b.n(8388611) ? 1.0f : 0.0f;

        drawerToggle.e(drawerSlideOffset);

        if (drawerToggle.e) {
            d_2 arrowDrawable = drawerToggle.c;
            int dEfaultContentDescription = drawerToggle.b.n(8388611) ? drawerToggle.g : drawerToggle.f;
            if (!drawerToggle.i && !drawerToggle.a.d()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.i = true;
            }
            drawerToggle.a.b(arrowDrawable, dEfaultContentDescription);
        }


        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);


        // The first fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would put a second copy in the container.
        if (bundle == null) {

            b.k.a.j manager = ((b.k.a.j) k());
            q backStackRecord = new a_2(manager);
            backStackRecord.d(R.id.fram, new TranslatorActivity());
            backStackRecord.c();

            navigationView.setCheckedItem(R.id.translate);
        }
        // A null tint list keeps the menu icons in their own colors.
        navigationView.setItemIconTintList(null);
        // Each drawer item puts its screen into R.id.fram, then the drawer closes.
        navigationView.setNavigationItemSelectedListener(new NavigationView.a_2() {
            @Override
            public boolean a(MenuItem item) {
                b.k.a.d_2 fragment = item.getItemId() == R.id.translate ? new TranslatorActivity()
                        : item.getItemId() == R.id.currency ? new CurrencyConverterFragment() : new FeedbackFragment();
                q backStackRecord = new a_2((b.k.a.j) k());
                backStackRecord.d(R.id.fram, fragment);
                backStackRecord.c();
                ((DrawerLayout) findViewById(R.id.drawer_layout)).b(8388611);
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
