package api.auth;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;

import cn.dorvebex.emrandroid.AppApplication;

import app.util.PackageHelper;

/**
 * Query parameters that the H5 pages opened in the app expect (the same set UrlIntents.appendUserParams adds).
 */
public final class UrlParams {

    private UrlParams() {
    }

    /** app name, version and scene, plus the user's token. */
    public static String appendAuthParams(String url) {
        return appendSceneParams(url) + "&token=" + UserUtils.getUserToken();
    }

    /** app name, version and scene. */
    public static String appendSceneParams(String url) {
        return url + (url.contains("?") ? "&" : "?") + "app_name=" + Const.DRUG_APP_NAME + "&app_version="
                + PackageHelper.getVersionName(AppApplication.instance) + "&scene=yy_app";
    }
}
