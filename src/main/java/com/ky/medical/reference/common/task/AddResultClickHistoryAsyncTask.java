/*
 * Sends one search-result click record to the server off the UI thread. The constructor builds the
 * whole request map from fixed app identity values and the caller's click details. doInBackground
 * hands that map to AppCommonApi.addResultClickHistory, and onPostExecute only logs the outcome,
 * so callers get no result back.
 */
package com.ky.medical.reference.common.task;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.constant.Const;

import java.util.HashMap;

import org.json.JSONObject;

import app.http2.DeviceIdUtil;

public class AddResultClickHistoryAsyncTask extends AsyncTask<JSONObject, Integer, JSONObject> {

    private static final String TAG = AddResultClickHistoryAsyncTask.class.getName();
    private Exception mException;
    private HashMap<String, Object> params = new HashMap<String, Object>();

    @Override
    public JSONObject doInBackground(JSONObject... p) {
        JSONObject jsonObject = null;
        try {
            // The varargs are ignored. Everything sent was fixed in params by the constructor.
            jsonObject = AppCommonApi.addResultClickHistory(params);
        } catch (Exception e) {
            // The exception is kept so onPostExecute, on the UI thread, can report it; the
            // returned result stays null in that case.
            mException = e;
        }
        return jsonObject;
    }

    @Override
    public void onPostExecute(JSONObject jsonObject) {
        if (null != mException) {
            // String.valueOf keeps a null exception message from reaching Log.e as null; a
            // successful response is logged at error level too.
            Log.e(TAG, String.valueOf(mException.getMessage()));
        } else if (jsonObject != null && !TextUtils.isEmpty(jsonObject.toString())) {
            Log.e(TAG, jsonObject.toString());
        }
    }

    public AddResultClickHistoryAsyncTask(String contentType, String contentId, String contentTitle, String result_type, String last_location, Long searchHistoryId, String lastLocation, String lastContentType, String lastContentTitle, String lastContentId) {
        params.put("from", Const.DRUG_APP_NAME_NEW);
        params.put("deviceId", DeviceIdUtil.INSTANCE.getDeviceId());
        params.put("resource", "app");
        params.put("appName", Const.DRUG_APP_NAME);
        params.put("contentType", contentType);
        params.put("contentId", contentId);
        params.put("contentTitle", contentTitle);
        // Argument names and keys differ here: result_type is sent as clickLocation2 and
        // last_location as lastLabel, while lastLocation keeps its own key.
        params.put("clickLocation2", result_type);
        params.put("lastLabel", last_location);
        params.put("searchHistoryId", searchHistoryId);
        params.put("lastLocation", lastLocation);
        params.put("lastContentType", lastContentType);
        params.put("lastContentTitle", lastContentTitle);
        params.put("lastContentId", lastContentId);
    }
}
