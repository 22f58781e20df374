/*
 * Static wrappers for the news list and news detail, and for reading, adding, liking, deleting and
 * reporting comments. Each one sends its fields through ApiRequest.get or post. The comment writes
 * take the token as an argument, while the list and detail reads send no token. reportComment is
 * the only method that parses its answer and turns a JSONException into a null result, so its
 * callers check for null instead of catching an exception.
 */
package com.ky.medical.reference.common.api;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.NewsTypeEnum;
import com.ky.medical.reference.common.util.IConfig;

import org.json.JSONException;
import org.json.JSONObject;

import static com.ky.medical.reference.common.api.ApiRequest.get;
import static com.ky.medical.reference.common.api.ApiRequest.post;

/**
 * News lists and their comments on the CMS host; answers are JSON text.
 */
public class DorvebexNewsSyncApi {

    /** {err_msg, data_list[Article]} of one news category. */
    public static String getNewsList(String keyword, String branch, int start, int limit, NewsTypeEnum type) throws JSONException {
        // A null type sends cat as null instead of throwing a NullPointerException on type.cat, so
        // the list can be requested with no category.
        return get(IConfig.URL_NEWS_LIST, "keyword", keyword, "branch", branch, "start", start, "limit", limit,
                "cat", type == null ? null : type.cat, "app_name", Const.DRUG_APP_NAME);
    }

    /** {err_msg, data: Article} of one news item. */
    public static String getNewsDetail(String contentId) throws JSONException {
        return get(IConfig.URL_NEWS_DETAIL, "contentid", contentId, "app_name", Const.DRUG_APP_NAME);
    }

    public static String getCommentList(long userId, long contentId, int start, int limit) throws JSONException {
        // The user id is sent with the list, but no token is.
        return get(IConfig.URL_CMS_COMMENT_LIST, "user_id", userId, "contentid", contentId, "start", start, "limit", limit);
    }

    public static String addComment(String token, long contentId, String content) throws JSONException {
        return post(IConfig.URL_CMS_COMMENT_ADD, "token", token, "contentid", contentId, "content", content);
    }

    public static String likeComment(String token, String action, long commentId) throws JSONException {
        // action is passed unchanged as act, so this one method serves every action value the
        // server accepts.
        return post(IConfig.URL_CMS_COMMENT_LIKE, "token", token, "act", action, "commentid", commentId);
    }

    public static String delComment(String token, long commentId) throws JSONException {
        return post(IConfig.URL_CMS_COMMENT_DEL, "token", token, "commentid", commentId);
    }

    /** The answer of a report; null when it could not be sent. */
    public static JSONObject reportComment(String reporterId, long contentId, int reportType, long commentId,
                                           String content, String url, String reason, String title) {
        try {
            // A JSONException from either the post or the parse ends in the catch below.
            return ApiRequest.json(post(IConfig.URL_REPORT, "user_id", reporterId, "contentid", contentId, "type", reportType,
                    "commentid", commentId, "content", content, "url", url, "reason", reason, "title", title));
        } catch (JSONException e) {
            // The exception is swallowed here, so the only sign of a failed report is a null
            // result.
            return null;
        }
    }
}
