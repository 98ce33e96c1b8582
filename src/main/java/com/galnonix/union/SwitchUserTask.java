/*
 * Switches accounts on the UI thread. When the SDK reports switchUser support it delegates to the
 * SDK; otherwise it logs out and immediately opens login again on Unity's current activity,
 * logging which path ran.
 */
package com.galnonix.union;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.unity3d.player.UnityPlayer;

class SwitchUserTask implements Runnable {

	final MainActivity activity;

	SwitchUserTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.log("-----switchUser------");
		boolean isSupportSwitch = SsjjFNSDK.getInstance().isSurportFunc(
				SsjjFNTag.FUNC_switchUser);
		if (isSupportSwitch) {
			activity.log("-----isSupportSwitch------:true");
			SsjjFNSDK.getInstance()
					.switchUser(UnityPlayer.currentActivity);

		} else {
			activity.log("-----isSupportSwitch------:false");
			SsjjFNSDK.getInstance().logout(
					UnityPlayer.currentActivity);

			SsjjFNSDK.getInstance()
					.login(UnityPlayer.currentActivity);

		}

	}

}
