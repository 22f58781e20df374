// Stand-in for the JPush SDK's preference cache, kept in the app's own SharedPreferences (string keys only).
package cn.jpush.android.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class Sp {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cn.jpush.android.cache", Context.MODE_PRIVATE);
    }

    public static String get(Context context, Key<String> key) {
        return prefs(context).getString(key.name, key.defaultValue);
    }

    public static void set(Context context, Key<String> key) {
        prefs(context).edit().putString(key.name, key.value).apply();
    }
}
