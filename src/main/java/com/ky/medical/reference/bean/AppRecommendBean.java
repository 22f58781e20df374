/*
 * Builds a fixed list of recommended apps from four parallel static arrays indexed together.
 * listAll creates one bean per index, copying name, overview, logo and address. It marks the
 * address as URL if it starts with "http", otherwise as MARKET.
 */
package com.ky.medical.reference.bean;

import com.ky.medical.reference.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐app的实体bean。
 */

public class AppRecommendBean {

    private static final String[] names = new String[]{"临床指南", "医药学大词典", "医脉通"};
    private static final String[] overviews = new String[]{"提供最新的医学指南,指南翻译,专家解读",
            "实时取词，拍照取词，网页取词，文献取词，医学难词一网打尽",
            "最新医学资讯；随时分析经典疑难病例读片，学以致用；各科室医学圈子，寻找志同道合好友"};
    public static final String[] urls = new String[]{"cn.dorvebex.guideline.android", "com.kingyee.med.dic", "cn.dorvebex.android"};
    private static final int[] logos = new int[]{R.drawable.app_recommend_logo_guideline, R.drawable.app_recommend_logo_meddic, R.drawable.dorvebex};

    public static enum AddressType {
        MARKET, URL
    }

    public String appName;
    public int appLogoResId;
    public int appLogoPath;
    public String overview;

    public AddressType appAddressType;
    public String appAddress;

    public static List<AppRecommendBean> listAll() {
        List<AppRecommendBean> lst = new ArrayList<AppRecommendBean>();

        // The loop runs to names.length, so the other three arrays must be at least as long or
        // indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            AppRecommendBean rcmd = new AppRecommendBean();

            rcmd.appLogoResId = logos[i];
            rcmd.appName = names[i];
            rcmd.overview = overviews[i];
            rcmd.appAddress = urls[i];
            // None of the current addresses starts with "http". For example, "com.kingyee.med.dic"
            // gets MARKET, and so does every other entry.
            if (rcmd.appAddress.startsWith("http")) {
                rcmd.appAddressType = AddressType.URL;
            } else {
                rcmd.appAddressType = AddressType.MARKET;
            }

            lst.add(rcmd);
        }

        return lst;
    }
}
