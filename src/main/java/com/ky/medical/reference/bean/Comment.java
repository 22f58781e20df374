/*
 * Serializable comment record built from a JSONObject. It copies ids, text, like count and user
 * data, formats the creation time as a date string, and rewrites the avatar URL.
 */
package com.ky.medical.reference.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

import app.http2.DateUtils;

public class Comment implements Serializable {
    /**
     * 点赞
     */
    public static final String SUPPORT_TYPE_ADD = "likes";
    /**
     * 取消点赞
     */
    public static final String SUPPORT_TYPE_CANCEL = "cancel";
    /**
     * A fixed serialVersionUID keeps already serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = -9006157648459088832L;
    /**
     * 评论ID
     */
    public long commentid;

    /**
     * 父评论ID
     */
    public long parent_commentid;

    /**
     * 内容ID
     */
    public long content_id;
    /**
     * 子内容ID
     */
    public long content_sub_id;

    /**
     * 用户ID
     */
    public long userid;

    /**
     * 评论内容
     */
    public String content;

    /**
     * 点赞数
     */
    public int zan_count;

    public String date_create;

    public String username;

    public String thumb;

    /**
     * 是否已经赞过 0 未赞过  1 已赞过
     */
    public int is_zan;

    public Comment(JSONObject json){
        if (json!=null){
            commentid=json.optLong("commentid");
            content=json.optString("content");
            zan_count=json.optInt("zan_count");
            // addtime is read as an int with default 0 and formatted as yyyy-MM-dd.
            date_create= DateUtils.format(json.optInt("addtime",0),"yyyy-MM-dd");
            userid=json.optLong("userid");
            username=json.optString("username");
            // When non-empty, thumb is cut after its last "_" and "small" is appended, e.g.
            // "a/b_big.jpg" gives "a/b_small", so the extension is dropped. With no "_",
            // lastIndexOf returns -1, substring(0,0) is empty, and thumb becomes just "small".
            thumb=json.optString("thumb");
            // 取小图地址
            if (!TextUtils.isEmpty(thumb))
                thumb=thumb.substring(0,(thumb.lastIndexOf("_")+1))+"small";
            // A missing key gives "N" and so 0; any other value, even "0", gives 1.
            String type=json.optString("is_zan","N");
            if (type.equals("N"))
                is_zan=0;
            else
                is_zan=1;
        }
    }

    public Comment(){

    }


}
