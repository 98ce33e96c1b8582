/*
 * Hosts the Unity player and bridges game calls to the channel SDK. Most public methods post a
 * Runnable to the UI thread that calls SsjjFNSDK or SsjjFNSpecial with
 * UnityPlayer.currentActivity, and results go back to Unity through AndroidCallbackUnity.Callback
 * as a name plus a delimited string. Startup runs initFNSDK in onCreate, and only a successful
 * init installs the user listener that handles login, logout and switch events. Lifecycle
 * callbacks are forwarded to the SDK, and the battery, Wi-Fi and GSM receivers feed Unity only
 * after SetBatteryCreated. A Handler loop with SleepWindowTask dims the screen, and login also
 * starts a location lookup that falls back from platform providers to Wi-Fi or cell data.
 */
package com.galnonix.union;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.platform.FNConfig;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.voice.VoiceHelper;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class MainActivity extends UnityPlayerActivity {
	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * The character with code 1, used as the field separator in the login display text and in the
	 * supported-function list sent to Unity.
	 */
	private static final String Separator = Character.toString((char) 1);
	/**
	 * Gates toast(); only setDebug changes it.
	 */
	private Boolean mIsDebug = false;
	/**
	 * Static handle to this activity, set in onCreate; CheckWifiState fetches the Wi-Fi service
	 * through it.
	 */
	public static Activity context;
	/**
	 * Last user id, written by onLoginSucceed and by a successful verifyLogin.
	 */
	private String mUid;
	private ChatInputField mChatInputField;// 聊天
	private VoiceHelper voiceHelper;
	private WifiLocationManager wifiLocation;// wifi 定位管理器
	private CellLocationManager cellLocation;// 基站定位管理器;
	/**
	 * Battery-changed filter built in onCreate and registered with batteryReceiver on each
	 * onResume.
	 */
	IntentFilter intentFilter;
	/**
	 * Main-looper handler created by InitScreenData; the brightness loop posts SleepWindowTask on
	 * it, so onCreate must have run before startSleepTask or stopSleepTask is called.
	 */
	Handler handler;
	MyPhoneStateListener MyListener;
	/**
	 * Set by SetBatteryCreated and never cleared; until then the battery, Wi-Fi and signal code
	 * records values but sends nothing to Unity.
	 */
	private Boolean mIsBatteryWifiCreated = false;
	WifiChangeBroadcastReceiver wifiChangeBroadcastReceiver;
	private BatteryReceiver batteryReceiver;// 电池信息及Wifi信息接收
	/**
	 * Telephony service kept for signal listening and SIM-state checks; onDestroy uses it to stop
	 * the listener.
	 */
	TelephonyManager Tel;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Because onCreate runs on the UI thread, runOnUiThread inside initFNSDK executes at once;
		// sleepWindowTask is already set by its field initializer, so InitSucceedListener gets a
		// non-null task.
		initFNSDK();
		startNotificationService();
		PhotoHelper.mainActivity = this;
		voiceHelper = new VoiceHelper(this);
		mChatInputField = new ChatInputField(this);
		// Must be set before onResume, where CheckWifiState may read it.
		context = this;
		intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		batteryReceiver = new BatteryReceiver();
		wifiChangeBroadcastReceiver = new WifiChangeBroadcastReceiver();
		MyListener = new MyPhoneStateListener();
        Tel = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Signal-strength updates go to MyListener until onDestroy switches the registration to
        // LISTEN_NONE.
        Tel.listen(MyListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        
        InitScreenData(); //屏幕亮度调节初始化
	}
	
	/**
	 * Any value other than a case-insensitive "true" turns debug toasts off; a null argument
	 * throws NullPointerException.
	 */
	public void setDebug(String isDebug) {
		if (isDebug.equalsIgnoreCase("true")) {
			mIsDebug = true;
		} else {
			mIsDebug = false;
		}
	}
	
	public void setAndroidCallbackUnityObjectName(String gameObjectName) {
		AndroidCallbackUnity.getInstance().Init(gameObjectName);
	}
	/**
	 * Starts SDK init; the result reaches InitSucceedListener, whose success path calls
	 * setUserListener.
	 */
	public void initFNSDK() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().init(UnityPlayer.currentActivity,
						new InitSucceedListener(sleepWindowTask));
			}
		});

	}
	/**
	 * Registers the SDK user listener; InitSucceedListener.onSucceed calls this, so login events
	 * are handled only after a successful init.
	 */
	public void setUserListener() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().setUserListener(
						new SsjjFNUserListener() {
							@Override
							public void onLoginSucceed(SsjjFNUser user) {
								log("-------onLoginSucceed-------");
								AndroidCallbackUnity
										.getInstance()
										.Callback(
												"BackDeviceInfo",
												GetDeviceInfo());
								AndroidCallbackUnity
										.getInstance()
										.Callback(
												"BackPackageInfo",
												String.valueOf(getVersionName())
														+ "|"+ String.valueOf(getVersionCode())
														+ "|"+ String.valueOf(FNInfo.getRawFNPid()));
								//获取用户当前位置
								GetLocationInfo();
								// Display text joins name, uid and ext with Separator; it only
								// feeds log and setMsgText.
								String msg = "";
								msg += "name = " + user.name;
								msg += Separator + "uid = " + user.uid;
								msg += Separator + "ext = " + user.ext;
								msg += "\n\n 正在进行登录验证...";
								mUid = user.uid;
								setMsgText(msg);
								// The LoginComplete payload is uid, ext, platform id and platform
								// tag joined by "|@#"; uid "42" and ext "e" give "42|@#e|@#"
								// followed by the two platform values.
								String info = "";
								info += user.uid;
								info += "|@#" + user.ext;
								info += "|@#" + FNConfig.fn_platformId;
								info += "|@#" + FNConfig.fn_platformTag;
								AndroidCallbackUnity.getInstance().Callback(
										"BackUserName", user.name);
								AndroidCallbackUnity.getInstance().Callback(
										"LoginComplete", info);
								log(msg);
								log(info);
							}
							@Override
							public void onLoginFailed(String msg) {
								log("-------onLoginFailed-------");
								AndroidCallbackUnity.getInstance().Callback(
										"LoginError", msg);
								setMsgText("登录失败");
							}
							@Override
							public void onLoginCancel() {
								log("-------LoginCancel-------");
								AndroidCallbackUnity.getInstance().Callback(
										"LoginCancel", "");
								setMsgText("登录取消");
								toast("登录取消");
							}
							// A switched account is handled exactly like a logout, which reopens
							// the login screen.
							@Override
							public void onSwitchUser(SsjjFNUser user) {
								log("-------onSwitchUser-------");
								onLogout();
							}
							@Override
							public void onLogout() {
								log("-----onlogout------");
								AndroidCallbackUnity.getInstance().Callback(
										"LoginOutSuccess", "注销成功");

								// Login is reopened right after the logout is reported, so the
								// game returns to the login state.
								SsjjFNSDK.getInstance()
										.login(
												UnityPlayer.currentActivity);// 画面UI改为登录界面
								setMsgText("注销成功");
								toast("注销成功");
							}
							@Override
							public void onLogoutException(String msg) {
								log("注销异常");
							}
						});
			}
		});
	}
	/**
	 * Posts LoginTask; results come back through the user listener set by setUserListener.
	 */
	public void login() {
		runOnUiThread(new LoginTask(this));
	}
	/**
	 * True only when the raw FN pid equals the string "274"; showCustomService and accountSetting
	 * do nothing otherwise.
	 */
	private boolean isSilenceVersion() {
		return FNInfo.getRawFNPid().equals("274");
	}
	public void showCustomService() {
		if (isSilenceVersion()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SsjjFNParams params = new SsjjFNParams();
					params.addObj("4399_api_assi_funcs", 2003);
					SsjjFNSpecial.getInstance().invoke(
							UnityPlayer.currentActivity,
							"4399AssiSupportFunc",
							params, new SsjjFNListener() {
								@Override
								public void onCallback(int code, String msg,
										SsjjFNParams data) {
									if (code == 0) {
										Log.e("TEST", "客服接口调用失败：" + msg);
									}
								}
							});

				}
			});

		}

	}
	/**
	 * Opens the account-setting function with no params and no listener, only in that build.
	 */
	public void accountSetting() {
		if (isSilenceVersion()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SsjjFNSpecial.getInstance().invoke(
							UnityPlayer.currentActivity,
							"4399SenselessAccountSetFunc",
							null, null);
				}
			});

		}

	}
	/**
	 * Like showBBS, showGameCenter and the float-bar methods, posts a single SDK call with Unity's
	 * current activity and sends nothing back to Unity.
	 */
	public void showUserCenter() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().showUserCenter(
						UnityPlayer.currentActivity);
			}
		});
	}
	public void showBBS() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().showBBS(UnityPlayer.currentActivity);
			}
		});
	}
	public void showGameCenter() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().showGameCenter(
						UnityPlayer.currentActivity);
			}
		});
	}
	public void showFloatBar() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance()
						.showFloatBar(UnityPlayer.currentActivity);
			}
		});
	}
	public void hideFloatBar() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance()
						.hideFloatBar(UnityPlayer.currentActivity);
			}
		});
	}
	/**
	 * Posts LogoutTask; the outcome arrives at the user listener's onLogout or onLogoutException.
	 */
	public void logout() {
		runOnUiThread(new LogoutTask(this));
	}
	/**
	 * Posts SwitchUserTask, which falls back to logout plus login when the SDK lacks switchUser.
	 */
	public void switchUser() {
		runOnUiThread(new SwitchUserTask(this));
	}
	/**
	 * Posts ExitTask; once the SDK finishes, ExitCompletedListener finishes the activity and kills
	 * the process.
	 */
	public void releaseSDKAndExitApp() {
		runOnUiThread(new ExitTask(this));
	}
	public void showExitDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With a platform exit dialog, onExit leads to releaseSDKAndExitApp and onCancel
				// does nothing; otherwise a local two-button dialog is built.
				if (isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog)) {
					SsjjFNSDK.getInstance().showPlatformExitDialog(
							new SsjjFNExitDialogListener() {
								@Override
								public void onExit() {
									releaseSDKAndExitApp();
								}
								@Override
								public void onCancel() {
								}
							});

				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							UnityPlayer.currentActivity);
					builder.setMessage("确定退出吗？");
					// The confirm button's listener calls releaseSDKAndExitApp, which posts its
					// own ExitTask; this instance is only held by the two listeners.
					ExitTask exitTask = new ExitTask(MainActivity.this);
					builder.setPositiveButton("退出",
							new ExitConfirmClickListener(exitTask));
					builder.setNegativeButton("取消",
							new ExitCancelClickListener(exitTask));
					builder.show();

				}
			}
		});
	}
	/**
	 * Runs on the caller's thread, not the UI thread, and reports "succeed" as soon as
	 * setOauthData returns, without checking its outcome.
	 */
	public void setOauth(String oauthJson) {
		log("setOauth");
		SsjjFNSDK.getInstance().setOauthData(UnityPlayer.currentActivity,
				oauthJson);
		AndroidCallbackUnity.getInstance().Callback("SetOauthSucceedCallback",
				"succeed");
	}
	/**
	 * Uploads through the SDK's "uploadImage" invoke; loadingImg is only logged.
	 */
	public void uploadImg(final String imagePath, final String loadingImg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				log("UploadImg=" + imagePath + ",loadingImg=" + loadingImg);
				SsjjFNParams params = new SsjjFNParams();
				params.add("imagePath", imagePath);
				SsjjFNSDK.getInstance().invoke(UnityPlayer.currentActivity,
						"uploadImage", params, new SsjjFNListener() {
							@Override
							public void onCallback(int code, String msg,
									SsjjFNParams data) {
								log("UploadImg onCallback code=" + code
										+ ",msg=" + msg);
								// Code 0 means success here: the SDK's url and the original path
								// go to Unity joined by "|@#", e.g. "u|@#/a.png"; otherwise the
								// message takes the url's place, and String.valueOf turns a null
								// into "null".
								if (code == 0) {
									String url = data.get("url");
									AndroidCallbackUnity
											.getInstance()
											.Callback(
													"UploadImgSucceedCallback",
													String.valueOf(url)
															+ "|@#"
															+ String.valueOf(imagePath));
								} else {
									AndroidCallbackUnity
											.getInstance()
											.Callback(
													"UploadImgFaildCallback",
													String.valueOf(msg)
															+ "|@#"
															+ String.valueOf(imagePath));
								}
							}
						});
			}
		});
	}

	/**
	 * Update-check callbacks: each logs and toasts its message, onNotNewVersion also tells Unity,
	 * and onCancelForceUpdate also starts the app exit.
	 */
	private SsjjFNUpdateListener mSsjjFNUpdateListener = new SsjjFNUpdateListener() {
		@Override
		public void onNotSDCard() {
			String msg = "未发现SD卡";
			log(msg);
			toast(msg);

		}
		@Override
		public void onNotNewVersion() {
			String msg = "未发现新版本";
			AndroidCallbackUnity.getInstance().Callback("FnSdkNotNewVersion",
					"未发现新版本");
			log(msg);
			toast(msg);
		}
		@Override
		public void onNormalUpdateLoading() {
			String msg = "普通更新加载中...";
			log(msg);
			toast(msg);
		}
		@Override
		public void onNetWorkError() {
			String msg = "检查更新网络错误";
			log(msg);
			toast(msg);
		}
		@Override
		public void onForceUpdateLoading() {
			String msg = "强制更新加载中...";
			log(msg);
			toast(msg);
		}
		@Override
		public void onException(String exception) {
			String msg = "更新异常";
			log(msg);
			toast(msg);
		}
		@Override
		public void onCheckVersionFailure() {
			String msg = "检测版本失败";
			log(msg);
			toast(msg);
		}
		@Override
		public void onCancelNormalUpdate() {
			String msg = "用户取消普通更新";
			log(msg);
			toast(msg);
		}
		@Override
		public void onCancelForceUpdate() {
			String msg = "用户取消强制更新";
			releaseSDKAndExitApp();
			log(msg);
			toast(msg);
		}
	};
	/**
	 * Starts the SDK version check; every outcome goes to mSsjjFNUpdateListener.
	 */
	public void checkUpdate() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().checkAndUpdateVersion(
						UnityPlayer.currentActivity, mSsjjFNUpdateListener);
			}
		});

	}
	/**
	 * Each lifecycle override calls super before forwarding the same event to the SDK.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SsjjFNSDK.getInstance().onNewIntent(intent);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// PhotoHelper receives each activity result before the SDK does.
		PhotoHelper.onActivityResult(requestCode, resultCode, data);
		SsjjFNSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onStart() {
		super.onStart();
		SsjjFNSDK.getInstance().onStart();

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Registration sits in a try so a failure still lets the SDK's onResume run; onPause
		// unregisters both receivers.
		try {
			if (batteryReceiver != null) {
				// ACTION_BATTERY_CHANGED is sticky, so registering makes onReceive deliver the
				// current level soon after, filling batteryPercent.
				registerReceiver(batteryReceiver, intentFilter);
			}
			if(wifiChangeBroadcastReceiver != null)
			{
				// The Wi-Fi receiver hears both RSSI changes and network-state changes.
				IntentFilter wifiFilter = new IntentFilter(WifiManager.RSSI_CHANGED_ACTION);
				wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
				registerReceiver(wifiChangeBroadcastReceiver, wifiFilter);
			}
			// Pushes a battery and network snapshot to Unity once SetBatteryCreated has enabled
			// it; batteryPercent is whatever onReceive last stored, 0 before any broadcast.
			CheckWifiState("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		SsjjFNSDK.getInstance().onResume();
	}
	@Override
	protected void onStop() {
		// The chat input window is removed before the activity stops; onPause and onDestroy do the
		// same.
		mChatInputField.removeInputMethodWindow();
		super.onStop();
		// After forwarding, stopSleepTask cancels the pending brightness step; only a later
		// sleepTouchAwake or startSleepTask restarts the loop.
		SsjjFNSDK.getInstance().onStop();
		
		//多触控延时唤醒处理
		stopSleepTask();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		SsjjFNSDK.getInstance().onRestart();

	}
	
	@Override
	protected void onPause() {
		mChatInputField.removeInputMethodWindow();
		super.onPause();
		try {
			// unregisterReceiver throws IllegalArgumentException for a receiver that is not
			// registered; the catch keeps that from skipping the SDK's onPause.
			if (batteryReceiver != null) {
				unregisterReceiver(batteryReceiver);
			}
			if(wifiChangeBroadcastReceiver != null)
			{
				unregisterReceiver(wifiChangeBroadcastReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// After the SDK call, the pending brightness step is cancelled as in onStop.
		SsjjFNSDK.getInstance().onPause();
		
		//多触控延时唤醒处理
		stopSleepTask();
	}
	@Override
	protected void onDestroy() {
		mChatInputField.removeInputMethodWindow();
		super.onDestroy();
		SsjjFNSDK.getInstance().onDestroy();
		// Stops the signal-strength listener that onCreate registered.
		Tel.listen(MyListener, PhoneStateListener.LISTEN_NONE);

	}
	/**
	 * The log* methods pass their string arguments unchanged to the matching SDK reporting call on
	 * the UI thread.
	 */
	public void logLoginFinish(final String uid) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().logLoginFinish(uid);
			}
		});

	}
	public void logSelectServer(final String roleLevel,
			final String userName, final String serverId) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().logSelectServer(roleLevel,
						userName, serverId);
			}
		});

	}
	public void logCreateRole(final String roleId, final String roleName,
			final String serverId, final String serverName) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().logCreateRole(roleId, roleName,
						serverId, serverName);
			}
		});

	}
	public void logEnterGame(final String roleId, final String roleName,
			final String roleLevel, final String serverId,
			final String serverName) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().logEnterGame(roleId, roleName,
						roleLevel, serverId, serverName);
			}
		});
	}
	public void logRoleLevel(final String roleLevel,
			final String serverId) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjFNSDK.getInstance().logRoleLevel(roleLevel,
						serverId);
			}
		});
	}
	// QIHOO
	public void qihooRegRealName() {
		// Runs the real-name step only if the special API reports support; the listener ignores
		// the result.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_qihooRegRealName)) {
					SsjjFNSpecial.getInstance().qihooRegRealName(
							UnityPlayer.currentActivity,
							new EmptyRegRealNameListener(MainActivity.this));

				}
			}
		});

	}
	/**
	 * Queries anti-addiction status only when the special API reports support for it.
	 */
	public void qihooQueryAntiAddiction() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_qihooQueryAntiAddiction)) {
					SsjjFNSpecial
							.getInstance()
							.qihooQueryAntiAddiction(
									UnityPlayer.currentActivity,
									new SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener() {
										@Override
										public void onCompleted(String value) {
											if ("0".equals(value)) {
											} else if ("1".equals(value)) {
											} else if (("2").equals(value)) {
											}

										}
									});

				}
			}
		});

	}
	public void ucShowVipPage() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_ucShowVipPage)) {
					SsjjFNSpecial
							.getInstance()
							.ucShowVipPage(
									UnityPlayer.currentActivity,
									new SsjjFNSpecialAdapter.UCShowVipPageListener() {

										@Override
										public void onExitPage() {
										}

										@Override
										public void onFailed() {

										}
									});
				}
			}
		});
	}
	/**
	 * Shows an indeterminate, non-cancelable progress dialog, then lists friend names one per line
	 * in an alert; both callbacks dismiss the progress dialog.
	 */
	public void momoGetFriendList() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoGetFriendList)) {
					final ProgressDialog dialog = ProgressDialog.show(
							UnityPlayer.currentActivity, "朋友信息",
							"正在获取朋友信息，请稍后...", true, false);
					int authType = 0;
					SsjjFNSpecial
							.getInstance()
							.momoGetFriendList(
									authType,
									new SsjjFNSpecialAdapter.MomoFriendListListener() {
										@Override
										public void onFriendListSuccess(
												ArrayList<SsjjFNSpecialAdapter.MomoUserInfo> friendList) {
											StringBuffer sb = new StringBuffer();
											// An empty list yields an empty message in the alert.
											for (SsjjFNSpecialAdapter.MomoUserInfo info : friendList) {
												sb.append(info.name).append("\n");
											}
											new AlertDialog.Builder(
													UnityPlayer.currentActivity)
													.setTitle("朋友资料")
													.setMessage(sb.toString())
													.show();
											dialog.dismiss();
										}

										@Override
										public void onFriendListFailed() {
											dialog.dismiss();
										}
									});
				}
			}
		});
	}
	public void momoGetUserInfo() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoGetUserInfo)) {
					final ProgressDialog dialog = ProgressDialog.show(
							UnityPlayer.currentActivity, "信息",
							"正在获取信息，请稍后...", true, false);
					SsjjFNSpecial
							.getInstance()
							.momoGetUserInfo(
									new SsjjFNSpecialAdapter.MomoGetUserInfoListener() {

										@Override
										public void onGetInfoSuccess(
												SsjjFNSpecialAdapter.MomoUserInfo userInfo) {
											new AlertDialog.Builder(
													UnityPlayer.currentActivity)
													.setTitle("个人资料")
													.setMessage(
															userInfo.toString())
													.show();
											dialog.dismiss();
										}

										@Override
										public void onGetInfoFailed() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"获取用户信息失败",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}
									});
				}
			}
		});
	}
	/**
	 * A null id shows a toast and returns before the progress dialog exists, so nothing needs
	 * dismissing.
	 */
	public void momoGetUserInfo(final String otherUserId) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoGetUserInfo)) {
					if (otherUserId == null) {
						Toast.makeText(UnityPlayer.currentActivity,
								"请先获取好友列表资料。", Toast.LENGTH_SHORT).show();
						return;
					}
					final ProgressDialog dialog = ProgressDialog.show(
							UnityPlayer.currentActivity, "信息",
							"正在获取信息，请稍后...", true, false);
					SsjjFNSpecial
							.getInstance()
							.momoGetUserInfo(
									otherUserId,
									new SsjjFNSpecialAdapter.MomoGetUserInfoListener() {
										@Override
										public void onGetInfoSuccess(
												SsjjFNSpecialAdapter.MomoUserInfo userInfo) {
											new AlertDialog.Builder(
													UnityPlayer.currentActivity)
													.setTitle("他人资料")
													.setMessage(
															userInfo.toString())
													.show();
											dialog.dismiss();
										}

										@Override
										public void onGetInfoFailed() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"获取用户信息失败",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}
									});
				}
			}
		});
	}
	/**
	 * Shares fixed content, image path and callback id; success, failure and cancel each toast and
	 * dismiss the progress dialog.
	 */
	public void momoGetShareWithUiItent() {
		runOnUiThread(new Runnable() {
			@SuppressLint("SdCardPath")
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoGetShareWithUiItent)) {
					final ProgressDialog dialog = ProgressDialog.show(
							UnityPlayer.currentActivity, "分享",
							"正在分享，请稍后...", true, false);
					int type = 2;
					String content = "分享内容";
					String imageUrl = "/mnt/sdcard/test.png";
					String callbackId = "U678";
					SsjjFNSpecial
							.getInstance()
							.momoGetShareWithUiItent(
									UnityPlayer.currentActivity,
									type,
									content,
									imageUrl,
									callbackId,
									new SsjjFNSpecialAdapter.MomoShareListener() {

										@Override
										public void onShareSuccess() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"分享成功",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}

										@Override
										public void onShareFailed() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"分享失败",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}

										@Override
										public void onShareCancel() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"分享取消",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}
									});
				}
			}
		});
	}
	public void momoShareToFeed() {
		// Same share pattern as above, with a null image file.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoShareToFeed)) {
					final ProgressDialog dialog = ProgressDialog.show(
							UnityPlayer.currentActivity, "分享到留言板",
							"正在分享，请稍后...", true, false);
					String content = "分享内容";
					File imageFile = null;
					String callbackId = "U678";
					SsjjFNSpecial
							.getInstance()
							.momoShareToFeed(
									UnityPlayer.currentActivity,
									content,
									imageFile,
									callbackId,
									new SsjjFNSpecialAdapter.MomoShareListener() {
										@Override
										public void onShareSuccess() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"分享成功",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}
										@Override
										public void onShareFailed() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"分享失败",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}
										@Override
										public void onShareCancel() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"分享取消",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}
									});
				}
			}
		});
	}
	public void momoShareToFriend() {
		// Same share pattern, sent to an empty friend id.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoShareToFriend)) {
					final ProgressDialog dialog = ProgressDialog.show(
							UnityPlayer.currentActivity, "分享到好友",
							"正在分享，请稍后...", true, false);
					String friendId = "";
					String content = "分享内容";
					String callbackId = "U678";
					SsjjFNSpecial
							.getInstance()
							.momoShareToFriend(
									UnityPlayer.currentActivity,
									friendId,
									content,
									callbackId,
									new SsjjFNSpecialAdapter.MomoShareListener() {
										@Override
										public void onShareSuccess() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"分享成功",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}
										@Override
										public void onShareFailed() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"分享失败",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}
										@Override
										public void onShareCancel() {
											Toast.makeText(
													UnityPlayer.currentActivity,
													"分享取消",
													Toast.LENGTH_SHORT).show();
											dialog.dismiss();
										}
									});
				}
			}
		});
	}
	public void momoShowUserCenterLogo() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoShowUserCenterLogo)) {
					int position = 0x2;
					SsjjFNSpecial.getInstance().momoShowUserCenterLogo(
							UnityPlayer.currentActivity, position);
				}
			}
		});
	}
	public void momoHideUserCenterLogo() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoHideUserCenterLogo)) {
					SsjjFNSpecial.getInstance().momoHideUserCenterLogo(
							UnityPlayer.currentActivity);
				}
			}
		});
	}
	public void momoShowUserCenter() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoShowUserCenter)) {
					SsjjFNSpecial.getInstance().momoShowUserCenter(
							UnityPlayer.currentActivity);
				}
			}
		});
	}
	public void momoFeedback() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (SsjjFNSpecial.getInstance().isSurportApi(
						SsjjFNTag.API_momoFeedback)) {
					SsjjFNSpecial.getInstance().momoFeedback(
							UnityPlayer.currentActivity);
				}

			}
		});
	}
	/**
	 * Asks the SDK whether a named function is supported.
	 */
	private boolean isSurportFunc(String funcName) {
		return SsjjFNSDK.getInstance().isSurportFunc(funcName);
	}
	/**
	 * Reports support for eight SDK functions as alternating name and true/false fields joined by
	 * Separator.
	 */
	public void initSupportFuncCallBackUnity() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String[] funs = new String[] {
						SsjjFNTag.FUNC_hideFloatBar,
						SsjjFNTag.FUNC_logout,
						SsjjFNTag.FUNC_showBBS,
						SsjjFNTag.FUNC_showFloatBar,
						SsjjFNTag.FUNC_showGameCenter,
						SsjjFNTag.FUNC_showPlatformExitDialog,
						SsjjFNTag.FUNC_showUserCenter,
						SsjjFNTag.FUNC_switchUser };
				String msg = "";
				// The loop covers all but the last entry and appends a trailing separator after
				// each; the last entry gets none, so the string ends in "true" or "false". With
				// names A and B: A, sep, true, sep, B, sep, false.
				for (int i = 0; i < funs.length - 1; i++) {
					boolean result = SsjjFNSDK.getInstance().isSurportFunc(
							funs[i]);
					if (result) {
						msg += funs[i] + Separator + "true" + Separator;
					} else {
						msg += funs[i] + Separator + "false" + Separator;
					}
				}
				boolean result = SsjjFNSDK.getInstance().isSurportFunc(
						funs[funs.length - 1]);
				if (result) {
					msg += funs[funs.length - 1] + Separator + "true";
				} else {
					msg += funs[funs.length - 1] + Separator + "false";
				}
				AndroidCallbackUnity.getInstance().Callback(
						"FnSdkInitSupprotFunction", msg);
				log(msg);
			}
		});

	}
	/**
	 * Every line gets the same prefix and null logs as "null"; e.g. "a\nb" is logged as "fnsdk:
	 * [demo]: a" and "fnsdk: [demo]: b" in one entry.
	 */
	final void log(String msg) {
		msg = (msg == null ? "null" : msg.replace("\n", "\nfnsdk: [demo]: "));

		Log.i(TAG, "fnsdk: [demo]: " + msg);

	}
	final void toast(final String msg) {
		// The Thread is only used as a Runnable and never started; the toast shows only when
		// mIsDebug is true at run time.
		runOnUiThread(new Thread() {
			@Override
			public void run() {
				if (mIsDebug) {
					Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}
	/** 设置消息文本 */
	private void setMsgText(final String msg) {
		runOnUiThread(new Thread() {
			@Override
			public void run() {
			}
		});
	}
	/** 获取当前消息文本 */
	private String getCurMsg() {
		String msg = "";
		return msg;
	}
	/**
	 * AsyncTask must be started from the UI thread, hence the hop before verifyLogin.
	 */
	private void testVerifyLogin(final SsjjFNUser user) {
		runOnUiThread(new Thread() {
			@Override
			public void run() {
				verifyLogin(user);
			}
		});
	}
	/**
	 * Checks the login against a server in the background and reports the outcome through
	 * setMsgText and log.
	 */
	private void verifyLogin(final SsjjFNUser user) {
		new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... params) {
				String url = "http://login.example/sdk/api/login.php";
				url += "?";
				// Name, uid and ext are URL-encoded into the GET query.
				url += "name=" + URLEncoder.encode(user.name);
				url += "&uid=" + URLEncoder.encode(user.uid);
				url += "&ext=" + URLEncoder.encode(user.ext);
				log("ext = " + user.ext);
				log(url);
				String ret = "";
				try {
					HttpGet httpGet = new HttpGet(url);
					HttpClient httpclient = new DefaultHttpClient();
					HttpResponse httpResponse = httpclient.execute(httpGet);
					// Only a 200 response body is kept; any other status or an exception leaves an
					// empty result.
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						ret = EntityUtils.toString(httpResponse.getEntity());
					}
				} catch (Exception e) {
					e.printStackTrace();

				}
				return ret;
			}
			@Override
			protected void onPostExecute(String result) {
				log("" + result);
				boolean isLoginOk = false;
				String msg = "";
				// A null or blank result skips parsing and ends as a failure with an empty detail.
				if (result != null && result.trim().length() > 0) {
					try {
						JSONObject json = new JSONObject(result);
						int code = json.getInt("code");
						// Code 1 means success; content is parsed as its own JSON object holding
						// uid and name, and that uid replaces mUid.
						if (code == 1) {
							JSONObject content = new JSONObject(
									json.getString("content"));
							String uid = content.getString("uid");
							mUid = uid;
							String name = content.getString("name");
							msg = "\nname = " + name;
							msg += "\nuid = " + uid;
							isLoginOk = true;
						} else {
							// Any other code shows the code and the server's msg field; a
							// JSONException leaves isLoginOk false.
							msg = "code = " + code + "\n" + json.getString("msg");
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				String text;
				if (isLoginOk) {
					text = getCurMsg() + "\n\n登录验证成功！\n" + msg;
				} else {
					text = getCurMsg() + "\n\n登录验证失败！\n" + msg;
				}
				setMsgText(text);
				log(msg);
			}
		}.execute();

	}
		

	private void startNotificationService() {
	}
	
	public void updateShieldFile(int flag, boolean isShield) 
	{

	}

	/**
	 * Reads versionName from the package manager; returns "" if the package lookup fails.
	 */
	String getVersionName() {
		String versionName = "";
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	/**
	 * Same lookup for versionCode; returns 0 if it fails.
	 */
	int getVersionCode() {
		int versionCode = 0;
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionCode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
	/**
	 * Builds "PRODUCT|MODEL|RELEASE|" and appends "operator code and name|" and "network type and
	 * extra|" when available, so the string has three to five fields and always ends with "|",
	 * e.g. "p|m|4.4|" with no telephony service or active network.
	 */
	private String GetDeviceInfo() {
		String deviceInfo = "";
		deviceInfo += Build.PRODUCT;
		deviceInfo += "|";
		deviceInfo += Build.MODEL;
		deviceInfo += "|";
		deviceInfo += Build.VERSION.RELEASE;
		deviceInfo += "|";

		TelephonyManager phoneMgr = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (phoneMgr != null) {
			deviceInfo += phoneMgr.getSimOperator() + " "
					+ phoneMgr.getSimOperatorName();
			deviceInfo += "|";
		}

		ConnectivityManager conMgr = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conMgr != null) {
			NetworkInfo nwInfo = conMgr.getActiveNetworkInfo();
			if (nwInfo != null) {
				deviceInfo += nwInfo.getTypeName() + " " + nwInfo.getExtraInfo();
				deviceInfo += "|";
			}
		}

		return deviceInfo;
	}

	/**
	 * Looks up a location after login: the best enabled provider for fine accuracy at low power,
	 * then last-known GPS, then last-known network; a found location is reverse-geocoded,
	 * otherwise the Wi-Fi or cell lookup starts.
	 */
	private void GetLocationInfo() {
		LocationManager locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE);// 高精度
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		String provider = locationManager.getBestProvider(criteria, true);
		Location location = null;
		// With every provider disabled there is none to ask, and only the fallbacks below run.
		if (provider != null) {
			// Updates every 2000 ms or 10 m go to locationListener; if no last-known fix turns up
			// they stay active, and locationListener removes itself on the first fix.
			locationManager.requestLocationUpdates(provider, 2000, 10,
					locationListener);
			location = locationManager.getLastKnownLocation(provider);
			if (location == null) {
				location = locationManager.getLastKnownLocation(provider);
			}
			if (location == null) {
				location = locationManager.getLastKnownLocation(provider);
			}
		}
		// The fallbacks only read last-known fixes and start no updates.
		if (location == null) {
			provider = LocationManager.GPS_PROVIDER;
			location = locationManager.getLastKnownLocation(provider);
		}
		if (location == null) {
			provider = LocationManager.NETWORK_PROVIDER;
			location = locationManager.getLastKnownLocation(provider);
		}
		if (location != null) {
			updateWithNewLocation(location);
			// A fix was found, so the update request made above is cancelled.
			locationManager.removeUpdates(locationListener);
		} else {
			// The managers are created when this branch is reached, replacing any earlier ones;
			// getLocation relies on them.
			wifiLocation = new WifiLocationManager(this);
			cellLocation = new CellLocationManager(this);
			getLocation();
			return;
		}
	}
	/**
	 * The first delivered fix is geocoded and the listener unregisters itself; a disabled provider
	 * passes null to updateWithNewLocation, whose thread throws on getLatitude inside its catch,
	 * so nothing is sent.
	 */
	private final LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			updateWithNewLocation(location);
			((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
		}
		@Override
		public void onProviderDisabled(String provider) {
			updateWithNewLocation(null);
		}
		@Override
		public void onProviderEnabled(String provider) {
		}
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};
	/**
	 * Each call starts a thread that requests a reverse geocode for "lat,lng" in Chinese and sends
	 * the first result's formatted_address to Unity as BackLocationInfo; a non-200 status or empty
	 * results send nothing, and exceptions are only printed.
	 */
	private void updateWithNewLocation(final Location location) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					StringBuilder url = new StringBuilder();
					url.append("http://maps.googleapis.com/maps/api/geocode/json?latlng=");
					url.append(location.getLatitude()).append(",");
					url.append(location.getLongitude());
					url.append("&sensor=false");
					HttpClient client = new DefaultHttpClient();
					HttpGet httpGet = new HttpGet(url.toString());
					httpGet.addHeader("Accept-Language", "zh-CN");
					HttpResponse response = client.execute(httpGet);
					LocationUtil.logd("maps.googleapis.com "
							+ response.getStatusLine().getStatusCode());
					if (response.getStatusLine().getStatusCode() == 200) {
						HttpEntity entity = response.getEntity();
						String res = EntityUtils.toString(entity);
						JSONArray resultArray = new JSONObject(res)
								.getJSONArray("results");
						if (resultArray.length() > 0) {
							JSONObject subObject = resultArray.getJSONObject(0);
							String address = subObject.getString("formatted_address");
							AndroidCallbackUnity.getInstance().Callback("BackLocationInfo",
									address);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	// 检查网络状态
	private void getLocation() {

		// Without a network it toasts and stops. On Wi-Fi the lookup is asynchronous and ends in
		// WifiReceiver; otherwise the cell lookup returns directly and a null result is not sent.
		boolean isNet = LocationUtil.isNetworkAvaliable(this);
		if (!isNet) {
			Toast.makeText(this, "网络不可用：打开WIFI 或 数据连接！！！",
					Toast.LENGTH_LONG).show();
			LocationUtil
					.logd("MainActivity: getLocation: Net work is not avaliable, and return!!!");
			return;
		}
		boolean isWifi = LocationUtil.isWifiNetwrokType(this);
		if (isWifi) {
			wifiLocation.getLocation(new WifiReceiver());
		} else {
			// wifi 不可用， 基站定位查询
			String location = cellLocation.getLocationCell();
			if (location != null) {
				AndroidCallbackUnity.getInstance().Callback("BackLocationInfo",
						location);
			}
		}
	}
	
	//拍照
	public void TakePhoto(final String str) {
		// Photo handling runs on the UI thread; its results come back through onActivityResult to
		// PhotoHelper.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PhotoHelper.onHandPhoto(str);
			}
		});
	}
	// 开始录音
	public void startRecord() {
		// The voice methods call VoiceHelper directly on the caller's thread, without posting to
		// the UI thread.
		voiceHelper.startRecord();
	}
	// 停止录音
	public void stopRecord() {
		voiceHelper.stopRecord();
	}
	// 播放录音
	public void playAudio(String path) {
		voiceHelper.playAudio(path);
	}
	// 停止播放
	public void stopAudio() {
		voiceHelper.stopAudio();
	}
	// 设置音量大小
	public void SetVoiceVolume(float volume) {
		voiceHelper.SetVoiceVolume(volume);
	}
	/** 显示输入法 */
	public void ShowInputMethod(final float x, final float y, final float size,
			final String text, final float rate,
			final String color, final int length) {
		// Places and styles the chat input on the UI thread; onPause, onStop and onDestroy remove
		// it again.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mChatInputField.addInputMethodWindow(x, y, size, text,
						rate, color, length);

			}
		});

	}
	public void reStart() {
		// Schedules a relaunch through AlarmManager and then ends the process; an exception is
		// logged and the app keeps running.
		try {

			Context context = getBaseContext();

			Intent intent = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(getBaseContext().getPackageName());

			// 使用FLAG_ACTIVITY_CLEAR_TOP，如果你想要启动的Activity已经在当前的task里运行了,它并不会为你再启动一个新的，而至此当前的task里的Activity进行最顶层.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				// FLAG_ACTIVITY_CLEAR_TASK exists only from API 11 (HONEYCOMB), so older devices
				// use CLEAR_TOP.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}

			// FLAG_CANCEL_CURRENT cancels an earlier pending intent with the same request code
			// before creating this one.
			PendingIntent restartIntent = PendingIntent.getActivity(context,
					223344, intent, PendingIntent.FLAG_CANCEL_CURRENT);

			AlarmManager mgr = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);

			// The RTC alarm fires 100 ms of wall-clock time later, after System.exit below has
			// ended this process, and starts the launch activity afresh.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
					restartIntent);

			System.exit(0);
		} catch (Exception e) {
			log("-----reStartError-----" + e);
		}
	}
	/** 复制到剪切板 */
	public void copyToClipboard(final String text) {
		runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			@Override
			public void run() {
				try {
					// Before HONEYCOMB only the older text ClipboardManager exists; newer devices
					// get a plain-text ClipData.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
						ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						cbm.setText(text);
					} else {
						// 针对高版本
						android.content.ClipboardManager cbm = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData cd = ClipData.newPlainText("invitation code",
								text);
						cbm.setPrimaryClip(cd);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}
	
	
	//屏幕亮度调节
	private  void InitScreenData() {
		// A main-looper handler runs the brightness loop on the UI thread, whichever thread calls
		// startSleepTask.
		handler = new Handler(Looper.getMainLooper());
		
		
	}
	/**
	 * Brightness levels use a 0 to 255 scale that SetLight divides by 255; m_maxLight and
	 * m_sleepLight are the awake and dimmed levels, desLight is the next level SleepWindowTask
	 * applies, and currentLight is the last one applied.
	 */
	float m_maxLight = 255;
	float m_sleepLight = 10;
	float currentLight = 10;
	float desLight = 10;
	final void SetLight(Activity context, int light) {
		currentLight = light;
		WindowManager.LayoutParams localLayoutParams = context.getWindow()
				.getAttributes();
		// Window brightness is a 0 to 1 fraction: 255 gives 1.0 and 10 gives about 0.039.
		localLayoutParams.screenBrightness = (light / 255.0F);
		context.getWindow().setAttributes(localLayoutParams);
	}
	final float GetLightness(Activity context) {
		WindowManager.LayoutParams localLayoutParams = context.getWindow()
				.getAttributes();
		// A negative value means the window has no override and follows the system setting.
		return localLayoutParams.screenBrightness;
	}

	/**
	 * Updates the dimming settings and restarts the loop only if the view is or was shown, so a
	 * false call while already hidden is ignored. With 10, 255, 5000, true: about 10 ms later
	 * brightness goes to 255, at about 5010 ms it drops to 10, and that level is reapplied every
	 * 5000 ms. A false call while shown sets full brightness once and stops the loop.
	 */
	public void sleepTouchAwake(int sleepLight, int maxLight, int sleepTime, boolean mainViewShow)
	{
		if (mainViewShow || m_mainViewShow) {
			m_sleepLight = sleepLight;
			m_maxLight = maxLight;
			m_sleepTime = sleepTime;
			m_mainViewShow = mainViewShow;
			startSleepTask();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) { // 父容器接受事件
		return super.onTouchEvent(ev);
	}
	
	boolean m_mainViewShow = false;
	long m_sleepTime = 5000;
	/**
	 * desLight is set to full before posting; removing pending runs first keeps repeated calls
	 * from stacking, and 10 ms later SleepWindowTask applies it.
	 */
	public void startSleepTask() {
		desLight = m_maxLight;
		handler.removeCallbacks(sleepWindowTask);
		handler.postDelayed(sleepWindowTask, 10);
	}

	private void stopSleepTask() {
		handler.removeCallbacks(sleepWindowTask);
	}
	
	/**
	 * One shared instance: removeCallbacks needs the same object that was posted, and initFNSDK
	 * hands it to InitSucceedListener.
	 */
	SleepWindowTask sleepWindowTask = new SleepWindowTask(this);
	
	/** 监听Receiver线程，完成相关操作 */
	private class BatteryReceiver extends BroadcastReceiver
	{
		/**
		 * Latest battery percentage, 0 until the first broadcast; CheckWifiState reads it.
		 */
		public int batteryPercent = 0;
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// The level is always recorded but sent to Unity only after SetBatteryCreated has run.
			if(!mIsBatteryWifiCreated)
			{
				batteryPercent = GetBatteryPercent(intent);
			}
			else
			{
				batteryPercent = GetBatteryPercent(intent);
				try
				{
					UnityPlayer.UnitySendMessage("BatteryWifiMsgReceiver", "OnReturnBatteryMsg", String.valueOf(batteryPercent));
				}
				catch(Exception e){}
			}
		}
		
		private int GetBatteryPercent(Intent intent)
		{
			// Integer percent of level over scale: level 45 of 100 gives 45, 1 of 3 gives 33;
			// missing extras read as 0, and a scale of 0 throws ArithmeticException.
			int current = intent.getExtras().getInt("level");// 获得当前电量
			int total = intent.getExtras().getInt("scale");// 获得总电量
			int percent = current * 100 / total;
			return percent;
		}
	}
	
	/**
	 * The text argument is ignored; the flag enables the Unity messages of both receivers, the
	 * phone listener and CheckWifiState, and nothing in this class turns it off.
	 */
	public void SetBatteryCreated(String text)
	{
		mIsBatteryWifiCreated = true;
	}
	
	/**
	 * Records GSM signal strength for CheckWifiState and, once enabled, sends OnReturnGsmMsg when
	 * a SIM is present and Wi-Fi is not connected, or when the connectivity service is missing.
	 */
	private class MyPhoneStateListener extends PhoneStateListener 
	{ 
        /* Get the Signal strength from the provider, 
           each tiome there is an update 
           */ 
        @Override 
        public void onSignalStrengthsChanged(SignalStrength signalStrength) 
        { 
        	super.onSignalStrengthsChanged(signalStrength); 
                if(mIsBatteryWifiCreated)
                {
                	try 
                    {
                    	gsmSignalStrength = signalStrength.getGsmSignalStrength();
                    	log("Go to Firstdroid!!! GSM Cinr = "+String.valueOf(signalStrength.getGsmSignalStrength()));
                    	if(Tel != null)
                    	{
                    		int telState = Tel.getSimState();
                    		if(TelephonyManager.SIM_STATE_ABSENT != telState)
                    		{
                    			ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(CONNECTIVITY_SERVICE);
                    			if(connectivityManager != null)
                    			{
                    				NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    				if ((networkInfo == null) || (!networkInfo.isConnected()))
                    				{
                    					UnityPlayer.UnitySendMessage("BatteryWifiMsgReceiver", "OnReturnGsmMsg", String.valueOf(gsmSignalStrength));
                    				}
                    			}
                    			else
                    			{
                    				UnityPlayer.UnitySendMessage("BatteryWifiMsgReceiver", "OnReturnGsmMsg", String.valueOf(gsmSignalStrength));
                    			}
                    		}
                    	}
                    }
                    catch(Exception e){} 
                }
        } 
        
        /**
         * Value reported until the first signal update arrives.
         */
        public int gsmSignalStrength = 12;
        
    }
	
	/**
	 * The text argument is ignored. When enabled, it sends "battery|wifiLevel" to
	 * OnReturnBatteryWifiMsg if Wi-Fi is connected with a BSSID, else "battery|gsm" to
	 * OnReturnBatteryGsmMsg, with 0 when the SIM is absent; e.g. 80% on Wi-Fi level 3 gives
	 * "80|3".
	 */
	public void CheckWifiState(String text)  
    {  
		if(mIsBatteryWifiCreated)
		{
	    	String ConnectStr = String.valueOf(batteryReceiver.batteryPercent) + "|";
	    	try
	    	{
		        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		        if(connectivityManager != null)
		        {
			        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			        if ((networkInfo != null) && (networkInfo.isConnected())) 
			        {
			        	WifiManager wifiManager = (WifiManager)(context.getSystemService(Context.WIFI_SERVICE));
				        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
				        if(wifiInfo.getBSSID() != null)
				        {
				        	// calculateSignalLevel with 4 maps the RSSI to a level from 0 to 3.
				        	int signalLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
				        	log("CheckWifiState OnReturnWifiMsg "+ String.valueOf(signalLevel));
				        	UnityPlayer.UnitySendMessage("BatteryWifiMsgReceiver", "OnReturnBatteryWifiMsg", ConnectStr + String.valueOf(signalLevel));
				        	// Returning here keeps the GSM message from also being sent.
				        	return;
				        }
			        }
		        }    
		        // Without Tel nothing is sent; exceptions anywhere in this path are swallowed.
		        if(Tel != null)
		        {
		        	int telState = Tel.getSimState();
		        	if(TelephonyManager.SIM_STATE_ABSENT == telState)
			        {
						UnityPlayer.UnitySendMessage("BatteryWifiMsgReceiver", "OnReturnBatteryGsmMsg", ConnectStr + "0");
			        }
			        else
			        {
			        	UnityPlayer.UnitySendMessage("BatteryWifiMsgReceiver", "OnReturnBatteryGsmMsg", ConnectStr + String.valueOf(MyListener.gsmSignalStrength));
			        }
		        }
	    	}
	    	catch(Exception e){}
		}
	}
	
	//wifi信号强度接收
	public class WifiChangeBroadcastReceiver extends BroadcastReceiver
	{
		/**
		 * Context from the latest broadcast, used by getWifiInfo to reach the Wi-Fi service.
		 */
		private Context mContext;

		@Override
		public void onReceive(Context context, Intent intent)
		{
			mContext = context;
			if(mIsBatteryWifiCreated)
			{
				getWifiInfo();
			}
		}
		/**获取wifi信息*/
        private void getWifiInfo()
        {
        	// Sends the 0 to 3 Wi-Fi level only when a BSSID exists and the Wi-Fi network is
        	// connected; errors are swallowed.
        	try
	    	{
	        	WifiManager wifiManager = (WifiManager)(mContext.getSystemService(Context.WIFI_SERVICE));
		        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		        if(wifiInfo.getBSSID() != null)
		        {
		        	int signalLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
		    		ConnectivityManager connectivityManager = (ConnectivityManager) MainActivity.this.getSystemService(CONNECTIVITY_SERVICE);
                    if(connectivityManager != null)
                    {
	                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		                if ((networkInfo != null) && (networkInfo.isConnected()))
		                {
		                	UnityPlayer.UnitySendMessage("BatteryWifiMsgReceiver", "OnReturnWifiMsg", String.valueOf(signalLevel));
		                }
                    }
		        }
	    	}
	    	catch(Exception e){}
        }
	}	
	
	/**
	 * Receives the Wi-Fi scan result that getLocation asked for, sends the computed location to
	 * Unity as BackLocationInfo, then asks wifiLocation to remove the receiver.
	 */
	class WifiReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context c, Intent intent) {
			LocationUtil.logi("get broadcastReceiver: SCAN_RESULTS_AVAILABLE_ACTION");
			String location = wifiLocation.getLocationWifi();
			// 发送wifi定位信息
			AndroidCallbackUnity.getInstance().Callback("BackLocationInfo",
					location);
			wifiLocation.removeReceiver();
		}

	}
}
