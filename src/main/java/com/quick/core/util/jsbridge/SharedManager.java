/*
 * Holds static handles to three private SharedPreferences files, which init opens; the public
 * fields stay null until init has run, so it must be called before any of them is read.
 */
package com.quick.core.util.jsbridge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference管理类
 */
public class SharedManager {

	private SharedManager() {
	}

	/** APP_CONFIG **/
	public static SharedPreferences appConfig;

	public static final String APP_CONFIG = "app_config";
	/** 用户相关设置 **/
	public static final String USER_SETTING = "user_setting";
	/** USER_CONFIG **/
	public static SharedPreferences userConfig;
	public static final String USER_CONFIG = "user_config";

	/** user_third_access_config **/
	private static final String USER_THIRD_ACCESS_CONFIG = "user_third_access_config";

	/** userSetting **/
	public static SharedPreferences userSetting;

	/**
	 * 初始化
	 */
	public static void init(Context context) {
		// Each handle is opened in MODE_PRIVATE, so only this app can read the file.
		appConfig = context.getSharedPreferences(APP_CONFIG,
				Context.MODE_PRIVATE);
		userConfig = context.getSharedPreferences(USER_CONFIG,
				Context.MODE_PRIVATE);
		userSetting = context.getSharedPreferences(USER_SETTING,
				Context.MODE_PRIVATE);
	}
}
