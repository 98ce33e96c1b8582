package com.lanvelor.fnsdk.core.entity;

/**
 * Stand-in for the sign-in SDK's account: the SDK is not rebuilt.
 */
public class SsjjFNUser {
	public String name;
	public String uid;
	public String ext;
}
