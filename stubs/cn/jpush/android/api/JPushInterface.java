// Stand-in for the JPush SDK (JPushInterface): no push service runs here, so push counts as stopped.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void onPause(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /** Read through reflection by the vendor push helper. */
    public static boolean isPushStopped(Context context) {
        return true;
    }
}
