package com.lanvelor.fnsdk.core.listener;

/**
 * Stand-in for the sign-in SDK's listener of the same name: the SDK is not rebuilt.
 */
public interface SsjjFNUpdateListener {
	void onNotSDCard();
	void onNotNewVersion();
	void onNormalUpdateLoading();
	void onNetWorkError();
	void onForceUpdateLoading();
	void onException(String exception);
	void onCheckVersionFailure();
	void onCancelNormalUpdate();
	void onCancelForceUpdate();
}
