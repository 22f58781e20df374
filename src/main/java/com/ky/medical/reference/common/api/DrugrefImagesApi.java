/*
 * Requests for drug images, drug warnings and adverse reactions, MR articles and entry tags, plus
 * deletion of an image, all built on ApiRequest. Some methods return the answer text and others
 * parse it with json. The warning and untoward lists hit the same URL and differ only in the cat
 * value. list and deleteMyImage go through orFailure, so their callers always get a JSONObject,
 * never null or a JSONException.
 */
package com.ky.medical.reference.common.api;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.IConfig;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import static com.ky.medical.reference.common.api.ApiRequest.get;
import static com.ky.medical.reference.common.api.ApiRequest.json;
import static com.ky.medical.reference.common.api.ApiRequest.post;

/**
 * Drug photos, warnings, adverse reactions, entry tags and the MR articles linked to a drug.
 */
public class DrugrefImagesApi {

    /**
     * Image listing and deletion both go through orFailure.
     */
    public static final String URL_IMAGE_LIST = IConfig.DRUG_APP_BASE_SERVER_PATH + "api/drug_image/list.do";
    public static final String URL_IMAGE_DELETE = IConfig.DRUG_APP_BASE_SERVER_PATH + "api/drug_image/delete.do";
    public static final String URL_ADVERSE_REACTION_LIST = IConfig.DRUG_APP_BASE_SERVER_PATH + "api/adverse_reaction/list.do";
    public static final String URL_ADVERSE_REACTION_DETAIL = IConfig.DRUG_APP_BASE_SERVER_PATH + "api/adverse_reaction/detail.do";

    /** {err_msg, data_list[DrugWarnBean]} of the warnings about the drugs. */
    public static JSONObject getDrugWarnList(String ids, int start, int limit, int dataMode, String type) throws JSONException {
        // A null type falls back to warning, so getDrugWarnList(ids, 0, 20, 1, null) sends
        // cat=warning; ids is sent as tag.
        return json(get(IConfig.URL_UNTOWARD_EFFECT, "tag", ids, "start", start, "limit", limit, "data_mode", dataMode,
                "cat", type == null ? "warning" : type));
    }

    /**
     * Equivalent to getDrugWarnList with type "untoward".
     */
    public static JSONObject getUntowardList(String ids, int start, int limit, int dataMode) throws JSONException {
        return json(get(IConfig.URL_UNTOWARD_EFFECT, "tag", ids, "start", start, "limit", limit, "data_mode", dataMode,
                "cat", "untoward"));
    }

    /**
     * Paged by page and page_size, not start and limit as in the lists above.
     */
    public static String getDoMrArticle(String drugId, int page, int size) throws JSONException {
        return get(IConfig.URL_E_MR_ARTICLE_GET, "drug_id", drugId, "page", page, "page_size", size);
    }

    /**
     * The only POST in this class; entry_id is sent as an int.
     */
    public static String getEntryTag(int entryId) throws JSONException {
        return post(IConfig.URL_TAG_GET_DETAIL, "entry_id", entryId, "app_name", Const.DRUG_APP_NAME);
    }

    /** {success, number, user_number, info[{id, server_path, uploadtime}]}; success false when it fails. */
    public static JSONObject list(int start, int limit, String userOrDeviceId, String drugId) {
        // params builds the map that orFailure sends by GET.
        return orFailure(URL_IMAGE_LIST, ApiRequest.params("start", start, "limit", limit, "user_id", userOrDeviceId,
                "drug_id", drugId));
    }

    public static JSONObject deleteMyImage(String userOrDeviceId, int imageId) {
        // Deletion also goes by GET, since orFailure only calls get; the token is read from
        // UserUtils at call time.
        return orFailure(URL_IMAGE_DELETE, ApiRequest.params("user_id", userOrDeviceId, "id", imageId,
                "token", UserUtils.getUserToken()));
    }

    public static JSONObject adverseReactionList(int page, int size) throws JSONException {
        // Paged by page, with size sent under the name limit.
        return json(get(URL_ADVERSE_REACTION_LIST, "page", page, "limit", size));
    }

    public static JSONObject adverseReactionDetail(String id) throws JSONException {
        return json(get(URL_ADVERSE_REACTION_DETAIL, "id", id));
    }

    private static JSONObject orFailure(String url, java.util.Map<String, Object> params) {
        JSONObject result;
        try {
            // A JSONException from the request or its parsing is dropped, leaving result null,
            // which is then handled like an empty answer.
            result = json(get(url, params));
        } catch (JSONException e) {
            result = null;
        }
        // Also covers json returning null without throwing.
        if (result == null) {
            result = new JSONObject();
            try {
                // With a non-null key and a boolean value this put does not fail; the catch is
                // there only for the checked exception.
                result.put("success", false);
            } catch (JSONException ignored) {
            }
        }
        return result;
    }
}
