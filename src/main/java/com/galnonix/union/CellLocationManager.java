package com.galnonix.union;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

/**
 * Cell location: "mcc|mnc|lac|cid" of the GSM cell the phone is in.
 */
public class CellLocationManager {
	private final TelephonyManager telephonyManager;

	public CellLocationManager(Context context) {
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** Null where there is no GSM cell location. */
	public String getLocationCell() {
		CellLocation location = telephonyManager.getCellLocation();
		if (!(location instanceof GsmCellLocation)) {
			return null;
		}
		GsmCellLocation gsm = (GsmCellLocation) location;
		String operator = telephonyManager.getNetworkOperator();
		String mcc = operator.length() >= 3 ? operator.substring(0, 3) : "";
		String mnc = operator.length() >= 3 ? operator.substring(3) : "";
		return mcc + "|" + mnc + "|" + gsm.getLac() + "|" + gsm.getCid();
	}
}
