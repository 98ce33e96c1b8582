/*
 * Holds the wechat share plugin's id, tag and app key as static strings.
 */
package com.lanvelor.fnsdk.share.wechat;

public class FNShareConfig {

    /**
     * Public and non-final, so any code can reassign these at runtime.
     */
    public static String fn_pluginId = "8";
    public static String fn_pluginTag = "wechat";
    public static String wxAppKey = "YOUR_WECHAT_APP_ID";

}
