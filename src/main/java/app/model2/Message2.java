/*
 * Parses one content message from a JSON object into public fields, giving some keys non-zero
 * defaults. Besides scalar fields it assembles a VoteDetail when voting is on, a Doctor with a
 * nested UserInfo from flat author keys, and a list of related messages that carry only id and
 * title. The no-argument constructor leaves every field at its default, which lets related entries
 * and other parsers fill in just what they need.
 */
package app.model2;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Message2 implements Serializable {
    public static final int TYPE_TEXT = 0x01;   // 1
    public static final int TYPE_VIDEO = 0x02;  // 2

    public long id;
    public long statisticsId;
    public long prevMessageId;
    public long nextMessageId;
    public int showQuestionFlag;    // 是否显示我要提问
    public int showPrescriptionFlag;    // 是否显示同型处方
    public int isSurveyAward;
    public String title;
    public String appUrl;

    public String description;
    public String messageContent;
    public String mobileVideoPath;
    public String mobileVideoThumb;
    public String createdAt;

    public int credits;
    public int creditTypeValue;
    public int creditFlag;
    public String messageAwardStatus;

    public int isRead;

    public int shareFlag;
    public String aeContent;

    public int closeQaFlag;
    public int hideQaFlag;

    public String abstractText;
    public int kind;

    public String mobileThumbIndex;
    public String mobileThumbDynamic;

    public int supportCount;
    public int isSupport;
    public int isSurveyChoose;

    public ArrayList<Message2> relatedMessages;
    public String from;
    public int isNew;
    public int hits;
    public String summary;

    public Doctor doctor;
    public VoteDetail vote;
    public String remark;
    public int listPackageFlag;
    public int isFlowPackageFlag;
    public int packageFlag;
    public int flowPackageDelayTime;

    public AwardInfo award;

    public int creditType;
    public int isVoteFlag;
    public int isVoteFlag2;
    public int isVideoAutoplay;
    
    public int isPackageCustomFlag;
    public String isPackageCustomMsg;
    public String adThumb;
    public int answerCreditType;
    public int answerCredits;
    public String hideQaMsg;
    public int isOpenVoteFlag;
    public String voteHtml;

    public Message2() {

    }

    public Message2(JSONObject jsonInfo) {
        if (jsonInfo != null) {
            this.id = jsonInfo.optLong("id");
            this.statisticsId = jsonInfo.optLong("statistics_id");
            this.prevMessageId = jsonInfo.optLong("prev_msg_id");
            this.nextMessageId = jsonInfo.optLong("next_msg_id");
            this.showQuestionFlag = jsonInfo.optInt("show_question_flag");
            this.showPrescriptionFlag = jsonInfo.optInt("show_prescription_flag");
            this.isSurveyAward = jsonInfo.optInt("is_survey_award");
            this.title = jsonInfo.optString("title");
			this.appUrl = jsonInfo.optString("app_url");

            this.description = jsonInfo.optString("description");
            this.messageContent = jsonInfo.optString("message_content");
            this.mobileVideoPath = jsonInfo.optString("mobile_video_path");
            this.mobileVideoThumb = jsonInfo.optString("mobile_video_thumb");
            this.createdAt = jsonInfo.optString("created_at");

            this.credits = jsonInfo.optInt("credits");
            // A missing credit_type falls back to AwardInfo.TYPE_CREDIT (1) instead of 0, so an
            // absent key reads as a credit reward.
            this.creditTypeValue = jsonInfo.optInt("credit_type", AwardInfo.TYPE_CREDIT);
            this.creditFlag = jsonInfo.optInt("credit_flag");
            this.messageAwardStatus = jsonInfo.optString("message_award_status");

            this.isRead = jsonInfo.optInt("isread");

            this.shareFlag = jsonInfo.optInt("share_flag");
            this.aeContent = jsonInfo.optString("ae_content");

            // Defaults to 1 when close_qa_flag is absent, whereas hide_qa_flag defaults to 0.
            this.closeQaFlag = jsonInfo.optInt("close_qa_flag", 1);
            this.hideQaFlag = jsonInfo.optInt("hide_qa_flag");

            this.mobileThumbIndex = jsonInfo.optString("message_mobile_thumb_index");
            this.mobileThumbDynamic = jsonInfo.optString("message_mobile_thumb_dynamic");

            this.supportCount = jsonInfo.optInt("support_count");
            this.isSupport = jsonInfo.optInt("is_support");
            // Two spellings are accepted: is_support is read first and issupport only when that
            // gave 0. For example is_support 0 with issupport 1 ends as 1.
            if (this.isSupport == 0) {
            	this.isSupport = jsonInfo.optInt("issupport");
            }

            this.isSurveyChoose = jsonInfo.optInt("is_survey_choose");
            this.listPackageFlag = jsonInfo.optInt("list_package_flag");
            this.isFlowPackageFlag = jsonInfo.optInt("is_flow_package_flag");
            this.packageFlag = jsonInfo.optInt("package_flag");
            this.flowPackageDelayTime = jsonInfo.optInt("flow_package_delay_time");

            // 投票
            this.isVoteFlag2 = jsonInfo.optInt("is_vote_flag");
            this.isVideoAutoplay = jsonInfo.optInt("is_video_autoplay");
            // The flag read from is_vote_flag is stored in isVoteFlag2, and isVoteFlag is not set
            // by this constructor. vote is built only when the flag equals 1; any other value
            // leaves vote null.
            if (this.isVoteFlag2 == 1) {
                JSONObject voteJsonInfo = jsonInfo.optJSONObject("vote_detail");
                // A missing vote_detail is replaced by an empty object, so with the flag at 1 vote
                // is still created, with all four numbers at 0.
                if (voteJsonInfo == null) {
                    voteJsonInfo = new JSONObject();
                }
                this.vote = new VoteDetail();
                vote.percent1 = voteJsonInfo.optInt("perc1");
                vote.percent2 = voteJsonInfo.optInt("perc2");
                vote.vote1 = voteJsonInfo.optInt("vote1");
                vote.vote2 = voteJsonInfo.optInt("vote2");
            }
            
            this.isPackageCustomFlag = jsonInfo.optInt("is_package_custom_flag");
            this.isPackageCustomMsg = jsonInfo.optString("is_package_custom_msg");

            // Author data sits flat in the message object; the avatar and manager name are shared
            // between the Doctor and its nested UserInfo, whose id comes from emr_dorvebex_id.
            String emrAvatar = jsonInfo.optString("emr_avatar");
            String emrManagerName = jsonInfo.optString("manager_name");
            this.doctor = new Doctor();
            UserInfo userInfo = new UserInfo();
            userInfo.userId = jsonInfo.optLong("emr_dorvebex_id");
            userInfo.nick = emrManagerName;
            userInfo.avatar = emrAvatar;
            doctor.userInfo = userInfo;
            // Doctor id comes from "userid" and its userInfo id from "emr_dorvebex_id". These are
            // two separate ids.
            doctor.userId = jsonInfo.optLong("userid");
            doctor.emrAvatar = emrAvatar;
            doctor.managerName = emrManagerName;
            doctor.nameCn = jsonInfo.optString("name_cn");

			// 相关内容推荐列表
			final JSONArray jsonArr = jsonInfo.optJSONArray("related_msg");
			// relatedMessages stays null for a missing or empty related_msg array, so callers see
			// null rather than an empty list.
			if (jsonArr != null && jsonArr.length() > 0) {
				JSONObject jsonInnerInfo = null;
				Message2 message = null;
				relatedMessages = new ArrayList<Message2>();
				for (int i = 0; i < jsonArr.length(); ++i) {
					jsonInnerInfo = jsonArr.optJSONObject(i);
					message = new Message2();
					// Each related entry is a bare Message2 with only id and title set; its other
					// fields keep plain defaults, such as closeQaFlag 0 rather than the 1 the JSON
					// constructor would give.
					message.id = jsonInnerInfo.optLong("id");
					message.title = jsonInnerInfo.optString("title");
					relatedMessages.add(message);
				}
			}
        }
    }
}
