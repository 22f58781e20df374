/*
 * Holds an id and title copied from a JSONObject's "id" and "title" keys via optString; a null
 * object leaves both fields null.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class BranchPSBean implements Serializable {
    public String id;

    public String title;


    public BranchPSBean(JSONObject json){
        if (json!=null){
            id=json.optString("id");
            title=json.optString("title");
        }
    }

    public BranchPSBean(){

    }
}
