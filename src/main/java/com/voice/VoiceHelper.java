/*
 * Holds at most one MediaRecorder and one MediaPlayer for the activity. startRecord records AMR-NB
 * into a new temp file in the cache folder, and stopRecord releases the recorder and reports that
 * file. playAudio replaces any current playback and applies the volume last set by SetVoiceVolume,
 * which also changes a player that is already playing.
 */
package com.voice;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import com.galnonix.union.AndroidCallbackUnity;

import java.io.File;
import java.io.IOException;

/**
 * Records voice messages as AMR files in the cache folder and plays them back. A finished
 * recording's path goes to Unity as BackRecordPath.
 */
public class VoiceHelper {
	private static final String TAG = "VoiceHelper";
	private final Activity activity;
	private MediaRecorder recorder;
	private File recordFile;
	private MediaPlayer player;
	private float volume = 1.0f;

	public VoiceHelper(Activity activity) {
		this.activity = activity;
	}

	public void startRecord() {
		try {
			// createTempFile picks a unique name, so a new recording never overwrites an earlier
			// one.
			recordFile = File.createTempFile("voice", ".amr", activity.getCacheDir());
			recorder = new MediaRecorder();
			// MediaRecorder needs this order: source, format, encoder, output file, prepare,
			// start. A wrong order throws IllegalStateException, which is caught below.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(recordFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
		} catch (IOException | RuntimeException e) {
			Log.e(TAG, "startRecord: " + e);
			// Clearing the recorder after a failed start makes stopRecord return without sending a
			// path.
			recorder = null;
		}
	}

	public void stopRecord() {
		if (recorder == null) {
			return;
		}
		try {
			// stop throws a RuntimeException when no valid audio was captured, for example when it
			// is called right after start. The path is still sent.
			recorder.stop();
		} catch (RuntimeException e) {
			Log.e(TAG, "stopRecord: " + e);
		}
		recorder.release();
		recorder = null;
		AndroidCallbackUnity.getInstance().Callback("BackRecordPath",
				recordFile.getAbsolutePath());
	}

	public void playAudio(String path) {
		// Stopping the previous player first keeps only one playing.
		stopAudio();
		try {
			player = new MediaPlayer();
			player.setDataSource(path);
			player.setVolume(volume, volume);
			player.prepare();
			player.start();
		} catch (IOException | RuntimeException e) {
			Log.e(TAG, "playAudio: " + e);
			stopAudio();
		}
	}

	public void stopAudio() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	public void SetVoiceVolume(float volume) {
		this.volume = volume;
		if (player != null) {
			player.setVolume(volume, volume);
		}
	}
}
