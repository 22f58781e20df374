// Stand-in for the Meizu push SDK's log-line encoder: the SDK's cipher is not available, so lines are only Base64-encoded.
package com.meizu.cloud.pushsdk.base;

import android.util.Base64;

public class LogEncoder {
    public LogEncoder(String key) {
    }

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
