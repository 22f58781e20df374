/*
 * Builds request parameters for the promotion endpoints (ad list, logging, ad clicks and ad
 * impressions) and sends each request through HttpUtil2 with the stored user id from getUserId.
 * Each method fills a fresh HashMap and returns the response string unchanged. The ad list is sent
 * by POST and the other calls by GET with parameters. Failures are logged under TAG and rethrown,
 * so callers must handle the exception themselves.
 */
package api;

import android.text.TextUtils;
import android.util.Log;

import app.util.HttpUtil2;

import java.util.HashMap;

/**
 * 推广平台接口
 */
public class PromotionApi extends ApiBase {

    public static final String TAG = "x2.c";
    public static String PROMOTION_BASE_URL = "http://promotion.apphost.example/";
    public static String PROMOTION_API_URL = "https://api.apphost.example/promotion-api/";

    /**
     * ADD_LOG_URL is built on PROMOTION_BASE_URL and the other three on PROMOTION_API_URL. These
     * finals are computed once at class initialization, so later changes to the two non-final base
     * fields don't reach them.
     */
    public static final String ADD_LOG_URL = PROMOTION_BASE_URL + "addlog";
    public static final String AD_LIST_URL = PROMOTION_API_URL + "adlist";
    public static final String AD_CLICK_URL = PROMOTION_API_URL + "adclick";
    public static final String AD_SHOW_URL = PROMOTION_API_URL + "adshow";

    /**
     * 获取广告列表
     */
    public static String fetchAdList(String place, String branch, String userid,
                                     int start, int number, String appName) throws Exception {
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("place", place);
            // Branch is sent only when it is non-null and non-empty. The userid below is skipped
            // only for null, so an empty userid string is still sent.
            if(!TextUtils.isEmpty(branch)) {
                params.put("branch", branch);
            }
            if(userid != null) {
                params.put("userid", userid);
            }
            params.put("start", start);
            params.put("number", number);
            params.put("app_name", appName);
            params.put("add_log_flg", "N");
            return HttpUtil2.httpPost(AD_LIST_URL, params, getUserId());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            throw e;
        }
    }

    /**
     * 记录日志
     */
    public static String addLog(long userid, int coverId, String appName,
                                String actionType) throws Exception {
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();
            // A userid of zero or less is treated as absent and left out of the parameters.
            if(userid > 0) {
                params.put("userid", userid);
            }
            params.put("cover_id", coverId);
            params.put("app_name", appName);
            params.put("action_type", actionType);
            // client_type is hard-coded, so callers can't override it.
            params.put("client_type", "android");
            return HttpUtil2.httpGetWithParams(ADD_LOG_URL, params, getUserId());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            throw e;
        }
    }

    public static String adClick(String urlTo,
                               long   placeId,
                               long   advertId,
                               int    branch,
                               String userId,
                               String token,
                               String appName) throws Exception {
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();

            // Unlike addLog, every argument is put in as given, including null userId or token
            // values.
            params.put("url_to", urlTo);
            params.put("place_id", placeId);
            params.put("advert_id", advertId);
            params.put("branch", branch);
            params.put("userid", userId);
            params.put("user_token", token);
            params.put("app_name", appName);
            params.put("is_redirect_flg", "N");
            return HttpUtil2.httpGetWithParams(AD_CLICK_URL, params, getUserId());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            throw e;
        }
    }

    public static String adShow(long   advertId,
                                long   placeId,
                                int    branch,
                                String userId,
                                String token,
                                String appName) throws Exception {
        try {
            HashMap<String, Object> params = new HashMap<String, Object>();

            params.put("advert_id", advertId);
            params.put("place_id", placeId);
            params.put("branch", branch);
            params.put("userid", userId);
            // The token goes under the key "token" here, whereas adClick sends it as "user_token".
            params.put("token", token);
            params.put("app_name", appName);
            // Also a GET request; unlike adClick, it carries no url_to or redirect flag.
            return HttpUtil2.httpGetWithParams(AD_SHOW_URL, params, getUserId());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            throw e;
        }
    }

}
