/*
 * Runs the agent once through a whole session under Robolectric and prints what happens instead of
 * asserting anything. Logs go to standard output, and each screen the agent started is printed.
 * The host activity forwards its callbacks to the agent, which the test creates only after
 * registering that activity.
 */
package com.zennovik.game4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.nirvana.android.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/** The host's part, under Robolectric: creates the agent and makes the game's calls; the agent's logs are printed. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	/**
	 * The test assigns agent only after setup() has run the lifecycle, and each forward below
	 * dereferences it, so these callbacks must arrive after that assignment.
	 */
	public static class HostActivity extends Activity {
		MainAgent agent;

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			agent.onActivityResult(requestCode, resultCode, data);
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			return agent.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
		}

		@Override
		protected void onDestroy() {
			agent.onDestroy();
			super.onDestroy();
		}
	}

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
		ActivityManager.setActivity(host);
		host.agent = new MainAgent();
		host.agent.onCreate(null);
		host.agent.initialize();
		String role = "{\"role_id\":\"r1\",\"role_level\":3}";
		host.agent.login("");
		printScreen(host);
		host.agent.reportCreateRole(role);
		host.agent.reportLevelUp(role);
		host.agent.reportLoginRole(role);
		host.agent.pay(role, "order-1", "gems", 6);
		printScreen(host);
		host.agent.logout("");
	}

	private static void printScreen(Activity host) {
		// Each call takes the oldest recorded start not yet read, so the two prints show the
		// sign-in screen and then the store screen.
		IntentForResult screen = shadowOf(host).getNextStartedActivityForResult();
		System.out.println("screen started: " + screen.intent + " for request " + screen.requestCode);
	}
}
