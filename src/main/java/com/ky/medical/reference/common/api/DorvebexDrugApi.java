/*
 * Static wrappers that build the request for each drug, disease, visit-log, switch and guideline
 * endpoint and hand it to ApiRequest.get or post. Each returns the answer text unparsed, except
 * getVisitLogList, which parses its answer with ApiRequest.json. The class keeps no state of its
 * own. The user id and token are read from UserUtils at the moment of each call, so every request
 * carries whatever login is current then. Parameters are passed as alternating name and value
 * arguments, so in each call a name pairs with the value that follows it.
 */
package com.ky.medical.reference.common.api;

import com.ky.medical.reference.bean.VisitLog;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.IConfig;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import static com.ky.medical.reference.common.api.ApiRequest.get;
import static com.ky.medical.reference.common.api.ApiRequest.post;

/**
 * Drug detail and the lists around it. The answers marked encrypted come as cipher text that the
 * callers open with app.util.CryptoUtils.decrypt.
 */
public class DorvebexDrugApi {

    /**
     * Adding a visit log goes to the notice host, while listing visit logs and the switch calls go
     * to the Dorvebex API host, so the two halves of visit logging reach different servers.
     */
    public static final String URL_VISIT_LOG_ADD = IConfig.URL_NOTICE_API + "api/v2/visitLog/add";
    public static final String URL_VISIT_LOG_LIST = IConfig.URL_DORVEBEX_API + "v2/user/visit_log_list.php";
    public static final String URL_SWITCH_LIST = IConfig.URL_DORVEBEX_API + "v2/user/switch/get_list.php";
    public static final String URL_SWITCH_OPEN = IConfig.URL_DORVEBEX_API + "v2/user/switch/open.php";

    /** Encrypted. */
    public static String getDrugDetail(String detailId, boolean fromSearch) throws JSONException {
        // The current user id and token are sent with the detail id, which ties the answer to the
        // account UserUtils reports at this moment.
        return get(IConfig.URL_DRUG_DETAIL, "detailId", detailId, "fromSearch", fromSearch, "userId", UserUtils.getUserId(),
                "token", UserUtils.getUserToken());
    }

    /** Encrypted. */
    public static String getDrugDetailByName(String keyword, int searchType) throws JSONException {
        // Unlike getDrugDetail, this lookup sends no user id or token.
        return get(IConfig.URL_DRUG_SEARCH_NAME_DATA, "keyword", keyword, "searchType", searchType);
    }

    /** Encrypted. */
    public static String getDeptList() throws JSONException {
        return get(IConfig.URL_DEPT_LIST);
    }

    /** Encrypted. */
    public static String getDiseaseNameList(String dept, String keyword) throws JSONException {
        return get(IConfig.URL_DISEASE_LIST, "dept", dept, "keyword", keyword);
    }

    /** Encrypted. */
    public static String getDrugListInDisease(String dept, String disease) throws JSONException {
        return get(IConfig.URL_DISEASE_DRUG_LIST, "dept", dept, "disease", disease);
    }

    /** Encrypted. */
    public static String getDrugNoticeList(String keyword, String type) throws JSONException {
        return get(IConfig.URL_DRUG_NOTICE_LIST, "keyword", keyword, "type", type);
    }

    /** Encrypted. */
    public static String getOffLabelDetail(String detailId) throws JSONException {
        return get(IConfig.URL_OFF_LABEL_DETAIL, "id", detailId);
    }

    /** Encrypted. */
    public static String getUpdatedDrugsInRecent(int page) throws JSONException {
        return get(IConfig.URL_UPDATED_DRUG_RECENT, "page", page);
    }

    /** Encrypted. */
    public static String addVisitLog(VisitLog log) throws JSONException {
        // The user id comes from the log object, not from UserUtils, while the token is the
        // current one. A log built with another user's id is therefore sent under this session's
        // token.
        return post(URL_VISIT_LOG_ADD, "userId", log.userId, "type", log.type, "id", log.id, "title", log.title,
                "company", log.company, "add1", log.add1, "url", log.url, "token", UserUtils.getUserToken());
    }

    /** The answer {err_msg, data_list[{user_id, biz_type, biz_id, title, url, company, add1, create_time}]}. */
    public static JSONObject getVisitLogList(String userId, int type, String company, int page, int size) throws JSONException {
        // This host expects snake-case names, and size is sent as limit. The answer is parsed into
        // a JSONObject here instead of being left as text.
        return ApiRequest.json(get(URL_VISIT_LOG_LIST, "user_id", userId, "token", UserUtils.getUserToken(), "type", type,
                "company", company, "page", page, "limit", size));
    }

    public static String getSwitchList() throws JSONException {
        // The request is tagged with Const.DRUG_APP_NAME beside the current token.
        return get(URL_SWITCH_LIST, "token", UserUtils.getUserToken(), "app_name", Const.DRUG_APP_NAME);
    }

    public static String openSwitch(String key, int value) throws JSONException {
        // This call changes a switch, so it is sent by post. The value goes under switch_flg next
        // to the key it sets.
        return post(URL_SWITCH_OPEN, "token", UserUtils.getUserToken(), "switch_key", key, "switch_flg", value,
                "app_name", Const.DRUG_APP_NAME);
    }

    /** The guides that cite the drug: GuidelineBean JSON. */
    public static String guideline(String kosId, String keyword) throws JSONException {
        // The page is fixed at 1 and page_size at 20, so this method can only return the first 20
        // guides; resource is always app.
        return get(IConfig.URL_GUIDELINE, "kos_id", kosId, "keyword", keyword, "token", UserUtils.getUserToken(),
                "resource", "app", "app_name", Const.DRUG_APP_NAME, "page_size", 20, "page", 1);
    }
}
