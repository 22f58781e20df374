/*
 * Holds one visit record, built empty or from a JSON object, together with a formatted day string
 * derived from its create time.
 */
package com.ky.medical.reference.bean;

import java.io.Serializable;

import org.json.JSONObject;

import app.http2.DateUtils;

/**
 * 访问记录
 */
public class VisitLog implements Serializable {
    
    /**
     * Boxed, so it is null after the no-arg constructor; the JSON constructor sets 0 when biz_type
     * is absent.
     */
    public Integer type;
    
    public static final int VISIT_LOG_TYPE_DRUG_NOTICE    = 1; // 药品说明书
    public static final int VISIT_LOG_TYPE_DRUG_DETAIL    = 2; // 药品详情
    public static final int VISIT_LOG_TYPE_GUIDE          = 3; // 指南
    public static final int VISIT_LOG_TYPE_NEWS           = 4; // 资讯
    
    public String            userId;
    public Long              createTime;
    public String            id;
    public String            title;
    public String            company;
    public String            add1;
    public String            url;
    /**
     * Starts at 1 with both constructors and is not read from JSON.
     */
    public int                isNewDate      = 1;                // 是否显示日期
    public String            create_time;                       // 格式化后的日期
    
    public VisitLog() {
        
    }
    
    public VisitLog(JSONObject object){
        if(object == null){
            return;
        }
        userId = object.optString("user_id");
        type = object.optInt("biz_type");
        title = object.optString("title");
        url = object.optString("url");
        id = object.optString("biz_id");
        company = object.optString("company");
        createTime = object.optLong("create_time");
        add1 = object.optString("add1");
        // createTime was just set by optLong, so it is not null here; a missing or zero
        // create_time leaves create_time null instead of formatting a date.
        if (createTime > 0) {
            create_time = DateUtils.format(createTime, "yyyy-MM-dd");
        }
    }
}
