/*
 * Holds invite counts and dates for a user, read from a server JSON response whose data object
 * stores the fields under snake_case keys. The optInt and optLong calls return 0 for missing or
 * mistyped keys. A response with no data object leaves every field at 0.
 */
package app.invite;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class InviteInfo implements Serializable {

    public long id;
    public long userId;
    public int dicInviteCount;
    public int dicBeInvitedCount;
    public int drugInviteCount;
    public int drugBeInvitedCount;
    public long createDate;
    public long activeDate;
    public long dicMaxDate;
    public long drugMaxDate;



    public InviteInfo(JSONObject result) {

        JSONObject data = result.optJSONObject("data");
        if (data != null) {
            id = data.optLong("id");
            userId = data.optLong("user_id");
            dicInviteCount = data.optInt("dic_invite_cnt");
            dicBeInvitedCount = data.optInt("dic_be_invited_cnt");
            drugInviteCount = data.optInt("drug_invite_cnt");
            drugBeInvitedCount = data.optInt("drug_be_invited_cnt");
            // Dates are kept as the raw numbers the server sends, with no conversion.
            createDate = data.optLong("create_date");
            activeDate = data.optLong("active_date");
            dicMaxDate = data.optLong("dic_max_date");
            drugMaxDate = data.optLong("drug_max_date");
        }

        JSONArray array = result.optJSONArray("data_list");
        for (int i = 0; array != null && i < array.length(); i++) {

        }

    }
}
