// Stand-in for AppLovin's rewarded video (an ad service, not rebuilt): an ad loads when asked and
// showing it plays it to the end. It keeps the reward listener it is handed, so a test can play the
// other outcomes through them.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.HashMap;

public class AppLovinIncentivizedInterstitial {
	private static AppLovinAdRewardListener _rewardListener;
	private AppLovinAd _ad;

	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial();
	}

	public static AppLovinAdRewardListener getRewardListener() {
		return _rewardListener;
	}

	public boolean isAdReadyToDisplay() {
		return _ad != null;
	}

	public void preload(AppLovinAdLoadListener listener) {
		_ad = new AppLovinAd() {
		};
		listener.adReceived(_ad);
	}

	public void show(Activity activity, AppLovinAdRewardListener listener) {
		_rewardListener = listener;
		AppLovinAd ad = _ad;
		_ad = null;
		listener.userRewardVerified(ad, new HashMap<String, String>());
	}
}
