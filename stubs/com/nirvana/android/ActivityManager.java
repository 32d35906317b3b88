// Stand-in for the host's activity holder: the host sets its activity here.
package com.nirvana.android;

import android.app.Activity;

public class ActivityManager {
	private static Activity activity;

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity current) {
		activity = current;
	}
}
