package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the sign-in SDK: no sign-in, channel or platform service is rebuilt. It answers
 * each call at once from the switches a run sets: the account that signs in (none: the player
 * cancels), a failure message for init, and the supported function and API names. The
 * platform's own screens and data reports are written to the log under the tag "FNSDK".
 */
public class SsjjFNSDK {
	public static SsjjFNUser account;
	public static String initFailure;
	public static final Set<String> supported = new HashSet<String>();

	private static final SsjjFNSDK instance = new SsjjFNSDK();
	private SsjjFNUserListener userListener;
	SsjjFNUser signedIn;

	public static SsjjFNSDK getInstance() {
		return instance;
	}

	static void report(String call, Object... args) {
		Log.i("FNSDK", call + Arrays.toString(args));
	}

	public void init(Activity activity, SsjjFNInitListener listener) {
		if (initFailure == null) {
			listener.onSucceed();
		} else {
			listener.onFailed(initFailure);
		}
	}

	public void setUserListener(SsjjFNUserListener listener) {
		userListener = listener;
	}

	public void login(Activity activity) {
		signedIn = account;
		if (userListener == null) {
			return;
		}
		if (account == null) {
			userListener.onLoginCancel();
		} else {
			userListener.onLoginSucceed(account);
		}
	}

	public void logout(Activity activity) {
		signedIn = null;
		if (userListener != null) {
			userListener.onLogout();
		}
	}

	public void switchUser(Activity activity) {
		signedIn = account;
		if (userListener != null) {
			userListener.onSwitchUser(account);
		}
	}

	public boolean isSurportFunc(String funcName) {
		return supported.contains(funcName);
	}

	public void exit(SsjjFNExitListener listener) {
		report("exit");
		listener.onCompleted();
	}

	public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
		new AlertDialog.Builder(UnityPlayer.currentActivity)
				.setMessage("Exit?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				}).show();
	}

	public void setOauthData(Activity activity, String oauthJson) {
		report("setOauthData", oauthJson);
	}

	/** "uploadImage" copies the file at "imagePath" into the app's files and answers its URI. */
	public void invoke(Activity activity, String name, SsjjFNParams params, SsjjFNListener listener) {
		SsjjFNParams data = new SsjjFNParams();
		if (!"uploadImage".equals(name)) {
			listener.onCallback(-1, "not supported: " + name, data);
			return;
		}
		String path = params.get("imagePath");
		try {
			File source = new File(path);
			File target = new File(activity.getFilesDir(), source.getName());
			Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			data.add("url", Uri.fromFile(target).toString());
			listener.onCallback(0, "ok", data);
		} catch (IOException | RuntimeException e) {
			listener.onCallback(1, "upload failed: " + e, data);
		}
	}

	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {
		listener.onNotNewVersion();
	}

	public void showUserCenter(Activity activity) {
		report("showUserCenter");
	}

	public void showBBS(Activity activity) {
		report("showBBS");
	}

	public void showGameCenter(Activity activity) {
		report("showGameCenter");
	}

	public void showFloatBar(Activity activity) {
		report("showFloatBar");
	}

	public void hideFloatBar(Activity activity) {
		report("hideFloatBar");
	}

	public void logLoginFinish(String uid) {
		report("logLoginFinish", uid);
	}

	public void logSelectServer(String roleLevel, String userName, String serverId) {
		report("logSelectServer", roleLevel, userName, serverId);
	}

	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		report("logCreateRole", roleId, roleName, serverId, serverName);
	}

	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId,
			String serverName) {
		report("logEnterGame", roleId, roleName, roleLevel, serverId, serverName);
	}

	public void logRoleLevel(String roleLevel, String serverId) {
		report("logRoleLevel", roleLevel, serverId);
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
