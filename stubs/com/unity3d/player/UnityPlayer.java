package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity's player: Unity itself is not rebuilt. UnitySendMessage writes each message
 * to the log under the tag "Unity" as "object.method: message", where a run reads it.
 */
public class UnityPlayer {

	public static Activity currentActivity;

	public static void UnitySendMessage(String object, String method, String message) {
		Log.i("Unity", object + "." + method + ": " + message);
	}
}
