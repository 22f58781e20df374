/*
 * Static calls for the account flow. They cover reading and editing a profile, avatar and
 * certification uploads, lookup lists for hospitals, schools, professions and car classes, mobile
 * registration, password reset and change, and one-click login. Most go through ApiRequest.get or
 * post with alternating names and values. The two uploads instead build a HashMap and call
 * HttpUtils.httpPostMultipart with an image path. Some methods take the token as an argument and
 * others read it from UserUtils at call time, so the session a call uses depends on which source
 * it takes.
 */
package com.ky.medical.reference.common.api;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.IConfig;
import com.ky.medical.reference.common.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import app.http2.CryptoUtils;
import app.http2.HttpUtils;
import app.user.UserInfo;

import static com.ky.medical.reference.common.api.ApiRequest.get;
import static com.ky.medical.reference.common.api.ApiRequest.post;

/**
 * Account, profile and registration calls on the user host; every answer is JSON text
 * ({err_msg, success_msg, result_code, data}).
 */
public class DorvebexUserApi {

    /**
     * Most user URLs hang off this base. The registration, SMS and reset URLs come from IConfig
     * instead, and one-click login comes from URL_USER_BASE.
     */
    public static final String URL_USER = IConfig.URL_DORVEBEX_API + "user/";
    public static final String URL_GET_USER_INFO = URL_USER + "get_user_info.php";
    public static final String URL_USER_EDIT = URL_USER + "user_edit.php";
    public static final String URL_USER_AVATAR_EDIT = URL_USER + "user_avatar_edit.php";
    public static final String URL_USER_CERTIFY = URL_USER + "user_certify.php";
    public static final String URL_USER_REG_CHECK = URL_USER + "user_reg_check.php";
    public static final String URL_USER_PWD_EDIT = URL_USER + "pwd/edit_by_pwd.php";
    public static final String URL_EXT_HOSPITAL = URL_USER + "get_ext_hospital.php";
    public static final String URL_EXT_SCHOOL = URL_USER + "get_ext_school.php";
    public static final String URL_EXT_PROFESSION = URL_USER + "get_ext_profession.php";
    public static final String URL_EXT_CARCLASS = URL_USER + "get_ext_carclass.php";
    public static final String URL_ONE_CLICK_LOGIN = IConfig.URL_USER_BASE + "one_click_login";

    /** The check code sent with a login-code request: md5 of mobile, nonce and time. */
    public static String getMobileCodeCheck(String mobile, String nonce, long timestamp) {
        // The parts are concatenated in a fixed order before hashing: mobile, nonce, timestamp,
        // then the app name. For example, mobile 1, nonce a and time 2 hash the string "1a2"
        // followed by the app name. Reordering the parts changes the hash.
        return CryptoUtils.md5(mobile + nonce + timestamp + Const.DRUG_APP_NAME);
    }

    public static String getUserInfo(String token, String userId) throws JSONException {
        // With a userId, the token is sent as null and the profile is looked up by user_id.
        // Without one, the token alone names the user. For example, ("t", "42") sends token null
        // and user_id 42, while ("t", null) sends token "t" and user_id null.
        return get(URL_GET_USER_INFO, "token", userId == null ? token : null, "user_id", userId);
    }

    public static String saveUserInfoDetail(Map<String, Object> params, String userId) throws JSONException {
        // token and user_id are put into the map first, and putAll then copies params over them.
        // An entry named token or user_id in params therefore replaces these values.
        Map<String, Object> map = ApiRequest.params("token", UserUtils.getUserToken(), "user_id", userId);
        map.putAll(params);
        return post(URL_USER_EDIT, map);
    }

    public static String userAvatarEdit(String token, String imagePath) throws Exception {
        // Only the token is a form field. The image at imagePath goes as the avatar part, and the
        // current user id is passed as the last argument.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        return HttpUtils.httpPostMultipart(URL_USER_AVATAR_EDIT, params, imagePath, "avatar",
                UserUtils.getUserId());
    }

    public static String userCertifyCommit(String token, UserInfo user, String imagePath) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The fields are read straight from user, so a null user throws here before any request is
        // sent.
        params.put("name", user.name);
        params.put("certify_type", user.certifyType);
        params.put("practice_number", user.practiceNumber);
        params.put("mobile", user.mobile);
        // The image is sent under certify_img, with the certification fields as form fields beside
        // it.
        return HttpUtils.httpPostMultipart(URL_USER_CERTIFY, params, imagePath, "certify_img", UserUtils.getUserId());
    }

    public static String getHospitalList(String parentOrKeyword) throws JSONException {
        // Each lookup sends its argument under code, whether the argument is a parent code or a
        // keyword.
        return get(URL_EXT_HOSPITAL, "code", parentOrKeyword);
    }

    public static String getSchoolList(String keyword) throws JSONException {
        return get(URL_EXT_SCHOOL, "code", keyword);
    }

    public static String getProfessionList(String code) throws JSONException {
        return get(URL_EXT_PROFESSION, "code", code);
    }

    public static String getCarclassList(String code) throws JSONException {
        return get(URL_EXT_CARCLASS, "code", code);
    }

    public static String validateRegMobile(String mobile) throws JSONException {
        return get(URL_USER_REG_CHECK, "mobile", mobile);
    }

    public static String getRegMobileAuthCode(String mobile) throws JSONException {
        // Only the mobile number and the fixed app name are sent.
        return post(IConfig.URL_USER_REG_SEND_SMS, "mobile", mobile, "app_name", Const.DRUG_APP_NAME);
    }

    public static String userRegByMobile(String mobile, String password, String code, String appName) throws JSONException {
        // Here the caller chooses appName, whereas getRegMobileAuthCode always sends
        // Const.DRUG_APP_NAME.
        return post(IConfig.URL_USER_REG_MOBILE, "mobile", mobile, "code", code, "password", password, "app_name", appName);
    }

    public static String getUserResetPwdAuthCode(String type, String phone, long timestamp, String sign) throws JSONException {
        // The caller builds the sign, and it is sent unchanged with the same timestamp. The phone
        // number goes under mobile.
        return post(IConfig.URL_USER_GET_RESET_PWD_CODE, "type", type, "mobile", phone, "timestamp", timestamp, "sign", sign);
    }

    public static String userResetPwd(String type, String phone, String code, String password) throws JSONException {
        return post(IConfig.URL_USER_RESET_PWD, "type", type, "mobile", phone, "code", code, "password", password);
    }

    public static String resetUserPwdByUserPwd(String userId, String oldPassword, String newPassword) throws JSONException {
        // The old password stands in for a code, and the token is read from UserUtils, so the
        // request uses the current session.
        return post(URL_USER_PWD_EDIT, "user_id", userId, "token", UserUtils.getUserToken(), "old_password", oldPassword,
                "password", newPassword);
    }

    public static String userYeDunOneClickLogin(String accessCode, String yidunToken, String deviceId, String source,
                                                String userAgent) throws JSONException {
        // The access code and yidunToken are posted with the device id, source and user agent. The
        // app name is fixed to Const.DRUG_APP_NAME.
        return post(URL_ONE_CLICK_LOGIN, "access_code", accessCode, "yd_token", yidunToken, "device_id", deviceId,
                "source", source, "ua", userAgent, "app_name", Const.DRUG_APP_NAME);
    }
}
