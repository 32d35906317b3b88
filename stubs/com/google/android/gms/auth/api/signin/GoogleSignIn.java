// Stand-in for Google sign-in: the sign-in screen's answer carries the account as extras "id" and "serverAuthCode".
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
	static final int SIGN_IN_CANCELLED = 12501;

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient(options);
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String id = data == null ? null : data.getStringExtra("id");
		if (id == null) {
			return Task.forException(new ApiException(SIGN_IN_CANCELLED));
		}
		return Task.forResult(new GoogleSignInAccount(id, data.getStringExtra("serverAuthCode")));
	}
}
