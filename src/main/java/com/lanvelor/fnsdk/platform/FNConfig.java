package com.lanvelor.fnsdk.platform;

/**
 * The app's platform settings, sent to Unity with LoginComplete. Static and non-final, like
 * FNShareConfig.
 */
public class FNConfig {

    public static String fn_platformId = "0";
    public static String fn_platformTag = "YOUR_PLATFORM_TAG";

}
