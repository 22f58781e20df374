package com.ky.medical.reference.common;

import android.text.TextUtils;

import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;

/** The signed-in user as stored in the user_config preferences (see UserUtils). */
public final class UserSession {

    private UserSession() {
    }

    public static boolean isLoggedIn() {
        return UserUtils.hasLogin();
    }

    public static String getUserId() {
        return UserUtils.getUserId();
    }

    public static String getUserToken() {
        return UserUtils.getUserToken();
    }

    public static String getAccessToken() {
        return UserUtils.getUserToken();
    }

    public static String getNickName() {
        return UserUtils.getUserNick();
    }

    public static String getUserName() {
        return UserUtils.getUserNick();
    }

    public static String getMobile() {
        return SharedManager.userConfig.getString("user_mobile", "");
    }

    public static String getCertifyStatus() {
        return UserUtils.getUserCertify();
    }

    public static boolean isCertifying() {
        return UserUtils.isCertifying();
    }

    public static String getActivityCode() {
        return UserUtils.getProductActivationCode();
    }

    /** True when an activation code is stored for the user. */
    public static boolean isActivated() {
        return !TextUtils.isEmpty(UserUtils.getProductActivationCode());
    }

    /** True while the update entry has not been opened yet. */
    public static boolean hasUpdate() {
        return !UserUtils.hasClickUpdate();
    }

    /** A certification was submitted and awaits review. */
    public static void onCertifySubmitted() {
        UserUtils.saveCertifying();
    }

    /** The stored user changed on the server (a certification was submitted); records the new state. */
    public static void invalidateUser() {
        UserUtils.saveCertifying();
    }
}
