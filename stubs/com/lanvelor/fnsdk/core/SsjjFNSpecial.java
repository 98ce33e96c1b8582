package com.lanvelor.fnsdk.core;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter.MomoUserInfo;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the SDK's channel extras: no channel is rebuilt. An API is supported when its name
 * is in SsjjFNSDK.supported; a run may set the momo friends. Screens are written to the log.
 */
public class SsjjFNSpecial {
	public static final ArrayList<MomoUserInfo> friends = new ArrayList<MomoUserInfo>();

	private static final SsjjFNSpecial instance = new SsjjFNSpecial();

	public static SsjjFNSpecial getInstance() {
		return instance;
	}

	public boolean isSurportApi(String apiName) {
		return SsjjFNSDK.supported.contains(apiName);
	}

	/** Code 1 for a supported name, code 0 with a message otherwise. */
	public void invoke(Activity activity, String name, SsjjFNParams params, SsjjFNListener listener) {
		SsjjFNSDK.report("special " + name);
		if (listener == null) {
			return;
		}
		if (isSurportApi(name)) {
			listener.onCallback(1, "ok", new SsjjFNParams());
		} else {
			listener.onCallback(0, "not supported: " + name, new SsjjFNParams());
		}
	}

	public void qihooRegRealName(Activity activity,
			SsjjFNSpecialAdapter.QihooRegRealNameListener listener) {
		SsjjFNSDK.report("qihooRegRealName");
		// Completes at once with a fixed value and shows no screen, where the channel's own
		// real-name step would supply the result.
		listener.onCompleted("1");
	}

	public void qihooQueryAntiAddiction(Activity activity,
			SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener listener) {
		SsjjFNSDK.report("qihooQueryAntiAddiction");
		listener.onCompleted("2");
	}

	public void ucShowVipPage(Activity activity, SsjjFNSpecialAdapter.UCShowVipPageListener listener) {
		SsjjFNSDK.report("ucShowVipPage");
		listener.onExitPage();
	}

	public void momoGetFriendList(int authType, SsjjFNSpecialAdapter.MomoFriendListListener listener) {
		// Hands back a copy of the preset friends list rather than the channel's list, and never
		// calls the failure callback.
		listener.onFriendListSuccess(new ArrayList<MomoUserInfo>(friends));
	}

	public void momoGetUserInfo(SsjjFNSpecialAdapter.MomoGetUserInfoListener listener) {
		SsjjFNUser user = SsjjFNSDK.getInstance().signedIn;
		if (user == null) {
			listener.onGetInfoFailed();
		} else {
			listener.onGetInfoSuccess(new MomoUserInfo(user.uid, user.name));
		}
	}

	public void momoGetUserInfo(String userId, SsjjFNSpecialAdapter.MomoGetUserInfoListener listener) {
		for (MomoUserInfo friend : friends) {
			if (friend.id.equals(userId)) {
				listener.onGetInfoSuccess(friend);
				return;
			}
		}
		listener.onGetInfoFailed();
	}

	public void momoGetShareWithUiItent(Activity activity, int type, String content, String imageUrl,
			String callbackId, SsjjFNSpecialAdapter.MomoShareListener listener) {
		SsjjFNSDK.report("momoGetShareWithUiItent", type, content, imageUrl, callbackId);
		// Reports success every time without sharing anything, so the failure and cancel callbacks
		// are never reached here.
		listener.onShareSuccess();
	}

	public void momoShareToFeed(Activity activity, String content, File imageFile, String callbackId,
			SsjjFNSpecialAdapter.MomoShareListener listener) {
		SsjjFNSDK.report("momoShareToFeed", content, imageFile, callbackId);
		listener.onShareSuccess();
	}

	public void momoShareToFriend(Activity activity, String friendId, String content,
			String callbackId, SsjjFNSpecialAdapter.MomoShareListener listener) {
		SsjjFNSDK.report("momoShareToFriend", friendId, content, callbackId);
		listener.onShareSuccess();
	}

	public void momoShowUserCenterLogo(Activity activity, int position) {
		SsjjFNSDK.report("momoShowUserCenterLogo", position);
	}

	public void momoHideUserCenterLogo(Activity activity) {
		SsjjFNSDK.report("momoHideUserCenterLogo");
	}

	public void momoShowUserCenter(Activity activity) {
		SsjjFNSDK.report("momoShowUserCenter");
	}

	public void momoFeedback(Activity activity) {
		SsjjFNSDK.report("momoFeedback");
	}
}
