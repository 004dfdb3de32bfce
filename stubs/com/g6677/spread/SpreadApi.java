package com.g6677.spread;

import android.app.Activity;

/** Stand-in for the maker's promotion service: it shows nothing. */
public class SpreadApi {
	public static void startSpread(Activity activity) {
	}

	public static void showNormalAlert() {
	}
}
