/*
 * Models one drug compatibility entry that is built from JSON and passed between Android
 * components as a Parcelable. The JSON constructor copies the flat string fields and then builds
 * child entries by calling itself: each key of the "items" object maps to a list of children, and
 * a "detailList" array is stored under the empty-string key. writeToParcel and the Parcel
 * constructor move the same 22 strings in the same order. isExpand and typeMap are not parcelled,
 * so a copy rebuilt from a Parcel has a null typeMap and isExpand false.
 */
package com.ky.medical.reference.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Incompatibility implements Parcelable {

    public String initial;
    /**
     * The JSON constructor never sets this field; it is filled only by the Parcel constructor or
     * by other code.
     */
    public String sortName;
    public String showName;
    /**
     * Both solution and solvent read the "solvent" key. Only solvent can later be replaced from
     * detailList, so the two can differ after construction.
     */
    public String solution;//溶媒
    public String detailId;
    public String patibilityId;
    public String type;
    public String patibility;
    public String drugOneId;
    public String drugTwoId;
    public String drugOneName;
    public String drugTwoName;
    public String drugOneSolution;
    public String drugTwoSolution;
    public String solvent;
    public String physicalCompatibility;
    public String chemicalStability;
    public String testEnvironment;
    public String testContainer;
    public String testTime;
    public String testMethod;
    public String ref;
    /**
     * Not written to the Parcel, so it resets to false on any copy rebuilt from one.
     */
    public boolean isExpand; //是否展开
    /**
     * Package-private. Its entries follow the order in which keys() yields the "items" keys, with
     * the "" detail entry added last. It is null for objects made by the no-argument or Parcel
     * constructor.
     */
    LinkedHashMap<String, ArrayList<Incompatibility>> typeMap;

    public Incompatibility(JSONObject json) {
        // A null argument leaves every field null, isExpand false and typeMap null.
        if (json != null) {
            initial = json.optString("initial");
            showName = json.optString("showName");
            solution = json.optString("solvent", "");
            patibilityId = json.optString("patibilityId", "");
            detailId = json.optString("detailId", "");
            type = json.optString("type");
            patibility = json.optString("patibility");
            drugOneId = json.optString("drugOneId");
            drugTwoId = json.optString("drugTwoId");
            drugOneName = json.optString("drugOneName");
            drugTwoName = json.optString("drugTwoName");
            drugOneSolution = json.optString("drugOneSolution");
            drugTwoSolution = json.optString("drugTwoSolution");
            solvent = json.optString("solvent");
            physicalCompatibility = json.optString("physicalCompatibility");
            chemicalStability = json.optString("chemicalStability");
            testEnvironment = json.optString("testEnvironment");
            testContainer = json.optString("testContainer");
            testTime = json.optString("testTime");
            testMethod = json.optString("testMethod");

            ref = json.optString("ref");

            isExpand = false;

            // An exception anywhere in the nested parse ends it quietly. Flat fields set above are
            // kept, and so are any map entries already added.
            try {
                typeMap = new LinkedHashMap<String, ArrayList<Incompatibility>>();
                JSONObject jsonObj = json.optJSONObject("items");
                Iterator<String> it;
                if (jsonObj != null) {
                    it = jsonObj.keys();
                    while (it.hasNext()) {
                        String key = it.next();

                        // Each "items" value must be a JSONArray. Anything else makes the cast
                        // throw, which lands in the catch and stops the rest of the parse.
                        JSONArray valuesJson = (JSONArray) jsonObj.get(key);
                        ArrayList<Incompatibility> items = new ArrayList<>();
                        for (int i = 0; i < valuesJson.length(); i++) {
                            JSONObject itemJson = valuesJson.optJSONObject(i);
                            // Each child runs this same constructor, so nesting goes as deep as
                            // the JSON does. A non-object element gives a null itemJson, which
                            // produces a child with all fields null that is still added.
                            Incompatibility item = new Incompatibility(itemJson);
                            items.add(item);
                        }
                        typeMap.put(key, items);
                    }
                }

                JSONArray jsonArray = json.optJSONArray("detailList");
                if (jsonArray != null && jsonArray.length() > 0) {
                    ArrayList<Incompatibility> detailList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemJson = jsonArray.optJSONObject(i);
                        Incompatibility item = new Incompatibility(itemJson);
                        detailList.add(item);
                    }
                    // The details share the map with the "items" keys. An "items" key equal to ""
                    // would be replaced here.
                    typeMap.put("", detailList);
                    // The length > 0 check above guarantees get(0) exists. For example, a parent
                    // with an empty type and a detailList of [{type:"A", solvent:"S"}] ends up
                    // with type "A" and solvent "S".
                    if (TextUtils.isEmpty(type)) {
                        type = detailList.get(0).type;
                    }
                    if (TextUtils.isEmpty(solvent)) {
                        solvent = detailList.get(0).solvent;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public Incompatibility() {

    }

    public Incompatibility(Parcel in) {
        initial = in.readString();
        sortName = in.readString();
        showName = in.readString();
        solution = in.readString();
        detailId = in.readString();
        patibilityId = in.readString();
        type = in.readString();
        patibility = in.readString();
        drugOneId = in.readString();
        drugTwoId = in.readString();
        drugOneName = in.readString();
        drugTwoName = in.readString();
        drugOneSolution = in.readString();
        drugTwoSolution = in.readString();
        solvent = in.readString();
        physicalCompatibility = in.readString();
        chemicalStability = in.readString();
        testEnvironment = in.readString();
        testContainer = in.readString();
        testTime = in.readString();
        testMethod = in.readString();
        ref = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel, through the Parcel
     * constructor.
     */
    public static final Creator<Incompatibility> CREATOR = new Creator<Incompatibility>() {
        @Override
        public Incompatibility createFromParcel(Parcel in) {
            return new Incompatibility(in);
        }

        @Override
        public Incompatibility[] newArray(int size) {
            return new Incompatibility[size];
        }
    };

    public LinkedHashMap<String, ArrayList<Incompatibility>> getTypeMap() {
        return typeMap;
    }

    public void setTypeMap(LinkedHashMap<String, ArrayList<Incompatibility>> typeMap) {
        this.typeMap = typeMap;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; inserting
        // or moving one string would shift every later field.
        dest.writeString(initial);
        dest.writeString(sortName);
        dest.writeString(showName);
        dest.writeString(solution);
        dest.writeString(detailId);
        dest.writeString(patibilityId);
        dest.writeString(type);
        dest.writeString(patibility);
        dest.writeString(drugOneId);
        dest.writeString(drugTwoId);
        dest.writeString(drugOneName);
        dest.writeString(drugTwoName);
        dest.writeString(drugOneSolution);
        dest.writeString(drugTwoSolution);
        dest.writeString(solvent);
        dest.writeString(physicalCompatibility);
        dest.writeString(chemicalStability);
        dest.writeString(testEnvironment);
        dest.writeString(testContainer);
        dest.writeString(testTime);
        dest.writeString(testMethod);
        dest.writeString(ref);
    }
}
