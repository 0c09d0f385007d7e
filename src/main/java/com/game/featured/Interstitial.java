package com.game.featured;

import android.app.Activity;

import java.util.LinkedHashMap;

/**
 * Keeps the AdMob interstitial unit and the other interstitial networks, in the order added.
 */
public class Interstitial {
	private static Activity _activity;
	private static String _admobId;
	private static final LinkedHashMap<String, String> _ads = new LinkedHashMap<String, String>();

	public static void init(Activity activity, String admobId) {
		_activity = activity;
		_admobId = admobId;
	}

	public static void addAd(String name, String id) {
		_ads.put(name, id);
	}
}
