/*
 * Holds a doctor's profile plus a summary of its latest message. The no-argument constructor
 * leaves every field at its default so other parsers can fill only what they have. The JSON
 * constructor reads flat keys, builds a Message2 only for a positive message id, and for a
 * non-null object always creates a userInfo that carries just an id.
 */
package app.model2;

import java.io.Serializable;

import org.json.JSONObject;

public class Doctor implements Serializable {
	private static final long serialVersionUID = 1L;

	public long userId;
	public UserInfo userInfo;	// 注意: 此对象可能为空.

	public String managerName;
	public String nameCn;
	public String introduction;
	public String emrBackground;
	public String emrAvatar;
	public int closeQaFlag;
	public int hideQaFlag;
	public String hideQaMessage;
	public int showPrescriptionFlag;
	public int showQuestionFlag;
	public int isShowDebate;
	public int unreadNum;
	public Message2 message;

	public String customMessage;

	public int isAttentionFlag;
	public int attentionMessageCount;
	
	public int reservedFlag;
	public String reservedText;
	public int isBmsJs;
	public String miaozhenCode;
	public String attentionInfo;

	/**
	 * Leaves userInfo and message null; ChatSession, Message2 and MessageDetail set userInfo
	 * themselves after calling this, while ScanRecord does not.
	 */
	public Doctor() {

	}

	public Doctor(JSONObject jsonInfo) {
		if (jsonInfo != null) {
			this.userId = jsonInfo.optLong("userid");
			this.managerName = jsonInfo.optString("manager_name");
			this.nameCn = jsonInfo.optString("name_cn");
			this.introduction = jsonInfo.optString("introduction");
			this.emrBackground = jsonInfo.optString("emr_background");
			this.emrAvatar = jsonInfo.optString("emr_avatar");
			this.closeQaFlag = jsonInfo.optInt("close_qa_flag");
			this.hideQaFlag = jsonInfo.optInt("hide_qa_flag");
			this.hideQaMessage = jsonInfo.optString("hide_qa_msg");
			this.showPrescriptionFlag = jsonInfo.optInt("show_prescription_flag");
			this.showQuestionFlag = jsonInfo.optInt("show_question_flag");
			this.isShowDebate = jsonInfo.optInt("is_show_debate");
			this.unreadNum = jsonInfo.optInt("unreadnum");
			this.customMessage = jsonInfo.optString("custom_msg");

			this.isAttentionFlag = jsonInfo.optInt("is_attention_flag");
			this.attentionMessageCount = jsonInfo.optInt("attention_message_count");

			// The message summary is built only when message_id is positive; a missing or zero id
			// leaves message null. Its title and date are read from the same flat object, not from
			// a nested one.
			final long messageId = jsonInfo.optLong("message_id");
			if (messageId > 0) {
				// Only id, title and createdAt are set on this Message2, so its other fields keep
				// defaults such as closeQaFlag 0.
				this.message = new Message2();
				this.message.id = messageId;
				this.message.title = jsonInfo.optString("message_title");
				this.message.createdAt = jsonInfo.optString("message_date");
			}

			// 用户信息
			this.userInfo = new UserInfo();
			// The JSON constructor always sets userInfo, holding only the id from
			// "emr_dorvebex_id". It is separate from userId, which comes from "userid".
			this.userInfo.userId = jsonInfo.optLong("emr_dorvebex_id");
		}
	}

}
