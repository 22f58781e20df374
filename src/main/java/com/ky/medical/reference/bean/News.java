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
     * The id field is never filled here, only contentid.
     */
    public News(JSONObject obj){
        if(obj == null){
            return;
        }
        contentid = obj.optLong("contentid");
        title = obj.optString("title");
        username = obj.optString("username");
        inputtime = obj.optInt("inputtime");
        content = obj.optString("content");
        // The source is always this fixed label, whatever the JSON says.
        copyfrom = "晴川资讯";
        thumb = obj.optString("thumb");
        type = obj.optString("type");
        description = obj.optString("description");
        // An absent comment_count leaves the count at 0.
        if(obj.has("comment_count")){
            comment_count = obj.optInt("comment_count");
        }else {
            comment_count = 0;
        }

    }
}
