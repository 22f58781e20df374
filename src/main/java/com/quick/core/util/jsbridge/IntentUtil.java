package com.quick.core.util.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.quick.core.util.app.AppUtil;
import com.quick.core.util.common.ConstUtil;

import java.util.Locale;

/**
 * URL and intent helpers of the web container.
 */
public class IntentUtil {
    public static final String EXTRA_CERTIFY_FROM_SPREAD = "certify_from_spread";

    /**
     * The intent that opens a link the WebView cannot load itself (a scheme other than http, https,
     * file, about, data, javascript or blob) in the app that handles it, carrying
     * certify_from_spread; null for links the WebView loads, or when no app handles the link.
     */
    public static Intent getIntent4Url(Activity activity, String url, String certifyFromSpread) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return null;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return null;
        }
        switch (scheme.toLowerCase(Locale.ROOT)) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
            case "blob":
                return null;
            default:
                break;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!TextUtils.isEmpty(certifyFromSpread)) {
            intent.putExtra(EXTRA_CERTIFY_FROM_SPREAD, certifyFromSpread);
        }
        PackageManager pm = activity.getPackageManager();
        return intent.resolveActivity(pm) != null ? intent : null;
    }

    /** The url with this app's name (app_name) added when it has none. */
    public static String getAppUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = url.trim();
        return appendIfAbsent(url, "app_name", ConstUtil.getAppName(context));
    }

    /**
     * The url with the app version, the scene and, for a signed-in user, the token added where the
     * url does not carry them yet.
     */
    public static String addUrlParam(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        url = appendIfAbsent(url, "app_version", AppUtil.getVerName(context));
        url = appendIfAbsent(url, "scene", ConstUtil.SCENE_DRUG);
        String token = context.getSharedPreferences(SharedManager.USER_CONFIG, Context.MODE_PRIVATE)
                .getString("user_token", "");
        return appendIfAbsent(url, "token", token);
    }

    private static String appendIfAbsent(String url, String name, String value) {
        if (TextUtils.isEmpty(value) || url.contains("?" + name + "=") || url.contains("&" + name + "=")) {
            return url;
        }
        int hash = url.indexOf('#');
        String fragment = hash >= 0 ? url.substring(hash) : "";
        String base = hash >= 0 ? url.substring(0, hash) : url;
        String sep = base.contains("?") ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
        return base + sep + name + "=" + Uri.encode(value) + fragment;
    }
}
