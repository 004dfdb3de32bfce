package com.flurry.android;

import android.content.Context;

/** Stand-in for the Flurry analytics SDK: sessions start and end, and nothing is sent. */
public class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
