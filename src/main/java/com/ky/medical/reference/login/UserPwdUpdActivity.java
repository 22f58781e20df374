/*
 * Lets a signed-in user change their password, either by entering the old password or with an SMS
 * code sent to their bound phone. onCreate reads the stored token and user id, wires the buttons
 * and starts UserInfoTask, whose result fills phone and shows the link to the SMS form only when a
 * mobile number is bound. Each submit or code request runs in its own AsyncTask. A task is
 * cancelled before it is replaced, and all of them are cancelled again in onDestroy. After a code
 * is sent, the shared counter sec and runnable drive a once-per-second countdown on the get-code
 * label, which setCountdownRunning can also start or stop.
 */
package com.ky.medical.reference.login;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import analytics.AnalyticsTracker;

import app.http2.CryptoUtils;
import app.user.UserInfo;
import app.util.DeviceUtils;
import app.util.UrlValidator;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.fragment.UserActionCheckDialogFragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserPwdUpdActivity extends BaseActivity {

    /**
     * Views of the old-password form; the SMS-code form below shares the screen, and the switch
     * links show only one of the two at a time.
     */
    private LinearLayout layoutPasswd;
    private EditText etOldPasswd;
    private TextView etNewPasswd;
    private Button btnOk;

    private LinearLayout layoutCode;
    private TextView tvTip;
    private TextView tvGetCode;
    private EditText etAuthCode;
    private TextView etNewPasswdCode;
    private Button btnOkCode;

    /**
     * Both handlers are static, so every instance of this activity shares them. onDestroy clears
     * all pending posts on handler but removes only this instance's runnable from mHandlerTime.
     */
    private static Handler handler = new Handler();
    private static Handler mHandlerTime = new Handler();

    private String phone;
    private String userToken;
    private long userId;
    /**
     * Set to 0 whenever a countdown starts and back to 1 only by setCountdownRunning(false).
     */
    private int authState = 1;//1:初始状态,0:等待状态

    private ChangePwdTask changePwdTask;
    private ResetPwdTask resetPwdTask;
    private SendAuthCodeTask sendAuthCodeTask;
    private UserInfoTask userInfoTask;
    private Context context;
    private InputMethodManager inputMethodManager;

    /**
     * Seconds left in the resend countdown. refresh decrements it, and it is reset to
     * Const.CODE_TIME_LIMIT_DEFAULT before each new countdown.
     */
    private int sec = Const.CODE_TIME_LIMIT_DEFAULT;
    private Runnable runnable;
    private TextView tvSwitchSmsCode;
    private TextView tvSwitchOldPasswd;
    private static final String EDIT_PASS_TYPE = "editpass";

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pwd_update);
        context = this;
        // An absent token is read as an empty string, which is then passed to the user-info
        // request as is.
        userToken = SharedManager.userConfig.getString("user_token", "");
        String userIdStr = SharedManager.userConfig.getString("user_id", "0");
        // A missing id falls back to "0" and parses to 0; a stored value that is not a whole
        // number makes parseLong throw here.
        userId = Long.parseLong(userIdStr);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initViews();
        bindListener();

        // One countdown tick, which reposts itself while sec stays at or above 0 after refresh has
        // decremented it. Example with sec = 3: the ticks show 3, 2 and 1, then at 0 the label is
        // re-enabled, sec becomes -1 and posting stops.
        runnable = new Runnable() {

            @Override
            public void run() {
                refresh();
                if (sec >= 0) {
                    mHandlerTime.postDelayed(this, 1000);
                }
            }
        };

        // Started after the views are bound, because its result writes to tvSwitchSmsCode and
        // tvTip.
        userInfoTask = new UserInfoTask();
        userInfoTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending post and cancels the running tasks, so no queued tick or task
        // result touches the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (runnable != null) {
            mHandlerTime.removeCallbacks(runnable);
        }
        if (changePwdTask != null) {
            changePwdTask.cancel(true);
            changePwdTask = null;
        }
        if (sendAuthCodeTask != null) {
            sendAuthCodeTask.cancel(true);
            sendAuthCodeTask = null;
        }
        if (resetPwdTask != null) {
            resetPwdTask.cancel(true);
            resetPwdTask = null;
        }
        if (userInfoTask != null) {
            userInfoTask.cancel(true);
            userInfoTask = null;
        }
    }

    private void initViews() {
        setStatusBarLightMode();
        setHeaderTitle("密码修改");
        setHeaderLeftButton();

        // Each child is looked up inside its own form container, because the two forms are
        // separate layouts on the same screen.
        layoutPasswd = (LinearLayout) findViewById(R.id.layout_passwd_type_passwd);
        etOldPasswd = (EditText) layoutPasswd.findViewById(R.id.et_old_passwd);
        etNewPasswd = (TextView) layoutPasswd.findViewById(R.id.et_new_passwd);
        btnOk = (Button) layoutPasswd.findViewById(R.id.btn_ok);
        tvSwitchSmsCode = (TextView) layoutPasswd.findViewById(R.id.tv_switch_sms_code);

        layoutCode = (LinearLayout) findViewById(R.id.layout_passwd_type_code);
        tvTip = (TextView) layoutCode.findViewById(R.id.tv_tip);
        tvGetCode = (TextView) layoutCode.findViewById(R.id.tv_get_code);
        etAuthCode = (EditText) layoutCode.findViewById(R.id.et_auth_code);
        etNewPasswdCode = (TextView) layoutCode.findViewById(R.id.et_new_passwd_code);
        btnOkCode = (Button) layoutCode.findViewById(R.id.btn_ok_code);
        tvSwitchOldPasswd = (TextView) layoutCode.findViewById(R.id.tv_switch_old_passwd);
    }

    private void bindListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only emptiness is checked on the client; any other password rule is left to the
                // server's err_msg reply.
                String oldPasswd = etOldPasswd.getText().toString();
                if (TextUtils.isEmpty(oldPasswd)) {
                    showToast("请输入旧密码");
                    return;
                }
                String newPasswd = etNewPasswd.getText().toString();
                if (TextUtils.isEmpty(newPasswd)) {
                    showToast("请输入新密码");
                    return;
                }
                hideKeyboard(inputMethodManager);
                // Cancelling the earlier task means its onPostExecute will not run, so only the
                // latest submission can show a result or finish the activity.
                if (changePwdTask != null) {
                    changePwdTask.cancel(true);
                }
                changePwdTask = new ChangePwdTask(oldPasswd, newPasswd);
                changePwdTask.execute();
            }
        });

        btnOkCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String authCode = etAuthCode.getText().toString();
                if (TextUtils.isEmpty(authCode)) {
                    showToast("请输入验证码");
                    return;
                }
                String newPasswd = etNewPasswdCode.getText().toString();
                if (TextUtils.isEmpty(newPasswd)) {
                    showToast("请输入新密码");
                    return;
                }
                hideKeyboard(inputMethodManager);
                if (resetPwdTask != null) {
                    resetPwdTask.cancel(true);
                }
                // phone comes from UserInfoTask. This form is reachable only through
                // tvSwitchSmsCode, which that task reveals after setting a bound phone.
                resetPwdTask = new ResetPwdTask(UserPwdUpdActivity.this, phone, authCode, newPasswd);
                resetPwdTask.execute();
            }
        });

        tvSwitchSmsCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                layoutPasswd.setVisibility(View.GONE);
                layoutCode.setVisibility(View.VISIBLE);
            }
        });

        tvSwitchOldPasswd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                layoutPasswd.setVisibility(View.VISIBLE);
                layoutCode.setVisibility(View.GONE);
            }
        });

        tvGetCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks are ignored until UserInfoTask has filled phone.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (sendAuthCodeTask != null) {
                    sendAuthCodeTask.cancel(true);
                }
                sendAuthCodeTask = new SendAuthCodeTask(phone);
                sendAuthCodeTask.execute();
            }
        });
    }

    /**
     * Changes the password by user id and old password. The network check runs on the UI thread
     * before doInBackground. When offline, no request is made and the result is dropped without a
     * message.
     */
    private class ChangePwdTask extends AsyncTask<Object, Integer, String> {

        boolean networkConnected = false;
        private String oldPassword;
        private String newPassword;
        Exception error;

        ChangePwdTask(String oldPassword, String newPassword) {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }

        @Override
        protected String doInBackground(Object... param) {
            String result = null;
            try {

                // The request is skipped when onPreExecute found no network, leaving result null.
                if (networkConnected) {
                    result = DorvebexUserApi.resetUserPwdByUserPwd(String.valueOf(userId), oldPassword, newPassword);
                }
            } catch (Exception e) {
                error = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!networkConnected) {
                return;
            }
            if (error != null) {
                // Exceptions from the request are shown to the user as their message text.
                showToast(error.getMessage());
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }
            try {
                Map<String, String> params = new HashMap<>();
                JSONObject jsonObject = new JSONObject(result);
                // A non-empty err_msg is treated as failure: it is shown, and the method returns
                // before the analytics event and finish.
                String errMsg = jsonObject.optString("err_msg");

                if (!TextUtils.isEmpty(errMsg)) {
                    showToast(errMsg);
                    params.put("detail", "error");
                    return;
                }
                // With no err_msg the change counts as successful. The server's success_msg is
                // shown if present, otherwise a fixed message, then the event is logged and the
                // screen closes.
                String successMsg = jsonObject.optString("success_msg");
                if (!TextUtils.isEmpty(successMsg)) {
                    params.put("detail", "success");
                    showToast(successMsg);
                } else {
                    params.put("detail", "success");
                    showToast("密码修改成功");
                }
                AnalyticsTracker.onEvent(DrugrefApplication.Instance, "account_set_passwordchange_confirm_click",
                        "我的-设置-密码修改-确认点击", params);
                finish();
            } catch (Exception e) {
                Log.e(tag, e.toString());
            }
        }

        @Override
        protected void onPreExecute() {
            // Any network type other than 0 counts as connected.
            networkConnected = (DeviceUtils.getNetworkType(UserPwdUpdActivity.this.context) != 0);

        }

    }

    /**
     * Resets the password with the phone number and SMS code. It holds the activity only weakly,
     * so a result that arrives after the activity is collected or finishing is dropped.
     */
    private class ResetPwdTask extends AsyncTask<Object, Integer, String> {

        boolean networkConnected = false;
        private String phone;
        private String authCode;
        private String newPassword;
        Exception error;
        private WeakReference<UserPwdUpdActivity> weakReference;

        ResetPwdTask(UserPwdUpdActivity activity, String phone, String code, String newPassword) {
            weakReference = new WeakReference<UserPwdUpdActivity>(activity);
            this.phone = phone;
            this.authCode = code;
            this.newPassword = newPassword;
        }

        @Override
        protected String doInBackground(Object... param) {
            String result = null;
            try {

                if (networkConnected) {
                    // EDIT_PASS_TYPE tags this request with the same type used for sending the
                    // code and for the action-check dialog.
                    result = DorvebexUserApi.userResetPwd(EDIT_PASS_TYPE, phone, authCode, newPassword);
                }
            } catch (Exception e) {
                error = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            UserPwdUpdActivity activity = weakReference.get();
            // Every step below, including finish, runs only while the activity is still live.
            if (activity != null && !activity.isFinishing()) {

                if (!networkConnected) {
                    return;
                }
                if (error != null) {
                    showToast(error.getMessage());
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    Map<String, String> params = new HashMap<>();
                    JSONObject jsonObject = new JSONObject(result);
                    String errMsg = jsonObject.optString("err_msg");

                    if (!TextUtils.isEmpty(errMsg)) {
                        showToast(errMsg);
                        params.put("detail", "error");
                        return;
                    }

                    String successMsg = jsonObject.optString("success_msg");
                    if (!TextUtils.isEmpty(successMsg)) {
                        params.put("detail", "success");
                        showToast(successMsg);
                    } else {
                        params.put("detail", "success");
                        showToast("密码修改成功");
                    }
                    AnalyticsTracker.onEvent(DrugrefApplication.Instance, "account_set_passwordchange_confirm_click",
                            "我的-设置-密码修改-确认点击", params);
                    activity.finish();
                } catch (Exception e) {
                    Log.e(activity.tag, e.toString());
                }
            }
        }

        @Override
        protected void onPreExecute() {
            // The weak reference is read on the UI thread right after construction, so the
            // activity is still held at this point.
            networkConnected = (DeviceUtils.getNetworkType(weakReference.get()) != 0);
        }

    }

    /**
     * Requests an SMS code for phone. timestamp, in seconds, and sign are fixed at construction,
     * so the same pair goes to the server and, if a behaviour check is required, to the dialog.
     */
    private class SendAuthCodeTask extends AsyncTask<String, Integer, String> {

        private String phone;
        private long timestamp;
        private String sign;
        Exception error;

        public SendAuthCodeTask(String phone) {
            this.phone = phone;
            this.timestamp = System.currentTimeMillis() / 1000;
            // The signature is the MD5 of the timestamp joined with a fixed string and the app
            // name.
            this.sign = CryptoUtils.md5(timestamp + "SIGN_SALT_PLACEHOLDER" + Const.DRUG_APP_NAME);
        }

        @Override
        protected String doInBackground(String... param) {
            String result = null;

            try {
                // There is no network pre-check here; a failed request surfaces as error instead.
                result = DorvebexUserApi.getUserResetPwdAuthCode(EDIT_PASS_TYPE, phone, timestamp, sign);

            } catch (Exception e) {
                error = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // onPreExecute disabled the label, so every failure path re-enables it to allow a
            // retry.
            if (error != null) {
                showToast(error.getMessage());
                tvGetCode.setEnabled(true);
                return;
            }
            try {
                // A null or malformed result throws here and falls to the catch below, which also
                // re-enables the label.
                JSONObject jsonObject = new JSONObject(result);
                String resultCode = jsonObject.optString("result_code");
                //需要行为校验时弹出校验框
                if ("30003".equals(resultCode)) {
                    // The data field holds a nested JSON string that is parsed again for the check
                    // page url. The label stays disabled while the dialog is in control.
                    String data = jsonObject.optString("data");
                    String url = new JSONObject(data).optString("url");
                    showActionCheckDialog(url, phone, timestamp, sign);
                    return;
                }
                String errMsg = jsonObject.optString("err_msg");
                if (!TextUtils.isEmpty(errMsg)) {
                    showToast(errMsg);
                    tvGetCode.setEnabled(true);
                    return;
                }
                // On success the label shows the remaining seconds, and sec is reset. The first
                // tick then runs immediately on this thread, and later ticks come once a second
                // from mHandlerTime.
                tvGetCode.setText(getResources().getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(sec)));
                tvGetCode.setEnabled(false);
                authState = 0;
                sec = Const.CODE_TIME_LIMIT_DEFAULT;
                runnable.run();
            } catch (Exception e) {
                showToast(e.getMessage());
                tvGetCode.setEnabled(true);
            }
        }

        @Override
        protected void onPreExecute() {
            tvGetCode.setEnabled(false);
        }

    }

    /**
     * 弹出行为发生框
     *
     * @param url
     */
    public void showActionCheckDialog(String url, String phone, long submT, String sign) {
        // Returns early unless UrlValidator accepts the phone value; otherwise it disables the
        // label and shows the check dialog.
        if(!UrlValidator.isValid(phone)) return;
        tvGetCode.setEnabled(false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // An earlier dialog with the same tag is removed in the same transaction, so at most one
        // check dialog is shown.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog_action");
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding to the back stack lets the back key pop this transaction, which dismisses the
        // dialog.
        ft.addToBackStack(null);

        // Create and show the dialog.
        UserActionCheckDialogFragment newFragment = UserActionCheckDialogFragment.newInstanceWithUser(url, EDIT_PASS_TYPE, phone, userId, submT, sign);
        newFragment.show(ft, "dialog_action");
    }

    /**
     * Called once per tick. While sec is above 0 the label shows it and stays disabled; at 0 or
     * below the label is re-enabled with the resend text. sec is always decremented, which is what
     * ends the repost loop in runnable.
     */
    private void refresh() {
        if (sec > 0) {
            tvGetCode.setEnabled(false);
            tvGetCode.setText(getResources().getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(sec)));
        } else {
            tvGetCode.setEnabled(true);
            tvGetCode.setText(R.string.fp_reset_pwd_recode_text);
        }
        sec--;
    }

    /**
     * Loads the current user's profile with the stored token to find a bound mobile number. The
     * SMS-code path stays hidden unless this succeeds.
     */
    private class UserInfoTask extends AsyncTask<Object, Integer, String> {
        Exception error;
        boolean networkConnected = false;

        UserInfoTask() {

        }

        @Override
        protected String doInBackground(Object... params) {
            String result = null;
            try {
                if (networkConnected) {
                    result = DorvebexUserApi.getUserInfo(userToken, null);
                }
            } catch (Exception e) {
                error = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!networkConnected) {
                return;
            }
            if (error != null) {
                // The error is logged and shown, and the SMS-code path stays hidden.
                Log.e(tag, error.toString());
                showToast(error.getMessage());
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The profile sits under the data key of the response. A null or malformed result
                // is caught below and only logged.
                UserInfo userInfo = new UserInfo(jsonObject.optJSONObject("data"));

                // phone is stored even when it is not bound, but the SMS link and tip appear only
                // when the number is non-empty and isMobileBind equals 1.
                phone = userInfo.mobile;
                if (TextUtils.isEmpty(phone) || userInfo.isMobileBind != 1)
                    return;
                tvSwitchSmsCode.setVisibility(View.VISIBLE);
                tvTip.setText("当前手机号：" + phone);
            } catch (Exception e) {
                Log.e(tag, e.toString());
            }
        }

        @Override
        protected void onPreExecute() {
            networkConnected = (DeviceUtils.getNetworkType(UserPwdUpdActivity.this.context) != 0);
        }
    }

    /**
     * 设置倒计时
     *
     * @param isWait:true:进行中,false:结束
     */
    public void setCountdownRunning(boolean isWait) {
        // With true, it waits 100 ms on the shared handler, then restarts the countdown from the
        // full limit. With false, it re-enables the get-code label. Both paths go through handler,
        // so onDestroy drops them if they have not run yet.
        if (isWait) {
            authState = 0;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sec = Const.CODE_TIME_LIMIT_DEFAULT; // 倒计时开始时，刷新时间
                    tvGetCode.setText(getResources().getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(sec)));
                    tvGetCode.setEnabled(false);
                    runnable.run();
                }
            }, 100);
        } else {
            // Posting the re-enable keeps it in the same queue as the delayed start, so the two
            // run in the order they were posted.
            authState = 1;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    tvGetCode.setEnabled(true);
                }
            });
        }
    }
}
