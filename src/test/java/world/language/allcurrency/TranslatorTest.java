/*
 * Exercises TranslatorActivity, the fragment MainActivity places in R.id.fram, through its
 * buttons, spinners, clipboard, speech and menu, against the server field inherited from AppTest.
 * fail makes one endpoint path answer 500 and counts each hit in failed, and restore undoes those
 * paths and the spinner property after every test. translate types text, taps search and waits
 * until the output matches. history reads the translator table back as one string per row, so a
 * test can check what was saved.
 */
package world.language.allcurrency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import translator.app.TranslatorActivity;
import translator.app.TranslatorApp;
import translator.app.TranslatorDatabase;

/** The translator screen, MainActivity's first, against the stand-in server. */
public class TranslatorTest extends AppTest {
    /**
     * Paths overridden by fail during the current test; restore removes each one from the server
     * afterwards.
     */
    private final List<String> failing = new ArrayList<>();
    /**
     * Counts requests that reached a failing endpoint, so a test can tell whether a fallback
     * service was tried.
     */
    private final AtomicInteger failed = new AtomicInteger();
    /**
     * Set by open; click, history and the system-service lookups all go through this activity.
     */
    private MainActivity main;

    @After
    public void restore() {
        // HttpServer.createContext throws when a path already has a context, so removing these
        // after each test lets the next test fail the same path again.
        failing.forEach(server::removeContext);
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Makes one endpoint of the stand-in server answer 500. */
    private void fail(String path) {
        failing.add(path);
        server.createContext(path, exchange -> {
            // A response length of -1 means no body is sent.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            // The count rises only after the reply is closed, so a test must wait for it, as
            // searchMessages does inside waitFor.
            failed.incrementAndGet();
        });
    }

    private TranslatorActivity open() {
        main = startMain();
        // The cast fails if anything other than the translator fills R.id.fram.
        return (TranslatorActivity) main.getSupportFragmentManager().f.get(R.id.fram);
    }

    /**
     * The tests treat indexes in TranslatorActivity.languageCodes as spinner positions; a code
     * that is not listed gives -1.
     */
    private static int lang(String code) {
        return Arrays.asList(TranslatorActivity.languageCodes).indexOf(code);
    }

    /**
     * Finds the view by id anywhere in main's view tree, clicks it and calls idle.
     */
    private void click(TranslatorActivity f, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private static String output(TranslatorActivity f) {
        return f.outputText.getText().toString();
    }

    /** Types the text, taps search, and returns the latest toast. */
    private String search(TranslatorActivity f, String text) {
        f.inputText.setText(text);
        click(f, R.id.btnSearch);
        // If this search shows no toast, the toast of an earlier action is returned, so callers
        // read the result only where a new toast is expected.
        return ShadowToast.getTextOfLatestToast();
    }

    private void translate(TranslatorActivity f, String text, String expected) throws InterruptedException {
        search(f, text);
        // The result is awaited with waitFor rather than read right after the click.
        waitFor(() -> output(f).equals(expected));
    }

    /** The history table, one "in|out|sl|tl|fav" a row. */
    private List<String> history() {
        // A separate TranslatorDatabase is opened readable on main's context, and its open helper
        // is closed once the rows are copied.
        TranslatorDatabase db = new TranslatorDatabase(main).openReadable();
        List<String> rows = new ArrayList<>();
        try (Cursor c = db.database.rawQuery("select strlang1, strlang2, taglang1, taglang2, fav from translator", null)) {
            while (c.moveToNext()) {
                // fav is read as a string, giving "0" or "1" in the expected rows.
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
            }
        }
        db.openHelper.close();
        return rows;
    }

    @Test
    public void typedTextIsTranslatedShownAndSaved() throws InterruptedException {
        TranslatorActivity f = open();
        fail("/api/get");
        // The spaces around the input must be trimmed, since the saved row holds "Hello world".
        translate(f, " Hello world ", "नमस्ते दुनिया");
        // /api/get was made to fail, so a count of 0 shows the first service answered and the
        // second was never called.
        assertEquals(0, failed.get());
        assertEquals(List.of("Hello world|नमस्ते दुनिया|en_GY|hi_IN|0"), history());
    }

    @Test
    public void searchMessages() throws InterruptedException {
        TranslatorActivity f = open();
        assertEquals("Enter Text", search(f, ""));
        // A 499-character input is already refused, so the limit lies at 498 characters or below.
        assertEquals("Text Limit Over", search(f, "a".repeat(499)));

        fail("/translate_a/t");
        fail("/api/get");
        search(f, "hello");
        // Both services fail, so failed reaches 2, the output shows language_no_support and
        // nothing is written to history.
        waitFor(() -> failed.get() == 2 && output(f).equals(main.getString(R.string.language_no_support)));
        assertEquals(List.of(), history());

        // With no active network the search stops at the connectivity check: only the toast
        // appears, and failed stays at 2 because neither endpoint is hit.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("Check Internet Connection", search(f, "hello"));
        assertEquals(2, failed.get());
    }

    @Test
    public void secondServiceAnswersWhenFirstFails() throws InterruptedException {
        TranslatorActivity f = open();
        fail("/translate_a/t");
        // The failed /translate_a/t request is counted once, and the /api/get answer is shown and
        // saved just as a first-service result is.
        translate(f, "good morning", "अच्छा सुबह");
        assertEquals(1, failed.get());
        assertEquals(List.of("good morning|अच्छा सुबह|en_GY|hi_IN|0"), history());
    }

    @Test
    public void pasteTranslatesClipboardText() throws InterruptedException {
        TranslatorActivity f = open();
        // With an empty clipboard, paste only shows a toast.
        click(f, R.id.btnPaste);
        assertEquals("PLease Copy Text First", ShadowToast.getTextOfLatestToast());

        ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", "my friend"));
        click(f, R.id.btnPaste);
        assertEquals("my friend", f.inputText.getText().toString());
        // Pasting fills the input and also starts a translation, which is awaited here.
        waitFor(() -> output(f).equals("मेरा दोस्त"));
    }

    @Test
    public void languagesAreSavedRestoredAndSwapped() {
        // As on a device, a spinner tells its listener on the next layout, not inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        TranslatorActivity f = open();
        f.leftSpinner.setSelection(lang("fr"));
        f.rightSpinner.setSelection(lang("de"));
        // idle lets the deferred spinner listener calls run before the activity is started again.
        idle();
        // A second start builds a new fragment, so the positions checked below come from what was
        // stored, not from the old spinners.
        f = open();
        assertEquals(lang("fr"), f.leftSpinner.getSelectedItemPosition());
        assertEquals(lang("de"), f.rightSpinner.getSelectedItemPosition());
        assertEquals("fr de", TranslatorApp.sourceLanguage + " " + TranslatorApp.targetLanguage);

        f.inputText.setText("bonjour");
        f.outputText.setText("hallo");
        // Swap exchanges the spinner positions and the static language pair and empties both text
        // fields.
        click(f, R.id.btnSwap);
        assertEquals("", f.inputText.getText().toString() + output(f));
        assertEquals(lang("de"), f.leftSpinner.getSelectedItemPosition());
        assertEquals(lang("fr"), f.rightSpinner.getSelectedItemPosition());
        assertEquals("de fr", TranslatorApp.sourceLanguage + " " + TranslatorApp.targetLanguage);
    }

    @Test
    public void removeEmptiesBothTexts() {
        TranslatorActivity f = open();
        f.inputText.setText("hello");
        f.outputText.setText("नमस्ते");
        click(f, R.id.btnRemove);
        assertEquals("", f.inputText.getText().toString() + output(f));
    }

    @Test
    public void copyAndShareTheTranslation() throws InterruptedException {
        TranslatorActivity f = open();
        translate(f, "thanks", "धन्यवाद");
        click(f, R.id.btnCopy);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("धन्यवाद", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(f, R.id.btnShare);
        // The started intent is a chooser; the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The typed getParcelableExtra overload exists only from API level 33, so this test needs
        // Robolectric at that level or above.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("धन्यवाद", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addToFavoritesMarksTheSavedPair() throws InterruptedException {
        TranslatorActivity f = open();
        translate(f, "good night", "अच्छा रात");
        click(f, R.id.btnAddToFavorites);
        assertEquals("Add favorite successfully", ShadowToast.getTextOfLatestToast());
        // Still exactly one row: adding to favourites sets fav to 1 on the saved pair instead of
        // inserting a second row.
        assertEquals(List.of("good night|अच्छा रात|en_GY|hi_IN|1"), history());
    }

    @Test
    public void speakButtonsSpeakEachSideInItsLanguage() throws InterruptedException {
        TranslatorActivity f = open();
        f.leftSpinner.setSelection(lang("en"));
        f.rightSpinner.setSelection(lang("hi"));
        idle();
        translate(f, "water", "पानी");
        // Only languages added here are reported as available by the shadow engine; fr is never
        // added.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi"));
        assertEquals("water en", speak(f, R.id.btnToSpeach1));
        assertEquals("पानी hi", speak(f, R.id.btnToSpeach2));

        f.rightSpinner.setSelection(lang("fr"));
        idle();
        TextToSpeech before = f.tts;
        // Because fr is unavailable, nothing is spoken: the last text stays null while the
        // language still reads fr.
        assertEquals("null fr", speak(f, R.id.btnToSpeach2));
        // The engine left from the previous tap must be shut down once a new tap creates its own.
        assertTrue(shadowOf(before).isShutdown());
        assertEquals("This Language is not supported", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a speak button, lets the engine start, and tells what it spoke in which language. */
    private String speak(TranslatorActivity f, int id) {
        click(f, id);
        ShadowTextToSpeech tts = shadowOf(f.tts);
        // onInit is called by hand with SUCCESS before the spoken text and language are read.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts.getLastSpokenText() + " " + tts.getCurrentLanguage();
    }

    @Test
    public void microphoneResultFillsTheInput() {
        TranslatorActivity f = open();
        click(f, R.id.btnMicrohpone);
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(100, asked.requestCode);

        ArrayList<String> heard = new ArrayList<>(List.of("hello there", "yellow there"));
        // receiveResult reaches main, whose onActivityResult forwards the result to every hosted
        // fragment, and that is how the translator gets it.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        idle();
        // Only the first recognised alternative goes into the input.
        assertEquals("hello there", f.inputText.getText().toString());
    }

    @Test
    public void menuOpensFavoritesAndHistory() {
        open();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // performIdentifierAction runs the item through the toolbar's menu as a tap would.
        toolbar.getMenu().performIdentifierAction(R.id.fevrate_Activity, 0);
        assertEquals(FavoriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        toolbar.getMenu().performIdentifierAction(R.id.history_activity, 0);
        assertEquals(HistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Each item started exactly one activity, since nothing else is left queued.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
