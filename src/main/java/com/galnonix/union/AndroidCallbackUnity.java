package com.galnonix.union;

import com.unity3d.player.UnityPlayer;

/**
 * Sends results to the game object that Unity named with setAndroidCallbackUnityObjectName.
 */
public class AndroidCallbackUnity {
	private static final AndroidCallbackUnity instance = new AndroidCallbackUnity();
	private String gameObjectName;

	public static AndroidCallbackUnity getInstance() {
		return instance;
	}

	public void Init(String gameObjectName) {
		this.gameObjectName = gameObjectName;
	}

	public void Callback(String method, String message) {
		UnityPlayer.UnitySendMessage(gameObjectName, method, message);
	}
}
