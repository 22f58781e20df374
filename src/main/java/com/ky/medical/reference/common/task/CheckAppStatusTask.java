/*
 * Decides whether free professional access applies today, asking the server at most once per
 * calendar day on which a check succeeded. onPreExecute shows the progress bar and compares
 * today's formatted date with the cached date. doInBackground calls AppCommonApi.checkAppStatus
 * only on a new day. onPostExecute caches the answer with today's date, or reads the cached flag,
 * and posts it to the handler.
 */
package com.ky.medical.reference.common.task;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import app.http2.AppUtils;

public class CheckAppStatusTask extends AsyncTask<String, String, JSONObject> {

    private ProgressBar progressBar;
    private String today;
    private Handler handler;
    /**
     * Set in onPreExecute and read by both later steps, so all three agree on whether the server
     * is consulted.
     */
    private boolean is_new_day;
    public CheckAppStatusTask(ProgressBar progressBar, Handler handler) {
        super();
        this.progressBar = progressBar;
        this.handler = handler;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        //需要保存的内容
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        today = sdf.format(new Date(System.currentTimeMillis()));

        // A plain string match on the day: a second run on the same day finds the stored date
        // equal and skips the network call.
        if(SharedManager.userConfig.getString("time_free_professional_date", "").equals(today)){
            is_new_day = false;
        }else{
            is_new_day = true;
        }

    }

    @Override
    public JSONObject doInBackground(String... params) {

        String userId = "";
        JSONObject result = null;
        try {
            if (is_new_day) {
                if(UserUtils.hasLogin()){
                    userId = UserUtils.getUserId();
                }else {
                    // Without a login the current time in milliseconds is sent as the user id.
                    userId = String.valueOf(System.currentTimeMillis());
                }
                result = AppCommonApi.checkAppStatus(userId, AppUtils.getAppKey(DrugrefApplication.Instance));
            }
        } catch (JSONException e) {
        }
        return result;
    }

    @Override
    public void onPostExecute(JSONObject result) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        boolean isTimeFree = false;
        if (is_new_day) {
            // A null result caches nothing, so the next run on the same day still counts as a new
            // day and asks again.
            if (result == null) {
                Log.d("CheckAppStatusTask", "result==null");
                isTimeFree = false;
            } else {
                boolean success = result.optBoolean("success", false);
                if (success) {
                    int data = result.optInt("data");
                    isTimeFree = (data == 1);
                } else {
                    isTimeFree = false;
                }

                SharedPreferences.Editor editor = SharedManager.userConfig.edit();
                editor.putBoolean("time_free_professional", isTimeFree);
                editor.putString("time_free_professional_date", today);
                editor.commit();
            }
        } else {
            isTimeFree = SharedManager.userConfig.getBoolean("time_free_professional", false);
        }

        // The handler must not be null; the message carries the flag as a Boolean in obj, with
        // what set to 0.
        Message message = handler.obtainMessage();
        message.obj = isTimeFree;
        message.what = 0;
        handler.sendMessage(message);
    }

}
