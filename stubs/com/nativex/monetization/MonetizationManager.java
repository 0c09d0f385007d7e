// Stand-in for the NativeX SDK (an ad service, not rebuilt): a session is created at once, a fetch
// readies an ad for its placement, and showing it plays it to the end. It keeps the listeners it
// is handed, so a test can play other events through them.
package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;

import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.HashSet;
import java.util.Set;

public class MonetizationManager {
	private static final Set<String> _readyPlacements = new HashSet<String>();
	private static RewardListener _rewardListener;

	public static void createSession(Context context, String appId, SessionListener listener) {
		listener.createSessionCompleted(true, false, "");
	}

	public static void setRewardListener(RewardListener listener) {
		_rewardListener = listener;
	}

	public static boolean isAdReady(String placement) {
		return _readyPlacements.contains(placement);
	}

	public static void fetchAd(Activity activity, String placement, OnAdEventV2 listener) {
		_readyPlacements.add(placement);
		listener.onEvent(AdEvent.FETCHED, new AdInfo(placement), "");
	}

	public static void showReadyAd(Activity activity, String placement, OnAdEventV2 listener) {
		_readyPlacements.remove(placement);
		_rewardListener.onRedeem(new RedeemRewardData());
		listener.onEvent(AdEvent.VIDEO_COMPLETED, new AdInfo(placement), "");
		listener.onEvent(AdEvent.DISMISSED, new AdInfo(placement), "");
	}
}
