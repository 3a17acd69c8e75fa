/*
 * Holds one shared instance with public slots for a SoundPool and an Integer-to-Integer map; both
 * stay null until callers assign them.
 */
package app.sound;

import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
    public static final String TAG = SoundManager.class.toString();
    public SoundPool soundPool;
    public HashMap<Integer, Integer> soundMap;
    public static final SoundManager INSTANCE = new SoundManager();

}
