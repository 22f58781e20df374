// Small replacement of MagicWindow mLink's router: routes registered by key (or by @MLinkRouter) and links dispatched to them on this device; there is no mLink server or app-store lookup.
package cn.magicwindow;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;
import cn.magicwindow.mlink.YYBCallback;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import java.util.LinkedHashMap;
import java.util.Map;

public class MLinkAPI {
    /** Query parameter of an mLink URL that names the route key. */
    public static final String KEY_PARAM = "mw_mlink_k";

    private static final Map<String, MLinkCallback> ROUTES = new LinkedHashMap<>();
    private static MLinkCallback defaultRoute;
    private final Context context;

    MLinkAPI(Context context) {
        this.context = context;
    }

    public void register(String key, MLinkCallback callback) {
        synchronized (ROUTES) {
            ROUTES.put(key, callback);
        }
    }

    public void registerDefault(MLinkCallback callback) {
        defaultRoute = callback;
    }

    /** Registers every activity of this app that carries @MLinkRouter under each of its keys; a key already registered keeps its route. */
    public void registerWithAnnotation(Context context) {
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (activities == null) return;
        for (ActivityInfo info : activities) {
            Class<?> cls;
            try {
                cls = Class.forName(info.name, false, context.getClassLoader());
            } catch (Throwable t) {
                continue;
            }
            MLinkRouter router = cls.getAnnotation(MLinkRouter.class);
            if (router == null || !Activity.class.isAssignableFrom(cls)) continue;
            final Class<?> target = cls;
            synchronized (ROUTES) {
                for (String key : router.keys()) {
                    if (!ROUTES.containsKey(key)) ROUTES.put(key, (params, uri, ctx) -> MLinkIntentBuilder.buildIntent(params, ctx, target));
                }
            }
        }
    }

    /** Dispatches a deep link: the route named by its mw_mlink_k parameter, else the default route. The other query parameters are passed on. */
    public void router(Context context, Uri uri) {
        if (uri == null) return;
        Map<String, String> params = new LinkedHashMap<>();
        String key = null;
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                if (KEY_PARAM.equals(name)) key = uri.getQueryParameter(name);
                else params.put(name, uri.getQueryParameter(name));
            }
        }
        MLinkCallback callback;
        synchronized (ROUTES) {
            callback = key == null ? null : ROUTES.get(key);
        }
        if (callback == null) callback = defaultRoute;
        if (callback != null) callback.execute(params, uri, context);
    }

    /** There is no app store to ask for a deferred link, so this always reports failure. */
    public void checkYYB(YYBCallback callback) {
        if (callback != null) callback.onFailed(context);
    }
}
