package com.ky.medical.reference.db.bean.expand;

import app.http2.StringUtils;

public class DrugCorporation {

    public int dcId;//id              integer
    public String dcName;// 企业名称        varchar2
    public String dcNameAb;// 企业名称缩写     varchar2
    public String dcType;// 企业类型        varchar2
    public String dcProvince;//省份          varchar2
    public String dcPostcode;//邮编          varchar2
    public String dcAddress;//地址          varchar2
    public String dcSort;//顺序号         varchar2
    public String dcTel;//电话          varchar2
    public String dcFax;//传真          varchar2
    public String dcSaleDepartment;//销售部门      varchar2
    public String dcLinkman;//联系人         varchar2
    public String dcHotline;//热线          varchar2
    public String dcEmail;//邮箱          varchar2
    public String dcChinaOffice;//中国总部        varchar2
    public String dcEnName;//英文名称        varchar2
    public String dcEnNameAb;//英文简称        varchar2
    public String dcUrl;//官网          varchar2
    public String dcCorpImage;//企业logo       varchar2
    public String dcNotes;//备注          std_longtext

    /**
     * Prefers the short name and otherwise returns dcEnNameAb even if that is null or empty; the
     * full names are never used.
     */
    public String getShowName() {
        return StringUtils.isNotEmpty(dcNameAb) ? dcNameAb : dcEnNameAb;
    }
}
