/*
 * Robolectric tests for the translator's history and favourites screens, the pair screen they
 * open, and TranslatorDatabase's insert and favourite rules. Rows are written directly through
 * TranslatorDatabase, and screens are opened from MainActivity's menu and then built from the
 * captured intent. A pause and resume makes an open screen show rows saved since it started. list
 * forces a fixed 480×800 layout so that rows exist as child views before rowText, tap or
 * deleteAndConfirm read them.
 */
package world.language.allcurrency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import translator.app.TranslatorDatabase;

/**
 * Each test starts its own MainActivity, and the rows it saves go into the database through the
 * same context.
 */
public class HistoryFavoritesTest extends AppTest {

    /** Saves pairs the way the translator does: insertEntry with fav "0". */
    static TranslatorDatabase save(Context context, String... pairs) {
        // The open database is returned, so callers can chain updateFavorite or query it directly.
        TranslatorDatabase db = new TranslatorDatabase(context).openWritable();
        // The arguments must come as source/target pairs. All pairs are saved as en to es.
        for (int i = 0; i < pairs.length; i += 2) {
            db.insertEntry(pairs[i], pairs[i + 1], "en", "es", "0");
        }
        return db;
    }

    /** Opens the screen from the translator's menu item, as the user does. */
    static <T extends Activity> ActivityController<T> fromMenu(MainActivity main, int item, Class<T> type) {
        // The click only records the intent. The activity is then built from it after checking its
        // class.
        shadowOf(main).clickMenuItem(item);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    static ListView list(Activity activity) {
        ListView list = activity.findViewById(R.id.list);
        int exactly = View.MeasureSpec.EXACTLY;
        // Measuring and laying out at a fixed size makes the ListView create views for its visible
        // rows; without it, getChildAt has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(800, exactly));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static String rowText(Activity activity, int row) {
        // A row's text is source, blank line, target, e.g. "cat\n\ngato".
        return ((TextView) list(activity).getChildAt(row).findViewById(R.id.tvHistoryName)).getText().toString();
    }

    static Intent tap(Activity activity, int row) {
        ListView list = list(activity);
        // Returns the intent that the item click started, if any.
        list.performItemClick(list.getChildAt(row), row, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    static void deleteAndConfirm(Activity activity, int row) {
        list(activity).getChildAt(row).findViewById(R.id.delete).performClick();
        // Confirms with the positive button of the latest dialog, then idles so the removal and
        // its toast take effect.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Remove successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyListsSavedPairsOpensAndDeletes() {
        MainActivity main = startMain();
        ActivityController<HistoryActivity> controller = fromMenu(main, R.id.history_activity, HistoryActivity.class);
        HistoryActivity history = controller.get();
        TextView empty = history.findViewById(R.id.tvHistory);
        // The empty-state text shows while no row is stored.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No History Found", empty.getText().toString());

        save(main, "hello", "hola", "cat", "gato");
        // Pause and resume make the screen read the database again. Rows saved while it was open
        // appear only after this.
        controller.pause().resume();
        idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(2, list(history).getAdapter().getCount());
        // Row 1 is the second pair saved, so history lists rows in the order they were inserted.
        assertEquals("cat\n\ngato", rowText(history, 1));

        Intent open = tap(history, 1);
        assertEquals(TranslateActivity.class.getName(), open.getComponent().getClassName());
        // The tap passes the target text and its language as strLang2 and tagLang2.
        assertEquals("gato", open.getStringExtra("strLang2"));
        assertEquals("es", open.getStringExtra("tagLang2"));

        deleteAndConfirm(history, 0);
        assertEquals(1, list(history).getAdapter().getCount());
        // Deleting row 0 (hello) shifts cat/gato up to row 0.
        assertEquals("cat\n\ngato", rowText(history, 0));
    }

    @Test
    public void favoriteListsOnlyFavoritesOpensAndDeletes() {
        MainActivity main = startMain();
        ActivityController<FavoriteActivity> controller = fromMenu(main, R.id.fevrate_Activity, FavoriteActivity.class);
        FavoriteActivity favorite = controller.get();
        TextView empty = favorite.findViewById(R.id.tvHistory);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("No Favorite Data Found", empty.getText().toString());

        // Only cat/gato is marked "1", so the favourites screen lists that row alone.
        save(main, "hello", "hola", "cat", "gato").updateFavorite("cat", "gato", "en", "es", "1");
        controller.pause().resume();
        idle();
        assertEquals(1, list(favorite).getAdapter().getCount());
        assertEquals("cat\n\ngato", rowText(favorite, 0));
        Intent open = tap(favorite, 0);
        assertEquals(TranslateActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("cat", open.getStringExtra("strLang1"));
        // Fav carries the row's stored favourite flag to the pair screen.
        assertEquals("1", open.getStringExtra("Fav"));

        deleteAndConfirm(favorite, 0);
        assertEquals(0, list(favorite).getAdapter().getCount());
        // Deleting the last favourite brings the empty-state text back.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void openedPairShowsCopiesSharesSpeaksAndTogglesFavorite() {
        MainActivity main = startMain();
        save(main, "hello", "hola");
        ActivityController<HistoryActivity> history = fromMenu(main, R.id.history_activity, HistoryActivity.class);
        // The pair screen is built from the intent that the history tap started.
        TranslateActivity pair = Robolectric.buildActivity(TranslateActivity.class, tap(history.get(), 0)).setup().get();
        assertEquals("hello", ((TextView) pair.findViewById(R.id.tvOutput)).getText().toString());
        assertEquals("hola", ((TextView) pair.findViewById(R.id.tvOutputResult)).getText().toString());
        // The title joins each language's own display name, so en and es give English and español.
        assertEquals("English - español", pair.getActionBar().getTitle().toString());

        ClipboardManager clipboard = (ClipboardManager) pair.getSystemService(Context.CLIPBOARD_SERVICE);
        // btnCopyTra copies the target text and copy copies the source. Only the latest clip is
        // kept, so each is checked right after its click.
        pair.findViewById(R.id.btnCopyTra).performClick();
        assertEquals("hola", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        pair.findViewById(R.id.copy).performClick();
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clipboard!", ShadowToast.getTextOfLatestToast());

        pair.findViewById(R.id.btnShareTra).performClick();
        Intent chooser = shadowOf(pair).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hola", share.getStringExtra(Intent.EXTRA_TEXT));

        // Both locales are registered as available so speaking in either language succeeds.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        assertEquals("hello", speak(pair, R.id.btnToSpeachTra1));
        // Each speak makes a new TextToSpeech, and the earlier instance must have been shut down.
        TextToSpeech before = pair.tts;
        assertEquals("hola", speak(pair, R.id.btnToSpeachTra2));
        assertTrue(shadowOf(before).isShutdown());

        // The button toggles: it adds when Fav is "0" and removes when it is "1", each with its
        // own toast.
        pair.findViewById(R.id.btnAddToFavoritesTra).performClick();
        assertEquals("Successfully added to favorite", ShadowToast.getTextOfLatestToast());
        history.pause().resume();
        idle();
        // After a reload, the tap carries Fav "1", which shows the flag was stored.
        Intent again = tap(history.get(), 0);
        assertEquals("1", again.getStringExtra("Fav"));
        pair = Robolectric.buildActivity(TranslateActivity.class, again).setup().get();
        pair.findViewById(R.id.btnAddToFavoritesTra).performClick();
        assertEquals("Successfully removed from favorite", ShadowToast.getTextOfLatestToast());
        history.pause().resume();
        idle();
        // Removing sets the stored flag back to "0".
        assertEquals("0", tap(history.get(), 0).getStringExtra("Fav"));
    }

    static String speak(TranslateActivity pair, int button) {
        pair.findViewById(button).performClick();
        TextToSpeech tts = pair.tts;
        // The init callback is fired by hand with SUCCESS, and speaking follows it, so the last
        // spoken text shows which field the button read.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    static String favOf(TranslatorDatabase db, String source, String target) {
        // Returns fav from the first matching row, or null when no row matches.
        Cursor c = db.database.rawQuery("select fav from translator where strlang1 = ? and strlang2 = ?",
                new String[] {source, target});
        String fav = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return fav;
    }

    @Test
    public void samePairReplacesRowAndFavoriteMatchesAllFourColumns() {
        MainActivity main = startMain();
        TranslatorDatabase db = save(main, "bye", "adios");
        long first = db.insertEntry("hello", "hola", "en", "es", "0");
        db.insertEntry("hello", "salut", "en", "fr", "0");
        // Saving the same source, target and languages again returns a new id and leaves only one
        // such row, holding that newer id. The fr row with the same source is kept separately.
        long second = db.insertEntry("hello", "hola", "en", "es", "0");
        assertNotEquals(first, second);
        Cursor c = db.database.rawQuery("select _id from translator where strlang1 = 'hello' and strlang2 = 'hola'", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(second, c.getLong(0));
        c.close();
        // The three rows are bye/adios, hello/salut in fr and hello/hola in es.
        assertEquals(3, DatabaseUtils.queryNumEntries(db.database, "translator"));

        // The update only matches when source, target and both languages agree. With fr instead of
        // es, no row changes.
        db.updateFavorite("hello", "hola", "en", "fr", "1");
        assertEquals("0", favOf(db, "hello", "hola"));
        db.updateFavorite("hello", "hola", "en", "es", "1");
        assertEquals("1", favOf(db, "hello", "hola"));
        // The update touched only the exactly matching row, so the other rows keep "0".
        assertEquals("0", favOf(db, "hello", "salut"));
        assertEquals("0", favOf(db, "bye", "adios"));
    }
}
