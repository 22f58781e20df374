/*
 * Holds one string constant per recorded event. Each value is the snake_case spelling of its field
 * name, so changing a value changes the id under which the event is stored.
 */
package app.config;

/** Event ids of the statistics calls (AnalyticsTracker, SensorsData). */
public class StatEvents {
    public static final String loginLoginClick = "login_login_click";
    public static final String loginLoginResult = "login_login_result";
    public static final String loginSmsCodeClick = "login_sms_code_click";
    public static final String loginSmsLoginClick = "login_sms_login_click";
    public static final String loginSmsLoginResult = "login_sms_login_result";
    public static final String loginSmsRegClick = "login_sms_reg_click";
    public static final String loginThirdBindClick = "login_third_bind_click";
    public static final String loginThirdBindResult = "login_third_bind_result";
    public static final String loginThirdQqClick = "login_third_qq_click";
    public static final String loginThirdRegCodeClick = "login_third_reg_code_click";
    public static final String loginThirdWechatClick = "login_third_wechat_click";
    /**
     * All ids above begin with login_. This is the only one outside that group.
     */
    public static final String mrFollowMrGoCertify = "mr_follow_mr_go_certify";
}
