/*
 * UI-thread Runnable that asks the SDK to exit; ExitCompletedListener then ends the activity and
 * the process.
 */
package com.galnonix.union;

import com.lanvelor.fnsdk.core.SsjjFNSDK;

class ExitTask implements Runnable {
	final MainActivity activity;

	ExitTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SsjjFNSDK.getInstance().exit(new ExitCompletedListener(this));

	}

}
