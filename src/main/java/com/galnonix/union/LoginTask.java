/*
 * Runnable that MainActivity.login posts to the UI thread to open the SDK login on Unity's current
 * activity.
 */
package com.galnonix.union;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.unity3d.player.UnityPlayer;

class LoginTask implements Runnable {

	final MainActivity activity;

	LoginTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SsjjFNSDK.getInstance().login(UnityPlayer.currentActivity);
	}

}
