/*
 * Builds the SMS parameters, encodes each text value as UTF-8, POSTs them through HttpUtil2 and
 * parses the answer into JSON.
 */
package com.ky.medical.reference.common.request;

import com.ky.medical.reference.common.util.IConfig;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.HttpUtil2;

/**
 * Sends a text message through the drug-app service ({success, msg}).
 */
public class UserApi {

    public static JSONObject sendSms(String senderName, String accessToken, String deviceId, int productId, String phone,
                                     String content) throws Exception {
        Map<String, Object> params = new HashMap<>();
        // A null sender, token, device id or content becomes an empty string before encoding, so
        // these keys are always present.
        params.put("sender", URLEncoder.encode(senderName == null ? "" : senderName, "utf-8"));
        params.put("access_token", URLEncoder.encode(accessToken == null ? "" : accessToken, "utf-8"));
        params.put("device_id", URLEncoder.encode(deviceId == null ? "" : deviceId, "utf-8"));
        params.put("product_id", productId);
        // phone has no null fallback, and URLEncoder.encode throws on null, so it must be set.
        params.put("mobile", URLEncoder.encode(phone, "utf-8"));
        params.put("content", URLEncoder.encode(content == null ? "" : content, "utf-8"));
        String body = HttpUtil2.httpPost(IConfig.URL_SEND_SMS, params, HttpUtil2.CHARSET_NAME);
        // A null body gives null rather than an exception, while text that is not JSON makes the
        // JSONObject constructor throw.
        return body == null ? null : new JSONObject(body);
    }
}
