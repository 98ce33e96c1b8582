/*
 * Static helpers that log under the "Location" tag and answer network questions from the active
 * NetworkInfo.
 */
package com.galnonix.union;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Logging and network checks for the location lookup.
 */
public class LocationUtil {
	private static final String TAG = "Location";

	public static void logd(String msg) {
		Log.d(TAG, msg);
	}

	public static void logi(String msg) {
		Log.i(TAG, msg);
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager counts as no network, so both checks return false.
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvaliable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiNetwrokType(Context context) {
		NetworkInfo info = activeNetwork(context);
		// Only the type is checked, so a Wi-Fi network that is not yet connected still counts as
		// Wi-Fi.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
