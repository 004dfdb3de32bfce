package com.adwhirl;

/** Stand-in for the AdWhirl ad SDK: targeting hints, which no ad uses here. */
public class AdWhirlTargeting {
	public enum Gender {
		MALE
	}

	public static void setTestMode(boolean testMode) {
	}

	public static void setAge(int age) {
	}

	public static void setGender(Gender gender) {
	}

	public static void setKeywords(String keywords) {
	}

	public static void setPostalCode(String postalCode) {
	}
}
