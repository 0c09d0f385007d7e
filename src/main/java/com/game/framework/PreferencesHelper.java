package com.game.framework;

import android.app.Activity;

/**
 * Keeps the activity for the native game's later calls.
 */
public class PreferencesHelper {
	private static Activity _activity;

	public static void init(Activity activity) {
		_activity = activity;
	}
}
