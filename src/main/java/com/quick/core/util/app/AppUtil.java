/*
 * Static helpers that return the shared application instance and read the running app's version
 * name from its package info, falling back to an empty string when none is available.
 */
package com.quick.core.util.app;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.quick.core.application.FrmApplication;
import com.quick.core.util.common.RuntimeUtil;

/**
 * App util
 */
public class AppUtil {

    /**
     * Get application
     */
    public static FrmApplication getApplicationContext() {
        return FrmApplication.getInstance();
    }


    /**
     * 获取应用程序版本(versionName)
     *
     * @return 当前应用的版本号
     */
    public static String getVerName(Context context) {
        String verName = "";
        PackageInfo packinfo = RuntimeUtil.getPackageInfo(context);
        // A null package info gives the empty default instead of a dereference.
        if(packinfo == null) {
            return verName;
        }
        return packinfo.versionName;
    }
}
