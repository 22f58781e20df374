/*
 * Fetches invite statistics in the background and caches per-user totals in
 * SharedManager.userSetting. The constructor fixes the user id from SharedManager.userConfig,
 * onPreExecute checks connectivity, and doInBackground calls DorvebexInviteFriendApi.getInviteInfo
 * only with a network. onPostExecute parses the reply into InviteInfo, stores the sums and signals
 * the handler.
 */
package com.ky.medical.reference.common.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.ky.medical.reference.common.api.DorvebexInviteFriendApi;
import com.ky.medical.reference.common.constant.SharedManager;

import app.invite.InviteInfo;

import org.json.JSONObject;

import app.http2.SystemUtil;

public class InviteInfoTask extends AsyncTask<Object, Integer, String> {
    private Context mContext;
    private boolean hasNetwork = false;
    private Exception mException;
    private long userid;
    private Handler mHandler;

    public InviteInfoTask(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
        // A missing user_id becomes 0; a stored value that is not a decimal long makes
        // Long.parseLong throw here, in the constructor.
        userid = Long.parseLong(SharedManager.userConfig.getString("user_id", "0"));
    }

    @Override
    public void onPreExecute() {
        hasNetwork = SystemUtil.getNetworkType(mContext) == 0 ? false : true;
    }

    @Override
    public String doInBackground(Object... params) {
        String rawResult = null;

        try {
            if (hasNetwork) {
                rawResult = DorvebexInviteFriendApi.getInviteInfo();
            }
        } catch (Exception e) {
            this.mException = e;
        }

        return rawResult;
    }

    @Override
    public void onPostExecute(String result_data) {
        if (!hasNetwork) {
            showToast("网络连接不可用，请稍后再试");
            return;
        }
        if (null != mException) {
            // A failed request ends silently, with no toast and no handler message.
            return;
        } else {
            if (TextUtils.isEmpty(result_data)){
                return ;
            }

            try {
                JSONObject result_object = new JSONObject(result_data);
                String errMsg = result_object.optString("err_msg");
                if (!TextUtils.isEmpty(errMsg)) {
                    showToast(errMsg);
                    return ;
                }

                InviteInfo inviteInfo = new InviteInfo(result_object);
                int inviteNum = inviteInfo.drugInviteCount + inviteInfo.dicInviteCount;
                int beInvitedNum = inviteInfo.drugBeInvitedCount + inviteInfo.dicBeInvitedCount;
                // Drug and dictionary counts are summed; for example 2 and 1 sent plus 1 and 0
                // received give inviteNum 3, beInvitedNum 1 and totalNum 4.
                int totalNum = inviteNum + beInvitedNum;

                // A zero total leaves earlier cached values unchanged.
                if (totalNum > 0) {
                    SharedPreferences.Editor userInfo = SharedManager.userSetting.edit();
                    userInfo.putInt("user_invite_invited_num_" + userid, totalNum);
                    userInfo.putInt("user_invite_num_" + userid, inviteNum);
                    // drugMaxDate is multiplied by 1000L, so the product is computed in long
                    // arithmetic and cannot overflow int.
                    long expires_time = inviteInfo.drugMaxDate * 1000L;
                    userInfo.putLong("user_invite_max_date_" + userid, expires_time);
                    userInfo.apply();
                }


                // The handler gets what 0 whenever the reply parsed without err_msg, even when
                // nothing was stored.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(0);
                }

            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }

    public void showToast(String error_msg) {
        Toast toast = Toast.makeText(mContext, error_msg, Toast.LENGTH_SHORT);
        // Toasts appear near the top-right corner, offset 40 px horizontally and 30 px vertically.
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, 40, 30);
        toast.show();
    }
}
