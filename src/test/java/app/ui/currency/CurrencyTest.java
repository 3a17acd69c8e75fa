/*
 * Robolectric tests for the currency converter screen against the local HTTP server named in
 * AppTest. Each test starts MainActivity, opens the converter from the drawer and waits until the
 * progress bar is hidden, which marks a finished rate fetch. The screen keeps its state in the
 * app's preferences file (fetch day, last-updated text and a boolean per favourite code) and in
 * the database's value table. The helpers read and change that state directly: staleRates sets
 * every rate to 1, so a new fetch shows up as INR returning to 84.5.
 */
package app.ui.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model.Currencies;
import translator.currency.CurrencyDatabase;
import world.language.allcurrency.AppTest;
import world.language.allcurrency.MainActivity;
import world.language.allcurrency.MyKeyboard;
import world.language.allcurrency.R;
import world.language.allcurrency.activity.FavoritesActivity;

/**
 * The helpers are static so FeedbackTest can reuse drawer. Every test builds its own MainActivity
 * through startMain.
 */
public class CurrencyTest extends AppTest {
    // stubs/server/rates.tsv: USD 1, INR 84.5, EUR 0.925; spinner positions index Currencies.codes().
    static final int EUR = Currencies.codes().indexOf("EUR");

    /** Taps the drawer row of the item with this id. */
    static void drawer(MainActivity main, int id) {
        // Every child of nav_view must carry a MenuItem as its tag, or the cast or the getItemId
        // call fails. Each row whose item id matches is clicked.
        ViewGroup nav = main.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getChildCount(); i++) {
            if (((MenuItem) nav.getChildAt(i).getTag()).getItemId() == id) nav.getChildAt(i).performClick();
        }
        // Runs what the click posted to the main looper, so the caller sees the new fragment.
        idle();
    }

    static CurrencyConverterFragment open(MainActivity main) {
        drawer(main, R.id.currency);
        // Casts whatever is registered under R.id.fram. This only works after drawer has idled the
        // looper.
        return (CurrencyConverterFragment) main.getSupportFragmentManager().f.get(R.id.fram);
    }

    static CurrencyConverterFragment openLoaded(MainActivity main) throws InterruptedException {
        CurrencyConverterFragment f = open(main);
        // The fetch finishes later and hides the progress bar, so a single idle is not enough and
        // the condition is polled.
        waitFor(() -> f.progressBar.getVisibility() == View.INVISIBLE);
        return f;
    }

    static SharedPreferences prefs(Activity a) {
        // One preferences file, named by the app_name string and opened with mode 0, holds the
        // fetch day, the last-updated text and one boolean per favourite currency code.
        return a.getSharedPreferences(a.getString(R.string.app_name), 0);
    }

    /** Sets every stored rate to 1, so a fetch shows by bringing back the served ones. */
    static void staleRates(Activity a) {
        // Writes to the app's rate database directly, and try-with-resources closes it before the
        // test goes on.
        try (SQLiteDatabase db = new CurrencyDatabase(a).getWritableDatabase()) {
            // After this, INR can only read 84.5 again through a new fetch, which lets a test tell
            // a fetch from cached data.
            db.execSQL("update value set rate = 1");
        }
    }

    static void keys(View... keys) {
        // The clicks run in order and a single idle then applies them all, so digits land in click
        // order.
        for (View key : keys) key.performClick();
        idle();
    }

    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Treats the RecyclerView's first child as the container whose children are the visible
        // rows.
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Joins symbol and rate with a space and trims the result. A row with an empty rate
            // therefore reads as just the code, e.g. "EUR", while a row with an amount reads like
            // "EUR 9.25".
            out.add((((TextView) row.findViewById(R.id.symbol)).getText() + " " + ((TextView) row.findViewById(R.id.rate)).getText()).trim());
        }
        return out;
    }

    @Test
    public void ratesFetchedOncePerDayAndOnUpdate() throws Exception {
        MainActivity main = startMain();
        CurrencyConverterFragment f = openLoaded(main);
        SharedPreferences p = prefs(main);
        // The first fetch stores today's DAY_OF_YEAR under the day key, and that stored value
        // decides whether a later open fetches again.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), p.getInt(main.getString(R.string.day), -1));
        String dated = p.getString(main.getString(R.string.last_updated), "");
        // The message argument prints the stored text if the prefix check fails.
        assertTrue(dated, dated.startsWith("Last updated: "));
        assertEquals(dated, f.lastUpdatedText.getText().toString());
        // 84.5 is the INR rate served by the local server.
        assertEquals(84.5, f.rates.get("INR"), 0);
        staleRates(main);
        // Update fetches even on the same day. While the fetch runs, the progress bar shows and
        // the update button is hidden.
        main.findViewById(R.id.update).performClick();
        assertEquals(View.VISIBLE, f.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, f.updateButton.getVisibility());
        waitFor(() -> f.progressBar.getVisibility() == View.INVISIBLE);
        // Reads the database rather than f.rates, to show that the fetch wrote the served rates
        // back over the stale 1s.
        assertEquals(84.5, new CurrencyDatabase(main).loadRates().get("INR"), 0);

        String up = System.getProperty("stub.server");
        // Binding port 0 takes a free port, and closing the socket at the end of the try leaves
        // nothing listening there. The next fetch therefore fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("stub.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            CurrencyConverterFragment again = open(main);
            // The stored day is still today, so opening again does not fetch. No progress bar
            // shows, the rates come from the database and no toast appears.
            assertEquals(View.INVISIBLE, again.progressBar.getVisibility());
            assertEquals(84.5, again.rates.get("INR"), 0);
            assertNull(ShadowToast.getTextOfLatestToast());
            main.findViewById(R.id.update).performClick();
            // Only the explicit update tries the network here, and the failed connection shows up
            // as the toast checked below.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Plz Check Your Internet Connection\nYour Data Is Off", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, again.updateButton.getVisibility());
            // After the failure the update button is back and the progress bar is hidden again.
            assertEquals(View.INVISIBLE, again.progressBar.getVisibility());
        } finally {
            // Restores the server URL even when an assertion failed, since later tests read the
            // same system property.
            System.setProperty("stub.server", up);
        }
    }

    @Test
    public void keypadAmountConvertsBaseToExchange() throws Exception {
        CurrencyConverterFragment f = openLoaded(startMain());
        MyKeyboard k = f.keyboard;
        // Keys 1, 2, dot and 5 give 12.5 in the base field. With USD as base and INR as exchange,
        // 12.5 × 84.5 = 1056.25, shown with a grouping comma and two decimals.
        keys(k.button1, k.button2, k.dotButton, k.button5);
        assertEquals("1,056.25", f.exchangeValueEdit.getText().toString()); // 12.5 USD * 84.5
        // Four deletes remove all four characters. An empty base then leaves the exchange field
        // empty instead of showing 0.
        keys(k.deleteButton, k.deleteButton, k.deleteButton, k.deleteButton);
        assertEquals("", f.baseValueEdit.getText().toString());
        assertEquals("", f.exchangeValueEdit.getText().toString());
    }

    @Test
    public void currenciesSavedAndSwapped() throws Exception {
        MainActivity main = startMain();
        CurrencyConverterFragment f = openLoaded(main);
        // Spinner positions are indexes into Currencies.codes(): EUR is looked up, and position 66
        // is INR.
        f.baseSpinner.setSelection(EUR);
        idle();
        main.findViewById(R.id.swap).performClick();
        idle();
        // The exchange side was INR, so after the swap the base is at 66 and the exchange is at
        // EUR.
        assertEquals(66, f.baseSpinner.getSelectedItemPosition());
        assertEquals(EUR, f.exchangeSpinner.getSelectedItemPosition());
        // Opening again builds a new fragment, so matching positions show that the choice was
        // saved and restored, not just kept in memory.
        CurrencyConverterFragment again = open(main);
        assertEquals(66, again.baseSpinner.getSelectedItemPosition());
        assertEquals(EUR, again.exchangeSpinner.getSelectedItemPosition());
    }

    @Test
    public void keypadKeysEditAmountAndShowAgain() throws Exception {
        CurrencyConverterFragment f = openLoaded(startMain());
        MyKeyboard k = f.keyboard;
        // button00 adds two zeros, so 1, 00, dot, 5 gives 100.5.
        keys(k.button1, k.button00, k.dotButton, k.button5);
        assertEquals("100.5", f.baseValueEdit.getText().toString());
        keys(k.deleteButton);
        // Delete removes only the last character and can leave a trailing dot.
        assertEquals("100.", f.baseValueEdit.getText().toString());
        keys(k.clearButton);
        // Clear resets the amount to 1, not to an empty field.
        assertEquals("1", f.baseValueEdit.getText().toString());
        keys(k.resultButton);
        // The result key hides the keypad. Both the back image and a touch on the base field show
        // it again.
        assertFalse(k.isShown());
        f.keypadBackImage.performClick();
        assertTrue(k.isShown());
        keys(k.resultButton);
        // A bare ACTION_DOWN at (0, 0) is enough to bring the keypad back.
        f.baseValueEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(k.isShown());
    }

    @Test
    public void favoritesListShowsConvertedAmounts() throws Exception {
        MainActivity main = startMain();
        // Favourites are stored before the screen opens, so its list is built from them on
        // creation.
        prefs(main).edit().putBoolean("EUR", true).putBoolean("INR", true).apply();
        CurrencyConverterFragment f = openLoaded(main);
        // 10 USD gives EUR 10 × 0.925 = 9.25 and INR 10 × 84.5 = 845, with whole results shown
        // without decimals. The rows follow codes order, so EUR comes before INR.
        keys(f.keyboard.button1, f.keyboard.button0);
        assertEquals(List.of("EUR 9.25", "INR 845"), rows(f.recyclerView));
        ((ViewGroup) f.recyclerView.getChildAt(0)).getChildAt(0).performClick();
    }

    @Test
    public void favoritesActivityStarsAndListRefreshes() throws Exception {
        MainActivity main = startMain();
        CurrencyConverterFragment f = openLoaded(main);
        // No favourite is stored yet, so the list starts empty.
        assertEquals(List.of(), rows(f.recyclerView));
        shadowOf(main).clickMenuItem(R.id.action_fav);
        // The favourites screen is started for a result with request code 1, and the intent is
        // captured rather than launched.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FavoritesActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        // The activity is built by hand from the captured intent, since Robolectric does not start
        // it on its own.
        FavoritesActivity fav = Robolectric.buildActivity(FavoritesActivity.class, started.intent).setup().get();
        // After the star on EUR and the row tap and star on INR, EUR is stored true and INR false.
        // INR is read with default true, so false shows that a value was written.
        favRow(fav, EUR).findViewById(R.id.favorite).performClick();
        favRow(fav, 66).performClick();
        favRow(fav, 66).findViewById(R.id.favorite).performClick();
        assertTrue(prefs(main).getBoolean("EUR", false));
        assertFalse(prefs(main).getBoolean("INR", true));
        // The done button and back press both finish the screen with RESULT_OK.
        fav.doneButton.performClick();
        assertTrue(fav.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fav).getResultCode());
        FavoritesActivity back = Robolectric.buildActivity(FavoritesActivity.class, started.intent).setup().get();
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        // The result is delivered by hand, and the fragment then rebuilds its list from
        // preferences. The row reads just "EUR" because its rate text is empty here.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(List.of("EUR"), rows(f.recyclerView));
    }

    static View favRow(FavoritesActivity fav, int position) {
        // The position is used as a child index of the row container, so the list must have laid
        // out a view for that position, e.g. 66 for INR.
        return ((ViewGroup) fav.recyclerView.getChildAt(0)).getChildAt(position);
    }

    /** The rules: once-a-day fetch, the rates save-or-update switch, the favorites filter. */
    @Test
    public void rulesDailyFetchRatesSwitchFavoritesFilter() throws Exception {
        MainActivity main = startMain();
        List<String> codes = Currencies.codes();
        // The first, second and last codes check the favourites filter at both ends of the list.
        String first = codes.get(0), second = codes.get(1), last = codes.get(codes.size() - 1);
        SharedPreferences p = prefs(main);
        // USD stored as false checks that a stored false is left out, not just a missing key.
        p.edit().putBoolean(first, true).putBoolean(second, true).putBoolean(last, true).putBoolean("USD", false).apply();
        openLoaded(main);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // today % 28 + 1 is a day from 1 to 28 that never equals today: day 45 gives 18, day 28
        // gives 1 and day 27 gives 28.
        p.edit().putInt(main.getString(R.string.day), today % 28 + 1).apply();
        // Makes rates equal 1 so that a fetch on opening is visible through INR.
        staleRates(main);
        CurrencyConverterFragment f = open(main);
        // A stored day that differs from today makes opening fetch without any tap on update.
        waitFor(() -> f.rates.get("INR") == 84.5); // another day: fetched again
        assertEquals(today, p.getInt(main.getString(R.string.day), -1));
        try (SQLiteDatabase db = new CurrencyDatabase(main).getReadableDatabase()) {
            // The row count equals the number of rates, which shows the second fetch updated
            // existing rows instead of inserting another set.
            assertEquals(f.rates.size(), DatabaseUtils.queryNumEntries(db, "value")); // updated, not added again
        }
        // Only codes stored true appear, in codes order; USD, stored false, and unset codes are
        // left out.
        assertEquals(List.of(first, second, last), rows(f.recyclerView));
    }
}
