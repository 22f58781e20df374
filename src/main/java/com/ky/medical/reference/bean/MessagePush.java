/*
 * Holds one push switch read from a JSON object: its key, title and on/off flag.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class MessagePush implements Serializable {
    public String switchKey;//KEY
    public String switchName;//标题
    public int switchFlg;//推送开关状态
    public String switchType;
    public String initial;
    public String details;


    /**
     * A null object leaves every field at its default. Only three keys are read, so switchType,
     * initial and details stay null after this constructor, and a missing switch_flg gives 0.
     */
    public MessagePush(JSONObject object){
        if(object == null){
            return;
        }
        switchKey = object.optString("switch_key");
        switchName = object.optString("switch_name");
        switchFlg = object.optInt("switch_flg");
    }

}
