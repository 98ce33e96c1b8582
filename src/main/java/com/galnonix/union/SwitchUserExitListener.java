/*
 * Exit-completion callback holding a SwitchUserTask: it logs, finishes the activity, then kills
 * the app's own process.
 */
package com.galnonix.union;

import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;

class SwitchUserExitListener implements SsjjFNExitListener {

	final SwitchUserTask task;

	SwitchUserExitListener(SwitchUserTask task) {
		this.task = task;
	}

	@Override
	public void onCompleted() {
		task.activity.log("SDK释放完资源，游戏可以退出");
		task.activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());

	}

}
