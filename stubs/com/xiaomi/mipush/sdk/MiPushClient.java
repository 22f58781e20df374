// Stand-in for the Xiaomi push SDK (MiPushClient): no push service here, so nothing registers and no id is handed out.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void enablePush(Context context) {
    }

    /** No registration ever happens, so there is no id. */
    public static String getRegId(Context context) {
        return null;
    }

    public static boolean shouldUseMIUIPush(Context context) {
        return false;
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
    }

    public static void clearNotification(Context context, int notifyId) {
    }

    public static void clearNotification(Context context) {
    }
}
