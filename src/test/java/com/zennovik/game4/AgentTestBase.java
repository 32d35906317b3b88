/*
 * Gives each test a fresh agent on a Robolectric activity: debug is on, billing is marked not
 * ready, the activity is registered with ActivityManager, and then the agent's onCreate runs.
 * After each test, the system properties that tests use to override the channel config are
 * cleared.
 */
package com.zennovik.game4;

import android.app.Activity;
import android.util.Log;

import com.nirvana.android.ActivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The host's part: its activity in ActivityManager, then the agent's onCreate. */
@RunWith(RobolectricTestRunner.class)
public abstract class AgentTestBase {
	static final String ROLE = "{\"role_id\":\"r42\",\"role_level\":7}";
	Activity activity;
	MainAgent agent;

	@Before
	public void createAgent() {
		// These static flags outlive a test, so each one is reset here.
		MainAgent.is_debug = true;
		MainAgent.iap_is_ok = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityManager.setActivity(activity);
		agent = new MainAgent();
		agent.onCreate(null);
	}

	@After
	public void clearSettings() {
		// The ConfigHelper stub prefers these properties over its file, so leftovers would change
		// later tests.
		System.clearProperty("channel_sdk_debug");
		System.clearProperty("pay_callback");
	}

	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
