package com.ky.medical.reference.common.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.http2.UrlIntents;
import app.model.Banner;

/** Where a promotion ad leads. */
public class PromotionAdvertisementUtil {

    /**
     * The screen of the ad's link, by its open type (browser, mini program or in-app web page) and
     * view type; null when there is nothing to open here (a mini program is launched directly).
     */
    public static Intent getDetailIntent(Context context, Banner ad) {
        String link = TextUtils.isEmpty(ad.url) ? ad.realUrl : ad.url;
        if ("miniprogram".equals(ad.openType)) {
            link = ad.realUrl;
        }
        return UrlIntents.createUrlIntent(context, ad.openType, ad.viewType, link, ad.miniprogram, null);
    }
}
