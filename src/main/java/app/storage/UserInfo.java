/*
 * Serializable account model filled from a server JSON object, with fallback keys for fields whose
 * key name varies.
 */
package app.storage;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import app.user.CertifyStatus;

public class UserInfo implements Serializable {
    public String userId;
    public String nickname;
    public String avatar;
    public String email;
    public String mobile;
    public String token;
    public String tokenSecret;
    public String activationCode;
    public int status;
    public int emailBind;
    public String birthday;
    public String sessionKey;
    public int appSelf;
    public int flag;
    public String certifyState;
    public boolean loggedIn;

    public UserInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.userId = jsonObject.optString("userid");
            // An absent or empty "userid" falls back to "user_id"; "thumb" backs up "avatar" the
            // same way below.
            if (TextUtils.isEmpty(this.userId)) {
                this.userId = jsonObject.optString("user_id");
            }
            this.nickname = jsonObject.optString("nick");
            this.avatar = jsonObject.optString("avatar");
            if (TextUtils.isEmpty(this.avatar)) {
                this.avatar = jsonObject.optString("thumb");
            }
            this.email = jsonObject.optString("email");
            this.mobile = jsonObject.optString("mobile");
            this.token = jsonObject.optString("token");
            this.tokenSecret = jsonObject.optString("token_secret");
            // Only the exact string "0" gives uncertified. Any other value, including an absent
            // key (for which optString returns ""), gives certified.
            if (jsonObject.optString("is_certify").equals("0")) {
                this.certifyState = CertifyStatus.UN_CERTIFY.getName();
            } else {
                this.certifyState = CertifyStatus.CERTIFIED.getName();
            }
            this.activationCode = jsonObject.optString("activation_code");
            // Defaults to 0 when the key is missing, which isEmailBound treats as not bound.
            this.emailBind = jsonObject.optInt("is_email_bind", 0);
            this.appSelf = jsonObject.optInt("is_app_self");
        }
    }

    public UserInfo() {

    }

    /**
     * status is not read from the JSON, so a parsed object reports inactive until status is set to
     * 1.
     */
    public boolean isActive() {
        return this.status == 1;
    }

    public boolean isEmailBound(){
        return this.emailBind!=0;
    }
}
