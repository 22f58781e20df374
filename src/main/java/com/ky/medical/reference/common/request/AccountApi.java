/*
 * POSTs the mobile with type restpwd to the reset-password code URL through HttpUtil2 and returns
 * the answer text.
 */
package com.ky.medical.reference.common.request;

import com.ky.medical.reference.common.util.IConfig;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.util.HttpUtil2;

/**
 * Asks for the reset-password code of an account (JSON text).
 */
public class AccountApi {

    public static String findPassword(String mobile) throws Exception {
        Map<String, Object> params = new HashMap<>();
        // A null mobile throws here, because URLEncoder.encode does not accept null.
        params.put("mobile", URLEncoder.encode(mobile, "utf-8"));
        params.put("type", "restpwd");
        return HttpUtil2.httpPost(IConfig.URL_USER_GET_RESET_PWD_CODE, params, HttpUtil2.CHARSET_NAME);
    }
}
