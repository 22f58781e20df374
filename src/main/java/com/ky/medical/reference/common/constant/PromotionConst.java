/*
 * Holds the string ids of the app positions where a promotion can be placed and the two promotion
 * view types, image-text and banner. DEFAULT_PAGE_SIZE_REMOTE sets a page size of 5. The class has
 * only constants and no behaviour.
 */
package com.ky.medical.reference.common.constant;

/**
 * 推广的常量类
 */
public class PromotionConst {
    public static final int DEFAULT_PAGE_SIZE_REMOTE = 5;
    /**
     *投放位置
     */
    //1.App首页
    public static final String PLACE_DORVEBEX_APP_INDEX = "dorvebex_app_index";
    //2.App首页中部
    public static final String PLACE_DRUG_APP_INDEX_MID = "drug_app_index_mid";
    //3.App首页弹窗
    public static final String PLACE_DRUG_APP_INDEX_POPUP = "drug_app_index_popup";
    //4.App首页顶部
    public static final String PLACE_DRUG_APP_INDEX = "drug_app_index";
    //5.App搜索页广告banner、渠道
    public static final String PLACE_DRUG_APP_KEYWORDS = "drug_app_keywords";
    //6.App指南推广
    public static final String PLACE_DORVEBEX_APP_GUIDE = "dorvebex_app_guide";
    //7.App临床研究中部
    public static final String PLACE_DORVEBEX_APP_RESEARCH = "dorvebex_app_research";
    //8.App经典读临床中部
    public static final String PLACE_DORVEBEX_APP_CLASSICAL = "dorvebex_app_classical";

    /**
     * 推广类型：
     * imgtext:图文
     * banner:轮播图
     */
    public static final String VIEW_TYPE_IMAGTEXT = "imgtext";
    /**
     * imgtext and banner are the only view types defined here.
     */
    public static final String VIEW_TYPE_BANNER = "banner";
}
