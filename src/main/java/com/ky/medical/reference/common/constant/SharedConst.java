/*
 * Collects the strings used with SharedPreferences: App holds device, push-service and app-state
 * keys, and User holds account and profile keys. The top-level constants cover settings, invite
 * and check-in records, and several file names that SharedManager passes to getSharedPreferences.
 * These are constants only, so the caller decides which file each key is written to. Changing a
 * value means data already saved under the old text is no longer found.
 */
package com.ky.medical.reference.common.constant;

/**
 * 用于保存应用数据类
 *
 */
public class SharedConst {


    /**
     * app信息保存
     */
    public static class App {
        //第一次安装打开app或更新版本打开app
        public static final String IS_FRIST_OPEN_VERSION_30="is_frist_open_version_30";
        /**
         * The stored key text is "bd_appid", shorter than the constant's name, and it is the text
         * that must stay stable.
         */
        public static final String BD_PUSH_APPID = "bd_appid";
        public static final String IS_SHOWED_GUIDE_PREFIX = "is_showed_guide_";
        /**
         * Resolves to "is_showed_guide_home"; building it from the prefix gives every guide flag
         * the same leading text.
         */
        public static final String IS_SHOWED_GUIDE_HOME = IS_SHOWED_GUIDE_PREFIX
                + "home";
        /**
         * Resolves to "is_showed_guide_search".
         */
        public static final String IS_SHOWED_GUIDE_SEARCH = IS_SHOWED_GUIDE_PREFIX
                + "search";
        public static final String BD_PUSH_USER_ID = "bd_user_id";
        // 移动终端唯一标识
        public static final String DEVICE_ID = "deviceId";
        // 移动终端唯一标识
        public static final String DEVICE_ID_GUIDE_LINE = "deviceId_guideline";
        //隐私协议 URL
        public static final String PRIVACY_URL = "privacy_url";
        //隐私协议 版本号
        public static final String PRIVACY_VERSION = "privacy_version";

        /**
         * Each push service below has its own key, so tokens or ids from different services never
         * overwrite one another.
         */
        public static final String BD_PUSH_CHANNEL_ID = "bd_channel_id";//百度推送channel_id
        public static final String HW_TOKEN="hw_token";//华为推送token
        public static final String MZ_PUSH_ID="mz_pushid";//魅族推送token
        public static final String JP_REG_ID="jpush_regid";//极光推送registrationid
        public static final String MI_REG_ID="mi_regid";//小米推送regid
        public static final String OPPO_REG_ID="oppo_regid";//oppo推送token
        public static final String VIVO_REG_ID="vivo_regid";//vivo推送id
        public static final String OTHER_REG_TOKEN="other_reg_token";//推送错误时返回的token
        public static final String HOT_NEW_IS_VISIBLE = "is_news_visible";
        public static final String DRUG_NEWS_DATA = "drug_news_data";
        public static final String DRUG_DATA_CLICK="drug_data_click";//药品数据点击
        public static final String DRUG_KNOWLEDGE_CLICK="drug_knowledge_click";//用药常识点击
        public static final String ADVERSE_REACTION_CLICK="adverse_reaction_click";//药品不良反应点击
        public static final String BD_PUSH_LAST_START_WORK_TIME = "bd_push_last_start_work_time";//百度推送startwork时间

        public static final String PATCH_CODE_LOCAL = "patch_code_local";
        public static final String COPY_DATE = "copy_date";//复制日期
        public static final String COPY_NUMBER = "copy_number";//复制数量
    }

    /**
     * 用户信息保存
     */
    public static class User {
        /**
         * Differs from USER_CERTIFY only by the "ing" ending, so the two keys are easy to mix up
         * but hold separate values.
         */
        public static final String USER_IS_CERTIFYING="is_certifying";//用户认证返回
        public static final String USER_CERTIFY = "is_certify";
        /**
         * Separate from USER_TIME_FREE_PROFESSIONAL_DATE below, which holds the expiry time in its
         * own entry.
         */
        public static final String USER_TIME_FREE_PROFESSIONAL = "time_free_professional";
        public static final String USER_SUBSCRIBED_BRANCHES = "user_subscribed_branches";
        public static final String USER_PROFESSION_BRANCHID = "user_profession_branchid";
        public static final String USER_ID = "user_id";// 用户ID

        public static final String USER_AVATAR = "user_avatar";// 用户头像
        public static final String USER_NICK = "user_nick";// 用户昵称
        public static final String USER_EMAIL = "user_email";// 用户邮箱
        public static final String USER_EMAIL_BIND = "is_email_bind";// 用户邮箱是否绑定

        public static final String USER_TIME_FREE_PROFESSIONAL_DATE = "time_free_professional_date"; // 专业版过期时间
        public static final String USER_TOKEN = "user_token";
        public static final String PROMOTION_AD_USERID = "promotion_ad_userid";
        public static final String USER_IS_INTRODUCTION_CLICK = "is_introduction_click";
        public static final String USER_IS_MY_CLICK = "is_my_click";
        public static final String IS_USER_PROFILE_COMPLETE = "is_user_profile_complete";
        public static final String USER_IS_UPDATE_CLICK="is_update_click";
        public static final String USER_ACTIVITY_CODE="activity_code";
    }

    /**
     * GUIDE_PROMPT, GUIDE_SEARCH_HISTORY, DRUG_INFORMATION_SEARCH_HISTORY and YAOPIN_CONFIG have
     * the same text as the file names SharedManager opens, so they name whole preference files
     * rather than keys.
     */
    public static final String GUIDE_PROMPT = "guide_prompt";
    public static final String GUIDE_SEARCH_HISTORY = "guide_search_history";
    public static final String DRUG_INFORMATION_SEARCH_HISTORY = "drug_information_search_history";
    public static final String VERSION_CONFIG = "version_config";
    public static final String TIME_STAMP = "timeStamp";
    public static final String YAOPIN_CONFIG = "yaopin_config";
    /**
     * Its text "user_third_access_config" is the file SharedManager opens for
     * appGoodReputationConfig, which the constant's name does not show.
     */
    public static final String APP_GOOD_REPUTATION_CONFIG= "user_third_access_config";

    // 字体大小
    public static final String USER_SETTING_CONTENT_TEXT_SIZE = "user_content_text_size";
    // 无图模式的值保存在sharedpreferences中
    public static final String USER_SETTING_NO_IMAGE_NO_WIFI = "user_setting_no_image_no_wifi";
    public static final String USER_SETTING_FULLSCREEN = "user_setting_fullscreen";

    public static final String USER_SETTING_RECEIVE_PUSH = "user_setting_receive_push";

    /**
     * 会议专用 保存 选择的会议分院id
     */
    public static final String USER_MEETING_COMMON_BRANCH = "user_meeting_common_branch";
    /**
     * 邀请用户信息
     */
    // 邀请次数
    public static final String USER_INVITE_NUM_PREFIX = "user_invite_num_";
    // 已经注册的邀请数
    public static final String USER_INVITE_INVITED_NUM_PREFIX = "user_invite_invited_num_";
    // 资源更新时间,确保按天更新
    public static final String USER_INVITE_MAX_DATE_PREFIX = "user_invite_max_date_";
    /**
     * Unlike the other prefixes here it has no trailing underscore, so anything appended joins the
     * text directly.
     */
    public static final String USER_SIGN_UP_PREFIX = "user_sign_up";
    /**
     * 签到信息
     */
    public static final String USER_CHECK_IN_PREFIX = "user_check_in_"; // 上次签到记录
    /**
     * The check-in prefix "user_check_in_" is also the leading text of this key and the next two,
     * so those keys all begin alike.
     */
    public static final String USER_CHECK_IN_CONTINUE_CNT_REFIX = "user_check_in_continue_cnt_"; // 连续签到次数
    public static final String USER_CHECK_IN_TOTAL_CNT_REFIX = "user_check_in_total_cnt_"; // 累计签到次数
    public static final String USER_CHECK_IN_SCORE_REFIX = "user_check_in_score_"; // 签到积分



    public static final String USER_IS_SHOWED_DEEATIL_SWIPE_GUIDE = "user_is_showed_deeatil_swipe_guide";
}
