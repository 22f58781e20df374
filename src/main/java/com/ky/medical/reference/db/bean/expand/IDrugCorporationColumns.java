package com.ky.medical.reference.db.bean.expand;

/**
 * Drug corporation database column names.
 */
public interface IDrugCorporationColumns {

    /**
     * One column per DrugCorporation field, with the same order and comments.
     */
    String DC_ID = "dc_id";//id              integer
    String DC_NAME = "dc_name";// 企业名称        varchar2
    String DC_NAME_AB = "dc_name_ab";// 企业名称缩写     varchar2
    String DC_TYPE = "dc_type";// 企业类型        varchar2
    String DC_PROVINCE = "dc_province";//省份          varchar2
    String DC_POSTCODE = "dc_postcode";//邮编          varchar2
    String DC_ADDRESS = "dc_address";//地址          varchar2
    /**
     * Stored as varchar2, so sorting on it is by text: "10" comes before "9".
     */
    String DC_SORT = "dc_sort";//顺序号         varchar2
    String DC_TEL = "dc_tel";//电话          varchar2
    String DC_FAX = "dc_fax";//传真          varchar2
    String DC_SALE_DEPARTMENT = "dc_sale_department";//销售部门      varchar2
    String DC_LINKMAN = "dc_linkman";//联系人         varchar2
    String DC_HOTLINE = "dc_hotline";//热线          varchar2
    String DC_EMAIL = "dc_email";//邮箱          varchar2
    String DC_CHINA_OFFICE = "dc_china_office";//中国总部        varchar2
    String DC_EN_NAME = "dc_en_name";//英文名称        varchar2
    String DC_EN_NAME_AB = "dc_en_name_ab";//英文简称        varchar2
    String DC_URL = "dc_url";//官网          varchar2
    String DC_CORP_IMAGE = "dc_corp_image";//企业logo       varchar2
    String DC_NOTES = "dc_notes";//备注          std_longtext
}
