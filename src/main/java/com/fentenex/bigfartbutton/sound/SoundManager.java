/*
 * Holds one shared SoundPool and a map of twenty loaded clips, keyed 1 to 20, in static fields, so
 * every caller plays the same sounds. Calls must run init, then loadSounds, before playSound;
 * release frees the pool and empties the map, and init must run again before any further load or
 * play. getInstance creates an instance, but every method is static and works on the static
 * fields.
 */
package com.fentenex.bigfartbutton.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.fentenex.bigfartbutton.R;

public class SoundManager {

	private static SoundManager instance = null;
	private static SoundPool soundPool;
	/**
	 * Maps keys 1 to 20 to the sample IDs from SoundPool.load; get on a missing key returns 0.
	 */
	private static SparseIntArray sounds;
	private static Context context;
	private static AudioManager audioManager;
	
	private SoundManager() {

	}
	
	public synchronized static SoundManager getInstance() {
		if (instance == null)
			instance = new SoundManager();
		return instance;
	}
	
	public static void playSound(int index, float speed) {
		// Play at the music stream's current volume relative to its maximum
		float streamVolumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Example: volume 6 of a maximum 15 gives 0.4 for both channels.
		float streamVolume = streamVolumeCurrent / streamVolumeMax;
		// Priority 1, no looping, and speed as the rate, where 1 is normal.
		soundPool.play(sounds.get(index), streamVolume, streamVolume, 1, 0, speed);
	}
	
	public static void init(Context actContext) {
		context = actContext;
		// Up to four clips can play at once.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		sounds = new SparseIntArray();
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}
	
	public static void loadSounds() {
		sounds.put(1, soundPool.load(context, R.raw.fart1, 1));
		sounds.put(2, soundPool.load(context, R.raw.fart2, 1));
		sounds.put(3, soundPool.load(context, R.raw.fart3, 1));
		sounds.put(4, soundPool.load(context, R.raw.fart4, 1));
		sounds.put(5, soundPool.load(context, R.raw.fart5, 1));
		sounds.put(6, soundPool.load(context, R.raw.fart6, 1));
		sounds.put(7, soundPool.load(context, R.raw.fart7, 1));
		sounds.put(8, soundPool.load(context, R.raw.fart8, 1));
		sounds.put(9, soundPool.load(context, R.raw.fart9, 1));
		sounds.put(10, soundPool.load(context, R.raw.fart10, 1));
		sounds.put(11, soundPool.load(context, R.raw.fart11, 1));
		sounds.put(12, soundPool.load(context, R.raw.fart12, 1));
		sounds.put(13, soundPool.load(context, R.raw.fart13, 1));
		sounds.put(14, soundPool.load(context, R.raw.fart14, 1));
		sounds.put(15, soundPool.load(context, R.raw.fart15, 1));
		sounds.put(16, soundPool.load(context, R.raw.fart16, 1));
		sounds.put(17, soundPool.load(context, R.raw.fart17, 1));
		sounds.put(18, soundPool.load(context, R.raw.fart18, 1));
		sounds.put(19, soundPool.load(context, R.raw.fart19, 1));
		sounds.put(20, soundPool.load(context, R.raw.fart20, 1));	
	}

    public static void release() {
    	soundPool.release();
    	// After this, playSound throws NullPointerException until init runs again.
    	soundPool = null;
    	sounds.clear();
    	audioManager.unloadSoundEffects();
        instance = null;          
    }

}
