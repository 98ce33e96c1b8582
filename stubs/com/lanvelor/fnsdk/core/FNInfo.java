package com.lanvelor.fnsdk.core;

/**
 * Stand-in for the SDK's channel info. A run may set rawPid; it is not "274" by default.
 */
public class FNInfo {
	public static String rawPid = "0";

	public static String getRawFNPid() {
		return rawPid;
	}
}
