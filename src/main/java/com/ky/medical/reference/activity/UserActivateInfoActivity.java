/*
 * Shows the stored product activation code with the device's maker and model, and lets the user
 * cancel that activation on the server. onCreate reads the code once, fills the views and wires
 * the cancel button, which starts an ActivateCancelTask: the request runs off the main thread and
 * its JSON reply is handled on the main thread. On success the stored code is cleared,
 * activateChanged is set, RESULT_OK is returned and the screen closes. onDestroy then cancels any
 * task still running and sends the activation-change broadcast only if activateChanged was set.
 */
package com.ky.medical.reference.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONObject;

import app.http2.DeviceIdUtil;

/**
 * 应用激活信息
 */
public class UserActivateInfoActivity extends SwipeBackActivity {

    public Context context;
    /**
     * Set only after the server confirms the cancel; a failed or abandoned request leaves it
     * false, so onDestroy sends no broadcast.
     */
    public boolean activateChanged = false;
    /**
     * Read once in onCreate; both the label and every cancel request use this copy, so a later
     * change to the stored code is not seen by this screen.
     */
    public String activationCode;
    /**
     * Tracks the latest request only; it is replaced on each click and cancelled in onDestroy.
     */
    public ActivateCancelTask cancelTask;

    public TextView activationCodeView;
    public TextView deviceView;
    public Button cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_activate_info);
        this.context = this;
        // Must run before initViews, which puts this value into the text view.
        this.activationCode = UserUtils.getProductActivationCode();
        initViews();
        // Must follow initViews, because cancelButton is only assigned there.
        setupCancelButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling an AsyncTask makes it call onCancelled instead of onPostExecute, so no toast,
        // finish or result is applied to a destroyed activity.
        if (cancelTask != null) {
            cancelTask.cancel(true);
            cancelTask = null;
        }

        if (activateChanged) {
            sendBroadcast(new Intent("com.ky.medical.reference.broadcast.BROADCAST_ACTIVATE_CHANGE"));
        }
    }

    private void setupCancelButton() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An earlier request still in flight is cancelled first, so only the newest reply
                // is acted on.
                if (cancelTask != null) {
                    cancelTask.cancel(true);
                    cancelTask = null;
                }
                cancelTask = new ActivateCancelTask(context, activationCode);
                cancelTask.execute();
            }
        });
    }

    private void initViews() {
        setStatusBarLightMode();
        setHeaderTitle("获得专业版");
        setHeaderLeftButton();
        activationCodeView = findViewById(R.id.tv_activate_code);

        activationCodeView.setText(activationCode);

        deviceView = findViewById(R.id.tv_activate_device);
        // Two spaces separate the fields, e.g. maker "Acme" and model "X1" display as "Acme  X1".
        deviceView.setText(Build.MANUFACTURER + "  " + Build.MODEL);

        cancelButton = findViewById(R.id.btn_cancel);
    }

    public class ActivateCancelTask extends AsyncTask<String, Integer, String> {

        public Exception error;
        public Context context;
        public String activationCode;

        public ActivateCancelTask(Context context, String activationCode) {
            this.context = context;
            this.activationCode = activationCode;
        }

        @Override
        public void onPreExecute() {
            // Blocks repeat taps while the request runs; onPostExecute re-enables the button
            // first, whatever the outcome.
            cancelButton.setEnabled(false);
        }

        @Override
        public String doInBackground(String... params) {
            String jsonString = null;

            try {
                // Any exception is kept in error rather than thrown, so onPostExecute can report
                // it on the main thread; the result is then null.
                jsonString = DorvebexUserCountSyncApi.productUserActivateCancel(UserUtils.getUserToken(), activationCode, DeviceIdUtil.INSTANCE.getDeviceId(), UserUtils.getUserId());
            } catch(Exception e) {
                error = e;
            }

            return jsonString;
        }

        @Override
        public void onPostExecute(String jsonString) {
            cancelButton.setEnabled(true);

            // A failed call shows the exception message and leaves the stored code untouched.
            if (error != null) {
                showToast(error.getMessage());
                return;
            }

            try {
                // A reply that does not parse as a JSON object throws here and ends in the final
                // catch, which shows the message.
                JSONObject obj = new JSONObject(jsonString);

                // optString returns an empty string for a missing key, so a reply without err_msg
                // counts as success even if err_code is present.
                if(!TextUtils.isEmpty(obj.optString("err_msg"))) {
                    String errMsg = obj.optString("err_msg");
                    int errCode = obj.optInt("err_code");
                    showToast(errMsg);
                    // This error code means the login info is no longer valid, so the login screen
                    // opens and this screen closes.
                    if (errCode == Const.RESPONSE_ERR_CODE_USER_LOGIN_INFO) {
                        UserActivateInfoActivity.this.login2("", -1);
                        UserActivateInfoActivity.this.finish();
                    }
                    return;
                }

                // The local code is cleared only after the server has accepted the cancel.
                UserUtils.clearProductActivationCode(context);

                activateChanged = true;

                showToast(obj.optString("success_msg"));
                // Set before finish so the screen that started this one for a result receives
                // RESULT_OK.
                UserActivateInfoActivity.this.setResult(Activity.RESULT_OK);

                finish();
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }
}
