/*
 * Static wrappers, one per server endpoint, build name/value parameters through ApiRequest,
 * dropping null values and URL-encoding the rest. The answer comes back in one of four forms: the
 * raw body; the parsed root from json; the data object or array of a {success, msg, data} answer,
 * where success:false throws with its msg; or a typed list parsed by Gson or built item by item.
 * Network failures surface as JSONException; getSearchData, the two incompatibility detail calls
 * and the feedback calls catch it and return null. userAccessApp is the only instance method and
 * the only call that runs on its own thread; the others block their caller until the answer
 * arrives. The interaction checks can also write to the local history in UserCacheStore.
 */
package com.ky.medical.reference.common.api;

import android.content.Context;

import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.DrugSearchResultHandler;
import com.ky.medical.reference.common.util.IConfig;
import com.ky.medical.reference.common.util.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cyvovik.UserCacheStore;
import drug.model.DrugNet;

import static com.ky.medical.reference.common.api.ApiRequest.data;
import static com.ky.medical.reference.common.api.ApiRequest.get;
import static com.ky.medical.reference.common.api.ApiRequest.json;
import static com.ky.medical.reference.common.api.ApiRequest.post;

/**
 * Drug data, interaction checks, favourites and feedback on the drug and app hosts of IConfig.
 */
public class AppCommonApi {

    /**
     * Endpoints built on IConfig.URL_NOTICE_API here rather than taken whole from IConfig.
     */
    public static final String URL_ALL_DRUG_DETAIL_BY_GENERAL_ID = IConfig.URL_NOTICE_API + "api/v2/search/allDrugDetailByGeneralId";
    public static final String URL_BRANCH_PS_LIST = IConfig.URL_NOTICE_API + "api/v2/branchPharmaceuticalSociety/getList";
    public static final String URL_BRANCH_PS_DETAIL = IConfig.URL_NOTICE_API + "api/v2/branchPharmaceuticalSociety/getDetail";

    public static final String URL_USER_ACCESS_APP = IConfig.URL_USER_ACCESS_APP;

    /** Logs one use of the app by the logged-in user, off the calling thread; the answer is not read. */
    public void userAccessApp() {
        // Read on the calling thread, so the log carries the token current at call time.
        final String token = UserUtils.getUserToken();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure is dropped and the thread ends; nothing reports back to the
                    // caller.
                    post(URL_USER_ACCESS_APP, "token", token, "app_name", Const.DRUG_APP_NAME);
                } catch (JSONException ignored) {
                }
            }
        }, "user-access-log").start();
    }

    /** Which special-population notes the drug has: the *Flag ints and *Url strings. */
    public static JSONObject getGestationalLactationDataNew(String drugCode) throws JSONException {
        // Null when the body is empty; a success:false answer throws with its msg.
        return data(get(IConfig.URL_NOTICE_SPECIAL_POPULATIONS_NEW, "detailId", drugCode));
    }

    /** Overview (type 0) or one result tab (type 1..10) of a search; null when it fails. */
    public static JSONObject getSearchData(String userId, String keyword, int type, int limit, int page, int searchType) {
        try {
            // Failures of every kind, including a success:false answer, collapse to null, so
            // callers cannot tell them apart.
            return data(get(IConfig.URL_SEARCH_DATA, "userId", userId, "keyword", keyword, "type", type,
                    "limit", limit, "page", page, "searchType", searchType));
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject getDrugNameSearchData(String keyword) throws JSONException {
        return data(get(IConfig.URL_DRUG_NAME_SEARCH_DATA, "keyword", keyword));
    }

    /** Uploads one favourite kept on the device; 0 when the server took it. */
    public static int syncFavorite(String userId, String category, int itemId) throws JSONException {
        // Returns 0 when ApiRequest.ok accepts the answer and 1 for a refusal or an empty body; a
        // network failure throws instead of returning 1.
        JSONObject root = json(post(IConfig.URL_DRUG_BATCH_COLLECT, "userId", userId, "category", category,
                "itemId", itemId, "token", UserUtils.getUserToken()));
        return ApiRequest.ok(root) ? 0 : 1;
    }

    /** Fills the holder's list and total with the drugs whose names start with its keyword. */
    public static DrugSearchResultHandler getDrugPrefixSearch4Check(DrugSearchResultHandler result) throws JSONException {
        // The holder supplies keyword, type, start, limit and groupByField; a null groupByField is
        // left out of the query.
        JSONObject data = data(get(IConfig.URL_DRUG_PREFIX_SEARCH, "keyword", result.keyword, "type", result.type,
                "start", result.start, "limit", result.limit, "groupBy", result.groupByField));
        // An empty body leaves the holder's earlier total and list in place.
        if (data != null) {
            result.total = data.optInt("total");
            result.list = ApiRequest.list(data.optJSONArray("items"), DrugSearchBean.class);
        }
        return result;
    }

    public static JSONObject getListDrugCat(String code) throws JSONException {
        return data(get(IConfig.URL_DRUG_CATE_LIST, "treeCode", code));
    }

    public static JSONObject getListDrugCateLastPreparation(String code, int page, int size) throws JSONException {
        // Paged like the calls below: page and limit are sent as given.
        return data(get(IConfig.URL_DRUG_CATE_LIST_LAST_PREPARATION, "treeCode", code, "page", page, "limit", size));
    }

    public static JSONObject getClassifyLastClass(String classId, int page, int size, String keyword) throws JSONException {
        // A null keyword is left out of the query rather than sent empty.
        return data(get(IConfig.URL_DRUG_CATE_LIST_LAST_PARENT_DRUG, "treeCode", classId, "page", page, "limit", size,
                "keyword", keyword));
    }

    public static JSONObject getCateLastList(String code, int page, int size, String keyword) throws JSONException {
        return data(get(IConfig.URL_DRUG_CATE_LAST_LIST, "treeCode", code, "page", page, "limit", size, "keyword", keyword));
    }

    public static JSONObject getParentDrugData(String parentDrugId) throws JSONException {
        return data(get(IConfig.URL_PARENT_DATA, "ingredientsId", parentDrugId));
    }

    public static JSONObject getDrugListData(String keyword, int type, int limit, int page) throws JSONException {
        return data(get(IConfig.URL_DRUG_LIST_DATA, "keyword", keyword, "type", type, "limit", limit, "page", page));
    }

    public static JSONObject getGenericDrugNameDetail(String id, int page, int size) throws JSONException {
        return data(get(IConfig.URL_GENERIC_DRUG_LIST, "entryId", id, "page", page, "limit", size));
    }

    public static JSONObject getAllDrugDetailByGeneralId(String generalId, int page, int size, String language) throws JSONException {
        // language is left out when null, like every null argument in this class.
        return data(get(URL_ALL_DRUG_DETAIL_BY_GENERAL_ID, "generalId", generalId, "page", page, "limit", size,
                "language", language));
    }

    public static JSONObject getSingleDrugNameCheck(String drugName, String type) throws JSONException {
        return data(get(IConfig.URL_SINGLE_DRUG_NAME_CHECK, "drugName", drugName, "type", type));
    }

    /** Checks the drugs against each other; with addRecord the check joins the local history. */
    public static List<InteractionDetailBean> getDrugNameCheck(String[] ids, String[] names, UserCacheStore store,
                                                               String type, boolean addRecord) throws JSONException {
        // Both arrays go out as comma lists, for example ids {"12","34"} as "12,34"; a null array
        // sends an empty value.
        JSONObject data = data(get(IConfig.URL_DRUG_NAME_CHECK, "ids", ApiRequest.join(ids), "names",
                ApiRequest.join(names), "type", type));
        JSONArray items = data == null ? null : data.optJSONArray("items");
        // Saved only after a request that did not throw, even when it found no items; kind 0 for
        // type 相互作用, 1 for any other type, with ids and names joined as in the query.
        if (addRecord && store != null) {
            store.saveInteractionHistory(ApiRequest.join(ids), ApiRequest.join(names), null, "相互作用".equals(type) ? 0 : 1);
        }
        // No items, or an empty body, give an empty list.
        return ApiRequest.list(items, InteractionDetailBean.class);
    }

    public static List<Incompatibility> getMoreDrugNameCheck(String[] ids, String[] names, String solvent,
                                                             UserCacheStore store, boolean addRecord) throws JSONException {
        // Parses the raw body directly, so unlike data() a success:false answer does not throw
        // here and is read like any other; a blank or non-JSON body throws JSONException.
        JSONObject data = new JSONObject(getMoreDrugNameCheckNew(ids, names, solvent, store, addRecord)).optJSONObject("data");
        List<Incompatibility> list = new ArrayList<>();
        JSONArray items = data == null ? null : data.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            // Each item is handed to the Incompatibility constructor as a JSONObject; a non-object
            // entry makes getJSONObject throw.
            list.add(new Incompatibility(items.getJSONObject(i)));
        }
        return list;
    }

    /** The raw {success, data{sameIngredient, sameIngredientName, items}} answer. */
    public static String getMoreDrugNameCheckNew(String[] ids, String[] names, String solventNames,
                                                 UserCacheStore store, boolean addRecord) throws JSONException {
        String body = get(IConfig.URL_MORE_DRUG_NAME_CHECK, "ids", ApiRequest.join(ids), "names", ApiRequest.join(names),
                "solventNames", solventNames);
        // A null body throws before anything is saved, so a missing answer leaves no history
        // entry; an empty string passes through.
        if (body == null) {
            throw new JSONException("no answer");
        }
        if (addRecord && store != null) {
            // Always stored as kind 1, together with the solvent names.
            store.saveInteractionHistory(ApiRequest.join(ids), ApiRequest.join(names), solventNames, 1);
        }
        return body;
    }

    /**
     * Unlike getIncompatibilityDetail below, this call throws on failure instead of returning
     * null.
     */
    public static JSONObject getIncompatibilityList(String detailId) throws JSONException {
        return data(get(IConfig.URL_PATIBILITY_SINGLE_DRUG_NAME_CHECK, "detailId", detailId));
    }

    public static JSONObject getIncompatibilityDetail(String detailId) {
        try {
            // Null on failure, like getIncompatibilityDetailMore below.
            return data(get(IConfig.URL_PATIBILITY_SINGLE_DRUG_NAME_CHECK_DETAIL, "id", detailId));
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject getIncompatibilityDetailMore(String patibilityId, String solution, String type, String patibility) {
        try {
            return data(get(IConfig.URL_PATIBILITY_SINGLE_DRUG_NAME_CHECK_DETAIL_LIST, "patibilityId", patibilityId,
                    "solution", solution, "type", type, "patibility", patibility));
        } catch (JSONException e) {
            return null;
        }
    }

    public static List<DrugNet> getDrugCheckRelatedDetail(String ids) throws JSONException {
        // The drug lists below share drugList, which parses the items array of data into DrugNet
        // objects.
        return drugList(get(IConfig.URL_RELEVANCE_INSTRUCTION_DATA, "ids", ids));
    }

    public static List<DrugNet> getCompanyRelatedDetail(String corporation, int page, int size) throws JSONException {
        return drugList(get(IConfig.URL_COMPANY_RELATED_DETAIL, "corporation", corporation, "page", page, "limit", size));
    }

    public static List<DrugNet> getDrugRecommend(String detailId) throws JSONException {
        return drugList(get(IConfig.URL_DRUG_RECOMMEND, "detailId", detailId));
    }

    public static List<DrugNet> getDrugRecommendNew(String detailId, boolean fromApp) throws JSONException {
        // fromApp goes out as the text true or false.
        return drugList(get(IConfig.URL_DRUG_RECOMMEND_NEW, "detailId", detailId, "fromApp", fromApp));
    }

    private static List<DrugNet> drugList(String body) throws JSONException {
        JSONObject data = data(body);
        return ApiRequest.list(data == null ? null : data.optJSONArray("items"), DrugNet.class);
    }

    public static JSONArray getDrugFoodListForGeneralId(String generalId) throws JSONException {
        // The data array itself: null for an empty body, and a success:false answer throws.
        return ApiRequest.dataArray(get(IConfig.URL_DRUG_FOOD_LIST, "generalId", generalId));
    }

    public static String getFoodList() throws JSONException {
        // This call and the ones down to getBranchPSDetail return the raw body with no success
        // check; callers parse it.
        return get(IConfig.URL_FOOD_LIST_DETAIL);
    }

    public static String drugFoodDetail(String id) throws JSONException {
        return get(IConfig.URL_FOOD_DETAIL_DETAIL, "id", id);
    }

    public static String drugFoodSearch(String food, String keyword) throws JSONException {
        return get(IConfig.URL_FOOD_SEARCH_DETAIL, "food", food, "keyword", keyword);
    }

    public static String getAntibacterialSpectrum() throws JSONException {
        return get(IConfig.URL_ANTIBACTERIAL_SPECTRUM_LIST);
    }

    public static String getBacteriaList() throws JSONException {
        return get(IConfig.URL_ANTIBACTERIAL_SPECTRUM_BACTERIA_LIST);
    }

    public static String drugTypeList() throws JSONException {
        return get(IConfig.URL_ANTIBACTERIAL_SPECTRUM_DRUG_TYPE_LIST);
    }

    public static String getAntibacterialSpectrumByDrugName(String name) throws JSONException {
        return get(IConfig.URL_ANTIBACTERIAL_SPECTRUM_BY_DRUG_NAME, "drugName", name);
    }

    public static String getAntibacterialSpectrumByBacteriaName(String name) throws JSONException {
        return get(IConfig.URL_ANTIBACTERIAL_SPECTRUM_BY_BACTERIA_NAME_LIST, "bacteriaName", name);
    }

    public static String getAntibacterialSpectrumByDrugType(String type) throws JSONException {
        return get(IConfig.URL_ANTIBACTERIAL_SPECTRUM_BY_DRUG_TYPE_LIST, "drugType", type);
    }

    public static String searchAntibacterialSpectrum(String keyword) throws JSONException {
        return get(IConfig.URL_ANTIBACTERIAL_SEARCH_LIST, "keyword", keyword);
    }

    public static String getAntibacterialRecommendationByDrugName(String name) throws JSONException {
        return get(IConfig.URL_ANTIBACTERIAL_RECOMMENDTION_BY_DRUGNAME, "drugName", name);
    }

    public static String getAntibacterialRecommendationByBacteriaName(String name) throws JSONException {
        return get(IConfig.URL_ANTIBACTERIAL_RECOMMENDTION_BY_BACTERIANAME, "bacteriaName", name);
    }

    public static String getBranchPharmaceuticalSociety(int page, int size) throws JSONException {
        return get(URL_BRANCH_PS_LIST, "page", page, "limit", size);
    }

    public static String getBranchPSDetail(String id) throws JSONException {
        return get(URL_BRANCH_PS_DETAIL, "id", id);
    }

    /** The answer {err_msg, data_list} of the user's favourites of one type. */
    public static JSONObject getCollectList(String token, String type, int start, int limit) throws JSONException {
        // Raw root: err_msg is not checked here, so callers must read it.
        return json(get(IConfig.URL_COLLECT_LIST, "token", token, "type", type, "start", start, "limit", limit,
                "app_name", Const.DRUG_APP_NAME));
    }

    /** Whether the item is among the user's favourites. */
    public static boolean getCollectInfo(String userId, String fid, String type) throws JSONException {
        JSONObject root = json(get(IConfig.URL_COLLECT_INFO, "user_id", userId, "token", UserUtils.getUserToken(),
                "resource_id", fid, "type", type));
        // Needs both an accepted answer and data equal to Y; any other data value counts as not a
        // favourite.
        return ApiRequest.ok(root) && "Y".equals(root.optString("data"));
    }

    /** True when the item is now a favourite. */
    public static boolean addCollect(String userId, String fid, String desc, String extra1, String extra2,
                                     int mainType, int subType) throws JSONException {
        // True only when ApiRequest.ok accepts the answer; a null trade name or company is left
        // out of the request.
        return ApiRequest.ok(json(post(IConfig.URL_ADD_COLLECT_LIST, "user_id", userId, "token", UserUtils.getUserToken(),
                "resource_id", fid, "title", desc, "trade_name", extra1, "company", extra2,
                "resource_main_type", mainType, "resource_sub_type", subType, "app_name", Const.DRUG_APP_NAME)));
    }

    /** Whether the item is still a favourite: false once the server removed it. */
    public static boolean delCollect(String userId, String fid, int mainType, int subType) throws JSONException {
        // Inverted: {success:true} returns false, while a refusal or an empty body returns true,
        // meaning the item is still treated as a favourite.
        return !ApiRequest.ok(json(post(IConfig.URL_DEL_COLLECT_LIST, "user_id", userId, "token", UserUtils.getUserToken(),
                "resource_id", fid, "resource_main_type", mainType, "resource_sub_type", subType)));
    }

    public static JSONObject addSearchHistory(String userId, String keyword, int searchType) throws JSONException {
        return json(post(IConfig.URL_ADD_SEARCH_HISTORY, "userId", userId, "keyword", keyword, "searchType", searchType,
                "from", Const.DRUG_APP_NAME));
    }

    public static JSONObject addResultClickHistory(Map<String, Object> params) throws JSONException {
        // The caller's map is encoded into a new map, so it is sent as built and left unchanged.
        return json(post(IConfig.URL_RESULT_CLICK_HISTORY, params));
    }

    public static JSONObject addShare(Map<String, Object> params, String sign) throws JSONException {
        // sign is put first, so a sign key in params replaces it; a null sign is dropped, and
        // params itself is copied, not changed.
        Map<String, Object> map = ApiRequest.params("sign", sign);
        map.putAll(params);
        return json(post(IConfig.URL_ADD_SHARE, map));
    }

    public static JSONObject checkAppStatus(String userId, String appKey) throws JSONException {
        return json(get(IConfig.URL_CHECK_APP_STATUS, "userId", userId, "appKey", appKey));
    }

    public static JSONObject checkExpandData(String userOrDeviceId, String version) throws JSONException {
        return json(get(IConfig.URL_EXPAND_DATA_CHECK, "userId", userOrDeviceId, "version", version));
    }

    /** App feedback; null when it could not be sent. */
    public static JSONObject doFeedback(String content, String contact, Context context) {
        try {
            // context must not be null: its package name is read inside the try, and only
            // JSONException is caught.
            return json(post(IConfig.URL_FEEDBACK, "content", content, "contact", contact, "user_id", UserUtils.getUserId(),
                    "app_name", Const.DRUG_APP_NAME, "package", context.getPackageName()));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Drug feedback of one kind; null when it could not be sent. */
    public static JSONObject drugFeedback(String userId, String type, String content, Context context) {
        // With drugId null, drug_id is left out of the request.
        return drugFeedback(userId, type, content, null, context);
    }

    public static JSONObject drugFeedback(String userId, String type, String content, String drugId, Context context) {
        try {
            return json(post(IConfig.URL_DRUG_FEEDBACK, "user_id", userId, "type", type, "content", content,
                    "drug_id", drugId, "app_name", Const.DRUG_APP_NAME, "package", context.getPackageName()));
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject saveError(String userId, int errorId, String message, int errorType) throws JSONException {
        // contact is null here, so it is left out of the request.
        return saveError(userId, errorId, message, null, errorType);
    }

    public static JSONObject saveError(String userId, int errorId, String message, String contact, int errorType)
            throws JSONException {
        // Throws on network failure, unlike the feedback calls above, which return null.
        return json(post(IConfig.URL_ERROR_INFO_SUBMIT, "userId", userId, "id", errorId, "msg", message,
                "contact", contact, "type", errorType));
    }

    public static JSONObject saveDrugInfo(String userId, String content) throws JSONException {
        return json(post(IConfig.URL_DRUG_SUBMIT, "userId", userId, "content", content));
    }

    public static JSONObject addGrade(String userId, int grade, String gradeType, int selected) throws JSONException {
        // Returns the parsed root without checking success.
        return json(post(IConfig.URL_ADD_GRADE, "userId", userId, "grade", grade, "gradeType", gradeType,
                "selected", selected));
    }
}
