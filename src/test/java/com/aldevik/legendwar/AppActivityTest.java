/*
 * Robolectric tests that drive AppActivity through its lifecycle and check what reaches the native
 * game, as strings recorded by ShadowAppJniHelper. They cover window setup and the banner, delayed
 * re-hiding of the system bars, the IMSI and locale check at start, the purchase flow, and the
 * offer wall's wait dialog and balance updates.
 */
package com.aldevik.legendwar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.vending.billing.InAppBillingService;
import com.game.offerwallnew.TapjoyOfferWallHelper;
import com.google.android.gms.ads.AdView;
import com.tapjoy.TJError;
import com.tapjoy.Tapjoy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppJniHelper.class)
public class AppActivityTest {
	/**
	 * The immersive-mode bits expected on the GL view; tests compare only these, masking off the
	 * rest.
	 */
	private static final int HIDDEN = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	/**
	 * Purchase JSON with the four fields deliver reads; its purchaseToken is what consumePurchase
	 * matches.
	 */
	private static final String PURCHASE = "{\"productId\":\"gem_pack\",\"orderId\":\"order-1\","
			+ "\"developerPayload\":\"p1\",\"purchaseToken\":\"token-1\"}";

	// The start hands native the offer wall's balance, and nothing else.
	private AppActivity launch(int balance) {
		ShadowAppJniHelper.calls.clear();
		// Sets the balance Tapjoy answers with, so the launch's first native call reads "crystal"
		// and this number.
		Tapjoy.setCurrencyBalance(balance);
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void startRunsOnCreateToTheEnd() {
		AppActivity activity = launch(25);
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		assertEquals(HIDDEN, activity.getGLSurfaceView().getSystemUiVisibility() & HIDDEN);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Expects the banner as the content view's second child, carrying the ad unit id the
		// activity passes to AdBannerHelper.
		assertEquals("YOUR_ADMOB_BANNER_ID", ((AdView) content.getChildAt(1)).getAdUnitId());
		assertEquals(Arrays.asList("crystal 25"), ShadowAppJniHelper.calls);
	}

	@Test
	public void barsAreHiddenAgainAfterADelay() {
		AppActivity activity = launch(0);
		View view = activity.getGLSurfaceView();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		view.setSystemUiVisibility(0);
		// Once the bars show, re-hiding waits 1000 ms: at 999 ms the flags are still 0, and one
		// more millisecond hides them.
		view.dispatchSystemUiVisibilityChanged(0);
		looper.idle();
		looper.idleFor(Duration.ofMillis(999));
		assertEquals(0, view.getSystemUiVisibility());
		looper.idleFor(Duration.ofMillis(1));
		assertEquals(HIDDEN, view.getSystemUiVisibility() & HIDDEN);

		view.setSystemUiVisibility(0);
		looper.idle();
		// Regaining focus uses a 500 ms delay, checked the same way at 499 and 500 ms.
		activity.onWindowFocusChanged(true);
		looper.idleFor(Duration.ofMillis(499));
		assertEquals(0, view.getSystemUiVisibility());
		looper.idleFor(Duration.ofMillis(1));
		assertEquals(HIDDEN, view.getSystemUiVisibility() & HIDDEN);
	}

	@Test
	public void startEndsTheProcessOnlyForImsi460WithLocaleZhCn() {
		Locale locale = Locale.getDefault();
		try {
			assertTrue(startKills("460011234567890", Locale.CHINA));
			assertFalse(startKills("460011234567890", Locale.US));
			assertFalse(startKills(null, Locale.CHINA));
		} finally {
			// Locale.setDefault is process-wide, so the original is restored even when an
			// assertion fails.
			Locale.setDefault(locale);
		}
	}

	private boolean startKills(String imsi, Locale locale) {
		ShadowProcess.clearKilledProcesses();
		Locale.setDefault(locale);
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
		// The subscriber id is set after create and before start, so only the start step sees it.
		shadowOf(controller.get().getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		controller.start();
		return ShadowProcess.wasKilled(Process.myPid());
	}

	private void buyAndAnswer(int resultCode, Intent data) {
		AppActivity activity = launch(0);
		activity.buyItem("gem_pack", "p1");
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// The activity must start the buy screen under request code 10002 for onActivityResult to
		// accept the answer.
		assertEquals(10002, started.requestCode);
		shadowOf(activity).receiveResult(started.intent, resultCode, data);
	}

	@Test
	public void cancelledPurchaseDeliversNothing() {
		buyAndAnswer(Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("crystal 0"), ShadowAppJniHelper.calls);
	}

	@Test
	public void purchaseThatDoesNotVerifyIsRefused() {
		// Also held as pending, so the purchase meets the signature check twice, at create and
		// from the result, and neither reaches native.
		InAppBillingService.addPurchase(PURCHASE, "c2lnbmF0dXJl");
		buyAndAnswer(Activity.RESULT_OK, new Intent().putExtra(InAppBillingService.INAPP_PURCHASE_DATA, PURCHASE)
				.putExtra(InAppBillingService.INAPP_DATA_SIGNATURE, "c2lnbmF0dXJl"));
		assertEquals(Arrays.asList("crystal 0"), ShadowAppJniHelper.calls);
	}

	@Test
	public void finishedPurchaseHandsItemAndPayloadToNative() {
		// Called directly; native receives item and payload but not the order id.
		launch(0).buyItemFinished("gem_pack", "order-1", "p1");
		assertEquals(Arrays.asList("crystal 0", "buy gem_pack p1"), ShadowAppJniHelper.calls);
	}

	private ProgressDialog showOfferWall() {
		TapjoyOfferWallHelper.getInstance().showOfferWall();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Loading...", shadowOf(dialog).getMessage());
		return dialog;
	}

	@Test
	public void closedOfferWallHandsTheNewBalanceToNative() {
		launch(25);
		ProgressDialog dialog = showOfferWall();
		// Changed after the wall is shown, so the balance fetched when it closes differs from the
		// one at start.
		Tapjoy.setCurrencyBalance(40);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList("crystal 25", "crystal 40"), ShadowAppJniHelper.calls);
	}

	@Test
	public void failedOfferWallRequestHidesTheWait() {
		launch(0);
		ProgressDialog dialog = showOfferWall();
		// Called from the test on the main thread, so runOnUiThread runs at once and the wait
		// hides without idling the looper.
		TapjoyOfferWallHelper.getInstance().onRequestFailure(null, new TJError("no offers"));
		assertFalse(dialog.isShowing());
	}
}
