// Stand-in for the Play billing helper's result: a response code and a message.
package com.example.android.trivialdrivesample.util;

public class IabResult {
	static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8, BAD_RESPONSE = -1002;
	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response " + response + ")";
	}
}
