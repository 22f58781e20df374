/*
 * Static wrappers that send login, third-party binding, password-reset and activation requests
 * through ApiRequest's get and post and return the server's answer text. hospitalDataList is the
 * exception: it parses the answer into a JSONObject. Each call passes its parameters as
 * alternating name and value arguments. Some calls add app_name fixed to Const.DRUG_APP_NAME, some
 * take it from the caller, and others send none. No state is kept between calls; the caller
 * carries values across them, such as the reset code from getUserResetPwdCode into userResetPwd
 * with the same mobile.
 */
package com.ky.medical.reference.common.api;

import android.content.Context;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.IConfig;

import org.json.JSONException;
import org.json.JSONObject;

import static com.ky.medical.reference.common.api.ApiRequest.get;
import static com.ky.medical.reference.common.api.ApiRequest.post;

/**
 * Logins (password, SMS code, joint, third party), password reset, product activation and the
 * hospital formulary list; the answers are JSON text with the user in "data".
 */
public class DorvebexUserCountSyncApi {

    /**
     * The three activation URLs share IConfig.URL_PRODUCT_USER_BASE and differ only in their last
     * path segment.
     */
    public static final String URL_PRODUCT_ACTIVATE = IConfig.URL_PRODUCT_USER_BASE + "activate/activate";
    public static final String URL_PRODUCT_ACTIVATE_CANCEL = IConfig.URL_PRODUCT_USER_BASE + "activate/cancel";
    public static final String URL_PRODUCT_ACTIVATE_VERIFY = IConfig.URL_PRODUCT_USER_BASE + "activate/verify";
    /**
     * Built on the drug-app server path rather than the product-user base; only hospitalDataList
     * reads it.
     */
    public static final String URL_HOSPITAL_DATA_LIST = IConfig.DRUG_APP_BASE_SERVER_PATH + "api/mobile/hospitalDataList.do";
    /**
     * A fixed absolute URL, not built from IConfig, so changing the server settings there does not
     * move it.
     */
    public static final String URL_QQ_UNIONID = "https://graph.qq.com/oauth2.0/me";

    /**
     * Sent as username, password, device_id and client_info, plus the fixed app_name.
     */
    public static String productUserLogin(String login, String password, String deviceId, String clientInfo) throws JSONException {
        return post(IConfig.URL_PRODUCT_USER_AUTH, "username", login, "password", password, "device_id", deviceId,
                "client_info", clientInfo, "app_name", Const.DRUG_APP_NAME);
    }

    /**
     * A GET with only device and client info and no credentials, to the check URL;
     * productUserLoginUnion instead POSTs to URL_PRODUCT_USER_AUTH_QUICK and sends the user agent
     * as ua.
     */
    public static String productUserLoginUnionCheck(String deviceId, String clientInfo) throws JSONException {
        return get(IConfig.URL_GET_PRODUCT_USER_AUTH_QUICK, "device_id", deviceId, "client_info", clientInfo,
                "app_name", Const.DRUG_APP_NAME);
    }

    public static String productUserLoginUnion(String deviceId, String userAgent) throws JSONException {
        return post(IConfig.URL_PRODUCT_USER_AUTH_QUICK, "device_id", deviceId, "ua", userAgent, "app_name", Const.DRUG_APP_NAME);
    }

    /**
     * nonce, timestamp and check_code all come from the caller; nothing here generates or verifies
     * them.
     */
    public static String getUserOpenAuthCode(String mobile, String nonce, long timestamp, String checkCode) throws JSONException {
        return post(IConfig.URL_USER_QUICK_LOGIN_MOBILE_CODE_V3, "mobile", mobile, "nonce", nonce, "timestamp", timestamp,
                "check_code", checkCode, "app_name", Const.DRUG_APP_NAME);
    }

    /**
     * Unlike the fixed-name calls, app_name comes from appName and client_info from appInfo, so
     * the caller chooses which app the login is made for.
     */
    public static String getQuickLoginLogin(String mobile, String code, String deviceId, String appName, String appInfo)
            throws JSONException {
        return post(IConfig.URL_USER_QUICK_LOGIN_LOGIN, "mobile", mobile, "code", code, "device_id", deviceId,
                "app_name", appName, "client_info", appInfo);
    }

    /**
     * Same shape as getUserOpenAuthCode, but the caller's value is sent as sign instead of
     * check_code.
     */
    public static String getBindAuthCode(String phone, String nonce, long timestamp, String sign) throws JSONException {
        return post(IConfig.URL_GET_USER_BIND_AUTH_CODE, "mobile", phone, "nonce", nonce, "timestamp", timestamp, "sign", sign,
                "app_name", Const.DRUG_APP_NAME);
    }

    /**
     * The code and token are forwarded as given; app_name is the caller's.
     */
    public static String bindThirdPartyAccount(String mobile, String code, String token, String appName) throws JSONException {
        return post(IConfig.URL_USER_BIND_THIRD, "mobile", mobile, "code", code, "token", token, "app_name", appName);
    }

    /**
     * unionid is sent under that name whatever authType is.
     */
    public static String userLoginThird(String sessionKey, String authType, String unionid, String appName) throws JSONException {
        return post(IConfig.URL_USER_THIRD_LOGIN, "session_key", sessionKey, "auth_type", authType, "unionid", unionid,
                "app_name", appName);
    }

    /**
     * Sends no app_name; nick and figureUrl go out as third_nick and figure_url.
     */
    public static String userBindThird(String sessionKey, String authType, String unionid, String nick, String figureUrl)
            throws JSONException {
        return post(IConfig.URL_USER_THIRD_BIND, "session_key", sessionKey, "auth_type", authType, "unionid", unionid,
                "third_nick", nick, "figure_url", figureUrl);
    }

    /**
     * unionid=1 is sent as a fixed flag with the token, and the raw answer text is returned for
     * the caller to parse.
     */
    public static String getQzoneUnionid(String accessToken) throws JSONException {
        return get(URL_QQ_UNIONID, "access_token", accessToken, "unionid", 1);
    }

    /**
     * type is the literal restpwd here and in userResetPwd, so both requests are made under the
     * same type.
     */
    public static String getUserResetPwdCode(String mobile) throws JSONException {
        return post(IConfig.URL_USER_GET_RESET_PWD_CODE, "mobile", mobile, "type", "restpwd");
    }

    /**
     * The new password is sent in this request, next to the mobile and the code.
     */
    public static String userResetPwd(String mobile, String code, String password) throws JSONException {
        return post(IConfig.URL_USER_RESET_PWD, "mobile", mobile, "code", code, "password", password, "type", "restpwd");
    }

    /**
     * The three activation methods differ only in URL; each POSTs the same four fields, so the
     * caller picks the action by which method it calls.
     */
    public static String productUserActivate(String token, String code, String deviceId, String userId) throws JSONException {
        return post(URL_PRODUCT_ACTIVATE, "token", token, "activation_code", code, "device_id", deviceId, "user_id", userId);
    }

    public static String productUserActivateCancel(String token, String code, String deviceId, String userId) throws JSONException {
        return post(URL_PRODUCT_ACTIVATE_CANCEL, "token", token, "activation_code", code, "device_id", deviceId, "user_id", userId);
    }

    public static String productUserVerify(String token, String code, String deviceId, String userId) throws JSONException {
        return post(URL_PRODUCT_ACTIVATE_VERIFY, "token", token, "activation_code", code, "device_id", deviceId, "user_id", userId);
    }

    /** {success, data[FileRecord]} of the hospital formularies changed since version; null when it fails. */
    public static JSONObject hospitalDataList(Context context, String version) {
        // context must not be null, because getPackageName is called on it before the request is
        // sent.
        try {
            // Any JSONException raised while sending or parsing is caught below, so this method
            // never throws it.
            return ApiRequest.json(get(URL_HOSPITAL_DATA_LIST, "version", version, "package", context.getPackageName()));
        } catch (JSONException e) {
            return null;
        }
    }
}
