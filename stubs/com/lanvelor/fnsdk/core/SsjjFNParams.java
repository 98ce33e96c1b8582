package com.lanvelor.fnsdk.core;

import java.util.HashMap;

/**
 * Stand-in for the SDK's parameter bag: named values handed to and from the SDK.
 */
public class SsjjFNParams {
	private final HashMap<String, Object> values = new HashMap<String, Object>();

	public void add(String key, String value) {
		values.put(key, value);
	}

	public void addObj(String key, Object value) {
		values.put(key, value);
	}

	public String get(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}
}
