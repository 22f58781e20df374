/*
 * Static calls for medical-rep messages and their statements, visits, support, votes and prize
 * requests, plus the online-time and video-start statistics. Each method builds its URL by
 * appending a path to URL_MR_API. Unlike the drug and invite classes, every method takes the token
 * as an argument instead of reading it from UserUtils, so the caller decides which session a
 * request uses. Reads go through ApiRequest.get and actions through post, and each method returns
 * the answer text for the caller to parse.
 */
package com.ky.medical.reference.common.api;

import com.ky.medical.reference.common.constant.Const;

import org.json.JSONException;

import static com.ky.medical.reference.common.api.ApiRequest.get;
import static com.ky.medical.reference.common.api.ApiRequest.post;

/**
 * The medical-rep (MR) messages shown in the drug app; answers are JSON text
 * ({success, msg, detail | datalist, ...}).
 */
public class DorvebexMrSyncApi {

    public static final String URL_MR_API = "http://mr-service.example/api/";
    public static final String URL_MR_SURVEY = "http://api.portal.example/apisurvey/survey-choose/";
    public static final String URL_LOTTERY_DRAW = "http://mr-service.example/lottery/draw/";

    /**
     * This is the only call here that sends app_name. The message calls below identify their item
     * by the id alone.
     */
    public static String getMrAd(String token) throws JSONException {
        return get(URL_MR_API + "drug/product-list", "token", token, "app_name", Const.DRUG_APP_NAME);
    }

    public static String getMessageDetail(String token, long messageId, String networkName, String from) throws JSONException {
        // The message is chosen by messageId, which is sent as id. networkName and from pass
        // through unchanged under network and from.
        return get(URL_MR_API + "message/detail", "token", token, "id", messageId, "network", networkName, "from", from);
    }

    public static String getMessageRecommend(String token, long messageId, String type) throws JSONException {
        return get(URL_MR_API + "message/recommend", "token", token, "id", messageId, "type", type);
    }

    public static String getMrStatement(String token, long messageId) throws JSONException {
        return get(URL_MR_API + "message/statement", "token", token, "id", messageId);
    }

    /**
     * agree is posted as an int; this method does not check its value.
     */
    public static String commitMrStatementAgree(String token, long messageId, int agree) throws JSONException {
        return post(URL_MR_API + "message/statement-agree", "token", token, "id", messageId, "agree", agree);
    }

    public static String getMrVisitV2(String token, long messageId) throws JSONException {
        return get(URL_MR_API + "message/visit", "token", token, "id", messageId);
    }

    /**
     * The V2 pair uses the message/visit and message/visit-choose paths. choice is posted as an
     * int without a range check here.
     */
    public static String commitMrVisitChooseV2(String token, long messageId, int choice) throws JSONException {
        return post(URL_MR_API + "message/visit-choose", "token", token, "id", messageId, "choice", choice);
    }

    public static String supportMessage(String token, long messageId) throws JSONException {
        return post(URL_MR_API + "message/support", "token", token, "id", messageId);
    }

    public static String debateVote(String token, long messageId, int choice) throws JSONException {
        return post(URL_MR_API + "message/debate-vote", "token", token, "id", messageId, "choice", choice);
    }

    /**
     * The mobile number is sent exactly as given; this method does not check its format.
     */
    public static String mobilePackagePrize(String token, long messageId, String mobile) throws JSONException {
        return post(URL_MR_API + "message/mobile-prize", "token", token, "id", messageId, "mobile", mobile);
    }

    public static String statisticsOnlineTime(String token, long startTime, long durationSeconds, long videoPlayTime)
            throws JSONException {
        // Only durationSeconds names its unit. startTime and videoPlayTime pass through unchanged,
        // so their units are whatever the caller uses.
        return post(URL_MR_API + "statistics/online-time", "token", token, "start_time", startTime,
                "duration", durationSeconds, "video_play_time", videoPlayTime);
    }

    public static String statisticsVideoStart(String token, long startTime) throws JSONException {
        // Only the token and start time are sent, so no message id ties this event to a message.
        return post(URL_MR_API + "statistics/video-start", "token", token, "start_time", startTime);
    }
}
