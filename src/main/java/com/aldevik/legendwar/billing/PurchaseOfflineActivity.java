/*
 * Runs in-app billing inside the game activity and hands a purchase to the subclass only after its
 * RSA signature checks out against the constructor's Base64 public key. On create it reports
 * inventory start, prices the subclass's skus, and pushes every pending purchase through the same
 * delivery path as a new one. buyItem opens the buy screen under the constructor's request code,
 * and onActivityResult routes the answer into that delivery path.
 */
package com.aldevik.legendwar.billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;
import com.game.util.LogUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Map;

/**
 * In-app billing checked on the device: a purchase is delivered only when the store's signature
 * verifies with the public key.
 */
public abstract class PurchaseOfflineActivity extends Cocos2dxActivity {
	private static final String TAG = "billing";

	/**
	 * Base64 text of an X.509-encoded RSA public key; verify decodes it again on every call.
	 */
	private final String _base64EncodeKey;
	private final int _requestCode;

	public PurchaseOfflineActivity(String base64EncodeKey, int requestCode) {
		_base64EncodeKey = base64EncodeKey;
		_requestCode = requestCode;
	}

	/**
	 * Called once for each verified purchase, after its token is consumed and before logPurchase;
	 * orderId is an empty string when the JSON has none.
	 */
	protected abstract void buyItemFinished(String itemId, String orderId, String developerPayload);

	protected abstract ArrayList<String> getSkuListForPrice();

	protected abstract void setSkuPrice(String sku, String price);

	protected abstract void queryInventoryStarted();

	protected abstract void queryInventoryFinished(boolean success);

	protected abstract void logPurchase(String itemId, String orderId);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		queryInventoryStarted();
		ArrayList<String> skus = getSkuListForPrice();
		// A null list skips pricing, and a sku the service returns no price for gets no
		// setSkuPrice call.
		if (skus != null) {
			for (Map.Entry<String, String> price : InAppBillingService.getSkuPrices(skus).entrySet()) {
				setSkuPrice(price.getKey(), price.getValue());
			}
		}
		// Purchases paid but not yet consumed are delivered like new ones.
		for (Map.Entry<String, String> purchase : InAppBillingService.getPurchases().entrySet()) {
			deliver(purchase.getKey(), purchase.getValue());
		}
		queryInventoryFinished(true);
	}

	// Called by the native game.
	public void buyItem(String itemId, String developerPayload) {
		startActivityForResult(InAppBillingService.getBuyIntent(itemId, developerPayload), _requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != _requestCode) {
			super.onActivityResult(requestCode, resultCode, data);
		} else if (resultCode != RESULT_OK || data == null) {
			LogUtil.i(TAG, "purchase cancelled, result " + resultCode);
		} else {
			deliver(data.getStringExtra(InAppBillingService.INAPP_PURCHASE_DATA),
					data.getStringExtra(InAppBillingService.INAPP_DATA_SIGNATURE));
		}
	}

	private void deliver(String purchaseData, String signature) {
		try {
			// A purchase refused here is not consumed, so getPurchases keeps listing it and the
			// next onCreate tries it again.
			if (!verify(purchaseData, signature)) {
				LogUtil.i(TAG, "purchase does not verify: " + purchaseData);
				return;
			}
			JSONObject purchase = new JSONObject(purchaseData);
			String itemId = purchase.getString("productId");
			String orderId = purchase.optString("orderId");
			// The token is consumed before the subclass hears of the purchase; a consume that
			// throws skips delivery and lands in the catch below.
			InAppBillingService.consumePurchase(purchase.getString("purchaseToken"));
			buyItemFinished(itemId, orderId, purchase.optString("developerPayload"));
			logPurchase(itemId, orderId);
		} catch (Exception e) {
			// missing data, or a key or signature that can't be read
			LogUtil.e(TAG, "purchase refused: " + purchaseData, e);
		}
	}

	private boolean verify(String purchaseData, String signature) throws Exception {
		// Verifies SHA1withRSA over the exact purchase JSON text as received, so any change to
		// that string breaks the check; a null purchaseData throws at the update and is refused by
		// deliver's catch.
		Signature sig = Signature.getInstance("SHA1withRSA");
		sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
				new X509EncodedKeySpec(Base64.decode(_base64EncodeKey, Base64.DEFAULT))));
		sig.update(purchaseData.getBytes("UTF-8"));
		return sig.verify(Base64.decode(signature, Base64.DEFAULT));
	}
}
