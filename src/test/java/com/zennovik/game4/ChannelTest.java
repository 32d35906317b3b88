/*
 * Checks the agent apart from login and payment. Initialize should report success and ready
 * billing, and identity values come from the channel config. Role reports become analytics events,
 * zone and logout reports log only while debug is on, and the permission check follows the grant.
 */
package com.zennovik.game4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;

import java.util.List;

public class ChannelTest extends AgentTestBase {
	@Test
	public void startInitializesTheGameWithBillingReady() {
		agent.initialize();
		assertEquals(List.of("initialized true"), logged("ChannelAgent"));
		assertTrue(MainAgent.iap_is_ok);
		assertEquals(List.of("splash data deleted"), logged("Splash"));
	}

	@Test
	public void identityComesFromTheChannelConfig() {
		assertEquals("gp", agent.getChannelID());
		assertEquals("game4", agent.getAgentID());
		// This value is read through the ConfigHelper stub from channel_config.properties on the
		// test class path.
		assertEquals("http://127.0.0.1:8080/init", agent.getInitUrl());
		assertEquals("google", MainAgent.TAG);
	}

	@Test
	public void reportsLogAnalyticsForTheRole() {
		agent.reportCreateRole(ROLE);
		agent.reportLevelUp(ROLE);
		agent.reportLoginRole(ROLE);
		List<String> events = logged("FirebaseAnalytics");
		assertEquals(3, events.size());
		assertEquals("sign_up Bundle[{method=r42}]", events.get(0));
		// The level_up event is matched by its parts, so the test does not fix the order of its
		// two parameters.
		assertTrue(events.get(1), events.get(1).startsWith("level_up") && events.get(1).contains("level=7") && events.get(1).contains("character=r42"));
		assertEquals("login Bundle[{method=r42}]", events.get(2));
	}

	@Test
	public void zoneAndLogoutReportsLogOnlyWhileDebugIsOn() {
		agent.reportEnterZone(ROLE);
		assertEquals(List.of(ROLE), logged("google-进入服务器上报："));
		// Once debug is off and initialize has run again, neither report may add a line, so the
		// list still holds only the first.
		System.setProperty("channel_sdk_debug", "false");
		agent.initialize();
		agent.reportEnterZone(ROLE);
		agent.reportLogoutRole(ROLE);
		assertEquals(List.of(ROLE), logged("google-进入服务器上报："));
		assertTrue(logged("google-登出游戏上报：").isEmpty());
	}

	@Test
	public void permissionCheckFollowsTheGrant() {
		// Robolectric grants no permission until the test does.
		assertFalse(agent.ischeckSelfPermission());
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		assertTrue(agent.ischeckSelfPermission());
	}
}
