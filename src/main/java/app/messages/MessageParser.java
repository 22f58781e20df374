/*
 * Turns server JSON responses for the message, dynamic and follow screens into model objects and
 * adapter rows. Each parser that takes a string shares one envelope rule: empty input returns
 * null, a false "success" with a non-empty "msg" throws that msg as an Exception, and otherwise
 * parsing goes on to the "data" or "datalist" payload. The two dynamic parsers flatten the payload
 * into one list of MessageSection rows: an unread header with its items, then a read header with
 * its items, with the header titles chosen by the mode constants. parseMessageSummary and
 * parseMessageBrief turn one item object into a Message2 for those lists. parseMessageDetail
 * instead takes an already parsed object and fills one Message2 from several optional sub-objects.
 */
package app.messages;

import android.text.TextUtils;

import app.model2.Doctor;
import app.model2.ChatSession;
import app.model2.Message2;
import app.model2.UserInfo;
import app.model2.VoteDetail;
import app.mr.adapter.MessageListAdapter;
import app.mr.adapter.MrGroupListAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 站内信 / 动态 / 关注 JSON 解析器。
 */
public class MessageParser {

    /**
     * 表头标题模式：MODE_DYNAMIC 时使用“未读动态/已读动态”，否则使用“未读/已读”
     */
    public static final int MODE_DYNAMIC = 1;
    /**
     * Any mode other than MODE_DYNAMIC, including this one, gets the plain unread and read labels.
     */
    public static final int MODE_DEFAULT = 2;

    /**
     * Title of the recommended-doctors group that parseAttentionGroups builds.
     */
    public static final String RECOMMEND_FOLLOW_TITLE = "推荐关注";

    public static final String UNREAD_DYNAMIC_TITLE = "未读动态";
    public static final String READ_DYNAMIC_TITLE = "已读动态";
    public static final String UNREAD_LABEL = "未读";
    public static final String READ_LABEL = "已读";
    public static final String CERTIFY_TAG = "gocertify";

    /**
     * 解析站内信列表
     */
    public static ArrayList<Message2> parseMessageList(String jsonStr) throws Exception {
        // A null return means both empty input and an empty list, so callers must treat null as
        // "nothing to show".
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        // Malformed JSON makes the JSONObject constructor throw a JSONException, which propagates
        // to the caller.
        JSONObject result = new JSONObject(jsonStr);
        // A false success with an empty msg does not stop parsing, so such a response is read as
        // if it had succeeded.
        if (!result.optBoolean("success")) {
            String errorMsg = result.optString("msg");
            if (!TextUtils.isEmpty(errorMsg)) {
                throw new Exception(errorMsg);
            }
        }
        JSONObject dataObj = result.optJSONObject("data");
        if (dataObj == null) {
            return null;
        }
        // An empty array returns null rather than an empty list, which keeps the single "nothing
        // to show" signal.
        JSONArray itemsArray = dataObj.optJSONArray("list");
        if (itemsArray == null || itemsArray.length() == 0) {
            return null;
        }

        ArrayList<Message2> itemsList = new ArrayList<>();
        for (int i = 0; i < itemsArray.length(); i++) {
            // Entries that are not JSON objects are skipped, so the result can hold fewer items
            // than the array.
            JSONObject mObj = itemsArray.optJSONObject(i);
            if (mObj == null) {
                continue;
            }
            Message2 m = new Message2();
            // The opt getters give 0 or an empty string for missing keys, so absent fields never
            // throw here.
            m.id = mObj.optLong("id");
            m.title = mObj.optString("title");
            m.createdAt = mObj.optString("created_at");
            m.supportCount = mObj.optInt("support_count");
            m.isNew = mObj.optInt("isnew");
            m.isRead = mObj.optInt("isread");
            m.hits = mObj.optInt("hits");
            m.appUrl = mObj.optString("app_url");
            // This list reads the thumbnail from "mobile_thumb", while parseMessageInfoList fills
            // the same field from "thumb".
            m.mobileThumbIndex = mObj.optString("mobile_thumb");
            m.isSupport = mObj.optInt("is_support");
            itemsList.add(m);
        }
        return itemsList;
    }

    /**
     * 解析带用户信息与奖励信息的站内信列表
     */
    public static ArrayList<Message2> parseMessageInfoList(String jsonStr) throws Exception {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONObject result = new JSONObject(jsonStr);
        if (!result.optBoolean("success")) {
            String errorMsg = result.optString("msg");
            if (!TextUtils.isEmpty(errorMsg)) {
                throw new Exception(errorMsg);
            }
        }

        // This endpoint nests its payload under "datalist" with a "message_list" array, not the
        // "data"/"list" pair used above.
        JSONObject dateList = result.optJSONObject("datalist");
        if (dateList == null) {
            return null;
        }
        JSONArray itemsArray = dateList.optJSONArray("message_list");
        if (itemsArray == null || itemsArray.length() == 0) {
            return null;
        }

        ArrayList<Message2> itemsList = new ArrayList<>();
        for (int i = 0; i < itemsArray.length(); i++) {
            //站内信信息数据
            JSONObject itemObj = itemsArray.optJSONObject(i);
            // Each entry wraps three sub-objects; only message_info is required, and entries
            // without it are skipped.
            JSONObject mObj = itemObj.optJSONObject("message_info");
            JSONObject uObj = itemObj.optJSONObject("emr_user_info");
            JSONObject cObj = itemObj.optJSONObject("award_info");
            if (mObj == null) {
                continue;
            }

            Message2 item = new Message2();
            item.id = mObj.optLong("id");
            item.title = mObj.optString("title");
            item.createdAt = mObj.optString("created_at");
            item.supportCount = mObj.optInt("support_count");
            item.isNew = mObj.optInt("isnew");
            item.isRead = mObj.optInt("isread");
            item.hits = mObj.optInt("hits");
            item.mobileThumbIndex = mObj.optString("thumb");
            item.isSupport = mObj.optInt("is_support");

            //动态用户信息
            if (uObj != null) {
                // Here the Doctor and its UserInfo share the same "userid", unlike
                // parseMessageDetail, which gives UserInfo a separate id.
                Doctor d = new Doctor();
                UserInfo u = new UserInfo();
                String userThumb = uObj.optString("user_thumb");
                u.userId = uObj.optLong("userid");
                u.name = uObj.optString("user_name");
                u.avatar = userThumb;
                d.userInfo = u;
                d.userId = u.userId;
                d.emrAvatar = userThumb;
                d.managerName = u.name;
                d.nameCn = uObj.optString("user_company");
                item.doctor = d;
            }

            //奖励信息
            if (cObj != null) {
                // Without award_info, the reward fields keep their Message2 defaults.
                item.creditType = cObj.optInt("credit_type");
                item.credits = cObj.optInt("credits");
                item.listPackageFlag = cObj.optInt("list_package_flag");
            }

            itemsList.add(item);
        }
        return itemsList;
    }

    /**
     * 解析站内信详情
     */
    public static Message2 parseMessageDetail(JSONObject obj) {
        // Takes the already parsed detail object; each sub-object is optional and fills only its
        // own group of fields.
        if (obj == null) {
            return null;
        }

        // The message is returned non-null whenever obj is non-null, even when every sub-object is
        // missing.
        Message2 message = new Message2();
        JSONObject mObj = obj.optJSONObject("message_info");
        JSONObject uObj = obj.optJSONObject("emr_user_info");
        JSONObject qObj = obj.optJSONObject("qa_info");
        JSONObject cObj = obj.optJSONObject("award_info");
        JSONObject pObj = obj.optJSONObject("package_info");
        JSONObject iObj = obj.optJSONObject("vote_info");
        JSONArray rlArr = obj.optJSONArray("related_msg");//相关资讯
        JSONObject opObj = obj.optJSONObject("current_vote");//当前投票
        if (mObj != null) {
            message.id = mObj.optLong("id");
            message.title = mObj.optString("title");
            message.mobileVideoPath = mObj.optString("video_path");//视频
            message.mobileVideoThumb = mObj.optString("video_thumb");
            message.messageContent = mObj.optString("message_content");
            message.statisticsId = mObj.optLong("statistics_id");
            message.createdAt = mObj.optString("created_at");
            message.shareFlag = mObj.optInt("share_flag");
            message.aeContent = mObj.optString("ae_content");
            message.supportCount = mObj.optInt("support_count");
            // The detail payload spells this key "issupport", while the list items use
            // "is_support".
            message.isSupport = mObj.optInt("issupport");
            message.isVideoAutoplay = mObj.optInt("is_video_autoplay");
            message.adThumb = mObj.optString("ad_thumb");
            message.isSurveyChoose = mObj.optInt("is_survey_choose");
        }

        //用户信息
        if (uObj != null) {
            Doctor doctor = new Doctor();
            // userId comes from "userid" but UserInfo.id comes from "emr_dorvebex_id". These are
            // two different ids.
            doctor.userId = uObj.optLong("userid");
            String doctorImage = uObj.optString("user_thumb");
            String doctorName = uObj.optString("user_name");
            doctor.emrAvatar = doctorImage;
            doctor.managerName = doctorName;
            doctor.nameCn = uObj.optString("user_company");
            doctor.customMessage = uObj.optString("custom_msg");
            doctor.isBmsJs = uObj.optInt("is_bms_js");
            doctor.miaozhenCode = uObj.optString("miaozhen_code");//监测代码

            UserInfo info = new UserInfo();
            info.userId = uObj.optLong("emr_dorvebex_id");
            info.name = doctorName;
            info.avatar = doctorImage;
            doctor.userInfo = info;

            message.doctor = doctor;
        }

        //问答信息
        if (qObj != null) {
            // A missing close_qa_flag defaults to 1, not to the usual 0.
            message.closeQaFlag = qObj.optInt("close_qa_flag", 1);//问题关闭开关
            message.hideQaFlag = qObj.optInt("hide_qa_flag");//内容隐藏开关
            message.hideQaMsg = qObj.optString("hide_qa_msg");//提示消息
        }

        if (cObj != null) {
            message.credits = cObj.optInt("credits");
            // A missing credit_type defaults to 1 here, while the list parsers default it to 0.
            message.creditType = cObj.optInt("credit_type", 1);
            message.creditFlag = cObj.optInt("credit_flag");
            message.messageAwardStatus = cObj.optString("message_award_status");
            message.isSurveyAward = cObj.optInt("is_survey_award");
            message.answerCreditType = cObj.optInt("answer_credit_type");
            message.answerCredits = cObj.optInt("answer_credits");
        }

        if (pObj != null) {
            message.listPackageFlag = pObj.optInt("list_package_flag");
            message.isFlowPackageFlag = pObj.optInt("is_flow_package_flag");
            message.packageFlag = pObj.optInt("package_flag");
            message.flowPackageDelayTime = pObj.optInt("flow_package_delay_time");
            message.isPackageCustomFlag = pObj.optInt("is_package_custom_flag");
            message.isPackageCustomMsg = pObj.optString("is_package_custom_msg");
        }

        if (iObj != null) {
            message.isVoteFlag = iObj.optInt("is_vote_flag");
            // The vote percentages and counts are read only when is_vote_flag is 1; otherwise
            // message.vote is left unset.
            if (message.isVoteFlag == 1) {
                JSONObject detailObj = iObj.optJSONObject("vote_detail");
                VoteDetail detail = new VoteDetail();
                detail.percent1 = detailObj.optInt("perc1");
                detail.percent2 = detailObj.optInt("perc2");
                detail.vote1 = detailObj.optInt("vote1");
                detail.vote2 = detailObj.optInt("vote2");
                message.vote = detail;
            }
        }

        // relatedMessages is assigned only for a non-empty array, so without one it keeps whatever
        // Message2 starts with.
        if (rlArr != null && rlArr.length() > 0) {
            message.relatedMessages = new ArrayList<>();
            for (int j = 0; j < rlArr.length(); j++) {
                JSONObject rlObj = rlArr.optJSONObject(j);
                Message2 rlMessage = new Message2();
                rlMessage.id = rlObj.optLong("id");
                rlMessage.title = rlObj.optString("title");
                rlMessage.isNew = rlObj.optInt("isnew");
                rlMessage.isRead = rlObj.optInt("isread");
                rlMessage.creditType = rlObj.optInt("credit_type");
                rlMessage.credits = rlObj.optInt("credits");
                rlMessage.listPackageFlag = rlObj.optInt("list_package_flag");
                rlMessage.from = rlObj.optString("from");//来源
                message.relatedMessages.add(rlMessage);
            }
        }

        if (opObj != null) {
            // The open-vote flag defaults to 0 when the key is missing, and voteHtml holds
            // server-supplied HTML.
            message.isOpenVoteFlag = opObj.optInt("is_open_vote_flag", 0);
            message.voteHtml = opObj.optString("html");
        }

        return message;
    }

    /**
     * 将内容中的商标符号包装为上标
     */
    public static String formatTrademark(String title) {
        // Null or empty input yields an empty string rather than null, so callers can use the
        // result directly.
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        String style = "<sup>\u00AE</sup>";
        // Every registered sign is wrapped, so "A® B®" becomes "A<sup>®</sup> B<sup>®</sup>", a
        // string meant for HTML rendering.
        return title.replace("\u00AE", style);
    }

    /**
     * 解析用户关注列表
     */
    public static ArrayList<MrGroupListAdapter.GroupItem> parseAttentionGroups(String jsonStr) throws Exception {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONObject result = new JSONObject(jsonStr);
        if (!result.optBoolean("success")) {
            String errorMsg = result.optString("msg");
            if (!TextUtils.isEmpty(errorMsg)) {
                throw new Exception(errorMsg);
            }
        }

        JSONObject dataList = result.optJSONObject("datalist");
        if (dataList == null) {
            return null;
        }

        //信使数据
        JSONArray emrArray = dataList.optJSONArray("my_emr");
        // This list is built even for an empty array; the size check when the groups are assembled
        // drops it.
        ArrayList<Doctor> my_emr_list = null;
        if (emrArray != null) {
            my_emr_list = new ArrayList<>();
            for (int i = 0; i < emrArray.length(); i++) {
                // Each entry is handed to the Doctor JSON constructor, so the fields it reads are
                // decided there.
                Doctor doctor = new Doctor(emrArray.optJSONObject(i));
                my_emr_list.add(doctor);
            }
        }

        //已关注医生
        JSONArray focusArray = dataList.optJSONArray("my_attention");
        ArrayList<Doctor> my_focus_list = null;
        if (focusArray != null && focusArray.length() > 0) {
            my_focus_list = new ArrayList<>();
            for (int i = 0; i < focusArray.length(); i++) {
                Doctor doctor = new Doctor(focusArray.optJSONObject(i));
                my_focus_list.add(doctor);
            }
        }

        //推荐关注医生
        JSONArray noFocusArray = dataList.optJSONArray("not_attention");
        ArrayList<Doctor> recommend_list = null;
        if (noFocusArray != null && noFocusArray.length() > 0) {
            recommend_list = new ArrayList<>();
            for (int i = 0; i < noFocusArray.length(); i++) {
                Doctor doctor = new Doctor(noFocusArray.optJSONObject(i));
                // Recommended doctors have their attention info cleared, whatever the constructor
                // read from the entry.
                doctor.attentionInfo = null;
                recommend_list.add(doctor);
            }
        }

        // Groups come in a fixed order (my messengers, followed, recommended), and a group is
        // added only when it has entries, so the result can be an empty list but not null.
        ArrayList<MrGroupListAdapter.GroupItem> groupList = new ArrayList<>();
        if (my_emr_list != null && my_emr_list.size() > 0) {
            MrGroupListAdapter.GroupItem groupItem = new MrGroupListAdapter.GroupItem();
            // The keys identify each group for MrGroupListAdapter, while the titles are what the
            // user sees.
            groupItem.key = "mr_group_mine";
            groupItem.title = "我的信使";
            groupItem.items = my_emr_list;
            groupList.add(groupItem);
        }

        if (my_focus_list != null && my_focus_list.size() > 0) {
            MrGroupListAdapter.GroupItem groupItem = new MrGroupListAdapter.GroupItem();
            groupItem.key = "mr_group_focus";
            groupItem.title = "已关注";
            groupItem.items = my_focus_list;
            groupList.add(groupItem);
        }

        if (recommend_list != null && recommend_list.size() > 0) {
            MrGroupListAdapter.GroupItem groupItem = new MrGroupListAdapter.GroupItem();
            groupItem.key = "mr_group_recommend";
            groupItem.title = RECOMMEND_FOLLOW_TITLE;
            groupItem.items = recommend_list;
            groupList.add(groupItem);
        }
        return groupList;
    }

    /**
     * 解析信使动态全部的数据
     */
    public static ArrayList<MessageListAdapter.MessageSection> parseEmrDynamicFull(String jsonStr, int mode) throws Exception {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONObject result = new JSONObject(jsonStr);
        if (!result.optBoolean("success")) {
            String errorMsg = result.optString("msg");
            if (!TextUtils.isEmpty(errorMsg)) {
                throw new Exception(errorMsg);
            }
        }

        // The list is allocated before the payload check, but a missing "datalist" still returns
        // null.
        ArrayList<MessageListAdapter.MessageSection> dataList = new ArrayList<>();
        JSONObject datalist = result.optJSONObject("datalist");
        if (datalist == null) {
            return null;
        }
        String emrThumb = datalist.optString("emr_avatar");
        String emrName = datalist.optString("manager_name");

        // One Doctor is built from the top-level payload and the same instance is attached to
        // every item, so changing it on one message changes it for all.
        Doctor doctor = new Doctor();
        UserInfo userInfo = new UserInfo();
        userInfo.userId = datalist.optLong("emr_dorvebex_id");
        userInfo.name = emrName;
        userInfo.avatar = emrThumb;
        doctor.userInfo = userInfo;

        doctor.userId = datalist.optLong("userid");
        doctor.managerName = emrName;
        doctor.nameCn = datalist.optString("name_cn");
        doctor.introduction = datalist.optString("introduction");
        doctor.emrAvatar = emrThumb;
        doctor.emrBackground = datalist.optString("emr_background");

        // The header counts come from iNoRead and iIsRead, not from the array lengths: iNoRead = 3
        // with two usable objects gives a header showing 3 followed by two item rows.
        int aNoReadCount = datalist.optInt("iNoRead");
        int aIsReadCount = datalist.optInt("iIsRead");

        // A count of 0 or less skips both the header and its array, so the items of that section
        // are never read.
        if (aNoReadCount > 0) {//未读站内信表头
            MessageListAdapter.MessageSection headerNoread = new MessageListAdapter.MessageSection();
            // Rows are flattened into one list, and the adapter tells headers from items by
            // viewType alone.
            headerNoread.viewType = 0;//0：表头，1：站内信条目
            headerNoread.count = aNoReadCount;
            if (mode == MODE_DYNAMIC) {
                headerNoread.title = UNREAD_DYNAMIC_TITLE;
            } else {
                headerNoread.title = UNREAD_LABEL;
            }
            dataList.add(headerNoread);

            JSONArray noreadArr = datalist.optJSONArray("aNoRead");
            for (int i = 0; i < noreadArr.length(); i++) {
                JSONObject mObj = noreadArr.optJSONObject(i);
                if (mObj == null) {
                    continue;
                }
                MessageListAdapter.MessageSection sec = new MessageListAdapter.MessageSection();
                sec.viewType = 1;
                Message2 m = parseMessageSummary(mObj);
                // The item gets the shared messenger Doctor instead of any author data from the
                // item object.
                m.doctor = doctor;
                sec.message = m;
                dataList.add(sec);
            }
        }

        // The read section always follows the unread section, so unread items list first.
        if (aIsReadCount > 0) {//已读站内信表头
            MessageListAdapter.MessageSection headerIsread = new MessageListAdapter.MessageSection();
            headerIsread.viewType = 0;
            headerIsread.count = aIsReadCount;
            if (mode == MODE_DYNAMIC) {
                headerIsread.title = READ_DYNAMIC_TITLE;
            } else {
                headerIsread.title = READ_LABEL;
            }
            dataList.add(headerIsread);
            JSONArray isreadArr = datalist.optJSONArray("aIsRead");
            for (int i = 0; i < isreadArr.length(); i++) {
                JSONObject mObj = isreadArr.optJSONObject(i);
                if (mObj == null) {
                    continue;
                }
                MessageListAdapter.MessageSection sec = new MessageListAdapter.MessageSection();
                sec.viewType = 1;
                Message2 m = parseMessageSummary(mObj);
                m.doctor = doctor;
                sec.message = m;
                dataList.add(sec);
            }
        }
        return dataList;
    }

    /**
     * 解析动态站内信内容
     */
    public static Message2 parseMessageSummary(JSONObject mObj) {
        // Callers must pass a non-null object; both dynamic list parsers skip null entries before
        // calling this.
        Message2 m = new Message2();
        m.id = mObj.optLong("id");
        m.prevMessageId = mObj.optLong("prev_msg_id");
        m.nextMessageId = mObj.optLong("next_msg_id");
        m.title = mObj.optString("title");
        m.description = mObj.optString("description");
        m.messageContent = mObj.optString("message_content");
        // The dynamic thumbnail is read from "message_mobile_thumb_dynamic" here, while
        // parseMessageBrief fills the same field from "thumb", so the list UI can read one field
        // for both shapes.
        m.mobileThumbDynamic = mObj.optString("message_mobile_thumb_dynamic");
        m.createdAt = mObj.optString("created_at");
        m.creditType = mObj.optInt("credit_type");
        m.credits = mObj.optInt("credits");
        m.creditFlag = mObj.optInt("credit_flag");
        m.supportCount = mObj.optInt("support_count");
        m.isRead = mObj.optInt("isread");
        m.isSupport = mObj.optInt("is_support");
        m.listPackageFlag = mObj.optInt("list_package_flag");
        m.isFlowPackageFlag = mObj.optInt("is_flow_package_flag");
        return m;
    }

    /**
     * 解析动态简要站内信
     */
    public static Message2 parseMessageBrief(JSONObject mObj) {
        // Reads only the fields the brief list needs; credits, package flags and the previous and
        // next ids keep their defaults.
        Message2 m = new Message2();
        m.id = mObj.optLong("id");
        m.title = mObj.optString("title");
        m.mobileThumbDynamic = mObj.optString("thumb");

        m.createdAt = mObj.optString("created_at");
        m.supportCount = mObj.optInt("support_count");
        m.isSupport = mObj.optInt("is_support");
        m.isRead = mObj.optInt("isread");
        return m;
    }

    /**
     * 关注或者动态简要数据
     */
    public static ArrayList<MessageListAdapter.MessageSection> parseEmrDynamicBrief(String jsonStr, int mode) throws Exception {
        // Same section layout and header rules as parseEmrDynamicFull, but each array entry wraps
        // its message in a "message_info" object.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONObject result = new JSONObject(jsonStr);
        if (!result.optBoolean("success")) {
            String errorMsg = result.optString("msg");
            if (!TextUtils.isEmpty(errorMsg)) {
                throw new Exception(errorMsg);
            }
        }

        ArrayList<MessageListAdapter.MessageSection> items = new ArrayList<>();
        JSONObject datalist = result.optJSONObject("datalist");
        if (datalist == null) {
            return null;
        }
        String emrThumb = datalist.optString("emr_avatar");
        String emrName = datalist.optString("manager_name");

        Doctor doctor = new Doctor();
        UserInfo userInfo = new UserInfo();
        userInfo.userId = datalist.optLong("emr_dorvebex_id");
        userInfo.name = emrName;
        userInfo.avatar = emrThumb;
        doctor.userInfo = userInfo;

        doctor.userId = datalist.optLong("userid");
        doctor.managerName = emrName;
        doctor.nameCn = datalist.optString("name_cn");
        doctor.introduction = datalist.optString("introduction");
        doctor.emrAvatar = emrThumb;
        doctor.emrBackground = datalist.optString("emr_background");

        int aNoReadCount = datalist.optInt("iNoRead");
        int aIsReadCount = datalist.optInt("iIsRead");

        if (aNoReadCount > 0) {//未读站内信表头
            MessageListAdapter.MessageSection headerNoread = new MessageListAdapter.MessageSection();
            headerNoread.viewType = 0;//0：表头，1：站内信条目
            headerNoread.count = aNoReadCount;
            if (mode == MODE_DYNAMIC) {
                headerNoread.title = UNREAD_DYNAMIC_TITLE;
            } else {
                headerNoread.title = UNREAD_LABEL;
            }
            items.add(headerNoread);

            JSONArray noreadArr = datalist.optJSONArray("aNoRead");
            for (int i = 0; i < noreadArr.length(); i++) {
                JSONObject aObj = noreadArr.optJSONObject(i);
                if (aObj == null) {
                    continue;
                }
                // Entries without message_info are skipped while the header keeps the server
                // count, so the count can exceed the rows shown.
                JSONObject mObj = aObj.optJSONObject("message_info");
                if (mObj == null) {
                    continue;
                }
                Message2 m = parseMessageBrief(mObj);
                MessageListAdapter.MessageSection sec = new MessageListAdapter.MessageSection();
                sec.viewType = 1;
                // Unlike the full parser, no Doctor is attached to these messages.
                sec.message = m;
                items.add(sec);
            }
        }

        if (aIsReadCount > 0) {//已读站内信表头
            MessageListAdapter.MessageSection headerIsread = new MessageListAdapter.MessageSection();
            headerIsread.viewType = 0;
            headerIsread.count = aIsReadCount;
            if (mode == MODE_DYNAMIC) {
                headerIsread.title = READ_DYNAMIC_TITLE;
            } else {
                headerIsread.title = READ_LABEL;
            }
            items.add(headerIsread);
            JSONArray isreadArr = datalist.optJSONArray("aIsRead");
            for (int i = 0; i < isreadArr.length(); i++) {
                JSONObject aObj = isreadArr.optJSONObject(i);
                if (aObj == null) {
                    continue;
                }
                JSONObject mObj = aObj.optJSONObject("message_info");
                if (mObj == null) {
                    continue;
                }
                Message2 m = parseMessageBrief(mObj);
                MessageListAdapter.MessageSection sec = new MessageListAdapter.MessageSection();
                sec.viewType = 1;
                sec.message = m;
                items.add(sec);
            }
        }
        return items;
    }

    /**
     * 解析信使列表
     */
    public static ArrayList<ChatSession> parseEmrList(String jsonStr) throws Exception {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JSONObject result = new JSONObject(jsonStr);
        if (!result.optBoolean("success")) {
            String errorMsg = result.optString("msg");
            if (!TextUtils.isEmpty(errorMsg)) {
                throw new Exception(errorMsg);
            }
        }

        ArrayList<ChatSession> cats = null;
        // In this response "datalist" is itself the array of sessions, not an object holding
        // arrays.
        JSONArray data = result.optJSONArray("datalist");
        if (data == null || data.length() == 0) {
            return null;
        }
        cats = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            // getJSONObject throws a JSONException on a non-object entry, so one bad entry fails
            // the whole parse instead of being skipped.
            JSONObject jsonObject = data.getJSONObject(i);
            // Each session is built by the ChatSession JSON constructor, so the fields it reads
            // are decided there.
            ChatSession dc = new ChatSession(jsonObject);
            cats.add(dc);
        }
        return cats;
    }

}
