package com.lanvelor.fnsdk.core.listener;

/**
 * Stand-in for the sign-in SDK's listener of the same name: the SDK is not rebuilt.
 */
public interface SsjjFNExitListener {
	void onCompleted();
}
