/*
 * Lists the kinds of object a user can favourite and maps a stored name back to a constant,
 * falling back to drug.
 */
package com.ky.medical.reference.common.constant;

/**
 * 用户收藏表中的收藏对象类型
 *
 */
public enum UserFavoriteTypeEnum {
    // 通知公告
    notice,
    // 药品通知
    drug_notice,
    // 药品
    drug,
    // 热点新闻
    news,
    // 药品相互作用
    interaction,
    //指南
    guide,
    yzy;

    /**
     * valueOf throws for null or for any text that does not match exactly, such as "Drug", and the
     * catch turns either case into drug.
     */
    public static UserFavoriteTypeEnum getInstance(String name) {
        try {
            UserFavoriteTypeEnum citehuType = UserFavoriteTypeEnum.valueOf(name);
            if(citehuType != null) {
                return citehuType;
            } else {
                return UserFavoriteTypeEnum.drug;
            }
        } catch(Exception e) {
            return UserFavoriteTypeEnum.drug;
        }
    }
}
