/*
 * Parses one message record from a flat JSON object into public fields. From the same object it
 * also derives an attached ExpertInfo, an optional vote result and a list of related message
 * stubs. Missing keys give empty strings or 0, except where a default is passed, and a null object
 * leaves an instance like the no-argument constructor. MessageDetail fills a smaller set of these
 * fields from its own keys, so which fields are meaningful depends on which path built the object.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.user.UserInfo;

public class Message2 implements Serializable {

    /**
     * Login user get award or deduct award is credits
     */
    public final static int CREDIT_TYPE_POINT = 1;

    /**
     * Login user get award or deduct award is maili
     */
    public final static int CREDIT_TYPE_MAILI = 2;

    public long id;
    public long statisticsId;
    public long prevMsgId;
    public long nextMsgId;
    public ExpertInfo expert;

    public String title;

    /**
     * 说明
     */
    public String description;

    /**
     * 信息内容
     */
    public String messageContent;

    /**
     * "电子处方"
     */
    public int showPrescriptionFlag;

    /**
     * "问患者"
     */
    public int showQuestionFlag;

    public String mobileVideoPath;
    public String mobileVideoThumb;

    public String createdAt;

    public String remark;

    public String summary;

    /**
     * 是否发布奖励
     */
    public int creditFlag;

    /**
     * 奖励类型
     */
    public int creditType;

    /**
     * 奖励或抵消的积分或者麦粒的数量
     */
    public int credits;

    /**
     * 得到的积分或麦粒的状态
     */
    public String messageAwardStatus;

    /**
     * 获取到积分或者麦粒的奖励信息
     */
    public AwardInfo awardInfo;

    /**
     * 打包
     */
    public int listPackageFlag;

    /**
     * 流量打包标记
     */
    public int isFlowPackageFlag;

    /**
     * 打包标记
     */
    public int packageFlag;

    /**
     * 流量打包延迟时间
     */
    public int flowPackageDelayTime;

    /**
     * 打包定制标记
     */
    public int isPackageCustomFlag;

    /**
     * 打包定制提示信息
     */
    public String isPackageCustomMsg;

    /**
     * 是否新信息
     */
    public int isNew;

    /**
     * 是否已读
     */
    public int isRead;

    /**
     * 是否可以分享
     */
    public int shareFlag;

    public String aeContent;
    public int closeQaFlag;
    public int hideQaFlag;

    public VoteDetail voteDetail;

    /**
     * 信息缩略图
     */
    public String messageMobileThumbIndex;
    /**
     * 动态缩略图
     */
    public String messageMobileThumbDynamic;
    /**
     * 视频是否自动播放
     */
    public int isVideoAutoplay;
    public int supportCount;

    public int hits;

    public String from;

    /**
     * 是否点赞（1,0）
     */
    public int isSupport;

    /**
     * 是否需要投票（1,0）
     */
    public int isVoteFlag;

    public int isSurveyAward;
    public int isSurveyChoose;

    /**
     * Null when related_msg is missing or empty; otherwise it holds one stub per element, with
     * only an id and a title.
     */
    public ArrayList<Message2> relatedMessages;

    public int commentCount;

    public int isCollapsed;

    public String source;
    public int answerCreditType;
    public int answerCredits;
    public String sourceName;

    public Message2() {

    }

    /**
     * Reads keys in a fixed order. The only dependencies between steps are the is_support fallback
     * and the vote block, which needs isVoteFlag to be read first.
     */
    public Message2(JSONObject json) {

        if (json != null) {

            id = json.optLong("id");

            statisticsId = json.optLong("statistics_id");

            prevMsgId = json.optLong("prev_msg_id");

            nextMsgId = json.optLong("next_msg_id");

            showQuestionFlag = json.optInt("show_question_flag");

            showPrescriptionFlag = json.optInt("show_prescription_flag");

            isSurveyAward = json.optInt("is_survey_award");

            title = json.optString("title");

            description = json.optString("description");

            messageContent = json.optString("message_content");

            mobileVideoPath = json.optString("mobile_video_path");

            mobileVideoThumb = json.optString("mobile_video_thumb");

            createdAt = json.optString("created_at");

            credits = json.optInt("credits");

            // credit_type defaults to 1, which equals CREDIT_TYPE_POINT, when the key is absent.
            creditType = json.optInt("credit_type", 1);

            creditFlag = json.optInt("credit_flag");

            messageAwardStatus = json.optString("message_award_status");

            // The key is isread. isNew, hits and from are not read in this constructor;
            // MessageDetail sets them from its own keys.
            isRead = json.optInt("isread");

            shareFlag = json.optInt("share_flag");

            aeContent = json.optString("ae_content");

            // close_qa_flag defaults to 1 when absent, unlike hide_qa_flag, which defaults to 0.
            closeQaFlag = json.optInt("close_qa_flag", 1);

            hideQaFlag = json.optInt("hide_qa_flag");

            messageMobileThumbIndex = json
                    .optString("message_mobile_thumb_index");

            messageMobileThumbDynamic = json
                    .optString("message_mobile_thumb_dynamic");

            supportCount = json.optInt("support_count");

            isSupport = json.optInt("is_support");

            // Two spellings of the support flag are accepted: is_support wins when non-zero,
            // otherwise issupport is used; e.g. is_support 0 and issupport 1 give 1.
            if (isSupport == 0) {
                isSupport = json.optInt("issupport");
            }

            isSurveyChoose = json.optInt("is_survey_choose");

            listPackageFlag = json.optInt("list_package_flag");

            isFlowPackageFlag = json.optInt("is_flow_package_flag");

            packageFlag = json.optInt("package_flag");

            flowPackageDelayTime = json.optInt("flow_package_delay_time");

            isVoteFlag = json.optInt("is_vote_flag");

            isVideoAutoplay = json.optInt("is_video_autoplay");

            // vote_detail is read only when is_vote_flag is exactly 1; any other value leaves
            // voteDetail null.
            if (isVoteFlag == 1) {

                JSONObject jsonVote = json.optJSONObject("vote_detail");

                voteDetail = new VoteDetail();

                // The four vote numbers are copied as given; percentages are not recomputed from
                // the vote counts.
                voteDetail.perc1 = jsonVote.optInt("perc1");

                voteDetail.perc2 = jsonVote.optInt("perc2");

                voteDetail.vote1 = jsonVote.optInt("vote1");

                voteDetail.vote2 = jsonVote.optInt("vote2");

            }

            // The custom package message is read as text even when is_package_custom_flag is 0.
            isPackageCustomFlag = json.optInt("is_package_custom_flag");
            isPackageCustomMsg = json.optString("is_package_custom_msg");

            // The avatar and the manager name are read once and shared by the expert and its
            // nested user, so both report the same values.
            String avatar = json.optString("emr_avatar");

            String managerName = json.optString("manager_name");

            // An expert is always attached, even with no expert keys. The nested user id comes
            // from emr_dorvebex_id, the expert id from userid, and manager_name doubles as the
            // user's nickname.
            ExpertInfo expertInfo = new ExpertInfo();

            UserInfo emrUser = new UserInfo();

            emrUser.userId = json.optLong("emr_dorvebex_id");
            emrUser.nickName = managerName;
            emrUser.thumb = avatar;
            expertInfo.emrUser = emrUser;
            expertInfo.userId = json.optLong("userid");
            expertInfo.emrAvatar = avatar;
            expertInfo.managerName = managerName;
            expertInfo.nameCn = json.optString("name_cn");
            expert = expertInfo;

            JSONArray jsonRelated = json.optJSONArray("related_msg");

            // Each related element is expected to be an object. Only its id and title are copied
            // into an otherwise default Message2, so a stub's creditType and closeQaFlag are 0,
            // not the parse defaults of 1.
            if (jsonRelated != null && jsonRelated.length() > 0) {

                relatedMessages = new ArrayList<Message2>();

                for (int j = 0; j < jsonRelated.length(); j++) {

                    JSONObject jsonObjectRelated = jsonRelated.optJSONObject(j);

                    Message2 messageRelated = new Message2();

                    messageRelated.id = jsonObjectRelated.optLong("id");

                    messageRelated.title = jsonObjectRelated.optString("title");

                    relatedMessages.add(messageRelated);
                }
            }

        }
    }
}
