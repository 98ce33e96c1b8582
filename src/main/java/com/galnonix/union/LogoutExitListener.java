/*
 * SDK exit-completion callback tied to a LogoutTask: it logs, finishes the activity and kills the
 * app's process.
 */
package com.galnonix.union;

import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;

class LogoutExitListener implements SsjjFNExitListener {

	final LogoutTask task;

	LogoutExitListener(LogoutTask task) {
		this.task = task;
	}

	@Override
	public void onCompleted() {
		task.activity.log("SDK释放完资源，游戏可以退出");
		task.activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
