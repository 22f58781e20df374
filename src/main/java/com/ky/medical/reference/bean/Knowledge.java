/*
 * Holds a knowledge entry's type, name and drugParentId as read from a JSON object; a null object
 * leaves all three null, while absent keys give empty strings.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class Knowledge implements Serializable{
    public String type;
    public String name;
    public String drugParentId;

    public Knowledge(JSONObject object){
        if(object == null){
            return;
        }
        name = object.optString("name");
        type = object.optString("type");
        drugParentId = object.optString("drugParentId","");
    }
}
