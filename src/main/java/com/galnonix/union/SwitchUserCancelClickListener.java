/*
 * Negative-button handler for a switch-user confirmation: it dismisses the dialog and changes
 * nothing else.
 */
package com.galnonix.union;

import android.content.DialogInterface;

class SwitchUserCancelClickListener implements
		DialogInterface.OnClickListener {
	final SwitchUserTask task;

	SwitchUserCancelClickListener(SwitchUserTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}

}
