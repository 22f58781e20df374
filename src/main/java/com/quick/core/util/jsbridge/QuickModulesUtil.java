/*
 * Reads values from the modules.properties asset, which is loaded once and then cached statically.
 */
package com.quick.core.util.jsbridge;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * 读取配置文件的工具类
 *
 */
public class QuickModulesUtil {
	static Properties props;

	public static String getProperties(Context context, String key) {
		if (props == null) {
			try {
				// This is assigned before loading, so a failed read caches an empty set that is
				// never reloaded.
				props = new Properties();
				try (InputStream in = context.getAssets().open(
						"modules.properties")) {
					props.load(in);
				}
			} catch (Exception ee) {
				Log.e("getProperties", "Error occurred: " + ee.getMessage(), ee);
			}
		}
		String value = props != null ? props.getProperty(key) : "";
		// A missing key returns an empty string, not null.
		if (value == null) {
			value = "";
		}
		return value;
	}
}
