/*
 * Singleton video-ad provider backed by an AppLovin incentivized interstitial. onCreate
 * initialises the SDK and creates the interstitial. preload and showVideoAd both run on the UI
 * thread and report through the base class. A received ad calls adLoaded, a verified reward calls
 * watchComplete, and a failed validation or a declined view calls watchCancelled.
 */
package com.game.videoad;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.Map;

public class AppLovinManager extends AbstractVideoAd {

	private static class AppLovinManagerHolder {
		/**
		 * The holder class loads on the first getInstance call, so the instance is created lazily
		 * and once, with thread safety coming from class initialisation.
		 */
		public static final AppLovinManager INSTANCE = new AppLovinManager();
	}

	public static AppLovinManager getInstance() {
		return AppLovinManagerHolder.INSTANCE;
	}

	private AppLovinIncentivizedInterstitial _myIncentInter;

	private AppLovinManager() {

	};

	@Override
	public void onCreate(Activity activity, String appIDOrKey, VideoAdCallback callback) {
		super.onCreate(activity, appIDOrKey, callback);
		// initialize the AppLovin SDK
		AppLovinSdk.initializeSdk(activity);
		// Built from _activity after the superclass call; until it exists, isAdReady returns
		// false.
		_myIncentInter = AppLovinIncentivizedInterstitial.create(_activity);
	}

	@Override
	public boolean isAdReady() {
		return _myIncentInter != null && _myIncentInter.isAdReadyToDisplay();
	}

	@Override
	public void showVideoAd() {
		// On the UI thread the ad is shown only if ready; otherwise the call does nothing and no
		// callback fires.
		_activity.runOnUiThread(new Runnable(){

			@Override
			public void run() {				
				// check if a video ad is ready or not
				if (isAdReady()) {
					// show the ad with a reward listener
					_myIncentInter.show(_activity, new AppLovinAdRewardListener() {

						@Override
						public void validationRequestFailed(AppLovinAd arg0, int errorCode) {
							// -500: server timeout, -600: user closed the video
							if (errorCode == -500) {
								System.err.println("server time out");
							} else if (errorCode == -600) { 
								System.err.println("user close video");
							} else {
								System.err.println("wait abit");
							}
							watchCancelled();
						}

						@Override
						public void userRewardVerified(AppLovinAd arg0, Map arg1) {
							System.err.println("user reward verified");
							watchComplete();
						}

						// Rejected and over-quota rewards are only logged, so neither
						// watchComplete nor watchCancelled is called for them.
						@Override
						public void userRewardRejected(AppLovinAd arg0, Map arg1) {
							System.err.println("user rejected");
						}

						@Override
						public void userOverQuota(AppLovinAd arg0, Map arg1) {
							System.err.println("user over quota");
						}

						@Override
						public void userDeclinedToViewAd(AppLovinAd arg0) {
							System.err.println("user decline to view ad");
							watchCancelled();
						}});
				}
			}});
	}

	@Override
	public void preload() {		
		_activity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				if (_myIncentInter != null) {
					_myIncentInter.preload(new AppLovinAdLoadListener() {

						// A failed load is only logged; adLoaded is not called, so the base class
						// hears nothing.
						@Override
						public void failedToReceiveAd(int errorCode) {
							System.err.println("fail to receive ad errorcode = " + errorCode);
						}

						@Override
						public void adReceived(AppLovinAd arg0) {
							System.err.println("ad received");
							adLoaded();
						}});
				}
			}});
	}
}
