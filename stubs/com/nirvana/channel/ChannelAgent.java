// Stand-in for the host framework's channel agent: the host's defaults, and results handed to the game are logged.
package com.nirvana.channel;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

public abstract class ChannelAgent {
	public static final String GAME = "ChannelAgent";

	public abstract void initialize();
	public abstract String getChannelID();
	public abstract String getAgentID();
	public abstract String getInitUrl();
	public abstract void login(String data);
	public abstract void logout(String data);
	public abstract void pay(String roleInfo, String gameOrder, String item, double money);
	public abstract void reportEnterZone(String roleInfo);
	public abstract void reportCreateRole(String roleInfo);
	public abstract void reportLevelUp(String roleInfo);
	public abstract void reportLoginRole(String roleInfo);
	public abstract void reportLogoutRole(String roleInfo);

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public void triggerInitializedEvent(boolean success) {
		Log.i(GAME, "initialized " + success);
	}

	public void triggerLoginEvent(String data) {
		Log.i(GAME, "login " + data);
	}

	public void triggerLogoutEvent() {
		Log.i(GAME, "logout");
	}

	public void onExit() {
		Log.i(GAME, "exit");
	}
}
