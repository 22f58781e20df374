/*
 * Logs an uncaught-exception notice at error level with the calling thread's name.
 */
package com.sdk.crash;

import android.util.Log;

/**
 * 崩溃通知：在交给下一个处理者之前记下崩溃
 */
public final class CrashNotifier {

    private CrashNotifier() {
    }

    public static void notifyCrash() {
        Log.e("CrashNotifier", "uncaught exception, thread " + Thread.currentThread().getName());
    }
}
