/*
 * Re-checks the stored product activation code with the server and clears it locally when the
 * server reports it invalid. doInBackground sends token, code, device id and user id through
 * DorvebexUserCountSyncApi.productUserVerify, and onPostExecute reads err_code from the reply.
 */
package com.ky.medical.reference.common.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONObject;

import app.http2.DeviceIdUtil;

public class ProductUserActivateVerifyTask extends AsyncTask<Object, Integer, String> {
    private static final String TAG = ProductUserActivateVerifyTask.class.getName();
    private Context mContext;
    private Exception mException;
    private String mActivationCode;

    public ProductUserActivateVerifyTask(Context context, String activationCode) {
        this.mContext = context;
        this.mActivationCode = activationCode;
    }

    @Override
    public String doInBackground(Object... objects) {
        String rawResult = null;

        try {
            rawResult = DorvebexUserCountSyncApi.productUserVerify(UserUtils.getUserToken(), this.mActivationCode, DeviceIdUtil.INSTANCE.getDeviceId(), UserUtils.getUserId());
        } catch (Exception e) {
            mException = e;
        }
        return rawResult;
    }

    @Override
    public void onPostExecute(String rawResult) {
        // An exception is only logged; rawResult is then null and the empty check below returns.
        if (null != mException) {
            Log.e(TAG, mException.getMessage());
        }
        if (TextUtils.isEmpty(rawResult)) {
            return ;
        }
        try {
            JSONObject result = new JSONObject(rawResult);
            // A missing err_code defaults to 0, so only the invalid-code constant clears the code;
            // other errors and parse failures leave it in place.
            int err_code = result.optInt("err_code", 0);
            if(err_code == Const.RESPONSE_ERR_CODE_ACTIVATION_CODE_INVALID){
                UserUtils.clearProductActivationCode(mContext);
            }
        }catch (Exception e){
            Log.e(TAG, e.getMessage());
        }
    }
}
