/*
 * UI-thread Runnable that logs and asks the SDK to log out; the user listener's onLogout then
 * reports it and reopens login.
 */
package com.galnonix.union;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.unity3d.player.UnityPlayer;

class LogoutTask implements Runnable {
	final MainActivity activity;

	LogoutTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.log("-----logout------");
		SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
	}

}
