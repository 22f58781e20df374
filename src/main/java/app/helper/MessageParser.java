/*
 * Turns one message detail JSON object into a Message2 by reading up to eight optional sections:
 * message info, author, Q&A settings, awards, package flags, voting, related messages and the
 * current vote. Each section is read only if it is present, so the fields of an absent section are
 * left as Message2 sets them. markTrademark separately prepares text for HTML display by raising
 * the registered mark.
 */
package app.helper;

import android.text.TextUtils;

import app.model.ExpertInfo;
import app.model.Message2;
import app.model.VoteDetail;
import app.user.UserInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageParser {
    
    /**
     * Null or empty text becomes an empty string; every ® is wrapped in sup tags, so X® becomes
     * X<sup>®</sup>X and the result is meant for an HTML renderer.
     */
    public static String markTrademark(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        
        return text.replace("®", "<sup>®</sup>");
    }
    
    public static Message2 parseMessage(JSONObject jsonObj) {
        // A null input returns null rather than an empty message; any other object yields a
        // Message2, even one with none of the sections.
        if (jsonObj == null) {
            return null;
        }
        Message2 message = new Message2();

        JSONObject ojMessage = jsonObj.optJSONObject("message_info");

        JSONObject ojDoctor = jsonObj.optJSONObject("emr_user_info");

        JSONObject ojQa = jsonObj.optJSONObject("qa_info");

        JSONObject ojEarn = jsonObj.optJSONObject("award_info");

        JSONObject ojPackageInfo = jsonObj.optJSONObject("package_info");

        JSONObject ojVoteInfo = jsonObj.optJSONObject("vote_info");

        JSONArray jsonRelatedMsg = jsonObj.optJSONArray("related_msg");// 相关推荐

        JSONObject ojCurrentVote = jsonObj.optJSONObject("current_vote");
        
        if (ojMessage != null) {
            
            // optLong, optInt and optString give 0 or an empty string for missing keys, so a
            // partial message_info still parses without throwing.
            message.id = ojMessage.optLong("id");
            message.title = ojMessage.optString("title");
            message.mobileVideoPath = ojMessage.optString("video_path");
            
            // 视频封面
            message.mobileVideoThumb = ojMessage.optString("video_thumb");
            message.messageContent = ojMessage.optString("message_content");
            message.statisticsId = ojMessage.optLong("statistics_id");
            message.createdAt = ojMessage.optString("created_at");
            message.shareFlag = ojMessage.optInt("share_flag");
            message.aeContent = ojMessage.optString("ae_content");
            message.supportCount = ojMessage.optInt("support_count");
            message.isSupport = ojMessage.optInt("issupport");
            message.isVideoAutoplay = ojMessage.optInt("is_video_autoplay");
            // Several fields here and below are filled from keys whose names do not match the
            // field, such as source from ad_thumb; code reading Message2 finds the values under
            // these field names.
            message.source = ojMessage.optString("ad_thumb");
            message.isSurveyChoose = ojMessage.optInt("is_survey_choose");
        }

        if (ojDoctor != null) {
            // The thumb and user name are shared with the nested UserInfo. Its userId comes from
            // "emr_dorvebex_id", not "userid".
            ExpertInfo expert = new ExpertInfo();
            expert.userId = ojDoctor.optLong("userid");
            String thumb = ojDoctor.optString("user_thumb");
            String userName = ojDoctor.optString("user_name");
            expert.emrAvatar = thumb;
            expert.managerName = userName;
            expert.nameCn = ojDoctor.optString("user_company");
            expert.customMsg = ojDoctor.optString("custom_msg");
            expert.level = ojDoctor.optInt("is_bms_js");
            expert.title = ojDoctor.optString("miaozhen_code");
            UserInfo emrUser = new UserInfo();
            emrUser.userId = ojDoctor.optLong("emr_dorvebex_id");
            emrUser.nickName = userName;
            emrUser.thumb = thumb;
            expert.emrUser = emrUser;
            
            message.expert = expert;
        }
        
        if (ojQa != null) {
            
            // When close_qa_flag is missing the value defaults to 1, while hide_qa_flag defaults
            // to 0.
            message.closeQaFlag = ojQa.optInt("close_qa_flag", 1);
            message.hideQaFlag = ojQa.optInt("hide_qa_flag");
            message.remark = ojQa.optString("hide_qa_msg");
        }
        
        if (ojEarn != null) {
            
            message.credits = ojEarn.optInt("credits");
            // credit_type defaults to 1 when it is absent; the other award values default to 0 or
            // an empty string.
            message.creditType = ojEarn.optInt("credit_type", 1);
            message.creditFlag = ojEarn.optInt("credit_flag");
            // 任务状态
            message.messageAwardStatus = ojEarn.optString("message_award_status");
            message.isSurveyAward = ojEarn.optInt("is_survey_award");
            message.answerCreditType = ojEarn.optInt("answer_credit_type");
            message.answerCredits = ojEarn.optInt("answer_credits");
        }
        
        if (ojPackageInfo != null) {
            
            // 专题文章标识
            message.listPackageFlag = ojPackageInfo.optInt("list_package_flag");
            // 关联文章标识
            message.isFlowPackageFlag = ojPackageInfo.optInt("is_flow_package_flag");
            message.packageFlag = ojPackageInfo.optInt("package_flag");
            message.flowPackageDelayTime = ojPackageInfo.optInt("flow_package_delay_time");
            // 是否为定制消息
            message.isPackageCustomFlag = ojPackageInfo.optInt("is_package_custom_flag");
            // 定制消息标识
            message.isPackageCustomMsg = ojPackageInfo.optString("is_package_custom_msg");
        }
        
        if (ojVoteInfo != null) {
            
            message.isVoteFlag = ojVoteInfo.optInt("is_vote_flag");
            // Vote counts and percentages are read only when is_vote_flag is exactly 1; otherwise
            // voteDetail is not set here.
            if (message.isVoteFlag == 1) {
                
                JSONObject jsonDetail = ojVoteInfo.optJSONObject("vote_detail");
                VoteDetail voteDetail = new VoteDetail();
                voteDetail.perc1 = jsonDetail.optInt("perc1");
                voteDetail.perc2 = jsonDetail.optInt("perc2");
                voteDetail.vote1 = jsonDetail.optInt("vote1");
                voteDetail.vote2 = jsonDetail.optInt("vote2");
                message.voteDetail = voteDetail;
            }
        }

        // 相关推荐
        if(jsonRelatedMsg != null && jsonRelatedMsg.length() > 0) {
            // The list is created only when there is at least one related entry, so an absent or
            // empty array leaves relatedMessages unset here; each entry is a reduced Message2 with
            // only id, title, new and read state, credits, package flag and from filled in.
            message.relatedMessages = new ArrayList<Message2>();
            for(int i = 0; i < jsonRelatedMsg.length(); i++){
                JSONObject rObj = jsonRelatedMsg.optJSONObject(i);
                Message2 rMsg = new Message2();
                rMsg.id = rObj.optLong("id");
                rMsg.title = rObj.optString("title");
                rMsg.isNew = rObj.optInt("isnew");
                rMsg.isRead = rObj.optInt("isread");
                rMsg.creditType = rObj.optInt("credit_type");
                rMsg.credits = rObj.optInt("credits");
                rMsg.listPackageFlag = rObj.optInt("list_package_flag");
                rMsg.from = rObj.optString("from");
                message.relatedMessages.add(rMsg);
            }
        }

        if(ojCurrentVote != null){
            // is_open_vote_flag defaults to 0 when missing and is stored in isCollapsed; the html
            // string goes into sourceName.
            message.isCollapsed = ojCurrentVote.optInt("is_open_vote_flag", 0);
            message.sourceName = ojCurrentVote.optString("html");
        }
        return message;
    }
    
}
