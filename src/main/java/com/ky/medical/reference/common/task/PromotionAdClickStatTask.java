/*
 * Reports a click on a promotion banner and, when the server accepts it, logs the click locally.
 * onPreExecute checks connectivity and reads the token and user id from SharedManager.userConfig.
 * doInBackground posts the banner's URL, place, id and branch with
 * DorvebexPromotionApi.statPromotionAdClick, and onPostExecute toasts any error or saves an
 * EventRecord through the UserDao.
 */
package com.ky.medical.reference.common.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.ky.medical.reference.common.api.DorvebexPromotionApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;

import app.model.Banner;

import org.json.JSONObject;

import app.http2.SystemUtil;

import app.storage.EventRecord;

import cyvovik.UserDao;

public class PromotionAdClickStatTask extends AsyncTask<Object, Integer, String> {
    private static final String TAG = PromotionAdClickStatTask.class.getName();
    private Context mContext;
    private boolean hasNetwork = false;
    private UserDao mAppDao;
    private Banner mPadModel;
    private String mToken;
    private String mUserId;
    private Exception mException;

    public PromotionAdClickStatTask(Context context, UserDao appDao, Banner padModel) {
        this.mContext = context;
        this.mAppDao = appDao;
        this.mPadModel = padModel;
    }

    @Override
    public void onPreExecute() {
        hasNetwork = SystemUtil.getNetworkType(mContext) == 0 ? false : true;

        if (hasNetwork) {
            // Read on the UI thread only when online; offline both stay null, but then no request
            // is made.
            mToken = SharedManager.userConfig.getString("user_token", "");
            mUserId = SharedManager.userConfig.getString("user_id", "");
        }
    }

    @Override
    public String doInBackground(Object... params) {
        String rawResult = null;

        try {
            if (hasNetwork) {
                // For banners with loginFlag 1 the banner object passed in is changed: its userid
                // becomes the current user id, which is both sent and later stored in the event
                // record.
                if (mPadModel.loginFlag == 1)
                    mPadModel.userid = mUserId;
                rawResult = DorvebexPromotionApi.statPromotionAdClick(mPadModel.realUrl, mPadModel.placeId, mPadModel.id, mPadModel.branch, mPadModel.userid, mToken, Const.DRUG_APP_NAME);
            }
        } catch (Exception e) {
            mException = e;
        }

        return rawResult;
    }

    @Override
    public void onPostExecute(String result_data) {
        if (!hasNetwork) {
            Toast.makeText(mContext, "网络连接不可用，请稍后再试", Toast.LENGTH_SHORT).show();
            return ;
        }
        if (null != mException) {
            // Unlike the comment tasks, a failed request is shown to the user as the exception
            // message.
            Toast.makeText(mContext, mException.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // This endpoint reports failure in an error field rather than err_msg.
                String errMsg = new JSONObject(result_data).optString("error");
                if (!TextUtils.isEmpty(errMsg)) {
                    Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                    return ;
                }

                if (mAppDao != null) {
                    // Saved only when a DAO was given; the record holds type click, the banner id
                    // as text in data and the banner's userid in id.
                    EventRecord eventRecord = new EventRecord();
                    eventRecord.type = "click";
                    eventRecord.data = String.valueOf(mPadModel.id);
                    eventRecord.id = mPadModel.userid;
                    mAppDao.savePromotionAdLog(eventRecord);
                }
            } catch (Exception e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }
}
