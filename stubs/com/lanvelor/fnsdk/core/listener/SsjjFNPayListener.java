package com.lanvelor.fnsdk.core.listener;

/**
 * Stand-in for the sign-in SDK's listener of the same name: the SDK is not rebuilt.
 */
public interface SsjjFNPayListener {
	void onSucceed();
	void onFailed(String errorMsg);
	void onCancel();
}
