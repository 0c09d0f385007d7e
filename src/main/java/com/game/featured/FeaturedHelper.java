package com.game.featured;

import android.app.Activity;

/**
 * Keeps the activity and the game's own icon for the featured-games view.
 */
public class FeaturedHelper {
	private static final FeaturedHelper _instance = new FeaturedHelper();

	public static FeaturedHelper getInstance() {
		return _instance;
	}

	private Activity _activity;
	private int _selfIconId;

	public void retrieveFeaturedInfo(Activity activity, int selfIconId) {
		_activity = activity;
		_selfIconId = selfIconId;
	}
}
