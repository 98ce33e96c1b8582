package com.galnonix.union;

/**
 * One brightness step: apply the current target, then switch the target to the sleep level.
 */
class SleepWindowTask implements Runnable{

	final MainActivity activity;

	SleepWindowTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.GetLightness(activity);
		activity.SetLight(activity, (int) activity.desLight);
		// The next run dims to sleep brightness unless startSleepTask raises the target again
		// first.
		activity.desLight = activity.m_sleepLight;
		activity.handler.removeCallbacks(activity.sleepWindowTask);
		if (activity.m_mainViewShow) {
			// Repeats every m_sleepTime ms only while the main view is shown.
			activity.handler.postDelayed(activity.sleepWindowTask, activity.m_sleepTime);
		}
	}

}
