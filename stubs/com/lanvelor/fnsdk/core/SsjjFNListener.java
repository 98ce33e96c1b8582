package com.lanvelor.fnsdk.core;

/**
 * Stand-in for the SDK's result listener: the SDK is not rebuilt.
 */
public interface SsjjFNListener {
	void onCallback(int code, String msg, SsjjFNParams data);
}
