// Stand-in for androidx.appcompat.app.AppCompatActivity (shrunk name b.a.k.j): an Activity that hosts fragments, a delegate and an action bar.
package b.a.k;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import b.k.a.d_2;

public class j extends Activity {
    final b.k.a.j f = new b.k.a.j(this);
    m d;

    public b.k.a.j k() {
        return f;
    }

    public m p() {
        if (d == null) {
            d = new m(this);
        }
        return d;
    }

    public a_2 q() {
        p().x();
        return d.g;
    }

    /** Called whenever the content view changes. */
    public void n() {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        n();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        n();
    }

    private List<d_2> all() {
        return new ArrayList<>(f.f.values());
    }

    @Override
    protected void onResume() {
        super.onResume();
        f.resumed = true;
        for (d_2 x : all()) x.E();
    }

    @Override
    protected void onPause() {
        f.resumed = false;
        for (d_2 x : all()) x.F();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (d_2 x : all()) x.B();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (d_2 x : all()) x.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (d_2 x : all()) x.x(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        f.menu(menu, getMenuInflater());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return f.item(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (d != null && d.g instanceof u) {
            d.g.s(title);
        }
    }
}
