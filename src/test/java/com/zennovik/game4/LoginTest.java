/*
 * Tests sign-in, sign-out and the back key against the stubbed Google and Firebase classes. Play
 * Games login is driven by feeding onActivityResult the sign-in screen's answer, while Google
 * token login is called directly. Uids derive from the stub's credential, so tests read them back
 * from FirebaseAuth.
 */
package com.zennovik.game4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class LoginTest extends AgentTestBase {
	@Test
	public void playGamesLoginSignsInWithTheServerAuthCode() {
		agent.login("");
		IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		// The sign-in screen is expected to use request code 9001, and onActivityResult below is
		// fed that same code.
		assertEquals(9001, screen.requestCode);
		assertEquals(activity.getString(R.string.default_web_client_id), screen.intent.getStringExtra("serverClientId"));
		agent.onActivityResult(9001, Activity.RESULT_OK, new Intent().putExtra("id", "p1").putExtra("serverAuthCode", "code-1"));
		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		assertEquals(List.of("login {\"uid\":\"" + uid + "\"}"), logged("ChannelAgent"));
	}

	@Test
	public void cancelledSignInAndRefusedTokenSendNoLogin() {
		// A cancel with null data gives the stub's ApiException, and an empty token is refused by
		// the stub FirebaseAuth. Neither may produce a login event.
		agent.onActivityResult(9001, Activity.RESULT_CANCELED, null);
		assertTrue(logged("google").contains("Google sign in failed"));
		agent.firebaseAuthWithGoogle("", activity);
		assertTrue(logged("google").contains("signInWithCredential:failure"));
		assertTrue(logged("ChannelAgent").isEmpty());
	}

	@Test
	public void googleTokenLoginGivesTheUid() {
		agent.firebaseAuthWithGoogle("token-1", activity);
		String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
		assertEquals(List.of("login {\"uid\":\"" + uid + "\"}"), logged("ChannelAgent"));
	}

	@Test
	public void logoutSignsOutAndTellsTheGame() {
		agent.firebaseAuthWithGoogle("token-1", activity);
		agent.logout("");
		// FirebaseAuth is one shared instance in the stub, so a signed-in user would otherwise
		// carry into later tests.
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		// Entry 0 is the login event from the sign-in above.
		assertEquals("logout", logged("ChannelAgent").get(1));
	}

	@Test
	public void backKeyAsksForASecondPressWithinTwoSeconds() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(agent.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		// After two seconds idle, the second press still returns true and shows another toast, so
		// it starts over as a first press.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(agent.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(agent.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}
}
