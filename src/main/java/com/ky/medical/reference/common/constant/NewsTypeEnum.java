package com.ky.medical.reference.common.constant;

/** News categories: {@code cat} is the category the news API takes, {@code cacheId} the key of the cached list. */
public enum NewsTypeEnum {
    DRUG_INFO("drug_info"),
    NEW_DRUG_INFO("new_drug_info"),
    NEW_DRUG("new_drug"),
    REPORT("report"),
    WARNING("warning"),
    yaopin("yaopin");

    public final String cat;
    public final String cacheId;

    NewsTypeEnum(String cat) {
        this.cat = cat;
        this.cacheId = "news_" + cat;
    }
}
