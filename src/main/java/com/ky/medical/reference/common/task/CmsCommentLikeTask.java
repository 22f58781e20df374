/*
 * Likes a comment or cancels a like through DorvebexNewsSyncApi and remembers the outcome locally.
 * onPreExecute checks connectivity, reads the token and disables the text view; doInBackground
 * sends the action only with a network. onPostExecute re-enables the view, toasts any err_msg,
 * then writes the like state to DrugrefApplication.configPrefs and calls the success listener.
 */
package com.ky.medical.reference.common.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.common.api.DorvebexNewsSyncApi;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.http2.SystemUtil;

public class CmsCommentLikeTask extends AsyncTask<Object, Integer, String> {
    private static final String TAG = CmsCommentLikeTask.class.getName();
    private Context mContext;
    private boolean hasNetwork = false;
    /**
     * Sent to the server as given; locally only the exact value "cancel" counts as unliking, every
     * other value as liking.
     */
    private String mActionType;
    private long mCommentID;
    private String mToken;
    private TextView mTextView;
    private Exception mException;
    private OnTaskSuccessListener mOnTaskSuccessListener;


    public CmsCommentLikeTask(Context context, TextView textView, String mAction, long comment_id, OnTaskSuccessListener onTaskSuccessListener) {
        this.mContext = context;
        this.mActionType = mAction;
        this.mTextView = textView;
        this.mCommentID = comment_id;
        this.mOnTaskSuccessListener = onTaskSuccessListener;
    }

    @Override
    public void onPreExecute() {
        // Network type 0 means offline, and then the token read, the view lock and the request are
        // all skipped.
        hasNetwork = SystemUtil.getNetworkType(mContext) == 0 ? false : true;

        if (hasNetwork) {
            mToken = UserUtils.getUserToken();
            // disable your button here
            if (mTextView != null) {
                mTextView.setEnabled(false);
            }
        }
    }

    @Override
    public String doInBackground(Object... params) {
        String rawResult = null;

        try {
            if (hasNetwork) {
                rawResult = DorvebexNewsSyncApi.likeComment(mToken, mActionType, mCommentID);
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
        if (mTextView != null) {
            // enable your view here
            mTextView.setEnabled(true);
        }
        if (null != mException) {
            Log.e(TAG, String.valueOf(mException.getMessage()));
        } else {
            if (TextUtils.isEmpty(result_data)){
                // A null or empty reply returns without touching the stored state or the listener.
                return ;
            }
            try {
                String errMsg = new JSONObject(result_data).optString("err_msg");
                if (!TextUtils.isEmpty(errMsg)) {
                    Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                    return ;
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                return ;
            }
            // The key is the comment id as a string and the value the text "true" or "false"; for
            // example action "cancel" on comment 42 stores "42" = "false". mActionType must be
            // non-null here.
            SharedPreferences.Editor editor = DrugrefApplication.configPrefs.edit();
            if(mActionType.equals("cancel")){
                editor.putString(String.valueOf(mCommentID), "false");
            } else {
                editor.putString(String.valueOf(mCommentID), "true");
            }
            editor.apply();

            // Reached only after a parsable reply without err_msg, once the state is stored.
            if (mOnTaskSuccessListener != null) {
                mOnTaskSuccessListener.onTaskSuccessListener();
            }
        }
    }
}
