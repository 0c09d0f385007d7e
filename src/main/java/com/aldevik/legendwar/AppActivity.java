/*
 * Main game activity. It sets up the billing base class with a key and request code, and starts
 * the analytics, ad, offer-wall, rating, notification and share helpers in onCreate. It then
 * forwards lifecycle events to the helpers that need them. It also keeps the screen on, routes
 * volume keys to music and keeps the system bars hidden, re-hiding them when focus returns or the
 * bars reappear. Completed purchases are passed to native code on the GL thread.
 */
package com.aldevik.legendwar;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.game.admob.AdBannerHelper;
import com.game.featured.FeaturedHelper;
import com.game.featured.Interstitial;
import com.game.framework.DeviceHelper;
import com.game.framework.PSNetwork;
import com.game.offerwallnew.TapjoyOfferWallCallback;
import com.game.offerwallnew.TapjoyOfferWallHelper;
import com.game.rate.RateHelper;
import com.game.share.ShareHelper;
import com.umeng.analytics.game.UMGameAgent;
import com.aldevik.legendwar.billing.PurchaseOfflineActivity;

import java.util.ArrayList;

public class AppActivity extends PurchaseOfflineActivity {
	private static final String base64EncodeKey = "YOUR_BILLING_PUBLIC_KEY";
	private static final int RC_REQUEST = 10002;

	private static final String adbanner_id = "YOUR_ADMOB_BANNER_ID";
	private static final String inmobi_id = "YOUR_INMOBI_ID";
	private static final String mm_id = "YOUR_MM_ID";
	private static final String interstitial_id = "YOUR_ADMOB_INTERSTITIAL_ID";

	public AppActivity() {
		super(base64EncodeKey, RC_REQUEST);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ContextHelper.init(this);
		PSNetwork.init(this);
		com.game.framework.PreferencesHelper.init(this);
		DeviceHelper.init(this);
		UMHelper.init(this);
		RateHelper.init(this);
		AdBannerHelper.init(this, adbanner_id);
		Interstitial.init(this, interstitial_id);
		Interstitial.addAd("mm", mm_id);
		Interstitial.addAd("applovin", "");
		Interstitial.addAd("inmobi", inmobi_id);
		NotificationHelper.init(this);

		// Offer-wall setup catches Throwable, so any failure, including errors from missing or
		// mismatched SDK classes, is only printed and the rest of onCreate still runs.
		try {
			initTapjoy();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Volume keys then adjust the music stream even when nothing is playing, instead of the
		// ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		hideSystemUI();

		FeaturedHelper.getInstance().retrieveFeaturedInfo(this, R.drawable.self);
		ShareHelper.init(this);
	}

	private final static String tapjoyKey = "YOUR_TAPJOY_SDK_KEY";
	private void initTapjoy() {
		TapjoyOfferWallHelper.getInstance().onCreate(this, tapjoyKey, new TapjoyOfferWallCallback() {
			// Shared between showWait and hideWait; hideWait clears it, so a second hideWait does
			// nothing.
			ProgressDialog dialog = null;
			@Override
			public void updateCurrencyBalance(int amount) {
				// The offer wall's balance goes to native code as a decimal string, e.g. 25
				// becomes "25".
				AppJniHelper.nativeVerifyFreeCrystal(String.valueOf(amount));
			}

			@Override
			public void showWait() {
				dialog = new ProgressDialog(AppActivity.this);
				dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				dialog.setMessage("Loading...");
				dialog.setIndeterminate(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}

			@Override
			public void hideWait() {
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});

	}

	@Override
	protected void onStart() {
		super.onStart();
		
		FeaturedHelper.getInstance().retrieveFeaturedInfo(this, R.drawable.self);

		// Checked on every start, not only at creation; on a match the process is killed at once
		// and the Tapjoy start below never runs.
		if (BanHelper.isBanned(this)) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}

		try {
			TapjoyOfferWallHelper.getInstance().onStart(this);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try {
			TapjoyOfferWallHelper.getInstance().onStop(this);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
		AdBannerHelper.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		AdBannerHelper.onPause();
	}

	@Override
	protected void onDestroy() {
		AdBannerHelper.onDestroy();
		super.onDestroy();
	}

	Handler hideSystemUiHandler = new Handler();
	// This snippet hides the system bars. Immersive mode only works from KitKat on
	@SuppressLint("NewApi")
	private void hideSystemUI() {
		// On Ice Cream Sandwich up to Jelly Bean only the dimmed low-profile mode is set. On
		// KitKat and later the second call replaces those flags with full immersive sticky mode,
		// because setSystemUiVisibility sets the whole flag set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getGLSurfaceView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getGLSurfaceView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
							View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
							// hide nav bar
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
							// hide status bar
							View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
							View.SYSTEM_UI_FLAG_FULLSCREEN |
							// hide status bar
							View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

			// The listener is set again on each hideSystemUI call, replacing the previous one on
			// the view.
			getGLSurfaceView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

				@Override
				public void onSystemUiVisibilityChange(int visibility) {
					// When the bars show up again, hide them after a short delay.
					if ((visibility & (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)) == 0) {
						// Removing any pending callback first keeps at most one re-hide queued.
						// Several visibility changes in quick succession therefore produce one
						// hideSystemUI call, 1000 ms after the last change.
						hideSystemUiHandler.removeCallbacks(hideSystemUiCallback);
						hideSystemUiHandler.postDelayed(hideSystemUiCallback, 1000);
					}
				}
			});
		}
	}

	private final Runnable hideSystemUiCallback = new Runnable() {
		@Override
		public void run() {
			hideSystemUI();
		}
	};

	Handler _handler = new Handler();

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Regaining focus, for example after a dialog is dismissed, re-applies the flags after
			// 500 ms; losing focus does nothing.
			_handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					hideSystemUI();
				}
			}, 500);
		}
	}

	@Override
	protected void buyItemFinished(final String itemId, final String orderId, final String developerPayload) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				// Only the item id and developer payload reach native code; orderId is not passed
				// on.
				AppJniHelper.nativeBuyItemFinished(itemId, developerPayload);
			}
		};
		// runOnGLThread queues the native call on the game's GL thread instead of running it on
		// the billing callback's thread.
		runOnGLThread(runnable);
	}

	@Override
	protected ArrayList<String> getSkuListForPrice() {
		return null;
	}

	@Override
	protected void setSkuPrice(String sku, String price) {
	}

	@Override
	protected void queryInventoryStarted() {
	}

	@Override
	protected void queryInventoryFinished(boolean success) {
	}

	@Override
	protected void logPurchase(String itemId, String orderId) {
	}
}
