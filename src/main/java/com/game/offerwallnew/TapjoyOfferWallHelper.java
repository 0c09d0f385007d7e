/*
 * Connects Tapjoy with the SDK key and, once connected, fetches the currency balance for the
 * callback. showOfferWall shows the callback's wait and requests the OfferWall placement with this
 * object as its listener. A failed request hides the wait, ready content hides it and shows the
 * wall, and closing the wall fetches the balance again. The single instance holds the activity and
 * callback set by onCreate, which must run before showOfferWall or any placement event.
 */
package com.game.offerwallnew;

import android.app.Activity;

import com.game.util.LogUtil;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

/**
 * The Tapjoy offer wall: the currency balance goes to the callback once connected and each time
 * the wall closes.
 */
public class TapjoyOfferWallHelper implements TJPlacementListener {
	private static final String TAG = "Tapjoy";
	private static final String OFFER_WALL = "OfferWall";
	private static final TapjoyOfferWallHelper _instance = new TapjoyOfferWallHelper();

	public static TapjoyOfferWallHelper getInstance() {
		return _instance;
	}

	private Activity _activity;
	private TapjoyOfferWallCallback _callback;

	public void onCreate(Activity activity, String sdkKey, TapjoyOfferWallCallback callback) {
		_activity = activity;
		_callback = callback;
		// The application context, not the activity, goes to connect; the balance is fetched only
		// after a successful connect.
		Tapjoy.connect(activity.getApplicationContext(), sdkKey, null, new TJConnectListener() {
			@Override
			public void onConnectSuccess() {
				updateCurrencyBalance();
			}

			@Override
			public void onConnectFailure() {
				LogUtil.i(TAG, "connect failed");
			}
		});
	}

	public void onStart(Activity activity) {
		Tapjoy.onActivityStart(activity);
	}

	public void onStop(Activity activity) {
		Tapjoy.onActivityStop(activity);
	}

	// Called by the native game.
	public void showOfferWall() {
		// Posted to the UI thread because the callback's wait is shown from here; this object is
		// the placement's listener, so its events reach the methods below.
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_callback.showWait();
				Tapjoy.getPlacement(OFFER_WALL, TapjoyOfferWallHelper.this).requestContent();
			}
		});
	}

	private void updateCurrencyBalance() {
		Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
			@Override
			public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
				_callback.updateCurrencyBalance(balance);
			}

			@Override
			public void onGetCurrencyBalanceResponseFailure(String error) {
				LogUtil.i(TAG, "balance failed: " + error);
			}
		});
	}

	@Override
	public void onRequestSuccess(TJPlacement placement) {
	}

	@Override
	public void onRequestFailure(TJPlacement placement, final TJError error) {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.i(TAG, "offer wall request failed: " + error.message);
				_callback.hideWait();
			}
		});
	}

	@Override
	public void onContentReady(final TJPlacement placement) {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				_callback.hideWait();
				placement.showContent();
			}
		});
	}

	@Override
	public void onContentShow(TJPlacement placement) {
	}

	@Override
	public void onContentDismiss(TJPlacement placement) {
		// Each close of the wall fetches the balance again, so currency earned in it reaches the
		// callback.
		updateCurrencyBalance();
	}
}
