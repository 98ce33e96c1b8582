package com.galnonix.union;

import android.content.DialogInterface;

/**
 * Confirming starts the SDK release through releaseSDKAndExitApp.
 */
class ExitConfirmClickListener implements DialogInterface.OnClickListener {

	final ExitTask task;

	ExitConfirmClickListener(ExitTask o) {
		task = o;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		task.activity.releaseSDKAndExitApp();
	}

}
