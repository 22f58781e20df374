/*
 * Static calls that fetch the ad list for a promotion place and record ad shows, ad clicks and
 * loading-screen actions. Nothing here reads UserUtils; callers pass the user id, token and app
 * name themselves. Some flags are fixed: the list call always sends add_log_flg as N, the click
 * call always sends is_redirect_flg as N, and callers cannot change either value.
 */
package com.ky.medical.reference.common.api;

import org.json.JSONException;

import static com.ky.medical.reference.common.api.ApiRequest.get;
import static com.ky.medical.reference.common.api.ApiRequest.post;

/**
 * Promotion places (ad lists) and their show/click statistics.
 */
public class DorvebexPromotionApi {

    /**
     * The list, click and show URLs share this https base. The loading-screen log goes to the
     * separate host in URL_PROMOTION_ADD_LOG.
     */
    public static final String URL_PROMOTION_API = "https://api.apphost.example/promotion-api/";
    public static final String URL_PROMOTION_AD_LIST = URL_PROMOTION_API + "adlist";
    public static final String URL_PROMOTION_AD_ADCLICK = URL_PROMOTION_API + "adclick";
    public static final String URL_PROMOTION_AD_ADSHOW = URL_PROMOTION_API + "adshow";
    public static final String URL_PROMOTION_ADD_LOG = "http://promotion.apphost.example/addlog";

    /** {error, data[Banner]} of one place. */
    public static String getAdList(String place, int branch, String userId, int start, int number, String appName,
                                   String appVersion) throws JSONException {
        return post(URL_PROMOTION_AD_LIST, "place", place, "branch", branch, "userid", userId, "start", start,
                "number", number, "app_name", appName, "app_version", appVersion, "add_log_flg", "N");
    }

    public static String statLoadingAdList(String userId, int coverId, String appName, String actionType) throws JSONException {
        // client_type is fixed to android. The other fields pass through unchanged.
        return get(URL_PROMOTION_ADD_LOG, "userid", userId, "cover_id", coverId, "app_name", appName,
                "action_type", actionType, "client_type", "android");
    }

    public static String statPromotionAdClick(String urlTo, long placeId, long advertId, int branch, String userId,
                                              String token, String appName) throws JSONException {
        // The target URL is sent as url_to. The token goes under user_token here, but under token
        // in statPromotionAdShow, so the two stat calls are not interchangeable.
        return get(URL_PROMOTION_AD_ADCLICK, "url_to", urlTo, "place_id", placeId, "advert_id", advertId, "branch", branch,
                "userid", userId, "user_token", token, "app_name", appName, "is_redirect_flg", "N");
    }

    public static String statPromotionAdShow(long advertId, long placeId, int branch, String userId, String token,
                                             String appName) throws JSONException {
        return get(URL_PROMOTION_AD_ADSHOW, "advert_id", advertId, "place_id", placeId, "branch", branch, "userid", userId,
                "token", token, "app_name", appName);
    }
}
