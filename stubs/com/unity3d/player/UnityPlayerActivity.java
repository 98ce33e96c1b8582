package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for Unity's player activity: it names itself the current activity and shows a plain
 * view that takes the touches, as Unity's player view does. No game runs in it.
 */
public class UnityPlayerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UnityPlayer.currentActivity = this;
		View playerView = new View(this);
		playerView.setClickable(true);
		setContentView(playerView);
	}
}
