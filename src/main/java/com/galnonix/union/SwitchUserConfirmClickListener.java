/*
 * Positive-button handler that dismisses its dialog, then starts the SDK exit through
 * MainActivity.releaseSDKAndExitApp.
 */
package com.galnonix.union;

import android.content.DialogInterface;

class SwitchUserConfirmClickListener implements
		DialogInterface.OnClickListener {

	final SwitchUserTask task;

	SwitchUserConfirmClickListener(SwitchUserTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.activity.releaseSDKAndExitApp();
	}

}
