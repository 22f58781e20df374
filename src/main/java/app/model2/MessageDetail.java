/*
 * Splits a detail response into three optional parts: message_info becomes a Message2, the user
 * object a Doctor and award_info an AwardInfo. Each part is built only when its JSON object
 * exists, so any of message, user and award may stay null. Parts are filled field by field with
 * keys that differ from those used by the Message2 and Doctor JSON constructors, for example thumb
 * for mobileThumbIndex.
 */
package app.model2;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class MessageDetail implements Serializable {
	public Message2 message;
	public Doctor user;
    public AwardInfo award;

	public MessageDetail() {

	}

	public MessageDetail(JSONObject jsonInfo) {
		if (jsonInfo != null) {
			JSONObject messageInfo = jsonInfo.optJSONObject("message_info");
			JSONObject userInfo = jsonInfo.optJSONObject("emr_user_info");
			// emr_user_info is preferred; emr_info is read only when the first is missing or not
			// an object.
			if (userInfo == null) {
				userInfo = jsonInfo.optJSONObject("emr_info");
			}
	        JSONObject awardInfo = jsonInfo.optJSONObject("award_info");

	        if (messageInfo != null) {
				message = new Message2();
				message.id = messageInfo.optLong("id");
				message.title = messageInfo.optString("title");
				message.createdAt = messageInfo.optString("created_at");
				message.supportCount = messageInfo.optInt("support_count");
		        message.isNew = messageInfo.optInt("isnew");
		        message.isRead = messageInfo.optInt("isread");
		        message.hits = messageInfo.optInt("hits");
		        message.mobileThumbIndex = messageInfo.optString("thumb");
		        message.isSupport = messageInfo.optInt("is_support");
		        message.from = messageInfo.optString("from");
			}

			if (userInfo != null) {
				user = new Doctor();
				UserInfo emrUserInfo = new UserInfo();
				// Here the nested UserInfo id comes from userid and the Doctor id from user_id,
				// two different keys.
				emrUserInfo.userId = userInfo.optLong("userid");
				emrUserInfo.nick = userInfo.optString("user_name");
				
				user.userInfo = emrUserInfo;
				user.userId = userInfo.optLong("user_id");
				user.emrAvatar = userInfo.optString("emr_avatar");
				user.managerName = userInfo.optString("manager_name");
				user.nameCn = userInfo.optString("name_cn");
		        // An absent or empty name_cn falls back to user_company; optString returns an
		        // empty string for a missing key, which TextUtils.isEmpty catches.
		        if (TextUtils.isEmpty(user.nameCn)) {
		        	user.nameCn = userInfo.optString("user_company");
		        }
			}

	        if (awardInfo != null) {
		        award = new AwardInfo();
		        award.creditType = awardInfo.optInt("credit_type");
		        award.credits = awardInfo.optInt("credits");
		        award.listPackageFlag = awardInfo.optInt("list_package_flag");
	        }
		}
	}
}
