/*
 * Sets up the whole process in onCreate and keeps app-wide static state. onCreate runs the base
 * and core initialisers, publishes itself as Instance, then sets up preferences, Ping++ logging
 * flags, the image loader, the version name, statistics, loading layouts, the API client, the
 * WebView data directory and the theme list. A lifecycle callback adds each created activity to
 * activityStack and removes it when it is destroyed. The same callback forwards start and stop
 * events to ActivityMonitor, whose listener sends an appstart tracking event only while
 * policyAgreed is true.
 */
package com.ky.medical.reference;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import app.util.AppPrefs;

import cn.dorvebex.emrandroid.AppApplication;

import com.baidu.mobstat.StatService;
import com.ky.medical.reference.common.constant.SharedManager;
import com.pingplusplus.android.Pingpp;
import com.pingplusplus.android.PingppLog;
import com.quick.core.baseapp.theme.BaseThemeControl;
import com.quick.core.ui.app.ThemeBean;

import startup.CoreInitializer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import app.http2.ActivityMonitor;
import app.http2.FileUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.loading.LoadingManager;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import app.imagecache.PlainFileCache;

import app.task2.UtmTrackTask;

import app.network.ApiManager2;

/**
 * application 单例对象
 *
 */
public class DrugrefApplication extends AppApplication {

    /**
     * Used as the log tag in initVersion.
     */
    public static final String TAG = DrugrefApplication.class.getName();

    public static final String ENV_DEFAULT = "default";
    public static final String ENV_PRODUCTION = "production";

    public static final String STAT_URL = "http://stats.example/sa?project=";
    public static final String CONFIG_URL = "http://stats.example/config/?project=";

    /**
     * Assigned in onCreate; until then getInstance returns null.
     */
    public static DrugrefApplication Instance = null;
    public static String versionName = "";
    /**
     * This class reads it only once, from SharedManager.appConfig in onCreate, so a later change
     * to the stored flag is not seen here.
     */
    public boolean policyAgreed;

    public static SharedPreferences configPrefs;

    /**
     * Static and kept by the lifecycle callbacks, so it lists the live activities for the whole
     * process.
     */
    public static LinkedList<Activity> activityStack = new LinkedList<>();

    public static boolean isPolicyAgreed(DrugrefApplication instance) {
        return instance.policyAgreed;
    }

    public static LinkedList getActivityStack() {
        return activityStack;
    }

    /**
     * This only asks each activity to finish. Entries leave the list later, when
     * onActivityDestroyed runs.
     */
    public static void finishAllActivities() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
    }
    /**
     * 获取对象
     */
    public static DrugrefApplication getInstance() {
        return Instance;
    }

    /**
     * Returns a list holding a single theme, whose id comes from a string resource and whose
     * colours set the header and status bar. onCreate hands it to BaseThemeControl.
     */
    public final List<ThemeBean> buildThemes() {
        List<ThemeBean> beans = new ArrayList<>();

        ThemeBean eclassBean = new ThemeBean();
        eclassBean.themeId = getString(R.string.quick_theme_eclass);
        eclassBean.topbarImage = R.color.eclass_header_bg;
        eclassBean.topbarFilterColor = R.color.eclass_header_text_color;
        eclassBean.statusBarColor = R.color.white;
        beans.add(eclassBean);

        return beans;
    }

    /**
     * Configures the global ImageLoader singleton, which onCreate calls once.
     */
    public static void initImageLoader(Context context) {
        // 缓存文件夹路径
        File cacheDir = new File(FileUtils.getCacheDirectory());

        // 配置ImageLoader
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);

        // 并发线程数
        config.threadPoolSize(3);
        config.denyCacheImageMultipleSizesInMemory();
        // 缓存文件名生成器
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 缓存大小50MB
        config.diskCacheSize(1024 * 1024 * 50);
        // 缓存数量上限
        config.diskCacheFileCount(100);
        // 磁盘缓存路径
        try {
            // 1024 * 1024 * 50 is 52,428,800 bytes, with at most 100 files. If LruDiskCache throws
            // IOException, the loader falls back to a PlainFileCache built from the directory
            // alone.
            config.diskCache(new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 1024 * 1024 * 50, 100));
        } catch (IOException e) {
            config.diskCache(new PlainFileCache(cacheDir));
        }
        // 任务处理顺序：后进先出
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        // 设置配置文件
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * 初始化数据
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before Instance is assigned, so getInstance still returns null during this call.
        CoreInitializer.init(this);

        Instance = this;
        // Set up here, before SharedManager.appConfig is read for the policy flag further down.
        SharedManager.init(this.getApplicationContext());
        AppPrefs.initPrefs(this);
        // ping++
        Pingpp.DEBUG = false;
        // Turns off debug output for both the Ping++ SDK and its logger.
        PingppLog.DEBUG = false;
        // imageloader初始化
        initImageLoader(Instance);
        //config sharedpreferences
        configPrefs = getSharedPreferences("config", MODE_PRIVATE);
        // apk版本号
        initVersion();
        // 百度统计
        initStatistics();
        //加载动画切换类
        LoadingManager.loadingResId = R.layout.layout_loading;
        // Layout resources that LoadingManager uses for its loading, empty and retry states.
        LoadingManager.emptyResId = R.layout.layout_empty;
        LoadingManager.retryResId = R.layout.layout_retry;
        // apiClient
        initApiClient();
        // webview数据目录
        initWebViewDataDirectory();

        // Runs after the app-wide setup above.
        BaseThemeControl.getInstance().initTheme(buildThemes());

        policyAgreed = SharedManager.appConfig.getBoolean("policy_agreed", false);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Tells ActivityMonitor which activity started; it pairs with activityStopped
                // below.
                ActivityMonitor.getInstance().activityStarted(activity.getLocalClassName());

            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.i("ActivityName", activity.getLocalClassName());

                // 添加监听：获取当前程序在前台还是后台
                ActivityMonitor.getInstance().setListener(new ActivityMonitor.ActivityMonitorListener() {
                    @Override
                    public void onStateChanged(boolean state) {

                        // Tracking happens only when state is true and the user has agreed to the
                        // policy.
                        if (state && isPolicyAgreed(DrugrefApplication.this)) {
                            Log.i("ActivityName--", "状态：" + state);
                            // Reports an appstart event with source "self" and the other fields
                            // left empty.
                            new UtmTrackTask("self", "", "appstart", "").execute();
                        }
                    }
                });

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                ActivityMonitor.getInstance().activityStopped();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // This keeps activityStack limited to activities that have not been destroyed.
                activityStack.remove(activity);
            }
        });
    }

    /**
     * 百度统计
     */
    public final void initStatistics() {
        // 应用统计
        StatService.init(this, getString(R.string.baidu_stat_id), getString(R.string.baidu_channel_id));
        // StatService is set up with the ids from the resources, but its authorised state is set
        // to false here.
        StatService.setAuthorizedState(this, false);
    }

    // 初始化ApiClient
    public final void initApiClient() {
        ApiManager2.init("http://api.example/", null);
    }

    /**
     * 设置versionName的值
     */
    public final void initVersion() {
        try {
            // If this fails, versionName keeps its empty default and only a log line is written.
            versionName = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (Exception e) {
            Log.e(TAG, "initVersion\n" + e.getMessage());
        }
    }

    public final void initWebViewDataDirectory() {
        // 9.0 use separate data directories,so set directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, hence the version check above.
            String processName = Application.getProcessName();
            String packageName = getPackageName();
            // Only processes other than the main one get a suffix. For example, a process named
            // "<package>:remote" uses its own WebView data directory, because from Android 9 one
            // directory cannot be shared across processes.
            if (!processName.equals(packageName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

}
