package com.galnonix.union;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import maps.GeocodeServer;

/**
 * The start: launches the app's launcher activity from the manifest, as Android does, and plays
 * Unity's part, printing each message that reaches Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void play() throws Exception {
		GeocodeServer geocode = new GeocodeServer(80);
		try {
			Context app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
					.asSubclass(Activity.class);
			// The device's last GPS fix, for the location sent on login.
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(31.23);
			fix.setLongitude(121.47);
			Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
					.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
			MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();

			activity.setAndroidCallbackUnityObjectName("GameRoot");
			SsjjFNUser account = new SsjjFNUser();
			account.name = "player";
			account.uid = "1001";
			account.ext = "ext-token";
			SsjjFNSDK.account = account;
			activity.login();
			activity.initSupportFuncCallBackUnity();
			activity.logout();
			Thread.sleep(500);
			ShadowLooper.idleMainLooper();

			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
				System.out.println("Unity <- " + item.msg.replace("\u0001", "\\1"));
			}
		} finally {
			geocode.stop();
		}
	}
}
