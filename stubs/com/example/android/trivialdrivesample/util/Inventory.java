// Stand-in for the Play billing helper's inventory: purchases owned and not yet consumed, by product.
package com.example.android.trivialdrivesample.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<>();

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}

	void add(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	boolean remove(String sku) {
		return purchases.remove(sku) != null;
	}

	Inventory copy() {
		Inventory copy = new Inventory();
		copy.purchases.putAll(purchases);
		return copy;
	}
}
