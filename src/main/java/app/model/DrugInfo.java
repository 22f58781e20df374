package app.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A drug as listed by the hospital formulary (data table), the prescription lists and the cached
 * hot-drug list (prefs hot_drug/drug_cache: {data:[{drugId, name, generalName, active}]}).
 */
public class DrugInfo implements Serializable {
    public int id;
    public int drugId;
    public int generalId;
    public String name;
    public String generalName;
    public String drugName;
    public String displayName;
    public String drugType;
    public String content;
    public String specification;
    public String price;
    public String insurance;
    public String insuranceType;
    public int count;
    public boolean active;

    public DrugInfo() {
    }

    public DrugInfo(JSONObject json) {
        drugId = json.optInt("drugId", json.optInt("id"));
        id = drugId;
        name = json.optString("name");
        generalName = json.optString("generalName");
        active = json.optBoolean("active", json.optInt("active", 1) == 1);
    }

    public boolean isActive() {
        return active;
    }
}
