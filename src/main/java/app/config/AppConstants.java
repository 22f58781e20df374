package app.config;

import com.ky.medical.reference.common.constant.Const;

/** Identity of this app in requests, and the SMS-code countdown. */
public class AppConstants {
    /** app_name/app_id in the main APIs, cookies and the User-Agent. */
    public static final String drugAndroidName = Const.DRUG_APP_NAME;
    public static final String DRUG_APP_NAME = Const.DRUG_APP_NAME;
    /** app_name of the knowledge API: the application id. */
    public static final String drugAndroidPackage = "com.ky.medical.reference";
    /** utm_source of the start-up tracking request. */
    public static final String sourceName = Const.DRUG_APP_NAME;
    /** App id sent with a registration. */
    public static final String appId = Const.DRUG_APP_NAME;
    /** Seconds before another SMS code may be requested. */
    public static final int CODE_COUNTDOWN = Const.CODE_TIME_LIMIT_DEFAULT;
    public static final int authCodeCountdown = Const.CODE_TIME_LIMIT_DEFAULT;
}
