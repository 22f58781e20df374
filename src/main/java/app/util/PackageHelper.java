/*
 * Reads this app's own PackageInfo for its version name and code, and checks whether its process
 * is currently in the foreground. A failed package lookup is turned into fallback values ("" and
 * -1), so callers never need to catch an exception.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/** Version and state of this app's package. */
public class PackageHelper {

    /**
     * Looks up the running package by its own name, so NameNotFoundException is unexpected; it is
     * mapped to null, which the getters below replace with fallbacks.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Gives "" both when the lookup fails and when the manifest sets no versionName.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVerName(Context context) {
        return getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // -1 marks a failed lookup, since real version codes are positive.
        return info == null ? -1 : info.versionCode;
    }

    /** True when a process of this package is in the foreground. */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches by process name, so any process of this package counts, but only at
            // IMPORTANCE_FOREGROUND; visible or service importance returns false.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
