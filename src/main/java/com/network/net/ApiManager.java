/*
 * Builds the parameter maps for the app's network calls as static helpers. Every public builder
 * starts from getGlobalParameter. That method returns a new HashMap holding app_name, timestamp,
 * nonce, user_id and app_version. The builder then puts its own endpoint keys on top and returns
 * the map. No state is shared between calls: each call makes a fresh map with its own timestamp
 * and nonce, so callers may change the result freely. Several builders put a parameter under a key
 * other than its name, or add fixed values such as a version tag or page size.
 */
package com.network.net;

import app.config.AppConstants;
import app.http2.AppUtils;
import app.http2.CryptoUtils;
import app.http2.DateUtils;
import cn.dorvebex.emrandroid.AppApplication;

import com.ky.medical.reference.common.util.UserUtils;

import java.util.HashMap;
import java.util.List;

public class ApiManager {
    private static final String TAG = ApiManager.class.getName();

    /**
     * Returns only the five common keys, with nothing added.
     */
    public static HashMap<String, Object> setBasicData() {
        return getGlobalParameter();
    }

    /**
     * Puts all eight arguments as given, with guide_sub_type boxed to an Integer. A null string
     * argument is stored as a null value rather than left out, since HashMap accepts null values.
     */
    public static HashMap<String, Object> doBehaviorRecord(String article_type, String operation_type, String id, String title, String source, String thumb, String subtitle, int guide_sub_type) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("article_type", article_type);
        data.put("operation_type", operation_type);
        data.put("id", id);
        data.put("title", title);
        data.put("source", source);
        data.put("thumb", thumb);
        data.put("subtitle", subtitle);
        data.put("guide_sub_type", guide_sub_type);
        return data;
    }

    public static HashMap<String, Object> doClickRecord(String click){
        HashMap<String, Object> data = getGlobalParameter();
        data.put("click",click);
        return data;
    }

    public static HashMap<String, Object> doUpdateClick(int wiki_id, String content,int type){
        HashMap<String, Object> data = getGlobalParameter();
        data.put("wiki_id",wiki_id);
        data.put("content",content);
        data.put("type",type);
        // position is always the literal index, whatever the caller does. wiki_id and type are
        // stored as boxed Integers.
        data.put("position","index");
        return data;
    }

    public static HashMap<String, Object> setGuidelineSearchData(String  keyword, int  page, String  version) {

        HashMap<String, Object> data = getGlobalParameter();
        data.put("keyword", keyword);
        data.put("page", page);
        // Unlike most builders, version comes from the caller here, so a null version is stored as
        // a null value.
        data.put("version", version);
        return data;

    }

    /*
    获取全局传参
     */
    private static HashMap<String, Object> getGlobalParameter() {

        // Timestamp and nonce are computed on every call, so each map carries its own 16-character
        // nonce even when two maps share a timestamp.
        String timestamp = DateUtils.currentTimestamp();
        String nonce = CryptoUtils.randomAlphanumeric(16);
        // The user id is read on each call rather than kept in a field of this class.
        String uid = UserUtils.getUserId();

        // No builder here writes any of the five keys set below, so they always reach the caller
        // exactly as set in this method.
        HashMap<String, Object> data = new HashMap<>();

        data.put("app_name", AppConstants.drugAndroidPackage);
        data.put("timestamp", timestamp);
        data.put("nonce", nonce);
        data.put("user_id", uid);
        // The version name is looked up through the static AppApplication.instance, so every
        // builder relies on that field being set before it runs.
        data.put("app_version", AppUtils.getVersionName(AppApplication.instance));
        return data;
    }

    /*
    获取首页数据接口
     */
    public static HashMap<String, Object> setHomeListData(String type, int page, int page_size, String pre_time) {

        HashMap<String, Object> data = getGlobalParameter();
        data.put("type", type);
        data.put("page", page);
        data.put("page_size", page_size);
        // The version tag is fixed per builder (v2.0 here, v1.1, v3.0 or v1.0 elsewhere). Only
        // setSearchRecommendData and setGuidelineSearchData take it from the caller.
        data.put("version", "v2.0");
        // pre_time is passed through unchanged, and a null value is kept as a key with null.
        data.put("pre_time", pre_time);
        return data;

    }

    /*
    获取个人动态信息流接口
     */
    public static HashMap<String, Object> setDynamicData(String id, String type, int page) {

        HashMap<String, Object> data = getGlobalParameter();
        data.put("id", id);
        data.put("type", type);
        data.put("page", page);
        // Uses the same fixed v2.0 tag as setHomeListData.
        data.put("version", "v2.0");
        return data;

    }

    /*
    获取全部话题接口
     */

    public static HashMap<String, Object> setAllTopicData(String dept_id, int type) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("dept_id", dept_id);
        data.put("type", type);
        return data;

    }

    public static HashMap<String, Object> setEditorialTeamData(int id) {
        HashMap<String, Object> data = getGlobalParameter();
        // Differs from setEditorialTeamDataOld only in the key: the number goes under id here and
        // under wiki_id there.
        data.put("id", id);

        return data;
    }

    public static HashMap<String, Object> setEditorialTeamDataOld(int  wiki_id) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("wiki_id", wiki_id);

        return data;
    }

    /*
    关注、取消关注接口
     */
    public static HashMap<String, Object> setAttentionData(String  attention_id, String  type) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("attention_id", attention_id);
        data.put("type", type);
        // source is always the Integer 2 and is not taken from the caller.
        data.put("source", 2);
        return data;

    }

    public static HashMap<String, Object> setGuideListData(int page, int page_size) {

        HashMap<String, Object> data = getGlobalParameter();

        data.put("page", page);
        data.put("page_size", page_size);

        return data;

    }

    public static HashMap<String, Object> setKnowledgeListData(int dept_id, int  type) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("dept_id", dept_id);
        data.put("type", type);
        // The fixed v1.1 tag is also used by setTopicDetailAllData.
        data.put("version", "v1.1");
        return data;

    }

    /*
    内容分页显示接口
     */
    public static HashMap<String, Object> setKnowledgeDetailSkipListData(String  keyword, String  cat, int  page) {

        HashMap<String, Object> data = getGlobalParameter();

        data.put("keyword", keyword);
        data.put("cat", cat);
        data.put("page", page);
        return data;

    }

    /*
    全部历史更新接口
     */
    public static HashMap<String, Object> setKnowledgeHistoryData(int dept_id) {

        HashMap<String, Object> data = getGlobalParameter();

        data.put("dept_id", dept_id);
        // type is fixed at 0 here, while setKnowledgeListData lets the caller choose it.
        data.put("type", 0);
        return data;

    }

    /*
    内容查询
     */
    public static HashMap<String, Object> setKnowledgeResultData(int  dept_id, String  keyword) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("dept_id", dept_id);
        data.put("keyword", keyword);
        // The only builder that sends v3.0.
        data.put("version", "v3.0");
        return data;

    }

    //======个人信息接口==========

    public static HashMap<String, Object> setAttentionTopicData(int  group_id, String type) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("group_id", group_id);
        data.put("type", type);
        return data;
    }

    public static HashMap<String, Object> setAllQuestionsData(int  group_id, int page) {
        HashMap<String, Object> data = getGlobalParameter();
        // group_id is sent under the key id, with type fixed at 1 and page_size fixed at 15.
        // setAllQuestionsData(7, 2) yields id=7, type=1, page=2, page_size=15.
        data.put("id", group_id);
        data.put("type", 1);
        data.put("page", page);
        data.put("page_size", 15);
        return data;
    }

    public static HashMap<String, Object> setUserInfoData(String uid) {
        HashMap<String, Object> data = getGlobalParameter();
        // Integer.valueOf parses uid in base 10, so "42" becomes the Integer 42. A null, empty or
        // non-numeric uid throws NumberFormatException before any map is returned.
        data.put("target_id", Integer.valueOf(uid));
        return data;
    }

    /*
   我的收藏
     */

    public static HashMap<String, Object> setMyCollectData(int page, String collect_type,String search_word) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("page", page);
        data.put("collect_type", collect_type);
        // search_word is stored as given, so null or empty strings reach the map unchanged.
        data.put("search_word", search_word);
        return data;
    }

    public static HashMap<String, Object> setBrowseData(int page) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("page", page);
        return data;
    }


    public static HashMap<String, Object> setChangeEntryData(String status) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("status", status);
        return data;
    }

    public static HashMap<String, Object> setLikeData(String  listType, int page) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("list_type", listType);
        data.put("page", page);
        // page_size is fixed at 10, unlike the builders that take it from the caller.
        data.put("page_size", 10);
        return data;
    }

    public static HashMap<String, Object> setSystemMessageData(int page) {
        HashMap<String, Object> data = getGlobalParameter();
        // type is always the string second.
        data.put("type", "second");
        data.put("page", page);
        return data;
    }

    /*
     我的搜索
     */
    public static HashMap<String, Object> setSearchDrugData(String  keyword, int page) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("keyword", keyword);
        data.put("page", page);
        // Fixed v1.0 tag for drug search.
        data.put("version", "v1.0");
        return data;
    }

    public static HashMap<String, Object> setSearchNewsData(String  keyword,  String type, int page) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("keyword", keyword);
        data.put("type", type);
        data.put("page", page);
        return data;
    }

    public static HashMap<String, Object> setSearchRecommendData(String  keyword, int dept_id, String version) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("keyword", keyword);
        data.put("dept_id", dept_id);
        // version comes from the caller, as in setGuidelineSearchData.
        data.put("version", version);
        return data;
    }

    public static HashMap<String, Object> setAddIssueData(int id, int type, String qc_tag) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("id", id);
        // The int type argument goes under source and qc_tag under type. setAddIssueData(3, 1,
        // "a") yields id=3, source=1, type=a.
        data.put("source", type);
        data.put("type", qc_tag);
        return data;
    }

    public static HashMap<String, Object> setUploadpicData(String  type) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("type", type);
        return data;
    }

    public static HashMap<String, Object> setTopicSearch(String  keyword) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("keyword", keyword);
        return data;
    }

    public static HashMap<String, Object> setTopicDetailData(int group_id) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("group_id", group_id);
        return data;
    }

    public static HashMap<String, Object> setTopicDetailAllData(int group_id, String type, int page, int page_size) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("group_id", group_id);
        data.put("type", type);
        data.put("version", "v1.1");
        data.put("page", page);
        data.put("page_size", page_size);
        return data;
    }

    public static HashMap<String, Object> setTopicAttentionPeopleIssueData(String type, int page, int page_size) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("type", type);
        data.put("page", page);
        data.put("page_size", page_size);
        return data;
    }

    public static HashMap<String, Object> setSubEditData(String wiki_qa_id, String operate, String type) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("id", wiki_qa_id);
        // wiki_qa_id is sent as id and operate as flag.
        data.put("flag", operate);
        data.put("type", type);
        return data;
    }

    public static HashMap<String, Object> setTopicRecommendListData(String next_day, int user_type, int page) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("next_day", next_day);
        data.put("user_type", user_type);
        data.put("page", page);
        return data;
    }

    public static HashMap<String, Object> setIssueReply(int wiki_qa_id, String content, List<String> pic, List<String> file) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("wiki_qa_id", wiki_qa_id);
        data.put("content", content);
        // pic and file are added only when non-empty, so an empty list leaves its key out
        // entirely. Both lists must be non-null because size() is called on them.
        if (pic.size() > 0) {
            data.put("pic", pic);
        }
        if (file.size() > 0) {
            data.put("file", file);
        }
        return data;
    }

    public static HashMap<String, Object> setIssueQuestion(String  question, String describe, int group_id, List<String> pic, List<String> file) {
        List<String> pictureList;
        List<String> list;
        HashMap<String, Object> data = getGlobalParameter();
        data.put("question", question);
        data.put("describe", describe);
        data.put("group_id", group_id);
        // pic is added only when non-empty, but file is always put, so an empty file list is still
        // sent as an empty list. pic must be non-null for the size() check.
        if (pic.size() > 0) {
            pictureList = pic;
            data.put("pic", pictureList);
        }
        list = file;
        data.put("file", list);
        return data;
    }


    public static HashMap<String, Object> setIssueDynamic(String  dynamic_content, List<String> pic, int group_id, List<String> file) {
        List<String> list;
        HashMap<String, Object> data = getGlobalParameter();
        data.put("dynamic_content", dynamic_content);
        // Unlike setIssueReply, both lists are put unconditionally, whether empty or null.
        data.put("pic", pic);
        data.put("group_id", group_id);
        list = file;
        data.put("file", list);
        return data;

    }

    public static HashMap<String, Object> setComplaint(int id, String reason, String other, int source) {
        HashMap<String, Object> data = getGlobalParameter();
        data.put("id", id);
        // reason goes under complaint, other under complaints_reason and source under
        // complaint_type.
        data.put("complaint", reason);
        data.put("complaints_reason", other);
        data.put("complaint_type", source);
        return data;
    }

    public static HashMap<String, Object> toLikeData(int id, int group_id, int wiki_qa_id, String label_code, int source) {
        HashMap<String, Object> data = getGlobalParameter();
        // Arguments land under other names: id goes to wiki_qa_id, group_id to type and wiki_qa_id
        // to id. toLikeData(5, 2, 9, "up", 1) yields wiki_qa_id=5, type=2, id=9, like_type=up,
        // source=1.
        data.put("wiki_qa_id", id);
        data.put("type", group_id);
        data.put("id", wiki_qa_id);
        data.put("like_type", label_code);
        data.put("source", source);
        return data;
    }

    public static HashMap<String, Object> toDelData(int id, String type) {
        HashMap<String, Object> data = getGlobalParameter();
        // The id is sent under content_id.
        data.put("content_id", id);
        data.put("type", type);
        return data;
    }

    public static HashMap<String, Object> setKnowledgeDelData(int  wiki_id) {
        HashMap<String, Object> data = getGlobalParameter();
        // wiki_id is sent under the key id.
        data.put("id", wiki_id);
        return data;
    }

    public static HashMap<String, Object> setMyCollectDelData(String cancel_ids) {
        HashMap<String, Object> data = getGlobalParameter();
        // cancel_ids goes as one string under del_ids, so any joining of several ids is left to
        // the caller.
        data.put("del_ids", cancel_ids);
        return data;
    }

    public static HashMap<String, Object> setSearchDelHistoryData(String del_type, int del_id) {
        HashMap<String, Object> data = getGlobalParameter();
        // del_type is sent under type and del_id under id.
        data.put("type", del_type);
        data.put("id", del_id);
        return data;
    }

}
