package com.ssjjsy.sdk.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the SDK's WeChat payment-result handler: no payment service is rebuilt. It logs
 * the extras it was started with and finishes.
 */
public class WXPayEventHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Log.i("FNSDK", "WXPayResult " + key + " = " + extras.get(key));
			}
		}
		finish();
	}
}
