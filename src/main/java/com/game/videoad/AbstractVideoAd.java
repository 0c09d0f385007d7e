/*
 * Holds the activity and callback set by onCreate for the concrete video managers, which implement
 * readiness, showing and preloading and report events through the protected helpers, each
 * forwarding to the callback. A helper called before onCreate finds no callback.
 */
package com.game.videoad;

import android.app.Activity;

/**
 * Base of the rewarded-video managers: each ad event goes to the callback.
 */
public abstract class AbstractVideoAd {
	protected Activity _activity;
	protected VideoAdCallback _callback;

	public void onCreate(Activity activity, String appIDOrKey, VideoAdCallback callback) {
		_activity = activity;
		_callback = callback;
	}

	public abstract boolean isAdReady();

	public abstract void showVideoAd();

	public abstract void preload();

	public void onResume() {
	}

	protected void adLoaded() {
		_callback.adLoaded();
	}

	protected void watchComplete() {
		_callback.watchComplete();
	}

	protected void watchCancelled() {
		_callback.watchCancelled();
	}

	protected void watchError() {
		_callback.watchError();
	}
}
