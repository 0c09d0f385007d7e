/*
 * Robolectric tests for the AppLovin and NativeX rewarded-video managers, each given a callback
 * that records its events as words in order. The managers are singletons, while the activity and
 * the record are fresh for each test instance.
 */
package com.game.videoad;

import static org.junit.Assert.*;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.mraid.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<String> heard = new ArrayList<String>();
	private final VideoAdCallback callback = new VideoAdCallback() {
		public void adLoaded() {
			heard.add("loaded");
		}

		public void watchComplete() {
			heard.add("complete");
		}

		public void watchCancelled() {
			heard.add("cancelled");
		}

		public void watchError() {
			heard.add("error");
		}
	};

	@Test
	public void appLovinLoadsAndRewards() {
		AppLovinManager manager = AppLovinManager.getInstance();
		manager.onCreate(activity, "key", callback);
		// Preload reports loaded at once, and showing plays to the end and reports complete.
		manager.preload();
		assertTrue(manager.isAdReady());
		manager.showVideoAd();
		// The listener handed to show, used to play the other outcomes.
		AppLovinAdRewardListener listener = AppLovinIncentivizedInterstitial.getRewardListener();
		listener.validationRequestFailed(null, -600);
		listener.userDeclinedToViewAd(null);
		listener.userRewardRejected(null, null);
		// The three later outcomes add only two "cancelled" entries, so one of them reports
		// nothing.
		assertEquals(Arrays.asList("loaded", "complete", "cancelled", "cancelled"), heard);
	}

	@Test
	public void nativeXFetchesOnSessionAndAgainAfterDismiss() {
		NativeXManager manager = NativeXManager.getInstance();
		// The placement is set before onCreate, whose session start the test expects to fetch an
		// ad at once.
		manager.setPlacement("video");
		manager.onCreate(activity, "app", callback);
		assertTrue(manager.isAdReady());
		manager.showVideoAd();
		// Loaded from the fetch at start, complete from the show, then loaded again from the fetch
		// after dismiss.
		assertEquals(Arrays.asList("loaded", "complete", "loaded"), heard);
		assertTrue(MonetizationManager.isAdReady("video"));
		// An ERROR event reports error and leaves the manager not ready until preload fetches
		// again.
		manager.onEvent(AdEvent.ERROR, new AdInfo("video"), "failed");
		assertEquals("error", heard.get(3));
		assertFalse(manager.isAdReady());
		manager.preload();
		assertTrue(manager.isAdReady());
	}
}
