// Stand-in for the host's role info: parses the game's role JSON.
package com.nirvana.channel;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final JSONObject role;

	public UserInfo(String roleInfo) {
		try {
			role = new JSONObject(roleInfo);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public String getRoleID() {
		return role.optString("role_id");
	}

	public int getRoleLevel() {
		return role.optInt("role_level");
	}
}
