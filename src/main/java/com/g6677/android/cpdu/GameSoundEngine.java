package com.g6677.android.cpdu;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Process-wide player for the short sound effects, through a SoundPool, and the background music,
 * through a MediaPlayer.
 */
public class GameSoundEngine {

	private static GameSoundEngine INSTANCE = null;

	/**
	 * At most four effects sound at once; the last argument is the sample-rate converter quality.
	 */
	private SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	/** Sound pool id of each loaded raw resource. */
	private HashMap<Integer, Integer> effectIds = new HashMap<Integer, Integer>();
	/** The music; null when none plays or the file could not be opened. */
	private MediaPlayer mediaPlayer;

	private GameSoundEngine() {}

	/**
	 * Synchronized so that two threads calling at once cannot each make an instance.
	 */
	public synchronized static GameSoundEngine sharedEngine() {
		if (INSTANCE == null) {
			INSTANCE = new GameSoundEngine();
		}
		return INSTANCE;
	}

	/**
	 * Loads each resource once; later calls reuse the pool id kept for it.
	 */
	public void preloadEffect(Context context, int resId) {
		if (!effectIds.containsKey(resId)) {
			effectIds.put(resId, soundPool.load(context, resId, 1));
		}
	}

	public void playEffect(Context context, int resId) {
		preloadEffect(context, resId);
		soundPool.play(effectIds.get(resId), 1f, 1f, 1, 0, 1f);
	}

	/**
	 * Replaces the music with the raw resource resId and starts it.
	 */
	public void playSound(Context context, int resId, boolean loop) {
		if (mediaPlayer != null) {
			// Releasing before replacing stops the old music and frees its player.
			mediaPlayer.release();
		}
		mediaPlayer = MediaPlayer.create(context, resId);
		// create gives null when the resource cannot be opened; the field then stays null, so
		// pause and resume do nothing until the next playSound.
		if (mediaPlayer == null) {
			return;
		}
		mediaPlayer.setLooping(loop);
		mediaPlayer.start();
	}

	public void pauseSound() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	public void resumeSound() {
		// This also restarts, from the beginning, music that ended without looping.
		if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		}
	}
}
