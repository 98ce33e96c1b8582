package com.galnonix.union;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Process;
import android.provider.MediaStore;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brarorex.ddxq.wxapi.WXPayEntryActivity;
import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter.MomoUserInfo;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.platform.FNConfig;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import maps.GeocodeServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * MainActivity as Unity and Android call it, with the stand-ins answering and Unity's messages
 * read from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final String SEP = "\u0001";
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void reset() {
		SsjjFNSDK.account = null;
		SsjjFNSDK.initFailure = null;
		SsjjFNSDK.supported.clear();
		SsjjFNSDK.getInstance().setUserListener(null);
		SsjjFNSpecial.friends.clear();
		FNInfo.rawPid = "0";
		AndroidCallbackUnity.getInstance().Init("Game");
	}

	private MainActivity start() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		activity = controller.get();
		return activity;
	}

	private static void signIn() {
		SsjjFNUser user = new SsjjFNUser();
		user.name = "player";
		user.uid = "1001";
		user.ext = "ext";
		SsjjFNSDK.account = user;
	}

	/** The messages that reached object.method in Unity, in order. */
	private static List<String> sent(String object, String method) {
		List<String> out = new ArrayList<String>();
		String prefix = object + "." + method + ": ";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith(prefix)) {
				out.add(item.msg.substring(prefix.length()));
			}
		}
		return out;
	}

	private static List<String> unity(String method) {
		return sent("Game", method);
	}

	private static List<String> battery(String method) {
		return sent("BatteryWifiMsgReceiver", method);
	}

	/** The calls the SDK stand-in logged. */
	private static List<String> sdk() {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FNSDK")) {
			out.add(item.msg);
		}
		return out;
	}

	@SafeVarargs
	private static <T> List<T> list(T... items) {
		return Arrays.asList(items);
	}

	@Test
	public void startInitsTheSdkAndInstallsTheUserListener() {
		signIn();
		start();
		assertEquals(MainActivity.class.getName(), controller.getIntent().getComponent().getClassName());
		assertEquals("com.brarorex.ddxq", activity.getPackageName());
		assertEquals(list("1.0|1"), unity("BackPackageInfo"));
		activity.login();
		assertEquals(1, unity("LoginComplete").size());
	}

	@Test
	public void initFailureReportsFnSdkInitFailedAndInstallsNoListener() {
		SsjjFNSDK.initFailure = "offline";
		signIn();
		start();
		assertEquals(list("offline"), unity("FnSdkInitFailed"));
		activity.login();
		assertTrue(unity("LoginComplete").isEmpty());
	}

	@Test
	public void callbacksGoToTheNamedGameObject() {
		start();
		activity.setAndroidCallbackUnityObjectName("Other");
		activity.checkUpdate();
		assertEquals(list("未发现新版本"), sent("Other", "FnSdkNotNewVersion"));
	}

	@Test
	public void toastsShowOnlyAfterSetDebugTrue() {
		start();
		activity.login();
		assertNull(ShadowToast.getLatestToast());
		activity.setDebug("TRUE");
		activity.login();
		assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
		activity.setDebug("yes");
		activity.login();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void loginSendsDeviceAndPackageInfoThenLoginComplete() {
		signIn();
		start();
		activity.login();
		List<String> order = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			order.add(item.msg.substring(0, item.msg.indexOf(':')));
		}
		assertEquals(list("Game.BackPackageInfo", "Game.BackDeviceInfo", "Game.BackPackageInfo",
				"Game.BackUserName", "Game.LoginComplete"), order);
		String device = unity("BackDeviceInfo").get(0);
		assertTrue(device, device.startsWith(Build.PRODUCT + "|" + Build.MODEL + "|"
				+ Build.VERSION.RELEASE + "|"));
		assertTrue(device, device.endsWith("|"));
		assertEquals("1.0|1|0", unity("BackPackageInfo").get(1));
		assertEquals(list("player"), unity("BackUserName"));
		assertEquals(list("1001|@#ext|@#" + FNConfig.fn_platformId + "|@#" + FNConfig.fn_platformTag),
				unity("LoginComplete"));
	}

	@Test
	public void loginWithoutAccountIsLoginCancel() {
		start();
		activity.login();
		assertEquals(list(""), unity("LoginCancel"));
		assertTrue(unity("LoginComplete").isEmpty());
	}

	@Test
	public void logoutReportsAndOpensTheSignInAgain() {
		signIn();
		start();
		activity.logout();
		assertEquals(list("注销成功"), unity("LoginOutSuccess"));
		assertEquals(1, unity("LoginComplete").size());
	}

	@Test
	public void switchUserUsesTheSdkSwitchWhereSupportedElseLogoutAndLogin() {
		signIn();
		start();
		SsjjFNSDK.supported.add(SsjjFNTag.FUNC_switchUser);
		activity.switchUser();
		assertEquals(1, unity("LoginOutSuccess").size());
		assertEquals(1, unity("LoginComplete").size());
		SsjjFNSDK.supported.clear();
		ShadowLog.clear();
		activity.switchUser();
		assertEquals(1, unity("LoginOutSuccess").size());
		assertEquals(2, unity("LoginComplete").size());
	}

	@Test
	public void platformScreensReachTheSdk() {
		start();
		activity.showUserCenter();
		activity.showBBS();
		activity.showGameCenter();
		activity.showFloatBar();
		activity.hideFloatBar();
		assertEquals(list("showUserCenter[]", "showBBS[]", "showGameCenter[]", "showFloatBar[]",
				"hideFloatBar[]"), sdk());
	}

	@Test
	public void customServiceAndAccountSettingActOnlyForRawPid274() {
		start();
		activity.showCustomService();
		activity.accountSetting();
		assertTrue(sdk().isEmpty());
		FNInfo.rawPid = "274";
		activity.showCustomService();
		activity.accountSetting();
		assertEquals(list("special 4399AssiSupportFunc[]", "special 4399SenselessAccountSetFunc[]"),
				sdk());
		assertEquals("客服接口调用失败：not supported: 4399AssiSupportFunc",
				ShadowLog.getLogsForTag("TEST").get(0).msg);
	}

	@Test
	public void releaseSdkAndExitAppExitsTheSdkThenFinishesAndKills() {
		start();
		activity.releaseSDKAndExitApp();
		assertEquals(list("exit[]"), sdk());
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void exitDialogIsLocalUnlessThePlatformHasOne() {
		start();
		activity.showExitDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出吗？", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertTrue(sdk().isEmpty());
		activity.showExitDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(list("exit[]"), sdk());
		assertTrue(activity.isFinishing());

		SsjjFNSDK.supported.add(SsjjFNTag.FUNC_showPlatformExitDialog);
		ShadowLog.clear();
		activity.showExitDialog();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(list("exit[]"), sdk());
	}

	@Test
	public void setOauthHandsTheJsonToTheSdk() {
		start();
		activity.setOauth("{\"token\":\"t\"}");
		assertEquals(list("setOauthData[{\"token\":\"t\"}]"), sdk());
		assertEquals(list("succeed"), unity("SetOauthSucceedCallback"));
	}

	@Test
	public void uploadImgAnswersUrlOrMessageWithThePath() throws Exception {
		start();
		File image = new File(activity.getCacheDir(), "shot.png");
		assertTrue(image.createNewFile());
		activity.uploadImg(image.getPath(), "loading.png");
		assertEquals(list("file://" + activity.getFilesDir() + "/shot.png|@#" + image.getPath()),
				unity("UploadImgSucceedCallback"));
		String missing = new File(activity.getCacheDir(), "none.png").getPath();
		activity.uploadImg(missing, "loading.png");
		String failed = unity("UploadImgFaildCallback").get(0);
		assertTrue(failed, failed.endsWith("|@#" + missing));
		assertFalse(failed, failed.startsWith("null|@#"));
	}

	@Test
	public void checkUpdateReportsNoNewVersion() {
		start();
		activity.checkUpdate();
		assertEquals(list("未发现新版本"), unity("FnSdkNotNewVersion"));
	}

	@Test
	public void dataReportsReachTheSdk() {
		start();
		activity.logLoginFinish("1001");
		activity.logSelectServer("5", "player", "s1");
		activity.logCreateRole("r1", "hero", "s1", "Server 1");
		activity.logEnterGame("r1", "hero", "5", "s1", "Server 1");
		activity.logRoleLevel("6", "s1");
		assertEquals(list("logLoginFinish[1001]", "logSelectServer[5, player, s1]",
				"logCreateRole[r1, hero, s1, Server 1]", "logEnterGame[r1, hero, 5, s1, Server 1]",
				"logRoleLevel[6, s1]"), sdk());
	}

	private void callQihooAndUc() {
		activity.qihooRegRealName();
		activity.qihooQueryAntiAddiction();
		activity.ucShowVipPage();
	}

	@Test
	public void qihooAndUcExtrasRunOnlyWhereSupported() {
		start();
		callQihooAndUc();
		assertTrue(sdk().isEmpty());
		SsjjFNSDK.supported.addAll(list(SsjjFNTag.API_qihooRegRealName,
				SsjjFNTag.API_qihooQueryAntiAddiction, SsjjFNTag.API_ucShowVipPage));
		callQihooAndUc();
		assertEquals(list("qihooRegRealName[]", "qihooQueryAntiAddiction[]", "ucShowVipPage[]"), sdk());
	}

	private void callMomo() {
		activity.momoGetFriendList();
		activity.momoGetUserInfo();
		activity.momoGetUserInfo("7");
		activity.momoGetShareWithUiItent();
		activity.momoShareToFeed();
		activity.momoShareToFriend();
		activity.momoShowUserCenterLogo();
		activity.momoHideUserCenterLogo();
		activity.momoShowUserCenter();
		activity.momoFeedback();
	}

	@Test
	public void momoExtrasRunOnlyWhereSupported() {
		signIn();
		start();
		activity.login();
		callMomo();
		assertTrue(sdk().isEmpty());
		assertNull(ShadowDialog.getLatestDialog());
		SsjjFNSDK.supported.addAll(list(SsjjFNTag.API_momoGetFriendList, SsjjFNTag.API_momoGetUserInfo,
				SsjjFNTag.API_momoGetShareWithUiItent, SsjjFNTag.API_momoShareToFeed,
				SsjjFNTag.API_momoShareToFriend, SsjjFNTag.API_momoShowUserCenterLogo,
				SsjjFNTag.API_momoHideUserCenterLogo, SsjjFNTag.API_momoShowUserCenter,
				SsjjFNTag.API_momoFeedback));
		SsjjFNSpecial.friends.add(new MomoUserInfo("7", "friend"));
		callMomo();
		List<String> titles = new ArrayList<String>();
		for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown instanceof AlertDialog && !(shown instanceof android.app.ProgressDialog)) {
				titles.add(shadowOf((AlertDialog) shown).getTitle() + ": "
						+ shadowOf((AlertDialog) shown).getMessage());
			}
		}
		assertEquals(list("朋友资料: friend\n", "个人资料: id = 1001\nname = player",
				"他人资料: id = 7\nname = friend"), titles);
		assertEquals(list("momoGetShareWithUiItent[2, 分享内容, /mnt/sdcard/test.png, U678]",
				"momoShareToFeed[分享内容, null, U678]", "momoShareToFriend[, 分享内容, U678]",
				"momoShowUserCenterLogo[2]", "momoHideUserCenterLogo[]", "momoShowUserCenter[]",
				"momoFeedback[]"), sdk());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void supportedFunctionsAreSeparatedByControlCharacterOne() {
		SsjjFNSDK.supported.addAll(list(SsjjFNTag.FUNC_logout, SsjjFNTag.FUNC_switchUser));
		start();
		activity.initSupportFuncCallBackUnity();
		assertEquals(list(String.join(SEP, "hideFloatBar", "false", "logout", "true", "showBBS", "false",
				"showFloatBar", "false", "showGameCenter", "false", "showPlatformExitDialog", "false",
				"showUserCenter", "false", "switchUser", "true")), unity("FnSdkInitSupprotFunction"));
	}

	private static List<String> awaitLocation() throws InterruptedException {
		for (int i = 0; i < 100 && unity("BackLocationInfo").isEmpty(); i++) {
			Thread.sleep(50);
		}
		return unity("BackLocationInfo");
	}

	@Test
	public void locationOnLoginGeocodesTheLastFix() throws Exception {
		GeocodeServer geocode = new GeocodeServer(80);
		try {
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(31.25);
			fix.setLongitude(121.5);
			LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.LOCATION_SERVICE);
			signIn();
			start();
			activity.login();
			shadowOf(locationManager).simulateLocation(fix);
			ShadowLooper.idleMainLooper();
			assertEquals(list("lat 31.25, lng 121.5"), awaitLocation());
			assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
			ShadowLog.clear();
			shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
			activity.login();
			assertEquals(list("lat 31.25, lng 121.5"), awaitLocation());
		} finally {
			geocode.stop();
		}
	}

	@Test
	public void locationWithoutFixUsesWifiOnWifiElseTheCell() throws Exception {
		signIn();
		start();
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		activity.login();
		ShadowLooper.idleMainLooper();
		assertTrue(unity("BackLocationInfo").isEmpty());

		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(4660, 1234);
		shadowOf(tm).setCellLocation(cell);
		shadowOf(tm).setNetworkOperator("46000");
		shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
		activity.login();
		assertEquals(list("460|00|4660|1234"), unity("BackLocationInfo"));

		ShadowLog.clear();
		connectWifi();
		WifiManager wifi = (WifiManager) activity.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi).setScanResults(list(
				ShadowScanResult.newInstance("weak", "aa:aa", "", -70, 2412),
				ShadowScanResult.newInstance("strong", "bb:bb", "", -40, 2412)));
		activity.login();
		ShadowLooper.idleMainLooper();
		assertEquals(list("bb:bb,-40|aa:aa,-70"), unity("BackLocationInfo"));
	}

	private void connectWifi() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setBSSID("bb:bb");
		shadowOf(info).setRssi(-40);
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
	}

	@Test
	public void takePhotoSavesTheCameraPictureAndSendsThePath() {
		start();
		String path = new File(activity.getCacheDir(), "photo.jpg").getPath();
		activity.TakePhoto(path);
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
		Intent result = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, result);
		assertTrue(unity("BackPhotoPath").isEmpty());
		shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, result);
		assertEquals(list(path), unity("BackPhotoPath"));
		assertTrue(new File(path).length() > 0);
	}

	@Test
	public void voiceRecordsAndPlaysAtTheSetVolume() {
		start();
		activity.stopRecord();
		activity.startRecord();
		activity.stopRecord();
		String record = unity("BackRecordPath").get(0);
		assertTrue(record, record.startsWith(activity.getCacheDir().getPath()) && record.endsWith(".amr"));
		assertEquals(1, unity("BackRecordPath").size());

		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(record), new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity.SetVoiceVolume(0.25f);
		activity.playAudio(record);
		ShadowMediaPlayer playing = players.get(0);
		assertEquals(ShadowMediaPlayer.State.STARTED, playing.getState());
		assertEquals(0.25f, playing.getLeftVolume(), 0f);
		activity.SetVoiceVolume(0.5f);
		assertEquals(0.5f, playing.getRightVolume(), 0f);
		activity.stopAudio();
		assertEquals(ShadowMediaPlayer.State.END, playing.getState());
	}

	private static EditText chatInput() {
		ShadowLooper.idleMainLooper();
		for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
			View root = WindowManagerGlobal.getInstance().getRootView(name);
			if (root instanceof EditText) {
				return (EditText) root;
			}
		}
		return null;
	}

	@Test
	public void chatInputSendsTheTextOnDoneAndClosesOnPause() {
		start();
		activity.ShowInputMethod(10, 20, 24, "hello", 0.5f, "#FF0000", 30);
		EditText input = chatInput();
		assertEquals("hello", input.getText().toString());
		assertEquals(0xFFFF0000, input.getCurrentTextColor());
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(list("hello"), unity("BackInputText"));
		assertNull(chatInput());
		activity.ShowInputMethod(10, 20, 24, "", 0.5f, "#FFFFFF", 30);
		assertNotNull(chatInput());
		controller.pause();
		assertNull(chatInput());
	}

	@Test
	public void reStartSetsTheRelaunchAlarmThenEndsTheProcess() {
		start();
		final List<Integer> exits = new ArrayList<Integer>();
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit");
			}
		});
		try {
			activity.reStart();
		} finally {
			System.setSecurityManager(old);
		}
		assertEquals(list(0), exits);
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(MainActivity.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void copyToClipboardSetsThePrimaryClip() {
		start();
		activity.copyToClipboard("CODE42");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("CODE42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void sleepTouchAwakeBrightensThenDimsAfterTheSleepTime() {
		start();
		activity.sleepTouchAwake(10, 200, 1000, false);
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(20));
		assertEquals(-1f, activity.GetLightness(activity), 0f);
		activity.sleepTouchAwake(10, 200, 1000, true);
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertEquals(200 / 255f, activity.GetLightness(activity), 0.0001f);
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertEquals(200 / 255f, activity.GetLightness(activity), 0.0001f);
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(10 / 255f, activity.GetLightness(activity), 0.0001f);
		activity.setContentView(new View(activity));
		assertFalse(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0)));
	}

	private void sendBattery(int level, int scale) {
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void batteryIsSentAsPercentOnlyAfterSetBatteryCreated() {
		start();
		sendBattery(3, 4);
		activity.CheckWifiState("");
		assertTrue(battery("OnReturnBatteryMsg").isEmpty() && battery("OnReturnBatteryGsmMsg").isEmpty());
		activity.SetBatteryCreated("");
		activity.CheckWifiState("");
		assertEquals(list("75|12"), battery("OnReturnBatteryGsmMsg"));
		sendBattery(45, 100);
		assertEquals(list("45"), battery("OnReturnBatteryMsg"));
	}

	@Test
	public void checkWifiStateAnswersWifiGsmOrNoSim() {
		start();
		activity.SetBatteryCreated("");
		sendBattery(50, 100);
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		activity.CheckWifiState("");
		assertEquals(list("50|0"), battery("OnReturnBatteryGsmMsg"));
		connectWifi();
		activity.CheckWifiState("");
		assertEquals(list("50|" + WifiManager.calculateSignalLevel(-40, 4)),
				battery("OnReturnBatteryWifiMsg"));
		assertEquals(1, battery("OnReturnBatteryGsmMsg").size());
	}

	@Test
	public void signalAndWifiUpdatesFollowSetBatteryCreated() {
		start();
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		SignalStrength signal = new SignalStrength();
		shadowOf(tm).setSignalStrength(signal);
		ShadowLooper.idleMainLooper();
		assertTrue(battery("OnReturnGsmMsg").isEmpty());
		activity.SetBatteryCreated("");
		shadowOf(tm).setSignalStrength(signal);
		ShadowLooper.idleMainLooper();
		String gsm = String.valueOf(signal.getGsmSignalStrength());
		assertEquals(list(gsm), battery("OnReturnGsmMsg"));
		activity.CheckWifiState("");
		assertEquals(list("0|" + gsm), battery("OnReturnBatteryGsmMsg"));
		connectWifi();
		activity.sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
		ShadowLooper.idleMainLooper();
		assertEquals(list(String.valueOf(WifiManager.calculateSignalLevel(-40, 4))),
				battery("OnReturnWifiMsg"));
	}

	@Test
	public void pauseStopsBatteryUpdatesAndResumeRestartsThem() {
		start();
		activity.SetBatteryCreated("");
		controller.pause();
		sendBattery(20, 100);
		assertTrue(battery("OnReturnBatteryMsg").isEmpty());
		controller.resume();
		assertEquals(1, battery("OnReturnBatteryGsmMsg").size());
		sendBattery(30, 100);
		assertEquals(list("30"), battery("OnReturnBatteryMsg"));
	}

	@Test
	public void wxPayEntryActivityIsDeclaredAndHandsTheResultOn() {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent().setClassName(app, "com.brarorex.ddxq.wxapi.WXPayEntryActivity")
				.putExtra("errCode", 0);
		assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
		assertTrue(entry.isFinishing());
		assertEquals(list("WXPayResult errCode = 0"), sdk());
	}
}
