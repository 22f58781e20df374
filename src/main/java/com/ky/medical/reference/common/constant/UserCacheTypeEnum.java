package com.ky.medical.reference.common.constant;

/**
 * 用户缓存表中的数据类型枚举
 *
 */
public enum UserCacheTypeEnum {
    // 广告数据
    ad_data,
    // 热点新闻
    news,
    // 热点新闻详情新闻
    news_detail,
    // 推荐中心更多药品
    drug_detail_more,
    // 药品相关图片的数据（中间）
    image_list,
    // 我的图片封面数据
    my_image_list,
    // 药品搜索记录
    drug_search_name,
    // 药品相关图片的封面数据
    image_list_4_drug,
    //药品公告选中的ID
    drug_notice_ids,
    //药品比较选中的ID
    drug_contrast_ids
}
