/*
 * Keeps a static reference to the application once onCreate runs and tracks the most recently
 * resumed activity through lifecycle callbacks. getInstance returns null before onCreate, and
 * getCurrentActivity may return null.
 */
package com.quick.core.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 框架 application：保存单例，并记录当前在前台的 activity
 */
public class FrmApplication extends Application {

    private static FrmApplication instance;
    /**
     * Held weakly so that tracking an activity does not keep it from being collected; get()
     * returns null once it is gone.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static FrmApplication getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the tracked one; if another activity
                // has already resumed, that one stays current.
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }
}
