/*
 * Builds one AdMob banner, lays it over the activity's content at the bottom centre, and starts
 * loading an ad. The lifecycle methods forward to that same view, so init must run before
 * onResume, onPause or onDestroy.
 */
package com.game.admob;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * An AdMob banner at the bottom centre, over the game.
 */
public class AdBannerHelper {
	private static AdView _adView;

	public static void init(Activity activity, String adUnitId) {
		_adView = new AdView(activity);
		_adView.setAdUnitId(adUnitId);
		_adView.setAdSize(AdSize.BANNER);
		// addContentView adds the banner on top of the existing content rather than replacing it.
		activity.addContentView(_adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		_adView.loadAd(new AdRequest.Builder().build());
	}

	public static void onResume() {
		_adView.resume();
	}

	public static void onPause() {
		_adView.pause();
	}

	public static void onDestroy() {
		_adView.destroy();
	}
}
