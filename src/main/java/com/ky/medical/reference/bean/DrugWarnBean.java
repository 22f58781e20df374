package com.ky.medical.reference.bean;

import java.util.List;

import org.json.JSONObject;

/**
 * Article entry built from a JSONObject. Fields not read by the constructor keep their Java
 * defaults.
 */
public class DrugWarnBean {

    public long contentid;//文章id
    public String title;//文章标题
    public int catid;//文章模型id
    public int comment_count;//评论数
    public int share_count;//分享数
    public int view_count;//查看数
    public int appview_count;//app查看数
    public String copyfrom;//来源名称
    public String thumb;//文章图片地址

    public String url;//文章url
    public String news_type;//文章类型

    public String branch_id;//医院id
    public String drug_time;//发布日期
    public String branch_name;//医院名称

    public String inputtime;//文章日期
    public String updatetime;//文章修改日期
    public String username;//作者用户名
    public String type;//文章类型
    public String description;//文章简介

    public int img_count;//图集张数
    public int drug_resource;//来源
    public int count;//文章数量

    //图集列表
    public List<String> img_list;

    /**
     * A null object leaves every field at 0 or null. Otherwise optInt gives 0 and optString gives
     * an empty string for any missing key, so an absent key never fails the constructor.
     */
    public DrugWarnBean(JSONObject object) {
        if (object == null) {
            return;
        }
        contentid = object.optInt("contentid");//文章id
        title = object.optString("title");//文章标题
        catid = object.optInt("catid");//文章模型id
        comment_count = object.optInt("comment_count");//评论数
        share_count = object.optInt("share_count");//分享数
        view_count = object.optInt("view_count");//查看数
        appview_count = object.optInt("appview_count");//app查看数
        copyfrom = object.optString("copyfrom");//来源名称
        thumb = object.optString("thumb");//文章图片地址

        url = object.optString("url");//文章url
        news_type = object.optString("news_type");//文章类型

        branch_id = object.optString("branch_id");//医院id
        drug_time = object.optString("drug_time");//发布日期
        branch_name = object.optString("branch_name");//医院名称

        inputtime = object.optString("inputtime");//文章日期
        updatetime = object.optString("updatetime");//文章修改日期
        username = object.optString("username");//作者用户名
        type = object.optString("type");//文章类型
        description = object.optString("description");//文章简介

        img_count = object.optInt("img_count");//图集张数
        drug_resource = object.optInt("drug_resource");//来源
        count = object.optInt("count");//文章数量
    }
}
