// Stand-in for the Play Store's in-app billing service (a billing service, not rebuilt): it prices
// no sku and holds no purchase, so it answers unpaid; its purchase screen is an Intent that nothing
// on this machine answers. Only a test's own call gives it a held purchase.
package com.android.vending.billing;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InAppBillingService {
	public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";

	// purchase data (JSON) -> its signature, paid and not yet consumed
	private static final Map<String, String> _purchases = new LinkedHashMap<String, String>();

	public static void addPurchase(String purchaseData, String signature) {
		_purchases.put(purchaseData, signature);
	}

	public static Map<String, String> getSkuPrices(List<String> skus) {
		return new HashMap<String, String>();
	}

	public static Map<String, String> getPurchases() {
		return new LinkedHashMap<String, String>(_purchases);
	}

	public static Intent getBuyIntent(String sku, String developerPayload) {
		return new Intent(ACTION_PURCHASE).putExtra("sku", sku).putExtra("developerPayload", developerPayload);
	}

	public static void consumePurchase(String purchaseToken) throws JSONException {
		for (String data : new ArrayList<String>(_purchases.keySet())) {
			if (purchaseToken.equals(new JSONObject(data).optString("purchaseToken"))) {
				_purchases.remove(data);
			}
		}
	}
}
