// Stand-in for Google's sign-in client: the sign-in screen's intent and sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	public static final String SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
	private final GoogleSignInOptions options;

	GoogleSignInClient(GoogleSignInOptions options) {
		this.options = options;
	}

	public Intent getSignInIntent() {
		return new Intent(SIGN_IN).putExtra("serverClientId", options.serverClientId);
	}

	/**
	 * Completes at once and clears no account, unlike Play services.
	 */
	public Task<Void> signOut() {
		return Task.forResult(null);
	}
}
