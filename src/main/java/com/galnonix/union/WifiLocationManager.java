/*
 * getLocation registers the caller's receiver for scan-results broadcasts and starts a scan. When
 * the broadcast arrives, getLocationWifi formats the current results. removeReceiver unregisters
 * the stored receiver once.
 */
package com.galnonix.union;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Wifi location: scans the access points around and reports them, strongest first, as
 * "BSSID,level|BSSID,level".
 */
public class WifiLocationManager {
	private final Context context;
	private final WifiManager wifiManager;
	private BroadcastReceiver receiver;

	public WifiLocationManager(Context context) {
		this.context = context;
		wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
				Context.WIFI_SERVICE);
	}

	public void getLocation(BroadcastReceiver receiver) {
		this.receiver = receiver;
		context.registerReceiver(receiver, new IntentFilter(
				WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		wifiManager.startScan();
	}

	public String getLocationWifi() {
		// The results are copied into a new list so that sorting leaves the manager's list
		// unchanged.
		List<ScanResult> results = new ArrayList<ScanResult>(wifiManager.getScanResults());
		Collections.sort(results, new Comparator<ScanResult>() {
			@Override
			public int compare(ScanResult a, ScanResult b) {
				// Levels are negative dBm, so sorting in descending order puts stronger signals
				// first. For example, aa:aa at -70 and bb:bb at -40 give "bb:bb,-40|aa:aa,-70". No
				// results give "".
				return b.level - a.level;
			}
		});
		StringBuilder sb = new StringBuilder();
		for (ScanResult result : results) {
			if (sb.length() > 0) {
				sb.append("|");
			}
			sb.append(result.BSSID).append(",").append(result.level);
		}
		return sb.toString();
	}

	public void removeReceiver() {
		// Clearing the field after unregistering makes a second call do nothing, since
		// unregistering a receiver twice throws IllegalArgumentException.
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}
}
