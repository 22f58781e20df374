/*
 * Deletes one comment through DorvebexNewsSyncApi and reports the server's answer as toasts.
 * onPreExecute checks connectivity, reads the user token and disables the action view;
 * doInBackground calls the API only when a network was found. onPostExecute re-enables the view,
 * shows err_msg or success_msg, and calls the success listener only when the reply parses and has
 * no err_msg.
 */
package com.ky.medical.reference.common.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ky.medical.reference.common.api.DorvebexNewsSyncApi;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.http2.SystemUtil;

public class CmsCommentDelTask extends AsyncTask<Object, Integer, String> {

    private static final String TAG = CmsCommentDelTask.class.getName();
    private Context mContext;
    private boolean hasNetwork = false;
    private long mCommentID;
    private String mToken;
    private View mActionView;
    private Exception mException;
    private OnTaskSuccessListener mOnTaskSuccessListener;


    public CmsCommentDelTask(Context context, View actionView, long comment_id, OnTaskSuccessListener onTaskSuccessListener) {
        this.mContext = context;
        this.mCommentID = comment_id;
        this.mActionView = actionView;
        this.mOnTaskSuccessListener = onTaskSuccessListener;
    }

    @Override
    public void onPreExecute() {
        // Network type 0 is treated as no connection; this flag gates both the request and the UI
        // handling.
        hasNetwork = SystemUtil.getNetworkType(mContext) == 0 ? false : true;

        if (hasNetwork) {
            mToken = UserUtils.getUserToken();
            // disable your button here
            if (mActionView != null) {
                mActionView.setEnabled(false);
            }
        }
    }

    @Override
    public String doInBackground(Object... params) {
        String rawResult = null;

        try {
            if (hasNetwork) {
                rawResult = DorvebexNewsSyncApi.delComment(mToken, mCommentID);
            }
        } catch (Exception e) {
            mException = e;
        }

        return rawResult;
    }

    @Override
    public void onPostExecute(String result_data) {
        // With no network the view was never disabled, so returning before re-enabling it leaves
        // it as it was.
        if (!hasNetwork) {
            Toast.makeText(mContext, "网络连接不可用，请稍后再试", Toast.LENGTH_SHORT).show();
            return ;
        }
        // Re-enabled before any result check so the view is usable again on every path that gets
        // this far.
        if (mActionView != null) {
            // enable your view here
            mActionView.setEnabled(true);
        }
        if (null != mException) {
            Log.e(TAG, String.valueOf(mException.getMessage()));
        } else {
            if (TextUtils.isEmpty(result_data)){
                // An empty or null reply ends quietly, without toast or listener call.
                return ;
            }
            try {
                JSONObject result_object = new JSONObject(result_data);
                String errMsg = result_object.optString("err_msg");
                if (!TextUtils.isEmpty(errMsg)) {
                    Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                    return ;
                }
                String successMsg = result_object.optString("success_msg");
                if (!TextUtils.isEmpty(successMsg)) {
                    // A reply with neither message still reaches the listener below.
                    Toast.makeText(mContext, successMsg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
                // An unparsable reply shows a fixed toast and skips the listener.
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                return ;
            }

            if (mOnTaskSuccessListener != null) {
                mOnTaskSuccessListener.onTaskSuccessListener();
            }
        }
    }
}
