// Stand-in for the Play billing helper's purchase: read from the store's purchase JSON.
package com.example.android.trivialdrivesample.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	private final JSONObject data;

	/**
	 * Takes only the JSON; the sample's Purchase also takes item type and signature.
	 */
	public Purchase(String json) throws JSONException {
		data = new JSONObject(json);
		data.getString("productId");
	}

	public String getOrderId() {
		return data.optString("orderId");
	}

	public String getPackageName() {
		return data.optString("packageName");
	}

	public String getSku() {
		return data.optString("productId");
	}

	public long getPurchaseTime() {
		return data.optLong("purchaseTime");
	}

	public int getPurchaseState() {
		return data.optInt("purchaseState");
	}

	public String getDeveloperPayload() {
		return data.optString("developerPayload");
	}

	public String getToken() {
		return data.optString("purchaseToken");
	}
}
