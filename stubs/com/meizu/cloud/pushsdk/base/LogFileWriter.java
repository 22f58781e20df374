// Stand-in for the Meizu push SDK's log file writer: writing is off, so buffered lines are never saved.
package com.meizu.cloud.pushsdk.base;

import android.content.Context;

import java.util.List;

public class LogFileWriter {
    public LogFileWriter(Context context, int keepDays, String encryptKey) {
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean write(List<?> lines) {
        return false;
    }
}
