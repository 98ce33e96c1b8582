/*
 * Handles an SDK payment result for one product. Success sends the product's callbackInfo to Unity
 * as FnSdkPaySuccess; failure and cancel only toast, and toasts appear only in debug mode.
 */
package com.galnonix.union;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;

class PayResultListener implements SsjjFNPayListener {

	final LoginTask task;

	private final SsjjFNProduct info;

	PayResultListener(LoginTask task, SsjjFNProduct product) {
		this.task = task;
		info = product;
	}

	@Override
	public void onSucceed() {
		AndroidCallbackUnity.getInstance().Callback("FnSdkPaySuccess",
				info.callbackInfo);
		task.activity.toast("订单成功");
	}

	@Override
	public void onFailed(String errorMsg) {
		task.activity.toast("订单失败 " + errorMsg);

	}

	@Override
	public void onCancel() {
		task.activity.toast("订单取消 ");
	}
}
