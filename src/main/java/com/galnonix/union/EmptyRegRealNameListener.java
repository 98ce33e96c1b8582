/*
 * Real-name registration callback that keeps the given object and ignores the completion value it
 * receives.
 */
package com.galnonix.union;

import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;

class EmptyRegRealNameListener implements
		SsjjFNSpecialAdapter.QihooRegRealNameListener {

	final Object task;

	EmptyRegRealNameListener(Object task) {
		this.task = task;
	}

	@Override
	public void onCompleted(String value) {
	}

}
