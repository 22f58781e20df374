/*
 * Sets up app-wide state when the process starts, in a fixed order: empty and error layouts for
 * LoadingWrapper, preferences, image loading and data, then crash handling, services, activity
 * lifecycle tracking and the theme list. The lifecycle callbacks update public counters and an
 * activity list that other code reads through the static instance to tell whether the app is
 * visible and when it last went to the background.
 */
package cn.dorvebex.emrandroid;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util.AppPrefs;
import app.util.CommonUtil2;
import app.util.LoadingWrapper;

import com.sdk.Unicorn.base.framework.handler.CrashHandler;
import com.quick.core.application.FrmApplication;
import com.quick.core.baseapp.theme.BaseThemeControl;
import com.quick.core.ui.app.ThemeBean;

import service.ServiceInitializer;

import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import data.DataInitializer;

public class AppApplication extends FrmApplication {

    /**
     * Assigned in onCreate before any initializer runs, so code called from those initializers can
     * already reach the application through it; it is null before onCreate.
     */
    public static AppApplication instance;

    public boolean foreground = false;
    /**
     * Count of started but not yet stopped activities; it returns to 0 only when the last visible
     * activity stops, which is what marks the move to background.
     */
    public int activeCount = 0;
    /**
     * Wall-clock millis stamped when activeCount reaches 0; starting an activity does not reset
     * it, so it keeps the last time the app went to the background.
     */
    public long backgroundTime;
    public int pendingCount = 0;
    /**
     * Holds every activity from onActivityCreated until onActivityDestroyed, in creation order, as
     * strong references.
     */
    public List<Activity> activities = new ArrayList<Activity>();
    public boolean initialized = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        /**
         * 设置空页面使用自定义空视图
         */
        LoadingWrapper.defaultLoadingRes = R.layout.empty_no_data_inc;
        LoadingWrapper.defaultErrorRes = R.layout.empty_no_net_inc;

        // 初始化app prefs
        AppPrefs.initPrefs(this.getApplicationContext());
        // 初始化 image loader
        CommonUtil2.initImageLoader(this);
        DataInitializer.init(this);
        initComponents();
    }

    private void initComponents() {

        CrashHandler handler = CrashHandler.getInstance();
        handler.init();

        ImageLoaderConfiguration configHolder = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(configHolder);
        ServiceInitializer.init(getApplicationContext());

        // Counting relies on each start being paired with a stop: start A (1), start B (2), stop A
        // (1, still foreground), stop B (0, foreground false and time stamped).
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity activity) {
                activeCount--;
                /**
                 * 当程序切换到后台的时候，用户处于其他app，
                 * 记录此时的时间，并将foreground的属性设置成false
                 */
                if (activeCount == 0) {
                    foreground = false;
                    backgroundTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activeCount++;
                foreground = true;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                                                    Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }
        });

        // Only one theme, the default, is handed to the theme control.
        BaseThemeControl.getInstance().initTheme(buildThemes());
    }

    private List<ThemeBean> buildThemes() {
        List<ThemeBean> themeList = new ArrayList<>();
        ThemeBean defaultTheme = new ThemeBean();
        defaultTheme.themeId = getString(R.string.quick_theme_default);
        // These fields hold color resource ids, not resolved color values.
        defaultTheme.topbarImage = R.color.white;
        defaultTheme.statusBarColor = R.color.white;
        defaultTheme.topbarFilterColor = R.color.transparent;
        themeList.add(defaultTheme);

        return themeList;
    }
}
