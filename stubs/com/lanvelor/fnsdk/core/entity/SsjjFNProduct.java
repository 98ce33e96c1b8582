package com.lanvelor.fnsdk.core.entity;

/**
 * Stand-in for the SDK's product of a payment: no payment service is rebuilt.
 */
public class SsjjFNProduct {
	public String callbackInfo;
}
