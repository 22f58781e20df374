/*
 * Holds one news article, filled either field by field or from a JSON object whose keys match most
 * of the field names.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class News implements Serializable{

    private static final long serialVersionUID = 1L;
    public String title;
    public String username;
    public int inputtime;
    public String content;
    public String copyfrom;
    public String thumb;// 文章图片
    public long contentid;
    public long id;// 文章ID
    public String description;
    public int comment_count;
    //资讯类型
    public String type;

    public News(){

    }

    /**
     * A null json leaves every field at its default. The id field is not read here; only contentid
     * comes from the JSON, so id stays 0.
     */
    public News(JSONObject json){
        if(json == null){
            return;
        }
        contentid = json.optLong("contentid");
        title = json.optString("title");
        username = json.optString("username");
        inputtime = json.optInt("inputtime");
        content = json.optString("content");
        // copyfrom is always this fixed source label, whatever the JSON holds.
        copyfrom = "晴川资讯";
        thumb = json.optString("thumb");
        type = json.optString("type");
        description = json.optString("description");
        // A missing comment_count key gives 0 on either branch.
        if(json.has("comment_count")){
            comment_count = json.optInt("comment_count");
        }else {
            comment_count = 0;
        }

    }
}
