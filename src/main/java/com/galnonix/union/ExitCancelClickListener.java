/*
 * Negative-button handler for the exit dialog: it only dismisses the dialog, so the app keeps
 * running.
 */
package com.galnonix.union;

import android.content.DialogInterface;

class ExitCancelClickListener implements DialogInterface.OnClickListener {
	final ExitTask task;

	ExitCancelClickListener(ExitTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
