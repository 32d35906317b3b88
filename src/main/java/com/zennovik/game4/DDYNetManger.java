/*
 * Sends a string as a UTF-8 JSON POST body to a URL and logs either the HTTP status or the
 * exception. The shared instance holds no state, and each call runs on its own new thread, so the
 * caller gets nothing back.
 */
package com.zennovik.game4;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 网络请求：把支付结果发到后台
 */
public class DDYNetManger {
	private static final String TAG = "DDYNetManger";
	private static final DDYNetManger instance = new DDYNetManger();

	public static DDYNetManger getInstance() {
		return instance;
	}

	/**
	 * POST data to url off the main thread and log the answer's status
	 */
	public void sendUrl(final String url, final String data) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setConnectTimeout(10000);
					connection.setReadTimeout(10000);
					connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					// The body stream is closed before getResponseCode, which completes the
					// request and reads the status.
					try (OutputStream out = connection.getOutputStream()) {
						out.write(data.getBytes(StandardCharsets.UTF_8));
					}
					Log.d(TAG, url + " -> " + connection.getResponseCode());
				} catch (Exception e) {
					Log.d(TAG, "sendUrl failed: " + e);
				} finally {
					// The connection is null when the URL or openConnection threw.
					if (connection != null) {
						connection.disconnect();
					}
				}
			}
		}).start();
	}
}
