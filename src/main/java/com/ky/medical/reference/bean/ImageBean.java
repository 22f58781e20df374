/*
 * Describes one uploaded image built from JSON: the original server path, three thumbnail paths
 * derived from it by file-name prefix, and an upload time in seconds that formatDate and
 * formatTime render.
 */
package com.ky.medical.reference.bean;

import java.util.Date;

import org.json.JSONObject;

import app.http2.DateUtils;

public class ImageBean {
    public int id;
    public String serverPath;//原图路径
    public String thumbPath;//缩略图
    public String thumbPath2;//缩略图2
    public String thumbPath3;//缩略图3
    public String uploadtime;

    public ImageBean() {
    }

    public ImageBean(JSONObject object) {
        id = object.optInt("id");
        serverPath = object.optString("server_path");

        // Each thumbnail sits in the same folder as the original, with a prefix added to the file
        // name. For example, "a/b/c.jpg" splits into "a/b/" and "c.jpg", so thumbPath is
        // "a/b/thumb_150X_c.jpg". With no slash the index is -1, so the path is "" and the name is
        // the whole string.
        int index = serverPath.lastIndexOf("/");
        String path = serverPath.substring(0, index + 1);
        String name = serverPath.substring(index + 1);
        thumbPath = path + "thumb_150X_" + name;
        thumbPath2 = path + "thumb_93X93_" + name;
        thumbPath3 = path + "thumb_150X150_" + name;
        uploadtime = object.optString("uploadtime");
    }

    public String formatDate() {
        String now = DateUtils.format(new Date(), "yy/MM/dd");
        // The value is seconds, multiplied by 1000 to get milliseconds. parseLong throws when
        // uploadtime is empty or not numeric. Both dates are compared as yy/MM/dd strings, so any
        // time on the current calendar day shows 今天.
        String time = DateUtils.formatMillis(Long.parseLong(uploadtime) * 1000, "yy/MM/dd");
        String date;
        if (now.equals(time)) {
            date = "今天";
        } else {
            date = time;
        }
        return date;
    }

    /**
     * Shares formatDate's parse, so it throws on the same non-numeric input.
     */
    public String formatTime() {
        return DateUtils.formatMillis(Long.parseLong(uploadtime) * 1000, "HH:mm:ss");
    }

}
