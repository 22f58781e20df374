package com.ky.medical.reference.common.task;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.constant.Const;

import java.util.HashMap;

import org.json.JSONObject;

import app.http2.DeviceIdUtil;

/**
 * Fire-and-forget upload of one search-result click. The outcome is only logged and is never
 * handed back to a caller.
 */
public class AddResultClickHistoryAsyncTask extends AsyncTask<JSONObject, Integer, JSONObject> {

    private static final String TAG = AddResultClickHistoryAsyncTask.class.getName();
    private Exception mException;
    private HashMap<String, Object> paramMap = new HashMap<String, Object>();

    @Override
    public JSONObject doInBackground(JSONObject... p) {
        JSONObject jsonObject = null;
        try {
            // The varargs are ignored. Everything sent was fixed in paramMap by the constructor.
            jsonObject = AppCommonApi.addResultClickHistory(paramMap);
        } catch (Exception e) {
            mException = e;
        }
        return jsonObject;
    }

    @Override
    public void onPostExecute(JSONObject jsonObject) {
        // An exception wins over any response, which stays null in that case anyway.
        if (null != mException) {
            Log.e(TAG, String.valueOf(mException.getMessage()));
        } else if (jsonObject != null && !TextUtils.isEmpty(jsonObject.toString())) {
            Log.e(TAG, jsonObject.toString());
        }
    }

    /**
     * The two location parameters map to different keys. result_type goes to clickLocation2 and
     * last_location to lastLabel, while lastLocation keeps its own key.
     */
    public AddResultClickHistoryAsyncTask(String contentType, String contentId, String contentTitle, String result_type, String last_location, Long searchHistoryId, String lastLocation, String lastContentType, String lastContentTitle, String lastContentId) {
        paramMap.put("from", Const.DRUG_APP_NAME_NEW);
        paramMap.put("deviceId", DeviceIdUtil.INSTANCE.getDeviceId());
        paramMap.put("resource", "app");
        paramMap.put("appName", Const.DRUG_APP_NAME);
        paramMap.put("contentType", contentType);
        paramMap.put("contentId", contentId);
        paramMap.put("contentTitle", contentTitle);
        paramMap.put("clickLocation2", result_type);
        paramMap.put("lastLabel", last_location);
        // searchHistoryId may be null and is stored as given.
        paramMap.put("searchHistoryId", searchHistoryId);
        paramMap.put("lastLocation", lastLocation);
        paramMap.put("lastContentType", lastContentType);
        paramMap.put("lastContentTitle", lastContentTitle);
        paramMap.put("lastContentId", lastContentId);
    }
}
