/*
 * Shows a source text and its translation, which arrive as intent extras along with their language
 * tags and a favorite flag, and offers actions on each text. onCreate reads the extras into
 * fields, sizes and fills the two text views, titles the action bar with both language names and
 * wires one listener per button. Every listener starts with a short vibration. The two speak
 * buttons share the single tts field: each tap shuts down the previous engine and builds a new
 * one, whose init callback picks the language and speaks. The favorite button writes the pair to
 * TranslatorDatabase and flips favFlag, so the next tap reverses it.
 */
package world.language.allcurrency;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Locale;

import translator.app.TranslatorApp;
import translator.app.TranslatorDatabase;

public class TranslateActivity extends AppCompatActivity  {


    /**
     * Six action buttons, all bound in onCreate. Buttons named "output" act on outputView, which
     * holds the strLang1 text, and buttons named "result" act on outputResultView, which holds the
     * strLang2 text.
     */
    public FloatingActionButton speakOutputButton, speakResultButton, copyOutputButton, copyResultButton, shareButton, addToFavoritesButton;

    /**
     * Values copied from the launching intent. favFlag counts as favorite only when it equals "1"
     * ignoring case, and favoriteToggleListener rewrites it after each toggle.
     */
    public String  lang1Text, lang2Text,  langTag1, langTag2, favFlag;

    /**
     * At most one engine is referenced at a time. It is null until the first speak tap, is
     * replaced on each speak tap, and is stopped and shut down in onStop and onDestroy.
     */
    public TextToSpeech tts;
    public TextView outputView;
    public TextView outputResultView;

    /**
     * Created once in onCreate with the application context, and opened for writing only when the
     * favorite button is tapped.
     */
    public TranslatorDatabase favoritesStore;

    /**
     * Length in milliseconds of the tap feedback used by every button listener, so 35 ms on both
     * the VibrationEffect path and the older vibrate(long) path.
     */
    public static long getVibrationDuration() {
        return 35;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_translate);
        // The banner ad is requested with a default AdRequest as soon as the layout is set.
        AdView bannercontainer = (AdView) findViewById(R.id.banner_ccontainer);
        bannercontainer.loadAd(new AdRequest.Builder().build());
        // Enables the up arrow, whose taps reach onOptionsItemSelected as android.R.id.home.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true); getSupportActionBar().setDisplayHomeAsUpEnabled(true);  getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        favoritesStore = new TranslatorDatabase(getApplicationContext());


        //Loading data intent
        Intent translatorIntent = getIntent();
        lang1Text = translatorIntent.getStringExtra("strLang1");
        lang2Text = translatorIntent.getStringExtra("strLang2");
        langTag1 = translatorIntent.getStringExtra("tagLang1");
        langTag2 = translatorIntent.getStringExtra("tagLang2");
        // These five keys must match what the launching activity puts in the intent;
        // getStringExtra returns null for any key that was not set.
        favFlag = translatorIntent.getStringExtra("Fav");

        //First Speak Button
        speakOutputButton = findViewById(R.id.btnToSpeachTra1);
        //ClipBoard Button
        copyResultButton = findViewById(R.id.btnCopyTra);
        //Share Button
        shareButton = findViewById(R.id.btnShareTra);
        //Second Copy Button
        copyOutputButton = findViewById(R.id.copy);
        //Favorite Button
        addToFavoritesButton = findViewById(R.id.btnAddToFavoritesTra);
        //Second Speak Button
        speakResultButton = findViewById(R.id.btnToSpeachTra2);

        //TextView to display
        outputView = (TextView) findViewById(R.id.tvOutput);
        // Both text views share the size from TranslatorApp.selectedIndex, in sp, so they follow the
        // user's font scaling.
        outputView.setTextSize(TypedValue.COMPLEX_UNIT_SP,TranslatorApp.selectedIndex);
        outputView.setText(lang1Text);

        outputResultView = (TextView) findViewById(R.id.tvOutputResult);
        outputResultView.setTextSize(TypedValue.COMPLEX_UNIT_SP,TranslatorApp.selectedIndex);
        outputResultView.setText(lang2Text);

        favoriteToggleListener favListener = new favoriteToggleListener();
        addToFavoritesButton.setOnClickListener(favListener);

        //Get the display names from the language tags
        Locale localeEn = new Locale(langTag1);
        // Each name is rendered in its own language. For example, tag "fr" gives "français" and
        // "de" gives "Deutsch", so the title for that pair reads "français - Deutsch".
        String language1 = localeEn.getDisplayLanguage(localeEn);
        Locale localeFr = new Locale(langTag2);
        String language2 = localeFr.getDisplayLanguage(localeFr);

        //Listener func.
        copyOutputButton.setOnClickListener(new copyOutputClickListener());
        copyResultButton.setOnClickListener(new copyResultClickListener());
        shareButton.setOnClickListener(new shareClickListener());
        speakResultButton.setOnClickListener(new speakResultButtonListener());
        speakOutputButton.setOnClickListener(new speakOutputButtonListener());
        // The font tag makes the action bar show the title in white, because Html.fromHtml turns
        // the tag into color spans.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + language1 + " - " + language2 + "</font>"));


    }


    @Override
    public View onCreateView(View parent, String name, Context context,
                             AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onDestroy() {
        // Stops any speech in progress and releases the engine before the activity goes away.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        super.onDestroy();
    }

    /**
     * For the up arrow, onBackPressed finishes the activity. There is no break, so the item is
     * then also passed to the superclass, and the superclass result is returned for every item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Speech is cut off when the activity leaves the screen. tts keeps pointing at the
        // shut-down engine, which the next speak tap shuts down again and replaces.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onStop();
    }

    public class shareClickListener implements View.OnClickListener {
        public void onClick(View view) {

            // Every listener repeats this pattern: VibrationEffect.createOneShot on API 29 and
            // above, and the plain duration overload below that.
            Vibrator vibrator = (Vibrator) getSystemService(getApplicationContext().VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 29) {
                vibrator.vibrate(VibrationEffect.createOneShot(getVibrationDuration(), VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(getVibrationDuration());
            }
            // ACTION_SEND with text/plain carries the second view's current text, and
            // createChooser always shows the app picker, titled with the app name.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Share translated text");
            intent.putExtra(Intent.EXTRA_TEXT, outputResultView.getText().toString());
            startActivity(Intent.createChooser(intent,getResources().getString(R.string.app_name)));
        }
    }

    /**
     * Runs once the engine built by speakOutputButtonListener has finished initializing. If status
     * is not SUCCESS, nothing is spoken and no message is shown.
     */
    public class outputSpeechInitListener implements TextToSpeech.OnInitListener {
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {

                // Only LANG_MISSING_DATA or LANG_NOT_SUPPORTED for langTag1 leads to the toast
                // instead of speech; any other result lets speech go ahead.
                int result = tts.setLanguage(new Locale(langTag1));
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), "This Language is not supported", Toast.LENGTH_SHORT).show();
                } else {

                    // QUEUE_FLUSH drops anything still queued on this engine. The text is read
                    // when the callback runs, so it reflects the view at that moment.
                    tts.speak(outputView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        }
    }
    public class speakOutputButtonListener implements View.OnClickListener {
        public void onClick(View view) {
            Vibrator vibrator = (Vibrator) getSystemService(getApplicationContext().VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 29) {
                vibrator.vibrate(VibrationEffect.createOneShot(getVibrationDuration(), VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(getVibrationDuration());
            }

            // A new engine is created on every tap, replacing the one before, and speech starts in
            // the init callback once the engine is ready.
            if (tts != null) {
                tts.shutdown();
            }
            tts = new TextToSpeech(TranslateActivity.this, new outputSpeechInitListener());

        }
    }

    /**
     * Mirrors outputSpeechInitListener but uses langTag2 and the second text view; it serves the
     * engine built by speakResultButtonListener.
     */
    public class resultSpeechInitListener implements TextToSpeech.OnInitListener {
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {

                int result = tts.setLanguage(new Locale(langTag2));
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), "This Language is not supported", Toast.LENGTH_SHORT).show();
                } else {

                    tts.speak(outputResultView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        }
    }

    public class speakResultButtonListener implements View.OnClickListener {
        public void onClick(View view) {
            Vibrator vibrator = (Vibrator) getSystemService(getApplicationContext().VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 29) {
                vibrator.vibrate(VibrationEffect.createOneShot(getVibrationDuration(), VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(getVibrationDuration());
            }

            // Shutting down the old engine first leaves one live engine, even when that engine was
            // created by a tap on the other speak button.
            if (tts != null) {
                tts.shutdown();
            }
            tts = new TextToSpeech(TranslateActivity.this, new resultSpeechInitListener());

        }
    }
    public class copyResultClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        public void onClick(View view) {
            Vibrator vibrator = (Vibrator) getSystemService(getApplicationContext().VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 29) {
                vibrator.vibrate(VibrationEffect.createOneShot(getVibrationDuration(), VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(getVibrationDuration());
            }

            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // Replaces the primary clip with the second view's text. The "Text Label" string is
            // clip metadata and is not part of the pasted text.
            ClipData clip = ClipData.newPlainText("Text Label", outputResultView.getText().toString());
            clipboard.setPrimaryClip(clip);

            Toast toast = Toast.makeText(getApplicationContext(), "Copied to Clipboard!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
    public class copyOutputClickListener implements View.OnClickListener {
        @SuppressLint("WrongConstant")
        public void onClick(View view) {
            Vibrator vibrator = (Vibrator) getSystemService(getApplicationContext().VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 29) {
                vibrator.vibrate(VibrationEffect.createOneShot(getVibrationDuration(), VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(getVibrationDuration());
            }

            ClipboardManager clipboard = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // Same steps as copyResultClickListener, but copies the first text view.
            ClipData clip = ClipData.newPlainText("Text Label", outputView.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast toast = Toast.makeText(getApplicationContext(), "Copied to Clipboard!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Toggles the favorite state of the shown pair. The same updateFavorite call gets "0" to
     * remove or "1" to add, along with both trimmed texts and both language tags.
     */
    public class favoriteToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Vibrator vibrator = (Vibrator) getSystemService(getApplicationContext().VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= 29) {
                vibrator.vibrate(VibrationEffect.createOneShot(getVibrationDuration(), VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(getVibrationDuration());
            }

                // The store is opened for writing on every tap, even when the second text is empty
                // and nothing gets written.
                favoritesStore.openWritable();
                // An empty second text skips the update and shows no toast.
                if (outputResultView.getText().toString().length() > 0) {
                    if(favFlag.equalsIgnoreCase("1"))
                    {
                        favoritesStore.updateFavorite(outputView.getText().toString().trim(), outputResultView.getText().toString().trim(), langTag1, langTag2, "0");
                        // favFlag is flipped in memory right after the write, so repeated taps
                        // alternate: starting from "1", one tap gives "0" and the next gives "1".
                        favFlag = "0";
                        Toast.makeText(TranslateActivity.this, "Successfully removed from favorite", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        favoritesStore.updateFavorite(outputView.getText().toString().trim(), outputResultView.getText().toString().trim(), langTag1, langTag2, "1");
                        favFlag = "1";
                        Toast.makeText(TranslateActivity.this, "Successfully added to favorite", Toast.LENGTH_SHORT).show();
                    }


                }

        }
    }


}
