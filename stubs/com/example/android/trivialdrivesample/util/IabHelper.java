// Stand-in for the Play billing helper: answers unpaid; only the store screen's answer makes a purchase.
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;

public class IabHelper {
	public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	private final Inventory owned = new Inventory();
	private int requestCode = -1;
	private OnIabPurchaseFinishedListener purchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/**
	 * Ignores both arguments, so no purchase signature is checked, unlike the billing sample,
	 * which verifies each purchase with this key.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	/**
	 * Answers at once without binding to the billing service, unlike the sample.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refresh successful."), owned.copy());
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		this.requestCode = requestCode;
		purchaseListener = listener;
		act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode || purchaseListener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		String json = data == null ? null : data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
		if (resultCode != Activity.RESULT_OK || json == null) {
			listener.onIabPurchaseFinished(new IabResult(IabResult.USER_CANCELED, "Purchase cancelled."), null);
			return true;
		}
		try {
			Purchase purchase = new Purchase(json);
			owned.add(purchase);
			listener.onIabPurchaseFinished(new IabResult(IabResult.OK, "Success"), purchase);
		} catch (JSONException e) {
			listener.onIabPurchaseFinished(new IabResult(IabResult.BAD_RESPONSE, "Failed to parse purchase data."), null);
		}
		return true;
	}

	/**
	 * Runs synchronously, unlike the sample, which consumes on a background thread.
	 */
	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		boolean consumed = owned.remove(purchase.getSku());
		listener.onConsumeFinished(purchase, consumed ? new IabResult(IabResult.OK, "Successful consume of sku " + purchase.getSku())
				: new IabResult(IabResult.ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
	}

	public void dispose() {
		purchaseListener = null;
		requestCode = -1;
	}
}
