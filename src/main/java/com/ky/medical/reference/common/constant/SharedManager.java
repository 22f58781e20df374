/*
 * Opens the app's SharedPreferences files and exposes them as public static fields so any class
 * can reach them without a Context. init must run before a field is read, because each field stays
 * null until then. Every file is opened in MODE_PRIVATE. The fields are not final, so assigning
 * one replaces that handle for every caller.
 */
package com.ky.medical.reference.common.constant;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *  统一管理应用使用的 SharedPreferences
 *
 */

public class SharedManager {

    public static SharedPreferences userConfig;
    public static SharedPreferences appConfig;
    /**
     * Backed by the file named "parameter".
     */
    public static SharedPreferences doGeneralIdDataTimeStamp;
    public static SharedPreferences userSetting;
    public static SharedPreferences appGoodReputationConfig;
    public static SharedPreferences yaopinConfig;
    public static SharedPreferences versionConfig;
    public static SharedPreferences guideSearchHistory;//指南搜索历史记录
    public static SharedPreferences guidePrompt;//指南提示消息
    public static SharedPreferences drugInformationSearchHistory;//药品资讯搜索历史记录

    private static final String APP_CONFIG = "app_config";
    private static final String USER_CONFIG = "user_config";
    private static final String DO_GENERAL_ID_PARAMETER = "parameter";
    private static final String USER_SETTING = "user_setting";
    /**
     * Same text as SharedConst.APP_GOOD_REPUTATION_CONFIG, so both refer to one file.
     */
    private static final String USER_THIRD_ACCESS_CONFIG = "user_third_access_config";
    private static final String GUIDE_SEARCH_HISTORY = "guide_search_history";
    private static final String GUIDE_PROMPT = "guide_prompt";

    private SharedManager() {
    }

    /**
     * Context.getSharedPreferences returns the same instance for the same name within a process,
     * so a repeated call re-fetches the existing handles.
     */
    public static void init(Context context) {
        appConfig = context.getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        userConfig = context.getSharedPreferences(USER_CONFIG, Context.MODE_PRIVATE);
        doGeneralIdDataTimeStamp = context.getSharedPreferences(DO_GENERAL_ID_PARAMETER, Context.MODE_PRIVATE);
        userSetting = context.getSharedPreferences(USER_SETTING, Context.MODE_PRIVATE);
        appGoodReputationConfig = context.getSharedPreferences(USER_THIRD_ACCESS_CONFIG, Context.MODE_PRIVATE);
        yaopinConfig = context.getSharedPreferences(SharedConst.YAOPIN_CONFIG, Context.MODE_PRIVATE);
        // Opened with SharedConst.YAOPIN_CONFIG, the same file as yaopinConfig, so both fields
        // read and write one set of entries.
        versionConfig = context.getSharedPreferences(SharedConst.YAOPIN_CONFIG, Context.MODE_PRIVATE);
        guideSearchHistory = context.getSharedPreferences(GUIDE_SEARCH_HISTORY, Context.MODE_PRIVATE);
        guidePrompt = context.getSharedPreferences(GUIDE_PROMPT, Context.MODE_PRIVATE);
        drugInformationSearchHistory = context.getSharedPreferences(SharedConst.DRUG_INFORMATION_SEARCH_HISTORY, Context.MODE_PRIVATE);
    }

     public static final String HORIZON_BRANCH_INDEX = "horizon_branch_index";

}
