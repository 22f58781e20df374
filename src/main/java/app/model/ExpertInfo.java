/*
 * Describes an expert parsed from a flat JSON object: profile text, question and answer flags,
 * follow state and an optional summary of the latest message. Missing keys give empty strings or
 * 0, and a null object leaves every field at its default. It refers to Message2 through
 * latestMessage, while Message2 builds its own reduced ExpertInfo.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

import app.user.UserInfo;

public class ExpertInfo implements Serializable {

    /**
     * With a fixed serial id, serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    public long userId;
    public UserInfo emrUser;
    public String managerName;
    public String nameCn;
    public String introduction;
    public String emrBackground;
    public String emrAvatar;
    public String title;

    /**
     * 关闭问答
     */
    public int closeQaFlag;

    public int hideQaFlag;

    public String hideQaMsg;

    public int showPrescriptionFlag;

    public int showQuestionFlag;

    //是否显示专家论坛
    public int isShowDebate;

    public int level;

    public String customMsg;

    public int unreadNum;

    /**
     * 是否已关注
     */
    public int isAttentionFlag;

    /**
     * 关注中更新的最新信息数量
     */
    public int attentionMessageCount;

    public Message2 latestMessage;

    public ExpertInfo() {

    }

    /**
     * title and level are not read here and keep their defaults.
     */
    public ExpertInfo(JSONObject json) {

        if (json != null) {

            userId = json.optLong("userid");

            managerName = json.optString("manager_name");

            nameCn = json.optString("name_cn");

            introduction = json.optString("introduction");

            emrBackground = json.optString("emr_background");

            emrAvatar = json.optString("emr_avatar");

            closeQaFlag = json.optInt("close_qa_flag");

            hideQaFlag = json.optInt("hide_qa_flag");

            hideQaMsg = json.optString("hide_qa_msg");

            showPrescriptionFlag = json.optInt("show_prescription_flag");

            showQuestionFlag = json.optInt("show_question_flag");

            isShowDebate = json.optInt("is_show_debate");
            unreadNum = json.optInt("unreadnum");

            customMsg = json.optString("custom_msg");

            isAttentionFlag = json.optInt("is_attention_flag");
            attentionMessageCount = json.optInt("attention_message_count");
            long latestMessageId = json.optLong("message_id");
            // A latest message is built only for a positive message_id; 0 or a missing key leaves
            // latestMessage null. It carries just an id, a title and a date, taken from the
            // message_ prefixed keys.
            if (latestMessageId > 0) {
                latestMessage = new Message2();
                latestMessage.id = latestMessageId;
                latestMessage.title = json.optString("message_title");
                latestMessage.createdAt = json.optString("message_date");
            }

            // emrUser is always created but carries only a userId, taken from emr_dorvebex_id and
            // kept apart from this object's own userId.
            emrUser = new UserInfo();

            emrUser.userId = json.optLong("emr_dorvebex_id");

        }
    }

}
