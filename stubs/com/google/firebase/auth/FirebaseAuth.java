// Stand-in for Firebase auth: refuses an empty credential, else signs in a user whose uid derives from the credential.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
	private static final FirebaseAuth instance = new FirebaseAuth();
	private FirebaseUser currentUser;

	public static FirebaseAuth getInstance() {
		return instance;
	}

	public Task<AuthResult> signInWithCredential(AuthCredential credential) {
		if (credential.token == null || credential.token.isEmpty()) {
			return Task.forException(new IllegalArgumentException("The supplied auth credential is empty"));
		}
		String key = credential.provider + ":" + credential.token;
		currentUser = new FirebaseUser(UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
		return Task.forResult(null);
	}

	public FirebaseUser getCurrentUser() {
		return currentUser;
	}

	public void signOut() {
		currentUser = null;
	}
}
