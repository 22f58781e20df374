/*
 * Maps one banner or advert JSON object into public fields; missing keys give empty strings or
 * zero, and a null object leaves every field at its default.
 */
package app.model;

import org.json.JSONObject;

public class Banner {

    /**
     * banner id
     */
    public long id;

    public long placeId;

    public int branch;

    public String advertTitle;

    public String description;

    public String advertImg;

    public String advertBanner;

    public String miniprogram;

    public String url;

    public String realUrl;

    public String viewType;

    public long bizId;

    public String bizType;

    public String openType;

    public int payMailiNumber;

    /**
     * 是否需要"登录 "
     * 1需要登录，0不需要
     */
    public int loginFlag;

    public String userid;

    public Banner() {
    }

    /**
     * Only this constructor fills fields. url and real_url, and view_type and open_type, are read
     * as separate keys with no fallback between them.
     */
    public Banner(JSONObject json) {

        if (json != null) {

            id = json.optLong("id");

            placeId = json.optLong("place_id");

            branch = json.optInt("branch");

            advertTitle = json.optString("advert_title");

            description = json.optString("description");

            advertImg = json.optString("advert_img");

            advertBanner = json.optString("advert_banner");

            url = json.optString("url");

            realUrl = json.optString("real_url");

            viewType = json.optString("view_type");

            openType = json.optString("open_type");

            miniprogram = json.optString("miniprogram");

            bizId = json.optLong("biz_id");

            bizType = json.optString("biz_type");

            payMailiNumber = json.optInt("pay_maili_number");

            // The key is login_flg; only N or a missing key gives 0, so any other value, even an
            // empty string, marks the banner as needing login.
            loginFlag = json.optString("login_flg", "N").equals("N") ? 0 : 1;
            userid = json.optString("userid");
        }
    }
}
