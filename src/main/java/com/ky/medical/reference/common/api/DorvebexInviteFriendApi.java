/*
 * Two helpers for the invite feature. getInviteInfo fetches the current user's invite counts
 * through ApiRequest.get with the token from UserUtils. getShareFriendUrl builds the share link
 * locally and sends no request.
 */
package com.ky.medical.reference.common.api;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.IConfig;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONException;

import static com.ky.medical.reference.common.api.ApiRequest.get;

/**
 * Invite-a-friend counts of the logged-in user and the link that friends open.
 */
public class DorvebexInviteFriendApi {

    public static final String URL_INVITE_INFO = IConfig.URL_DORVEBEX_API + "v2/user/invite/get_info.php";
    public static final String URL_INVITE_SHARE = "http://share.example/invite/drug";

    /** {err_msg, drug_invite_cnt, dic_invite_cnt, drug_be_invited_cnt, dic_be_invited_cnt, drug_max_date, dic_max_date}. */
    public static String getInviteInfo() throws JSONException {
        return get(URL_INVITE_INFO, "token", UserUtils.getUserToken(), "app_name", Const.DRUG_APP_NAME);
    }

    public static String getShareFriendUrl() {
        // The current user id is read at call time and appended as uid, followed by the app name,
        // as plain query values.
        return URL_INVITE_SHARE + "?uid=" + UserUtils.getUserId() + "&app_name=" + Const.DRUG_APP_NAME;
    }
}
