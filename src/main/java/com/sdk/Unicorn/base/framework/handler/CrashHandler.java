/*
 * Installs a shared handler for uncaught exceptions that prints the throwable, notifies
 * CrashNotifier, then forwards the crash. init must run to take over, saving the previous default;
 * a handler set through setUncaughtExceptionHandler replaces that saved one as the target.
 */
package com.sdk.Unicorn.base.framework.handler;

import android.content.Context;

import com.sdk.crash.CrashNotifier;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;
    public static Thread.UncaughtExceptionHandler customHandler;
    public static final CrashHandler INSTANCE = new CrashHandler();

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init() {
        // Skipping when already installed keeps defaultHandler from pointing at this instance,
        // which would make uncaughtException call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.out.println("----"+e);
        CrashNotifier.notifyCrash();
        // A custom handler takes precedence over the default one
        if (customHandler!= null) {
            customHandler.uncaughtException(t, e);
        } else if (null != defaultHandler) {
            defaultHandler.uncaughtException(t, e);
        }
    }
    @androidx.annotation.Keep
    public  static void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        customHandler = uncaughtExceptionHandler;
    }

}
