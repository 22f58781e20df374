package com.ky.medical.reference.common.api;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.IConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Version check of the app and of its data package.
 */
public class ApiClient {

    public static final String URL_DATA_UPDATE = IConfig.DRUG_APP_BASE_SERVER_PATH + "api/mobile/dataUpdate.do";

    /** {err_msg, update, force, msg, url, ver_code, is_manual}. */
    public static String checkNewVersion(String deviceId, String packageName, int versionCode, String osRelease,
                                         String channel) throws JSONException {
        return ApiRequest.get(IConfig.URL_CHECK_VERSION, "token", deviceId, "appid", packageName, "version_code", versionCode,
                "device_type", "android", "device_version", osRelease, "channel_id", channel);
    }

    /** {success, msg, data} of the newest data package. */
    public static JSONObject fetchUpdate(String userOrDeviceId, String channel) throws JSONException {
        return ApiRequest.json(ApiRequest.get(URL_DATA_UPDATE, "userId", userOrDeviceId, "channel", channel,
                "app_name", Const.DRUG_APP_NAME));
    }
}
