/*
 * Numeric keypad view that types into the InputConnection handed to setInputConnection. initViews
 * inflates the layout, wires every key to this onClick, maps digit keys to the text they insert
 * and reads the sound and vibration settings once. onClick gives feedback first and stops there
 * until a connection is set. It then dispatches on the view id: digits insert text, dot, clear and
 * delete edit around the cursor, and the result key hides the keypad in portrait.
 */
package world.language.allcurrency;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.sound.SoundManager;

import java.util.HashMap;

public class MyKeyboard extends LinearLayout implements View.OnClickListener {

    public ImageView button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, deleteButton, button00, dotButton,
            resultButton, clearButton;
    public boolean vibrateEnabled, soundEnabled;

    /**
     * Keyed by view id and holding only the digit keys and 00; every other key is handled by its
     * own branch in onClick.
     */
    public SparseArray<String> buttonValues = new SparseArray<>();

    /**
     * Null until setInputConnection is called; while null, key presses only give feedback.
     */
    public InputConnection inputConnection;

    public MyKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    @SuppressLint({"WrongViewCast"})
    public final void initViews(Context context) {

        LayoutInflater.from(context).inflate(R.layout.keyboard, this, true);

        // Load the key click sound
        SoundManager soundManager = SoundManager.INSTANCE;
        Context soundContext = getContext();
        // Up to 4 streams on stream type 3 (AudioManager.STREAM_MUSIC). Each keyboard built
        // releases and replaces the pool and map on the shared SoundManager.INSTANCE, so the
        // newest keyboard owns them.
        if (soundManager.soundPool != null) {
            soundManager.soundPool.release();
        }
        soundManager.soundPool = new SoundPool(4, 3, 100);
        soundManager.soundMap = new HashMap<>();
        // The click sample is stored under key 1 with priority 1; SoundPool loads asynchronously,
        // so a press before loading finishes may play nothing.
        soundManager.soundMap.put(1, soundManager.soundPool.load(soundContext, R.raw.blob, 1));

        button1 = (ImageView) findViewById(R.id.button_1);
        button1.setOnClickListener(this);
        button2 = (ImageView) findViewById(R.id.button_2);
        button2.setOnClickListener(this);
        button3 = (ImageView) findViewById(R.id.button_3);
        button3.setOnClickListener(this);
        button4 = (ImageView) findViewById(R.id.button_4);
        button4.setOnClickListener(this);
        button5 = (ImageView) findViewById(R.id.button_5);
        button5.setOnClickListener(this);
        button6 = (ImageView) findViewById(R.id.button_6);
        button6.setOnClickListener(this);
        button7 = (ImageView) findViewById(R.id.button_7);
        button7.setOnClickListener(this);
        button8 = (ImageView) findViewById(R.id.button_8);
        button8.setOnClickListener(this);
        button9 = (ImageView) findViewById(R.id.button_9);
        button9.setOnClickListener(this);
        button0 = (ImageView) findViewById(R.id.button_0);
        button0.setOnClickListener(this);
        deleteButton = (ImageView) findViewById(R.id.button_delete);
        deleteButton.setOnClickListener(this);
        button00 = (ImageView) findViewById(R.id.button_00);
        button00.setOnClickListener(this);
        dotButton = (ImageView) findViewById(R.id.button_dot);
        dotButton.setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.calc_clear_button);
        clearButton.setOnClickListener(this);
        resultButton = (ImageView) findViewById(R.id.calc_result_button);
        resultButton.setOnClickListener(this);

        // 00 inserts two characters in a single commit.
        buttonValues.put(R.id.button_1, "1");
        buttonValues.put(R.id.button_2, "2");
        buttonValues.put(R.id.button_3, "3");
        buttonValues.put(R.id.button_4, "4");
        buttonValues.put(R.id.button_5, "5");
        buttonValues.put(R.id.button_6, "6");
        buttonValues.put(R.id.button_7, "7");
        buttonValues.put(R.id.button_8, "8");
        buttonValues.put(R.id.button_9, "9");
        buttonValues.put(R.id.button_0, "0");
        buttonValues.put(R.id.button_00, "00");

        // Both settings are read only here, so changes take effect for keyboards created
        // afterwards; vibration comes from a separate preferences file read through the
        // application context.
        SharedPreferences prefs = getContext().getSharedPreferences("MyPref", 0);
        soundEnabled = prefs.getBoolean("is_sound", true);
        vibrateEnabled = getContext().getApplicationContext().getSharedPreferences("MyPref_vibrstion",0).getBoolean("is_vibrate", true);
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public void onClick(View v) {

        if (vibrateEnabled) {
            ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
        }

        if (soundEnabled) {
            SoundManager soundManager = SoundManager.INSTANCE;
            Log.i(SoundManager.TAG, "!!!!!!!!!!!!!! playSound_1 !!!!!!!!!!");
            // Plays sound ID 1 at volume 0.2 on each channel, priority 1, no loop, normal rate.
            soundManager.soundPool.play(1, 0.2f, 0.2f, 1, 0, 1.0f);
        }

        // Feedback runs before this check, so keys still click and vibrate without a target.
        if (inputConnection == null)
            return;

        if (v.getId() == R.id.calc_result_button) {
            // Hide the keyboard in portrait orientation
            int orientation = getResources().getConfiguration().orientation;
            int visibility_status = VISIBLE;
            // 1 is Configuration.ORIENTATION_PORTRAIT. In portrait the keypad fades out and
            // becomes INVISIBLE, keeping its space in the layout; in landscape it stays VISIBLE.
            if (orientation == 1) {
                visibility_status = INVISIBLE;
                startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
            }
            setVisibility(visibility_status);
        } else if (v.getId() == R.id.button_dot) {
            try {
                // A dot is committed only when nothing is selected; with a selection the press
                // does nothing, and if reading the selection throws, one character before the
                // cursor is deleted instead.
                if (TextUtils.isEmpty(inputConnection.getSelectedText(InputConnection.GET_EXTRACTED_TEXT_MONITOR))) {
                    inputConnection.commitText(".", 1);
                    return;
                }
                return;
            } catch (Exception e) {
                inputConnection.deleteSurroundingText(1, 0);
            }
        } else if (v.getId() == R.id.calc_clear_button) {
            // With no selection, up to 10 characters on each side of the cursor are removed. Then
            // "1" is committed with cursor position 0, which leaves the cursor before it: "12.5|"
            // becomes "|1".
            if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
                inputConnection.deleteSurroundingText(10, 10);
            }
            inputConnection.commitText("1", 0);
        } else if (v.getId() != R.id.button_delete) {
            // Cursor position 1 places the cursor right after the inserted digits.
            inputConnection.commitText(buttonValues.get(v.getId()), 1);
        } else if (TextUtils.isEmpty(inputConnection.getSelectedText(0))) {
            // Delete with no selection removes one character before the cursor.
            inputConnection.deleteSurroundingText(1, 0);
        } else {
            // With a selection, committing empty text replaces it, removing the selected
            // characters.
            inputConnection.commitText("", 1);
        }
    }

    /**
     * The keypad obtains no connection itself, so this must be called before key presses change
     * any text.
     */
    public void setInputConnection(InputConnection ic) {
        inputConnection = ic;
    }
}
