/*
 * Thin client for the medical-rep service. Each public method names a path under API_URL and lists
 * alternating name/value arguments. get or post turns those arguments into a parameter map and
 * hands it to HttpUtil2 with HttpUtil2's charset. Every method returns the raw response text and
 * lets HttpUtil2's exceptions reach the caller; nothing is parsed here. The token is sent as an
 * ordinary "token" parameter.
 */
package api;

import android.util.Log;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.model2.QaItem;
import app.util.HttpUtil2;

/**
 * The medical-rep (MR) service: feeds, messages, Q&A and tasks. Answers are JSON text
 * ({success, msg, datalist | detail}).
 */
public class ApiClient extends ApiBase {

    /**
     * Log tag for encoding failures in params.
     */
    public static final String TAG = "api.ApiClient";
    /**
     * Sent as device_type only by loadMessageDetail.
     */
    public static final String DEVICE_TYPE = "android";
    /**
     * Base for API_URL and for the survey, lottery and Q&A addresses; get and post here use only
     * API_URL.
     */
    public static final String HOST_URL = "http://mr-service.vendor.example/";
    public static final String API_URL = HOST_URL + "api/";
    public static final String SURVEY_URL = HOST_URL + "apisurvey/survey-choose/";
    public static final String LOTTERY_DRAW_URL = HOST_URL + "lottery/draw/";
    public static final String QA_URL = HOST_URL + "qa/common/";

    public static String getMrAccountHome(String token, long mrId) throws Exception {
        return get("mr/home", "token", token, "mr_id", mrId);
    }

    public static String getMrList(String token) throws Exception {
        return get("mr/list", "token", token);
    }

    public static String followMr(String token, long mrId) throws Exception {
        return post("mr/follow", "token", token, "mr_id", mrId);
    }

    /**
     * Pages by page number and page_size, for example page 2 with size 20. getQaSessionList
     * instead pages by start offset and limit.
     */
    public static String getMrMessageList(String token, long mrId, int page, int size) throws Exception {
        return get("mr/message-list", "token", token, "mr_id", mrId, "page", page, "page_size", size);
    }

    public static String getMrDebateList(String token, long mrId) throws Exception {
        return get("mr/debate-list", "token", token, "mr_id", mrId);
    }

    public static String getFeedList(String token, String feedType, int page, int size) throws Exception {
        return get("feed/list", "token", token, "type", feedType, "page", page, "page_size", size);
    }

    public static String getMessageCount(String token) throws Exception {
        return get("message/count", "token", token);
    }

    public static String getQaList(String token, long mrId, int page, int size) throws Exception {
        return get("qa/list", "token", token, "mr_id", mrId, "page", page, "page_size", size);
    }

    public static String submitQa(String token, QaItem item) throws Exception {
        // attachId goes through params, so a null attachment leaves attach_id out of the request.
        return post("qa/submit", "token", token, "content", item.qaContent, "attach_id", item.attachId);
    }

    public static String getQaSessionList(String token, int start, int limit) throws Exception {
        return get("qa/session-list", "token", token, "start", start, "limit", limit);
    }

    public static String getPrescription(String token, long recordId) throws Exception {
        return get("prescription/detail", "token", token, "id", recordId);
    }

    public static String checkMessage(String token, long messageId) throws Exception {
        return get("message/check", "token", token, "id", messageId);
    }

    public static String loadMessageDetail(String token, long messageId, String networkType, String from, String pushType)
            throws Exception {
        // Sends the message id together with the network type, entry point and push type as given,
        // plus the fixed device_type. Any null argument is dropped by params.
        return get("message/detail", "token", token, "id", messageId, "network", networkType, "from", from,
                "push_type", pushType, "device_type", DEVICE_TYPE);
    }

    public static String markRead(String token, long messageId) throws Exception {
        return post("message/read", "token", token, "id", messageId);
    }

    /**
     * Duration and played time are passed as long second counts and sent as their decimal text.
     */
    public static String reportWatch(String token, long messageId, long durationSeconds, long playedSeconds) throws Exception {
        return post("message/watch", "token", token, "id", messageId, "duration", durationSeconds, "played", playedSeconds);
    }

    public static String confirmChoice(String token, long messageId, int choice) throws Exception {
        return post("message/statement-agree", "token", token, "id", messageId, "agree", choice);
    }

    public static String loadVisitChoose(String token, long messageId) throws Exception {
        return get("message/visit", "token", token, "id", messageId);
    }

    public static String submitVisitChoose(String token, long messageId, int choice) throws Exception {
        return post("message/visit-choose", "token", token, "id", messageId, "choice", choice);
    }

    public static String support(String token, long messageId) throws Exception {
        return post("message/support", "token", token, "id", messageId);
    }

    public static String loadRecommend(String token, long messageId, String type) throws Exception {
        return get("message/recommend", "token", token, "id", messageId, "type", type);
    }

    public static String submitMobile(String token, long messageId, String mobile) throws Exception {
        return post("message/mobile-prize", "token", token, "id", messageId, "mobile", mobile);
    }

    public static String submitDebateVote(String token, long messageId, int choice) throws Exception {
        return post("message/debate-vote", "token", token, "id", messageId, "choice", choice);
    }

    public static String getGoldTaskList(String token) throws Exception {
        return get("task/gold-list", "token", token);
    }

    public static String fetch(String token, long userId) throws Exception {
        return get("task/fetch", "token", token, "user_id", userId);
    }

    public static String simpleFetch(String token, long userId) throws Exception {
        return get("task/simple-fetch", "token", token, "user_id", userId);
    }

    /**
     * boxId is a nullable Long, so passing null sends no box_id, while the primitive userId is
     * always sent.
     */
    public static String getBoxAd(String token, long userId, Long boxId) throws Exception {
        return get("box/ad", "token", token, "user_id", userId, "box_id", boxId);
    }

    public static String certifyCheck(String token, long userId) throws Exception {
        return get("user/certify-check", "token", token, "user_id", userId);
    }

    private static String get(String path, Object... nameValues) throws Exception {
        // Example: getMrList("abc") requests API_URL + "mr/list" with the single parameter
        // token=abc.
        return HttpUtil2.httpGetWithParams(API_URL + path, params(nameValues), HttpUtil2.CHARSET_NAME);
    }

    private static String post(String path, Object... nameValues) throws Exception {
        return HttpUtil2.httpPost(API_URL + path, params(nameValues), HttpUtil2.CHARSET_NAME);
    }

    /** URL-encoded values; null values are left out. */
    private static Map<String, Object> params(Object... nameValues) {
        Map<String, Object> map = new HashMap<>();
        // Walks the arguments two at a time. With an odd count the last name has no value and is
        // skipped, because i + 1 must stay in range.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            if (nameValues[i + 1] != null) {
                try {
                    // Keys are used as given. Each value is turned to text with String.valueOf and
                    // URL-encoded as UTF-8, so "a b" becomes "a+b" and 5L becomes "5".
                    map.put(String.valueOf(nameValues[i]), URLEncoder.encode(String.valueOf(nameValues[i + 1]), "utf-8"));
                } catch (Exception e) {
                    // A value that fails to encode is logged and left out; the other pairs are
                    // still sent.
                    Log.e(TAG, e.getMessage());
                }
            }
        }
        // The map is a HashMap, so the parameters keep no particular order.
        return map;
    }
}
