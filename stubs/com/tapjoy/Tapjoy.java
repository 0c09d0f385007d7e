// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): connecting succeeds at once and the
// currency balance is the one kept here, 0 until a test's own call sets it.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {
	private static int _balance;

	public static void setCurrencyBalance(int balance) {
		_balance = balance;
	}

	public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
		listener.onConnectSuccess();
	}

	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
		listener.onGetCurrencyBalanceResponse("crystal", _balance);
	}

	public static void onActivityStart(Activity activity) {
	}

	public static void onActivityStop(Activity activity) {
	}

	public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
		return new TJPlacement(name, listener);
	}
}
