/*
 * Reports one action on a loading-screen ad cover to DorvebexPromotionApi in the background,
 * tagged with the current user id. The response string is returned but never examined;
 * onPostExecute only logs an exception message if the call threw.
 */
package com.ky.medical.reference.common.task;

import android.os.AsyncTask;
import android.util.Log;

import com.ky.medical.reference.common.api.DorvebexPromotionApi;
import com.ky.medical.reference.common.util.UserUtils;

public class AppLoadingADStatTask extends AsyncTask<Object, Integer, String> {
    private static final String TAG = AppLoadingADStatTask.class.getName();
    private Exception mException;
    private int mCoverID;
    private String mAppName;
    private String mActionType;

    public AppLoadingADStatTask(int cover_id, String app_name, String action_type) {
        mCoverID = cover_id;
        mAppName = app_name;
        mActionType = action_type;
    }

    @Override
    public String doInBackground(Object... objects) {
        String rawResult = null;

        try {
            // The user id is read on the worker thread when the task runs, not when it is
            // constructed.
            rawResult = DorvebexPromotionApi.statLoadingAdList(UserUtils.getUserId(), mCoverID, mAppName, mActionType);
        } catch (Exception e) {
            mException = e;
        }
        return rawResult;
    }

    @Override
    public void onPostExecute(String jsonObject) {
        if (null != mException) {
            Log.e(TAG, String.valueOf(mException.getMessage()));
        }
    }
}
