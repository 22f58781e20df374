package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Short names for the app's preference files; they are the same files SharedManager opens
 * (app_config, user_config, user_setting). Null until initPrefs runs.
 */
public class AppPrefs {
    /** app_config: consent, push and statistics ids, one-time flags. */
    public static SharedPreferences appPrefs;
    /** user_config: the signed-in user (user_id, user_token, user_nick, …). */
    public static SharedPreferences userPrefs;
    public static SharedPreferences prefs;
    /** user_setting: per-user settings such as user_content_text_size. */
    public static SharedPreferences userSetting;
    public static SharedPreferences settingsPrefs;
    public static SharedPreferences userSettingPrefs;

    public static void initPrefs(Context context) {
        appPrefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        userPrefs = context.getSharedPreferences("user_config", Context.MODE_PRIVATE);
        prefs = userPrefs;
        userSetting = context.getSharedPreferences("user_setting", Context.MODE_PRIVATE);
        settingsPrefs = userSetting;
        userSettingPrefs = userSetting;
    }
}
