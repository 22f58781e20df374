// Stand-in for the Ping++ SDK logger: writes to android.util.Log when DEBUG is on.
package com.pingplusplus.android;

import android.util.Log;

public class PingppLog {
    public static boolean DEBUG = false;

    public static void d(String msg) {
        if (DEBUG) Log.d("PING++", msg);
    }
}
