// Stand-in for the host's channel config: channel_config.properties on the class path; a system property overrides a key.
package com.nirvana.channel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigHelper {
	private static final Properties config = new Properties();

	static {
		try (InputStream in = ConfigHelper.class.getResourceAsStream("/channel_config.properties")) {
			config.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getConfig(String key) {
		return System.getProperty(key, config.getProperty(key, ""));
	}

	public static String getChannelID() {
		return getConfig("channel_id");
	}

	public static String getAppID() {
		return getConfig("app_id");
	}

	public static String getChannelInitUrl() {
		return getConfig("channel_init_url");
	}
}
