// Stand-in for Baidu mobile statistics (StatService): nothing is collected or sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void init(Context context, String appKey, String channel) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
    }
}
