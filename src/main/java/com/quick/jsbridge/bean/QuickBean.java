/*
 * Holds one page's settings (URL, style, orientation, permission flag) as a serializable value,
 * and copy duplicates them field by field.
 */
package com.quick.jsbridge.bean;

import java.io.Serializable;

public class QuickBean implements Serializable {

    public static final String PAGE_FROM_PUSH = "push";
    public static final String PAGE_FROM_LINK = "link";
    public static final String PAGE_FROM_AD_LOADING = "ad_loading";

    public String pageUrl = "about:blank";

    public int pageStyle = 1;

    public boolean isPermissions = false;

    public int orientation = 1;

    public QuickBean() {
    }

    /**
     * Only the URL is set and other fields keep their defaults; a null url replaces the
     * "about:blank" default.
     */
    public QuickBean(String url) {
        this.pageUrl = url;
    }

    /**
     * Copies all four instance fields.
     */
    public QuickBean copy() {
        QuickBean bean = new QuickBean();
        bean.orientation = orientation;
        bean.pageStyle = pageStyle;
        bean.pageUrl = pageUrl;
        bean.isPermissions = isPermissions;
        return bean;
    }
}
