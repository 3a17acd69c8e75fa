/*
 * Text-to-speech init callback that, once the engine is ready, sets the engine's language from the
 * shared source-language code and reads the activity's input text aloud. It reaches the engine
 * through activity.tts, so that field must already point at the engine when the callback fires.
 */
package translator.app;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;

public class SourceTtsInitListener implements TextToSpeech.OnInitListener {


    public final TranslatorActivity activity;

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            int result = activity.tts.setLanguage(new Locale(TranslatorApp.sourceLanguage));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
                Toast.makeText(activity.getContext().getApplicationContext(), "This Language is not supported", Toast.LENGTH_SHORT).show();
            } else {
                // QUEUE_FLUSH drops anything still queued.
                activity.tts.speak(activity.inputText.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    public SourceTtsInitListener(TranslatorActivity activity) {
        this.activity = activity;
    }
}
