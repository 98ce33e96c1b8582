/*
 * Positive-button handler for the fallback exit dialog: it dismisses the dialog, then starts the
 * SDK exit through releaseSDKAndExitApp.
 */
package com.galnonix.union;

import android.content.DialogInterface;

class ExitConfirmClickListener implements DialogInterface.OnClickListener {

	final ExitTask task;

	ExitConfirmClickListener(ExitTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.activity.releaseSDKAndExitApp();
	}

}
