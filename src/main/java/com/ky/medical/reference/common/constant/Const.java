package com.ky.medical.reference.common.constant;

/** Values shared by the requests and screens. */
public class Const {
    /** {@code app_name} of this app in requests and page links. */
    public static final String DRUG_APP_NAME = "drug_android";
    /** {@code from}/{@code app_name} the drug-data and main APIs take. */
    public static final String DRUG_APP_NAME_NEW = "drugs_android";
    /** App name sent with a registration. */
    public static final String REFERENCE_APP_NAME = DRUG_APP_NAME;
    /** Seconds before another SMS code may be requested. */
    public static final int CODE_TIME_LIMIT_DEFAULT = 60;
    /** {@code err_code}: the login is no longer valid. */
    public static final int RESPONSE_ERR_CODE_USER_LOGIN_INFO = 20002;
    /** {@code err_code}: the stored activation code is no longer valid. */
    public static final int RESPONSE_ERR_CODE_ACTIVATION_CODE_INVALID = 20005;
    public static final String BAIDU_STAT_EVENT_REG_REG_CLICK = "reg_reg_click";
}
