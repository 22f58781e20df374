/*
 * Runs ApiClient.certifyCheck in the background and keeps the triggering view disabled while it
 * runs. onPreExecute reads the token and disables the view, and doInBackground makes the call.
 * onPostExecute then re-enables the view with a toast, shows a certification dialog, or calls the
 * callback with null.
 */
package app.task;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.util.AppPrefs;

import app.messages.MessageDialogUtils;

import app.config.StatEvents;

import cn.dorvebex.emrandroid.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import api.ApiClient;

import org.json.JSONObject;

import callback.ResultCallback;

public class CertifyCheckTask extends AsyncTask<Object, Integer, String> {
    public Context context;
    public long userId;
    public String token;
    public ResultCallback callback;
    public Exception error;
    /**
     * Replaced by the dialog built in showCertifyDialog. The click handlers read this field when
     * clicked, so they dismiss that new dialog.
     */
    public Dialog dialog;
    public View view;

    public CertifyCheckTask(Context context, long userId, View view, Dialog dialog, ResultCallback callback) {
        this.callback = callback;
        this.context = context;
        this.userId = userId;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public String doInBackground(Object... params) {
        String result = null;
        try {
            result = ApiClient.certifyCheck(token, userId);
        } catch (Exception e) {
            error = e;
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        if (error != null) {
            view.setEnabled(true);
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(result)) {
            view.setEnabled(true);
            Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // A failed reply with an empty message falls through to the callback, just like a
            // success.
            if (!json.optBoolean("success")) {
                String msg = json.optString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    // The server message "gocertify" opens the certification dialog instead of a
                    // toast. In both cases the view is re-enabled.
                    if (msg.equals("gocertify")) {
                        showCertifyDialog();
                    } else {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                    view.setEnabled(true);
                    return;
                }
            }
            // On this path the view is not re-enabled. An exception thrown by the callback lands
            // in the catch below and shows the network error toast.
            callback.onResult(null);
        } catch (Exception e) {
            view.setEnabled(true);
            Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showCertifyDialog() {
        dialog = MessageDialogUtils.showCertifyTipDialog(context, "友情提醒",
                context.getString(R.string.mr_tip_need_certify), context.getString(R.string.mr_go_certify),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The first listener also records the StatEvents.mrFollowMrGoCertify event
                        // through SensorsDataAPI after dismissing. The second listener only
                        // dismisses.
                        SensorsDataAPI.sharedInstance(context).track(StatEvents.mrFollowMrGoCertify, null);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
        dialog.show();
    }

    @Override
    public void onPreExecute() {
        SharedPreferences prefs = AppPrefs.userPrefs;
        token = prefs.getString("user_token", "");
        // Disabling the view blocks repeat taps until a failure path in onPostExecute enables it
        // again.
        view.setEnabled(false);
    }
}
