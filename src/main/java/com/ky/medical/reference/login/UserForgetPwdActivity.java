/*
 * Drives a password-reset screen where a phone number receives a six-digit code and the user sets
 * a new password. The code button validates the number and runs AuthCodeTask, which either opens a
 * verification dialog or starts a once-per-second countdown that keeps the button disabled.
 * setCountdownEnabled and setCountdownActive then start that countdown or re-enable the button.
 * The submit control validates all three fields, and submitReset runs ResetPwdTask, which on
 * success finishes the activity with RESULT_OK. The tasks and the countdown share countdownState,
 * countdownSeconds and uiHandler, and they touch views only from onPreExecute, onPostExecute or
 * handler callbacks.
 */
package com.ky.medical.reference.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.AppUtil;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.fragment.UserActionCheckDialogFragment;

import java.util.regex.Pattern;

import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.http2.CryptoUtils;
import app.http2.StringUtils;
import app.http2.SystemUtil;

public class UserForgetPwdActivity extends BaseActivity {
    public EditText userIdInput;
    public EditText authCodeInput;
    public EditText newPwdInput;
    public Button authCodeButton;
    public TextView submitView;
    public ResetPwdTask resetTask;
    public AuthCodeTask authCodeTask;
    public Context context;
    /**
     * 1 means no countdown has claimed the code button, and 0 means a countdown owns it.
     * AuthCodeTask rewrites the button text itself only when this is 1.
     */
    public int countdownState = 1;
    public Handler uiHandler = new Handler();
    public Runnable countdownRunnable;
    /**
     * Seconds left on the code button. Each tick shows the value and then decrements it, so it
     * keeps going below zero after the button is re-enabled.
     */
    public int countdownSeconds = Const.CODE_TIME_LIMIT_DEFAULT;
    public InputMethodManager inputMethodManager;

    /**
     * Takes the trimmed field values and replaces any running reset task. AsyncTask.cancel keeps
     * the old task's onPostExecute from running, so only the newest request updates the UI.
     */
    public final void submitReset() {
        String currentUserIdInput = userIdInput.getText().toString().trim();
        String currentAuthCodeInput = authCodeInput.getText().toString().trim();
        String currentNewPwdInput = newPwdInput.getText().toString().trim();
        if(resetTask != null) {
            resetTask.cancel(true);
        }

        resetTask = new ResetPwdTask(currentUserIdInput
                , currentAuthCodeInput, currentNewPwdInput);
        resetTask.execute();
    }

    /**
     * One countdown tick. Starting from 3, it shows 3, 2 and 1 with the button disabled, then at 0
     * re-enables it with the plain resend text. The decrement after either branch then takes the
     * value to -1 and lower.
     */
    private void updateAuthButton() {
        if(countdownSeconds > 0) {
            authCodeButton.setEnabled(false);
            authCodeButton.setText(getResources().getString(
                    R.string.fp_reset_pwd_recode_time_text
                    , String.valueOf(countdownSeconds)));
        } else {
            authCodeButton.setEnabled(true);
            authCodeButton.setText(R.string.fp_reset_pwd_recode_text);
        }
        countdownSeconds--;
    }

    /**
     * Called by the verification dialog: true (verified) starts the countdown, false re-enables
     * the code button.
     */
    public void setCountdownEnabled(boolean enable) {
        // Enabling resets to the full limit and removes pending ticks before running one now, so
        // repeated calls never leave two tick chains reposting.
        if (enable) {
            countdownState = 0;
            countdownSeconds = Const.CODE_TIME_LIMIT_DEFAULT;
            uiHandler.removeCallbacks(countdownRunnable);
            countdownRunnable.run();
        } else {
            // Disabling only marks the button as free; any running tick chain keeps going.
            countdownState = 1;
            authCodeButton.setEnabled(true);
        }
    }

    private void bindListeners() {
        authCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String usernameStr = userIdInput.getText().toString();
                // 用户名验证
                if(TextUtils.isEmpty(usernameStr)) {
                    showToast("请正确定填写用户信息");
                    return;
                }
                if(!StringUtils.isPhoneNumber(usernameStr)) {
                    showToast("手机号码填写有误");
                    return;
                }

                // Only the newest code request may deliver a result, because the older task is
                // cancelled before its onPostExecute runs.
                if(authCodeTask != null) {
                    authCodeTask.cancel(true);
                }
                countdownSeconds = Const.CODE_TIME_LIMIT_DEFAULT;
                authCodeTask = new AuthCodeTask(userIdInput.getText().toString().trim());
                authCodeTask.execute();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String userNameStr = userIdInput.getText().toString();
                String newpwdStr = newPwdInput.getText().toString();
                String authCodeStr = authCodeInput.getText().toString();
                // 用户名验证
                if(TextUtils.isEmpty(userNameStr)
                        || TextUtils.isEmpty(newpwdStr)
                        || TextUtils.isEmpty(authCodeStr)) {
                    showToast("请正确填写用户信息");
                    return;
                }
                // 校验手机号
                if(!StringUtils.isPhoneNumber(userNameStr)) {
                    showToast("手机号码填写有误");
                    return;
                }
                // Requires six digits and nothing else: "123456" passes, while "12345" and
                // "1234567" fail because of the anchors.
                Pattern authCodePt = Pattern.compile("^\\d{6}$");
                // 校验验证码
                if(!authCodePt.matcher(authCodeStr).find()) {
                    showToast("验证码填写错误");
                    return;
                }

                // Length is measured on the untrimmed text, while submitReset sends trimmed
                // values; 6 to 16 characters pass.
                if(newpwdStr.length() < 6
                        || newpwdStr.length() > 16) {
                    showToast("请正确填写密码");
                    return;
                }

                // The analytics event is recorded as soon as the task starts, whatever its
                // outcome.
                submitReset();
                AnalyticsTracker.trackEvent(getActivityContext(UserForgetPwdActivity.this),
                            "loDin_forDet_modify_click", "药-登录-忘记密码-提交修改点击");

            }
        });
    }

    /**
     * 提交重置密码
     */
    public class ResetPwdTask extends AsyncTask<String, Integer, String> {
        public Exception exception;

        /**
         * Set in onPreExecute and read by both later steps. When it is false, the request is
         * skipped and the submit button is left untouched.
         */
        public boolean networkAvailable = false;
        public String username;
        public String authCode;
        public String newPwd;
        public String sig;
        public long ts;

        public ResetPwdTask(String username, String authCode, String newPwd) {
            super();
            this.username = username;
            this.authCode = authCode;
            this.newPwd = newPwd;
        }

        @Override
        public void onPreExecute() {
            // 隐藏软键盘
            AppUtil.hidenSoftInput(inputMethodManager, userIdInput);
            AppUtil.hidenSoftInput(inputMethodManager, authCodeInput);
            AppUtil.hidenSoftInput(inputMethodManager, newPwdInput);

            // A network type of 0 takes the else branch and leads to the unavailable toast.
            // Otherwise the submit control stays locked until onPostExecute restores it.
            if (SystemUtil.getNetworkType(getActivityContext(UserForgetPwdActivity.this)) != 0) {
                networkAvailable = true;
                getSubmitView(UserForgetPwdActivity.this).setText(R.string.fp_btn_submit_text_logining);
                getSubmitView(UserForgetPwdActivity.this).setEnabled(false);

            } else {
                networkAvailable = false;
            }
            // The timestamp is in whole seconds and is hashed together with a fixed string and the
            // app name into sig.
            ts = System.currentTimeMillis() / 1000;
            String tempSigStr = ts + "YOUR_SIGN_SALT" + Const.DRUG_APP_NAME;
            sig = CryptoUtils.md5(tempSigStr);
        }

        @Override
        public String doInBackground(String... params) {
            String returnMsg = null;
            try {
                if (networkAvailable) {
                    returnMsg = DorvebexUserApi.userResetPwd(
                            "restpwd", username, authCode,newPwd);
                }
            } catch (Exception e) {
                exception = e;
            }
            // An empty reply with no exception becomes a busy-server exception, so onPostExecute
            // never hands null or an empty string to JSONObject.
            if (networkAvailable && exception == null && TextUtils.isEmpty(returnMsg)) {
                exception = new Exception("服务器繁忙，请稍后再试");
            }
            return returnMsg;
        }

        @Override
        public void onPostExecute(String returnMsg) {
            // There are three outcomes: no network (toast only), a transport or empty-reply error,
            // or a JSON reply whose err_msg decides between failure and success.
            if (!networkAvailable) {
                showToast("网络连接不可用，请稍后再试");
            } else if (exception != null) {
                getSubmitView(UserForgetPwdActivity.this).setEnabled(true);
                getSubmitView(UserForgetPwdActivity.this).setText(R.string.fp_btn_submit_text);
                showToast(exception.getMessage());
            } else {
                try {
                    JSONObject loginObj = new JSONObject(returnMsg);
                    String errMsg = loginObj.optString("err_msg");

                    if (!TextUtils.isEmpty(errMsg)) {
                        getSubmitView(UserForgetPwdActivity.this).setEnabled(true);
                        getSubmitView(UserForgetPwdActivity.this).setText(R.string.fp_btn_submit_text);
                        showToast(loginObj.getString("err_msg"));
                    } else {

                        // On success, RESULT_OK goes to the caller and the screen closes.
                        Toast.makeText(getActivityContext(UserForgetPwdActivity.this), "修改成功", Toast.LENGTH_LONG).show();
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }
                } catch (Exception e) {
                    getSubmitView(UserForgetPwdActivity.this).setEnabled(true);
                    getSubmitView(UserForgetPwdActivity.this).setText(R.string.fp_btn_submit_text);
                    showToast(e.getMessage());
                }
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 sends the typed phone number back as user_name in an intent aimed at
        // UserLoginActivity, then closes this screen.
        if(requestCode == 0) {
            // 返回登录页，用户可以快速登录
            Intent intent = new Intent(context, UserLoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("user_name", userIdInput.getText().toString());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 获取重置密码验证码
     */
    public class AuthCodeTask extends AsyncTask<String, Integer, String> {
        public Exception exception;
        public String userId;
        public String sig;
        public long ts;

        public AuthCodeTask(String userId) {
            this.userId = userId;
        }

        @Override
        public void onPreExecute() {
            AppUtil.hidenSoftInput(inputMethodManager, authCodeInput);
            // The button stays disabled while the request is in flight. Each failure path in
            // onPostExecute re-enables it, and the verification path leaves it to the dialog flow.
            getAuthCodeButton(UserForgetPwdActivity.this).setEnabled(false);

            // ts and sig are sent with the request and reused by the verification dialog, so both
            // must come from this same call.
            ts = System.currentTimeMillis() / 1000;
            String tempSigStr = ts + "YOUR_SIGN_SALT" + Const.DRUG_APP_NAME;
            sig = CryptoUtils.md5(tempSigStr);
        }

        @Override
        public String doInBackground(String... params) {
            String returnXml = null;
            try {
                returnXml = DorvebexUserApi.getUserResetPwdAuthCode(
                        "restpwd", userId, ts, sig);
            } catch (Exception e) {
                exception = e;
            }
            return returnXml;
        }

        @Override
        public void onPostExecute(String returnXml) {
            if(exception != null) {
                showToast(exception.getMessage());
                getAuthCodeButton(UserForgetPwdActivity.this).setEnabled(true);
                return;
            } else {
                try {
                    JSONObject resultObj = new JSONObject(returnXml);
                    String resultCode = resultObj.optString("result_code");
                    // This result code sends the data object's url, along with the same ts and
                    // sig, to showCheckDialog instead of starting a countdown. data is itself a
                    // JSON string, so it is parsed a second time.
                    if ("30003".equals(resultCode)) {
                        JSONObject dataObj = new JSONObject(resultObj.optString("data"));
                        String url = dataObj.optString("url");
                        //验证身份
                        showCheckDialog(url, userId, ts, sig);
                        return;
                    } else {
                        String errMsg = resultObj.optString("err_msg");
                        if (TextUtils.isEmpty(errMsg)) {
                            // If no countdown owns the button yet, the current seconds are shown
                            // at once and the button is claimed before the tick chain starts
                            // below.
                            if(getCountdownState(UserForgetPwdActivity.this) == 1) {
                                getAuthCodeButton(UserForgetPwdActivity.this).setText(getResources().getString(
                                        R.string.fp_reset_pwd_recode_time_text
                                        , String.valueOf(getCountdownSeconds(UserForgetPwdActivity.this))));
                                getAuthCodeButton(UserForgetPwdActivity.this).setEnabled(false);
                                setCountdownState(UserForgetPwdActivity.this, 0);
                            }
                            // The countdown restarts from the full limit. Removing pending
                            // callbacks first leaves a single tick chain, and run() draws the
                            // first tick now and schedules the next one a second later.
                            countdownSeconds = Const.CODE_TIME_LIMIT_DEFAULT;
                            uiHandler.removeCallbacks(countdownRunnable);
                            countdownRunnable.run();
                        } else {
                            showToast(resultObj.getString("err_msg"));
                            getAuthCodeButton(UserForgetPwdActivity.this).setEnabled(true);
                        }
                    }
                } catch (Exception e) {
                    showToast(e.getMessage());
                    getAuthCodeButton(UserForgetPwdActivity.this).setEnabled(true);
                }
            }
        }
    }
    /**
     * Inflates the form into edit_ll of the shared login layout and hides the parts of that layout
     * this screen does not use. It must run before bindListeners, which needs these fields.
     */
    private void initViews() {
        setHeaderTitle("忘记密码");
        setHeaderLeftButton();
        LinearLayout contentLL = (LinearLayout) findViewById(R.id.edit_ll);
        getLayoutInflater().inflate(R.layout.layout_forget_pwd, contentLL, true);
        findViewById(R.id.rl_third).setVisibility(View.GONE);
        //输入框
        userIdInput = (EditText) findViewById(R.id.fp_et_userid);
        authCodeInput = (EditText) findViewById(R.id.fp_et_auth_code);
        newPwdInput = (EditText) findViewById(R.id.fp_et_passwd_new);
        //按钮
        authCodeButton = (Button) findViewById(R.id.fp_btn_auth_code);
        submitView = (TextView) findViewById(R.id.fp_tv_submit);
        findViewById(R.id.ll_privacy).setVisibility(View.GONE);
        findViewById(R.id.text_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * 显示验证弹框
     */
    public void showCheckDialog(String url, String telephone, long timeStamp, String sign){
        // If the number fails the phone check, no dialog is shown and the code button stays
        // disabled from AuthCodeTask.onPreExecute.
        if (!StringUtils.isPhoneNumber(telephone)) {
            return;
        }
        authCodeButton.setEnabled(false);
        // Any dialog already under the tag is removed in the same transaction, so at most one
        // verification dialog is shown. Because the transaction is on the back stack, Back undoes
        // it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog_action");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // UserUtils.getUserId must return a decimal long, or Long.parseLong throws before the
        // dialog is shown.
        UserActionCheckDialogFragment.newInstanceWithUser(
                url, "restpwd", telephone, Long.parseLong(UserUtils.getUserId()), timeStamp, sign)
                .show(ft, "dialog_action");
    }
    /**
     * These static accessors give the inner tasks and runnables explicit access to this instance's
     * fields.
     */
    public static Context getActivityContext(UserForgetPwdActivity activity){
        return activity.context;
    }
    public static TextView getSubmitView(UserForgetPwdActivity activity) {
        return activity.submitView;
    }
    public static Button getAuthCodeButton(UserForgetPwdActivity activity) {
        return activity.authCodeButton;
    }
    public static int getCountdownState(UserForgetPwdActivity activity) {
        return activity.countdownState;
    }
    public static void setCountdownState(UserForgetPwdActivity activity, int countdownState) {
        activity.countdownState = countdownState;
    }
    public static void setCountdownSeconds(UserForgetPwdActivity activity, int countdownCount) {
        activity.countdownSeconds = countdownCount;
    }
    public static int getCountdownSeconds(UserForgetPwdActivity activity) {
        return activity.countdownSeconds;
    }

    /**
     * The countdown runnable calls this entry point for each tick.
     */
    public static void runCountdownTick(UserForgetPwdActivity activity) {
        activity.updateAuthButton();
    }

    public static Handler getUiHandler(UserForgetPwdActivity activity) {
        return activity.uiHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_login_content);
        CommonUtil.setWindowStatusBarColor(this, R.color.white);
        // context is null until this point; the tasks and the analytics call read it through
        // getActivityContext.
        context = this;
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        initViews();
        bindListeners();
        // 每秒刷新一次验证码按钮的倒计时
        countdownRunnable = new Runnable() {

            @Override
            public void run() {
                UserForgetPwdActivity.runCountdownTick(UserForgetPwdActivity.this);
                // The runnable reposts itself every 1000 ms with no stop condition of its own.
                // Only removeCallbacks or the cleanup in onDestroy ends the chain.
                UserForgetPwdActivity.getUiHandler(UserForgetPwdActivity.this).postDelayed(this, 1000);
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // delayHandler is static, so this clears every pending post on it, including posts made by
        // other instances.
        delayHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        if (resetTask != null) {
            resetTask.cancel(true);
            resetTask = null;
        }
        if (authCodeTask != null) {
            authCodeTask.cancel(true);
            authCodeTask = null;
        }
    }
    /**
     * This static handler carries the deferred button updates posted by setCountdownActive.
     */
    public static Handler delayHandler = new Handler();
    /**
     * 验证码按钮倒数延迟
     * @param state
     */
    public void setCountdownActive(boolean state) {
        // A deferred form of setCountdownEnabled, while countdownState changes at once. true waits
        // 100 ms, restarts the tick chain from the full limit and redraws the button. false
        // re-enables the button when the handler next runs.
        if(state) {
            countdownState = 0;
            delayHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countdownSeconds = Const.CODE_TIME_LIMIT_DEFAULT;
                    uiHandler.removeCallbacks(countdownRunnable);
                    countdownRunnable.run();
                    // run() has already shown the full limit and decremented it, so this
                    // overwrites the text with one second less. The next tick, a second later,
                    // shows that same value again.
                    authCodeButton.setText(getResources().getString(
                            R.string.fp_reset_pwd_recode_time_text
                            , String.valueOf(countdownSeconds)));
                    authCodeButton.setEnabled(false);

                }
            }, 100);
        } else {
            countdownState = 1;
            delayHandler.post(new Runnable() {
                @Override
                public void run() {
                    authCodeButton.setEnabled(true);
                }
            });

        }
    }
    public static InputMethodManager getInputMethodManager(UserForgetPwdActivity activity) {
        return activity.inputMethodManager;
    }
    public static EditText getUserIdInput(UserForgetPwdActivity activity) {
        return activity.userIdInput;
    }
    public static EditText getAuthCodeInput(UserForgetPwdActivity activity) {
        return activity.authCodeInput;
    }
    public static EditText getNewPwdInput(UserForgetPwdActivity activity) {
        return activity.newPwdInput;
    }
    public static void setAuthCodeTask(UserForgetPwdActivity activity, AuthCodeTask authCodeTask) {
        activity.authCodeTask = authCodeTask;
    }
    public static Runnable getCountdownRunnable(UserForgetPwdActivity activity) {
        return activity.countdownRunnable;
    }

    public static AuthCodeTask getAuthCodeTask(UserForgetPwdActivity activity) {
        return activity.authCodeTask;
    }
    /**
     * Calls submitReset directly, skipping the field checks that the submit listener performs.
     */
    public static void triggerSubmit(UserForgetPwdActivity activity) {
        activity.submitReset();
    }
}
