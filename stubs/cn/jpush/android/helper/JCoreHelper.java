// Stand-in for the JPush core helper: there is no JPush core, so no app key and SDK version 0.
package cn.jpush.android.helper;

import android.content.Context;
import android.content.pm.PackageInfo;

public class JCoreHelper {

    public static String getAppKey(Context context) {
        return null;
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getJCoreSDKVersionInt() {
        return 0;
    }

    public static int getJPushSDKVersionInt() {
        return 0;
    }
}
