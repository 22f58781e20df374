package com.sdk.Unicorn.base.framework.handler;

import android.content.Context;

import com.sdk.crash.CrashNotifier;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;
    public static Thread.UncaughtExceptionHandler customHandler;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Notification runs before delegation, so it happens even if the next handler kills the
        // process.
        System.out.println("----"+e);
        CrashNotifier.notifyCrash();
        // A custom handler takes precedence over the default one
        if (customHandler!= null) {
            customHandler.uncaughtException(t, e);
        } else if (null != defaultHandler) {
            defaultHandler.uncaughtException(t, e);
        }
    }
    @annotation.KeepApi
    public  static void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        customHandler = uncaughtExceptionHandler;
    }

}
