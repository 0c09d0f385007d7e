package com.aldevik.legendwar;

import android.app.Activity;

/**
 * Keeps the activity for the native game's later calls.
 */
public class NotificationHelper {
	private static Activity _activity;

	public static void init(Activity activity) {
		_activity = activity;
	}
}
