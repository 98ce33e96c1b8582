/*
 * Receives the result of the SDK init started in MainActivity.initFNSDK. Success installs the user
 * listener and reports "versionName|versionCode" as BackPackageInfo, e.g. "1.0|3"; failure
 * forwards the SDK's message as FnSdkInitFailed.
 */
package com.galnonix.union;

import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;

class InitSucceedListener implements SsjjFNInitListener {

	final SleepWindowTask task;

	InitSucceedListener(SleepWindowTask task) {
		this.task = task;
	}

	@Override
	public void onSucceed() {// sdk初始化完成，可以登录、充值
		task.activity.setUserListener();
		task.activity.log("初始化成功");
		AndroidCallbackUnity
				.getInstance()
				.Callback("BackPackageInfo",
						String.valueOf(task.activity.getVersionName()) + "|"
								+ String.valueOf(task.activity.getVersionCode()));
	}
	@Override
	public void onFailed(String msg) {
		AndroidCallbackUnity.getInstance().Callback(
				"FnSdkInitFailed", msg);
		task.activity.log("初始化失败");
	}

}
