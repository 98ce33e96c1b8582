/*
 * Payment entry activity that adds nothing and takes all behavior from WXPayEventHandlerActivity.
 */
package com.brarorex.ddxq.wxapi;

import com.ssjjsy.sdk.wxapi.WXPayEventHandlerActivity;

public class WXPayEntryActivity extends WXPayEventHandlerActivity {

}
