package com.ky.medical.reference.common.api;

import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.IConfig;

import org.json.JSONException;

/**
 * Reports the device (and the user bound to it) with its news setting; the answer is not read.
 */
public final class StatsUploader {

    private StatsUploader() {
    }

    /** Returns the answer text, or null when the report could not be sent. */
    public static String upload(String deviceId, int newsFlag, String bindUserId) {
        try {
            return ApiRequest.post(IConfig.DRUG_REF3_STAT, "deviceId", deviceId, "newsFlag", newsFlag, "userId", bindUserId,
                    "app_name", Const.DRUG_APP_NAME);
        } catch (JSONException e) {
            return null;
        }
    }
}
