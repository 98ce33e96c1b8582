package com.galnonix.union;

import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;

/**
 * Ignores the completion value. No action follows registration.
 */
class EmptyRegRealNameListenerB implements
		SsjjFNSpecialAdapter.QihooRegRealNameListener {

	final Object task;

	EmptyRegRealNameListenerB(Object o) {
		task = o;
	}

	@Override
	public void onCompleted(String value) {
	}

}
