/*
 * Tests the pay flow against the stub IabHelper, with a local HTTP server as the pay callback.
 * Each test starts the server on a free port and points the pay_callback setting at it. A purchase
 * is completed by feeding onActivityResult the store answer that paid() builds.
 */
package com.zennovik.game4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PayTest extends AgentTestBase {
	private final BlockingQueue<String> posts = new LinkedBlockingQueue<>();
	private HttpServer server;

	@Before
	public void startPayCallback() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pay", exchange -> {
			// The handler runs on the server's thread, and the blocking queue hands each body over
			// to the test thread.
			posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		// This overrides the configured callback because ConfigHelper reads system properties
		// first; AgentTestBase clears the property after each test.
		System.setProperty("pay_callback", "http://127.0.0.1:" + server.getAddress().getPort() + "/pay");
	}

	@After
	public void stopPayCallback() {
		server.stop(0);
	}

	/**
	 * Builds the store's purchase JSON under the extra the stub IabHelper reads. The token is tok-
	 * plus the sku, so gam3pay6 gives tok-gam3pay6, as checked below.
	 */
	static Intent paid(String sku) {
		String json = "{\"orderId\":\"GPA.7\",\"packageName\":\"com.zennovik.game4\",\"productId\":\"" + sku
				+ "\",\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"tok-" + sku + "\"}";
		return new Intent().putExtra("INAPP_PURCHASE_DATA", json);
	}

	private IntentForResult storeScreen() {
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void payBuysConsumesAndPostsToThePayCallback() throws Exception {
		agent.pay(ROLE, "order-7", "gems", 6);
		assertTrue(logged("FirebaseAnalytics").get(0).startsWith("add_to_cart"));
		IntentForResult screen = storeScreen();
		assertEquals(10001, screen.requestCode);
		assertEquals("gam3pay6", screen.intent.getStringExtra("sku"));
		agent.onActivityResult(10001, Activity.RESULT_OK, paid("gam3pay6"));
		assertTrue(logged("google").contains("成功购买"));
		assertTrue(logged("FirebaseAnalytics").get(1).startsWith("ecommerce_purchase"));
		// The post arrives from another thread, so the test waits up to ten seconds for it.
		JSONObject posted = new JSONObject(posts.poll(10, TimeUnit.SECONDS));
		assertEquals("gam3pay6", posted.getString("productId"));
		assertEquals(6, posted.getDouble("price"), 0);
		assertEquals("order-7", posted.getString("extend"));
		assertEquals("GPA.7", posted.getString("game_order"));
		assertEquals("4", posted.getString("googleplayAccount"));
		assertEquals("tok-gam3pay6", posted.getString("purchaseToken"));
	}

	@Test
	public void anOwnedProductIsConsumedAndPostedWithoutAScreen() throws Exception {
		agent.pay(ROLE, "order-7", "gems", 6);
		// The store answers with gam3pay30 although gam3pay6 was asked for. The test then expects
		// paying 30 to open no screen, and the only post to carry gam3pay30 with order-8.
		agent.onActivityResult(storeScreen().requestCode, Activity.RESULT_OK, paid("gam3pay30"));
		agent.pay(ROLE, "order-8", "gems", 30);
		assertNull(storeScreen());
		JSONObject posted = new JSONObject(posts.poll(10, TimeUnit.SECONDS));
		assertEquals("gam3pay30", posted.getString("productId"));
		assertEquals("order-8", posted.getString("extend"));
		assertTrue(logged("google").contains("成功购买"));
	}

	@Test
	public void confirmingAConsumedPurchaseLogsTheError() {
		agent.pay(ROLE, "order-7", "gems", 6);
		agent.onActivityResult(10001, Activity.RESULT_OK, paid("gam3pay6"));
		// This second confirmation is expected to log a consuming error, which the stub gives once
		// the sku is no longer owned.
		MainAgent.requestPaymentSucced();
		assertTrue(logged("eooror").get(0).startsWith("Error while consuming"));
	}

	@Test
	public void billingNotReadyOrCancelledScreenPostsNothing() throws Exception {
		agent.pay(ROLE, "order-7", "gems", 6);
		agent.onActivityResult(storeScreen().requestCode, Activity.RESULT_CANCELED, null);
		// With billing marked not ready, pay should open no screen; the cancel above and this
		// refusal each log payResulError once.
		MainAgent.iap_is_ok = false;
		agent.pay(ROLE, "order-8", "gems", 6);
		assertNull(storeScreen());
		assertEquals(2, logged("google").stream().filter("payResulError"::equals).count());
		assertNull(posts.poll(1, TimeUnit.SECONDS));
	}

	@Test
	public void destroyDisposesBilling() {
		agent.onDestroy();
		assertNull(MainAgent.mHelper);
	}
}
