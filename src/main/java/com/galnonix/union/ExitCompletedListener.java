/*
 * Runs once the SDK has released its resources on exit: it logs, finishes the activity, then kills
 * the app's own process.
 */
package com.galnonix.union;

import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;

class ExitCompletedListener implements SsjjFNExitListener {
	final ExitTask task;

	ExitCompletedListener(ExitTask task) {
		this.task = task;
	}

	@Override
	public void onCompleted() {
		task.activity.log("SDK释放完资源，游戏可以退出");
		task.activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
