// Stand-in for the host's splash screen: deleting its data only logs.
package com.nirvana.unity;

import android.util.Log;

public class Splash {
	private static final Splash instance = new Splash();

	public static Splash getInstance() {
		return instance;
	}

	public void DeleteSplash() {
		Log.d("Splash", "splash data deleted");
	}
}
