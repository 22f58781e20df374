package com.ky.medical.reference.common.constant;

/**
 * 第三方SDK用到的key或appId
 *
 */
public class ThirdConst {

    //微信APPID
    public static final String WX_APPID = "YOUR_WX_APPID";

}
