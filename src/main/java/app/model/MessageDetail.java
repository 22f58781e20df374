/*
 * Parses a detail response holding up to three nested objects, a message, an expert and an award,
 * into lighter Message2, ExpertInfo and AwardInfo instances. Each part is built only when its
 * object is present, so any of the three fields can be null. The Message2 here is filled from
 * different keys than Message2's own JSON constructor uses, and its other fields stay at their
 * defaults.
 */
package app.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import app.user.UserInfo;

public class MessageDetail implements Serializable {

    public Message2 message;

    // 专家信息
    public ExpertInfo expert;

    public AwardInfo award;

    public MessageDetail() {

    }

    public MessageDetail(JSONObject json) {

        if (null != json) {

            JSONObject jsonMessage = json.optJSONObject("message_info");

            JSONObject jsonExpert = json.optJSONObject("emr_user_info");

            // Expert data is looked up under emr_user_info first, and under emr_info only when
            // that key is missing or is not an object.
            if (jsonExpert == null) {

                jsonExpert = json.optJSONObject("emr_info");
            }

            JSONObject jsonAward = json.optJSONObject("award_info");

            // 解析消息
            if (jsonMessage != null) {

                message = new Message2();

                message.id = jsonMessage.optLong("id");

                message.title = jsonMessage.optString("title");

                message.createdAt = jsonMessage.optString("created_at");

                message.supportCount = jsonMessage.optInt("support_count");

                message.isNew = jsonMessage.optInt("isnew");

                message.isRead = jsonMessage.optInt("isread");

                message.hits = jsonMessage.optInt("hits");

                // The message key thumb is stored as the index thumbnail.
                message.messageMobileThumbIndex = jsonMessage.optString("thumb");

                message.isSupport = jsonMessage.optInt("is_support");

                message.from = jsonMessage.optString("from");

            }

            // 解析专家
            if (jsonExpert != null) {

                expert = new ExpertInfo();

                UserInfo emrUser = new UserInfo();

                // Here userid feeds the nested user and user_id feeds the expert, with user_name
                // as the nickname.
                emrUser.userId = jsonExpert.optLong("userid");
                emrUser.nickName = jsonExpert.optString("user_name");
                expert.emrUser = emrUser;
                expert.userId = jsonExpert.optLong("user_id");
                expert.emrAvatar = jsonExpert.optString("emr_avatar");
                expert.managerName = jsonExpert.optString("manager_name");
                expert.nameCn = jsonExpert.optString("name_cn");

                // When name_cn is missing or empty, the company name stands in; e.g. an empty
                // name_cn with user_company set shows the company.
                if (TextUtils.isEmpty(expert.nameCn)) {

                    expert.nameCn = jsonExpert.optString("user_company");

                }
            }

            if (jsonAward != null) {

                award = new AwardInfo();

                award.creditType = jsonAward.optInt("credit_type");

                award.credits = jsonAward.optInt("credits");

                award.listPackageFlag = jsonAward.optInt("list_package_flag");
            }
        }

    }

}
