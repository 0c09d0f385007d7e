package com.game.videoad;

import android.app.Activity;
import android.util.Log;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

/**
 * Listens to NativeX ad events, session creation and rewards itself. Readiness is tracked here in
 * _isReady rather than asked of the SDK.
 */
public class NativeXManager extends AbstractVideoAd implements OnAdEventV2, SessionListener, RewardListener {

	private static class NativeXManagerHolder {
		public static final NativeXManager INSTANCE = new NativeXManager();
	}

	public static NativeXManager getInstance() {
		return NativeXManagerHolder.INSTANCE;
	}

	private Boolean _isReady = false;
	/**
	 * Empty until setPlacement is called; set it before the session completes, because that
	 * triggers the first fetch.
	 */
	private String _placementName = "";

	public void setPlacement(String placementName) {
		_placementName = placementName;
	}

	public NativeXManager() {

	}

	@Override
	public void onCreate(Activity activity, String appID, VideoAdCallback callback) {
		super.onCreate(activity, appID, callback);
		// start a NativeX session
		MonetizationManager.createSession(_activity.getApplicationContext(), appID, this);
		// Rewards arrive through onRedeem, separately from the ad events in onEvent.
		MonetizationManager.setRewardListener(this);
	}

	@Override
	public void showVideoAd() {
		_activity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				if (isAdReady()) {
					// Events for this ad go to the singleton, not necessarily to this object.
					MonetizationManager.showReadyAd(_activity, _placementName,  NativeXManager.getInstance());
				}
			}});
	}

	@Override
	public void preload() {		
		_activity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				// prefetch ads
				if (!MonetizationManager.isAdReady(_placementName)) {
					MonetizationManager.fetchAd(_activity, _placementName, NativeXManager.getInstance());
				} else {
					// The SDK already holds an ad for the placement, so no FETCHED event will come.
					adIsAvailable(_placementName);
				}
			}});
	}

	@Override
	public boolean isAdReady() {
		return _isReady;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRedeem(RedeemRewardData rewardData) {
		// attach reward data to your user account
		watchComplete();
	}

	@Override
	public void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String message) {
		if (success) {
			System.out.println("create session successful!");
			// The first fetch starts here, once the session exists.
			preload();
		} else {
			System.out.println("Oh no! Something isn't set up correctly - re-read the documentation or ask customer support for help https://selfservice.nativex.com/Help");
		}
	}

	@Override
	public void onEvent(AdEvent event, AdInfo adInfo, String message) {
		switch (event) {
		// A fetched ad marks this manager ready and notifies the callback through adIsAvailable.
		case FETCHED:
			// we have the ad! 
			adIsAvailable(adInfo.getPlacement());
			break;
		// A dismissed ad cannot be shown again, so a new one is fetched for the same placement
		// straight away.
		case DISMISSED:
			// user has dismissed the ad
			_isReady = false;
			// ad is no longer available
			adIsNotAvailable(adInfo.getPlacement());
			// call fetchAd() to prefetch a new ad
			MonetizationManager.fetchAd(_activity, adInfo.getPlacement(), this);
			break;
		case ERROR:  
			System.out.println("Error: "+message);
			watchError();
			// something went wrong. Look at message and log for further information. 
			_isReady = false;
			break;
		// Clears readiness without a callback; the reward is reported by onRedeem.
		case VIDEO_COMPLETED:
			_isReady = false;
			break;
		default: 
			break;
		}
	}

	/**
	 * Helper function that keeps track of when an ad is not available.
	 */
	public void adIsNotAvailable(String placement) {
		Log.d("SampleApp", "Ad is not available for placement: " + placement);
	}

	/**
	 * Helper function that keeps track of when an ad is available.
	 */
	public void adIsAvailable(String placement) {
		Log.d("SampleApp", "Ad for placement ready: " + placement);
		// The ready flag is shared by every placement, so a fetch for any placement marks this
		// manager ready.
		_isReady = true;
		adLoaded();
	}
}
