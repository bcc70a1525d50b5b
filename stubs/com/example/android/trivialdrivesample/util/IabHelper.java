/*
 * Small working replacement for the in-app billing helper of Google's sample, which no registry
 * serves, with only what GoogleBilling and SdkManager call. It opens the Play Store's purchase
 * screen for result and checks the reply: its response code, the purchase data and the data's
 * signature, verified against the app's public key (SHA1withRSA, the key as X.509 in Base64).
 * The Play Store itself is not here: on a host without it, the reply is what the host hands back.
 */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int IABHELPER_BAD_RESPONSE = -1002;
	public static final int IABHELPER_VERIFICATION_FAILED = -1003;
	public static final int IABHELPER_USER_CANCELLED = -1005;
	public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(int response, String message, String purchaseData);
	}

	private final String base64PublicKey;
	private int requestCode;
	private String sku;
	private OnIabPurchaseFinishedListener listener;

	public IabHelper(Context context, String base64PublicKey) {
		this.base64PublicKey = base64PublicKey;
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener) {
		this.sku = sku;
		this.requestCode = requestCode;
		this.listener = listener;
		Intent intent = new Intent("com.android.vending.billing.PURCHASE")
				.setPackage("com.android.vending").putExtra("ITEM_ID", sku);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Returns false when the result is not for the purchase flow; else reports it to the listener.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode || listener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = this.listener;
		this.listener = null;
		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onIabPurchaseFinished(IABHELPER_USER_CANCELLED, "User canceled.", null);
			return true;
		}
		if (data == null) {
			data = new Intent();
		}
		int response = data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
		String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
		String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
		if (resultCode != Activity.RESULT_OK) {
			listener.onIabPurchaseFinished(IABHELPER_UNKNOWN_PURCHASE_RESPONSE,
					"Unknown purchase result code " + resultCode, null);
		} else if (response != BILLING_RESPONSE_RESULT_OK) {
			listener.onIabPurchaseFinished(response, "Purchase failed, response " + response, null);
		} else if (purchaseData == null || signature == null) {
			listener.onIabPurchaseFinished(IABHELPER_BAD_RESPONSE, "Null purchase data or signature", null);
		} else if (!verify(purchaseData, signature)) {
			listener.onIabPurchaseFinished(IABHELPER_VERIFICATION_FAILED,
					"Signature verification failed for " + sku, null);
		} else {
			listener.onIabPurchaseFinished(BILLING_RESPONSE_RESULT_OK, "Success", purchaseData);
		}
		return true;
	}

	private boolean verify(String signedData, String signature) {
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT))));
			sig.update(signedData.getBytes());
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return false;
		}
	}
}
