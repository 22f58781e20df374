/*
 * Holds per-app constants (labels, main actions, package names, scene and source strings) and two
 * host allow-lists. getAppName and getMainAction read the running package name through
 * getPackageInfo and map it through a switch to a label or main action. ifWhitelist needs an exact
 * host match against an entry with its slashes stripped, while ifWhitelistAjax accepts any host
 * ending with an entry. Both lowercase the URL's host first and reject URLs without one.
 */
package com.quick.core.util.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Locale;

/**
 * 常用常量类
 *
 */
public class ConstUtil {


    /**
     * getAppName returns matching string literals rather than these constants, so editing a value
     * here alone does not change its output.
     */
    public static final String APP_NAME_DORVEBEX = "dorvebex_android";
    public static final String APP_NAME_GUIDE = "guide_android";//诊疗指南
    public static final String APP_NAME_DRUG = "drug_android";//临床用药
    public static final String APP_NAME_DM = "dm_android";//糖尿病
    public static final String APP_NAME_MEDKB = "medkb_android";//肿瘤频道

    public static final String MAIN_ACTION_DORVEBEX = "dorvebex_main_tab";
    public static final String MAIN_ACTION_GUIDE = "";//诊疗指南
    public static final String MAIN_ACTION_DRUG = "";//临床用药
    public static final String MAIN_ACTION_DM = "dm_main_tab";//糖尿病
    public static final String MAIN_ACTION_MEDKB = "medkb_main_tab";//肿瘤频道

    /**
     * These serve as switch case labels below, so they must stay compile-time constants and
     * distinct, since duplicate labels fail to compile.
     */
    public static final String PAGE_NAME_DORVEBEX = "cn.dorvebex.android";
    public static final String PAGE_NAME_GUIDE = "cn.dorvebex.guideline.android";//诊疗指南
    public static final String PAGE_NAME_DRUG = "com.ky.medical.reference";//临床用药
    public static final String PAGE_NAME_DM = "cn.dorvebex.cdm.dm";//糖尿病
    public static final String PAGE_NAME_MEDKB = "cn.dorvebex.medkb";//肿瘤频道

    public static final String SCENE = "ymt_app";
    public static final String SCENE_MEDKB = "yzy_app";     //肿瘤频道
    public static final String SCENE_DRUG = "yy_app";
    public static final String SOURCE = "app";


    // H5页面的app端白名单方式控制
    // ****** 非禁入黑名单 ******
    // 目前限制主页面的h5白名单
    public static String[] whitelist = {"//answers.vendor.example/","//mobile.vendor.example/","//courses.vendor.example/","//rewards.vendor.example/",
            "//reference.vendor.example/","//jobs.vendor.example/","//oncology.vendor.example/","//events.vendor.example/","//partner-one.example/","//partner-two.example/"};
    // 目前限制ajax的h5白名单
    public static String[] whitelistAjax = {".devhost.example/",".dbhost.example/",".partner-two.example/"};

    // 根据包名获取app类型
    public static String getAppName(Context ctx) {
        // Package names not listed below fall back to the dorvebex label.
        String appLabel = "dorvebex_android";
        // 各个app包不同
        String pkg = getPackageInfo(ctx).packageName;
        // Cases compare with String.equals; a package matching none keeps the dorvebex default
        // assigned above.
        switch (pkg){
            case PAGE_NAME_DORVEBEX:
                appLabel = "dorvebex_android";
                break;
            // 临床用药
            case PAGE_NAME_DRUG:
                appLabel = "drug_android";
                break;
            // 糖尿病管理平台
            case PAGE_NAME_DM:
                appLabel = "dm_android";
                break;
            case PAGE_NAME_GUIDE:
                appLabel = "guide_android";
                break;
            // 肿瘤精准诊疗
            case PAGE_NAME_MEDKB:
                appLabel = "medkb_android";
                break;
        }

        return appLabel;
    }

    // 根据包名获取主id
    public static String getMainAction(Context ctx){
        // Every path through the switch assigns action because default covers unmatched packages,
        // so this initial value is never returned.
        String action = "";
        // 各个app包不同
        String pkg = getPackageInfo(ctx).packageName;
        // Placing default before other cases is legal; a matching case is still chosen first, and
        // default's break stops it falling into the drug case.
        switch (pkg){
            // 未知包名按默认主id处理
            case PAGE_NAME_DORVEBEX:
            // default shares this branch, so any unrecognized package gets the dorvebex main tab.
            // Drug and guide map to empty strings.
            default:
                action = MAIN_ACTION_DORVEBEX;
                break;
            // 临床用药
            case PAGE_NAME_DRUG:
                action = MAIN_ACTION_DRUG;
                break;
            // 糖尿病管理平台
            case PAGE_NAME_DM:
                action = MAIN_ACTION_DM;
                break;
            case PAGE_NAME_GUIDE:
                action = MAIN_ACTION_GUIDE;
                break;
            // 肿瘤精准诊疗
            case PAGE_NAME_MEDKB:
                action = MAIN_ACTION_MEDKB;
                break;
        }

        return action;
    }


    // 获取包管理者信息
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        try {
            PackageManager manager = context.getPackageManager();
            // A package name lookup for this package only; GET_CONFIGURATIONS also asks for
            // configuration preferences.
            info = manager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A NameNotFoundException is swallowed, so callers get null rather than an exception.
        return info;
    }

    // 判断url是否在白名单
    public static boolean ifWhitelist(String url){
        String host = getHost(url);
        if (host == null) {
            return false;
        }
        for (int i=0;i<whitelist.length;i++){
            if (host.equals(getEntryHost(whitelist[i]))){
                return true;
            }
        }
        return false;
    }

    // 判断url是否在ajax白名单
    public static boolean ifWhitelistAjax(String url){
        String host = getHost(url);
        if (host == null) {
            return false;
        }
        for (int i=0;i<whitelistAjax.length;i++){
            String suffix = getEntryHost(whitelistAjax[i]);
            // Example: "api.devhost.example" ends with ".devhost.example" and passes, while bare
            // "devhost.example" lacks the leading dot and fails. The length check stops an
            // all-slash entry from matching every host.
            if (suffix.length() > 0 && host.endsWith(suffix)){
                return true;
            }
        }
        return false;
    }

    // 解析url的主机名
    private static String getHost(String url) {
        if (url == null) {
            return null;
        }
        // A scheme-less string such as "mobile.vendor.example/x" parses with a null host and is
        // rejected.
        String host = Uri.parse(url).getHost();
        if (host == null || host.length() == 0) {
            return null;
        }
        // Locale.ROOT keeps the result independent of device locale, matching how entries are
        // normalized.
        return host.toLowerCase(Locale.ROOT);
    }

    // 白名单条目中的主机名部分
    private static String getEntryHost(String entry) {
        // Every slash is removed, not only the outer ones, so an entry with a path would merge
        // into a single token.
        return entry.replace("/", "").toLowerCase(Locale.ROOT);
    }

}
