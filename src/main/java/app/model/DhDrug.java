/*
 * Holds one drug entry parsed from camelCase JSON keys and tells whether its status code counts as
 * valid.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class DhDrug implements Serializable {

    public Long dhId;

    public String dhGeneralName;

    public String dhName;

    public String dhStatus;

    public String dhDrugId;

    public DhDrug() {

    }

    public DhDrug(JSONObject json) {

        if (json != null) {
            dhId = json.optLong("dhId");
            dhGeneralName = json.optString("dhGeneralName");
            dhName = json.optString("dhName");
            dhStatus = json.optString("dhStatus");
            dhDrugId = json.optString("dhDrugId");
        }
    }

    // 状态为"1"或"3"时返回true
    public boolean hasValidStatus() {
        // The literals sit on the left, so a null status simply returns false.
        return "1".equals(dhStatus) || "3".equals(dhStatus);
    }
}
