/*
 * Maps one drug detail record from camelCase JSON keys into public fields.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

public class DrugDetail implements Serializable {

    public String detailId;

    public String genericName;

    public String tradeName;

    public String corporationName;

    public String modifyTime;

    public int isAdd;

    public int type;

    public String indications;

    public int pageNo;

    public int pageSize;

    public DrugDetail() {

    }

    /**
     * Fills every field except pageNo and pageSize, which stay 0 until assigned. Missing keys give
     * empty strings or 0, and a null object leaves all defaults.
     */
    public DrugDetail(JSONObject json) {

        if (json != null) {
            detailId = json.optString("detailId");
            modifyTime = json.optString("modifyTime");
            genericName = json.optString("genericName");
            tradeName = json.optString("tradeName");
            corporationName = json.optString("corporationName");
            isAdd = json.optInt("isAdd");
            type = json.optInt("type");
            indications = json.optString("indications");
        }
    }
}
