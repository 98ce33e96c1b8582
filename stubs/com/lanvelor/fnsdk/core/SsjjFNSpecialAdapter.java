package com.lanvelor.fnsdk.core;

import java.util.ArrayList;

/**
 * Stand-in for the SDK's channel-extra listeners and momo user info: no channel is rebuilt.
 */
public class SsjjFNSpecialAdapter {

	public interface QihooRegRealNameListener {
		void onCompleted(String value);
	}

	public interface QihooQueryAntiAddictionListener {
		void onCompleted(String value);
	}

	public interface UCShowVipPageListener {
		void onExitPage();
		void onFailed();
	}

	public interface MomoFriendListListener {
		void onFriendListSuccess(ArrayList<MomoUserInfo> friendList);
		void onFriendListFailed();
	}

	public interface MomoGetUserInfoListener {
		void onGetInfoSuccess(MomoUserInfo userInfo);
		void onGetInfoFailed();
	}

	public interface MomoShareListener {
		void onShareSuccess();
		void onShareFailed();
		void onShareCancel();
	}

	public static class MomoUserInfo {
		public final String id;
		public final String name;

		public MomoUserInfo(String id, String name) {
			this.id = id;
			this.name = name;
		}

		@Override
		public String toString() {
			return "id = " + id + "\nname = " + name;
		}
	}
}
