/*
 * Builds one chat session from a JSON object by copying the session fields and assembling a Doctor
 * whose nested UserInfo is filled from the same flat keys; a null object leaves every field at its
 * default, including a null doctor.
 */
package app.model2;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 会话.
 * 
 */
public class ChatSession implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public long sessionId;
	public long doctorDorvebexId;

	public String lastMessageContent;
	public String sendDate;
	public int oneSessionUnread;	// 当前会话的未读消息数量

	public Doctor doctor;
	
	public ChatSession(JSONObject jsonInfo) {
		if (jsonInfo != null) {
			this.sessionId = jsonInfo.optLong("session_id");
			this.doctorDorvebexId = jsonInfo.optLong("doctor_dorvebex_id");
			this.lastMessageContent = jsonInfo.optString("last_message_content");
			this.sendDate = jsonInfo.optString("send_date");
			this.oneSessionUnread = jsonInfo.optInt("one_session_unread");
			
			// The doctor is always created for a non-null object and holds only id, avatar,
			// manager name, Chinese name and userInfo; all other Doctor fields keep their
			// defaults.
			this.doctor = new Doctor();
			// "userid" and "emr_dorvebex_id" fill two different ids.
			this.doctor.userId = jsonInfo.optLong("userid");
			final String emrAvatar = jsonInfo.optString("emr_avatar");
			doctor.emrAvatar = emrAvatar;
			final String managerName = jsonInfo.optString("manager_name");
			doctor.managerName = managerName;
			doctor.nameCn = jsonInfo.optString("name_cn");

			// The nested UserInfo takes its nick and avatar from the same manager name and avatar
			// values, so both views show identical text.
			UserInfo userInfo = new UserInfo();
			userInfo.userId = jsonInfo.optLong("emr_dorvebex_id");
			userInfo.nick = managerName;
			userInfo.avatar = emrAvatar;
			doctor.userInfo = userInfo;
		}
	}
}
