/*
 * Google Play purchases for SdkManager, over the in-app billing helper. init makes the helper;
 * showGameCoin opens the purchase screen with request code 10001, and the helper's checked reply,
 * which SdkManager.onActivityResult hands on, reaches the listener: code 1 with the purchase data,
 * or the helper's failure code with the reason.
 */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;
import org.zalleren.girls.sdk.BuyListener;
import org.zalleren.girls.sdk.SdkManager;

public class GoogleBilling {
	public static final int RC_REQUEST = 10001;

	private static IabHelper iabHelper;

	public static void init(Activity activity, String publicKey, String[] productIds) {
		iabHelper = new IabHelper(activity, publicKey);
	}

	public static IabHelper getIabHelper() {
		return iabHelper;
	}

	public static void showGameCoin(String productId, String price, final BuyListener listener) {
		iabHelper.launchPurchaseFlow(SdkManager.getGameActivity(), productId, RC_REQUEST,
				new IabHelper.OnIabPurchaseFinishedListener() {
					@Override
					public void onIabPurchaseFinished(int response, String message, String purchaseData) {
						if (response == IabHelper.BILLING_RESPONSE_RESULT_OK) {
							try {
								listener.onFinished(1, new JSONObject(purchaseData));
								return;
							} catch (JSONException e) {
								response = IabHelper.IABHELPER_BAD_RESPONSE;
								message = "Bad purchase data: " + e.getMessage();
							}
						}
						listener.onFailed(response, message);
					}
				});
	}
}
