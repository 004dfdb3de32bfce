package com.adwhirl;

/** Stand-in for the AdWhirl ad SDK: no ad configuration is fetched. */
public class AdWhirlManager {
	public static void setConfigExpireTimeout(long timeout) {
	}
}
