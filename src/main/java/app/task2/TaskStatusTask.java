/*
 * Reports that a push task was opened. The constructor builds a JSON object from an AppConstants
 * name, stored user and push-channel preferences and the task id, encodes its string with
 * TextEncoder, and stores it in params under the single key info. doInBackground sends that map
 * through PushApi.addOpenLog and keeps any exception in mException. onPostExecute then logs either
 * that exception's message or the server's err_msg when success_msg is not true.
 */
package app.task2;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import app.util.AppPrefs;
import http2.TextEncoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import api.PushApi;
import app.config.AppConstants;

/**
 *         异步提交任务状态数据
 */
public class TaskStatusTask extends AsyncTask<String, Integer, String> {

    public static final String TAG = "l3.c";
    public static final String DEVICE_TYPE = "android";

    public HashMap<String, Object> params;
    public Exception mException;

    public TaskStatusTask(String taskId) {
        JSONObject json = new JSONObject();
        try {
            json.put("app_id", AppConstants.drugAndroidName);
            json.put("deveice_type", TaskStatusTask.DEVICE_TYPE);
            // Falls back to "0" for user_id and "" for each bd_ value when the preference is
            // absent.
            json.put("user_id", AppPrefs.userPrefs.getString("user_id", "0"));
            json.put("bd_app_id", AppPrefs.appPrefs.getString("bd_appid", ""));
            json.put("bd_channel_id", AppPrefs.appPrefs.getString("bd_channel_id", ""));
            json.put("bd_user_id", AppPrefs.appPrefs.getString("bd_user_id", ""));

            // A null or empty taskId is sent as "0", so task_id is always present whenever the
            // JSON is built without error.
            if(!TextUtils.isEmpty(taskId)) {
                json.put("task_id", taskId);
            }
            else {
                json.put("task_id", "0");
            }
        } catch(Exception e) {}

        String jsonString = json.toString();
        this.params = new HashMap<>();
        this.params.put("info", TextEncoder.encode(jsonString));
    }

    @Override
    public String doInBackground(String... strings) {
        String result = null;
        try {
            result = PushApi.addOpenLog(this.params);
        } catch(Exception e) {
            mException = e;
        }

        return result;
    }

    @Override
    public void onPostExecute(String result) {
        if(mException != null) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // passing null to Log.e.
            Log.e(TAG, String.valueOf(mException.getMessage()));
        }
        else if(!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                boolean success = json.optBoolean("success_msg");
                // optBoolean returns false when success_msg is missing, so a reply without that
                // key is treated as a failure. err_msg is logged only if it is non-empty.
                if(!success) {
                 String  err = json.optString("err_msg");
                    if(!TextUtils.isEmpty(err)) {
                        Log.e(TAG, err);
                    }
                }
            }
            catch(JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
