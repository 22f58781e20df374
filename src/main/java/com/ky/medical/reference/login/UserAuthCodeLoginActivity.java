/*
 * Runs the SMS verification-code login screen. Tapping the code button starts an AuthCodeTask,
 * which signs the request on the UI thread and fetches the code in the background. A "30003" reply
 * opens a graphic check dialog through showAuthDialog; any other success starts the one-second
 * countdown on the button, and countdownSeconds and countdownState are shared by that task,
 * setCountdownEnabled and updateCountdown. Submitting goes through validateAndSubmit and doLogin
 * into a LoginTask, which saves the user and opens MainTabsActivity when the reply carries a
 * token. onDestroy cancels both tasks and every pending countdown callback.
 */
package com.ky.medical.reference.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.bean.UserThirdBind;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.fragment.UserActionCheckDialogFragment;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import analytics.AnalyticsTracker;
import app.config.StatEvents;
import app.storage.UserInfo;
import app.http2.AppUtils;
import app.http2.CryptoUtils;
import app.http2.DeviceIdUtil;
import app.http2.DialogHelper;
import app.http2.StringUtils;
import app.http2.SystemUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAuthCodeLoginActivity extends AbstractLoginActivity {

    // Dialog
    private Dialog protocolDialog;

    private Context context;
    private Bundle extras;
    private String loginFrom;
    private String userName;
    private boolean activateChanged;
    private TextView submitButton;
    private EditText authCodeInput;
    private EditText userIdInput;
    private TextView authCodeButton;

    private CheckBox agreementCheckBox;
    private LoginTask loginTask;

    /**
     * Countdown phase: 1 while the button still shows its normal label, 0 once a countdown has
     * switched it to the timer text.
     */
    private int countdownState = 1;
    /**
     * Static, so one Handler is shared by every instance of this screen. Runnables are posted with
     * the posting instance as token, so onDestroy clears only that instance's ones.
     */
    public static Handler uiHandler = new Handler();
    private InputMethodManager inputMethodManager;

    /**
     * Built in onCreate; each run shows one tick and reposts itself through countdownHandler while
     * countdownSeconds is still non-negative after the tick.
     */
    private Runnable countdownRunnable;
    private Handler countdownHandler = new Handler();
    /**
     * Seconds left on the button; updateCountdown decrements it on every tick and reaches -1 when
     * the countdown ends.
     */
    private int countdownSeconds = 60;

    public static final int REQUEST_CODE_FORGET_PWD = 1;
    public static final int REQUEST_CODE_THIRD_BIND = 1000;

    /**
     * Kept so a second tap, and onDestroy, can cancel the request already running.
     */
    private AuthCodeTask authCodeTask;

    private TextView skipLink;
    private TextView registerLink;
    private TextView forgetPwdLink;
    private TextView loginByAccountLink;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_login_content);
        CommonUtil.setWindowStatusBarColor(this, R.color.white);
        context = this;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Extras are read before initViews, which uses userName to pre-fill the mobile field.
        extras = getIntent().getExtras();
        if (extras != null) {
            loginFrom = extras.getString("login_from");
            userName = extras.getString("user_name");
        }
        initViews();
        setupListeners();
        // Trace from countdownSeconds = 60: the first run shows 60 and leaves 59, so it reposts.
        // The tick that shows 1 leaves 0 and still reposts. The next tick re-enables the button,
        // restores its label and leaves -1, so the chain stops.
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                updateCountdown();
                // 倒计时结束后不再继续轮询
                if (countdownSeconds >= 0) {
                    countdownHandler.postDelayed(this, 1000);
                }
            }
        };
    }

    private void setupListeners() {
        // The keyboard's Done action submits just like the submit button; other editor actions
        // fall through to the default handling.
        authCodeInput  .setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        validateAndSubmit();
                        return true;
                    default:
                        return false;
                }
            }

        });
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });
        registerLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideKeyboardForView(inputMethodManager, registerLink);
                Intent intent = new Intent(context, UserRegisterActivity.class);
                intent.putExtra("userid", userIdInput.getText().toString().trim());
                // Request code 0 lets onActivityResult put the registered account back into the
                // mobile field.
                startActivityForResult(intent, 0);
                AnalyticsTracker.trackEvent(context, StatEvents.loginSmsRegClick,  "短信登录-注册点击");
            }
        });
        forgetPwdLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserForgetPwdActivity.class);
                intent.putExtra("userid", userIdInput.getText().toString().trim());
                startActivityForResult(intent, REQUEST_CODE_FORGET_PWD);
            }
        });
        // Checks run in this order: agreement ticked, then non-empty text, then mobile format. Any
        // failed check shows a toast and sends no request.
        authCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreementCheckBox.isChecked()) {
                    // 没有阅读协议的时候弹出toast进行提示
                    showToast(getString(R.string.regist_should_accept_protocol));
                    hideKeyboard(inputMethodManager);
                    return;
                }
                String username = userIdInput.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    showToast("请正确填写用户信息");
                    return;
                }
                if (!StringUtils.isMobile(username)) {
                    showToast("手机号码填写有误");
                    return;
                }
                // Cancelling the previous task means only the newest request can reach
                // onPostExecute and change the button.
                if (authCodeTask != null) {
                    authCodeTask.cancel(true);
                }
                authCodeTask = new AuthCodeTask(userIdInput.getText().toString().trim());
                authCodeTask.execute();
                AnalyticsTracker.trackEvent(context, StatEvents.loginSmsCodeClick,  "短信登录-短信验证码登录点击");
            }
        });
        findViewById(R.id.app_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        skipLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserAuthCodeLoginActivity.this, MainTabsActivity.class);
                // CLEAR_TOP returns to an existing MainTabsActivity in the task and removes the
                // screens above it, instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                UserAuthCodeLoginActivity.this.finish();
            }
        });

        loginByAccountLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserLoginActivity.class);
                // Request code 12 is handled in this class only by the super.onActivityResult
                // call.
                startActivityForResult(intent, 12);
            }
        });
    }

    private void initViews() {
        LinearLayout editLl = findViewById(R.id.edit_ll);
        // With attachToRoot true, inflate returns editLl rather than the inflated layout, so
        // rootView is the container that now holds the auth-code views.
        View rootView = getLayoutInflater().inflate(R.layout.layout_auth_code_login, editLl,true);
        skipLink = findViewById(R.id.text_skip);
        userIdInput = findViewById(R.id.fp_et_userid);
        authCodeInput = findViewById(R.id.fp_et_auth_code);
        submitButton = findViewById(R.id.fp_tv_submit);
        authCodeButton = findViewById(R.id.fp_btn_auth_code);
        registerLink = findViewById(R.id.tv_reg);
        forgetPwdLink = findViewById(R.id.tv_forget_passwd);
        loginByAccountLink = findViewById(R.id.text_login_by_account);
        if (!TextUtils.isEmpty(userName)){
            userIdInput.setText(userName);
        }
        // Third-party login views are set up by the base class.
        initThirdLoginViews();
        setupAgreementText(rootView);
    }

    /**
     * Base-class hook for a failed authorization; the message is only shown as a toast.
     */
    @Override
    public void onAuthFailed(String msg) {
        showToast(msg);
    }

    /**
     * Base-class hook: when login is abandoned, the user is taken to the main tabs and this screen
     * closes.
     */
    @Override
    public void onLoginAborted() {
        startActivity(new Intent(this, MainTabsActivity.class));
        finish();
    }

    /**
     * The bind screen gets the unbound third-party account and replies under
     * REQUEST_CODE_THIRD_BIND.
     */
    @Override
    public void onThirdLoginNotBound(UserThirdBind bindInfo) {
        android.content.Intent intent = new android.content.Intent(this, UserThirdPartyBindActivity.class);
        intent.putExtra("userThirdBind", bindInfo);
        startActivityForResult(intent, REQUEST_CODE_THIRD_BIND);
    }


    /**
     * enable true sets countdownState to 0 and, about 100 ms later, restarts the countdown from
     * Const.CODE_TIME_LIMIT_DEFAULT. enable false sets it to 1 and re-enables the button. Both
     * runnables are posted with this instance as token, so onDestroy removes any that are still
     * pending.
     */
    public void setCountdownEnabled(boolean enable) {
        if (enable) {
            countdownState = 0;
            uiHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    countdownSeconds = Const.CODE_TIME_LIMIT_DEFAULT;
                    authCodeButton.setText(getResources().getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(countdownSeconds)));
                    authCodeButton.setEnabled(false);
                    countdownRunnable.run();
                }
            }, this, SystemClock.uptimeMillis() + 100);

        } else {
            countdownState = 1;
            uiHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    authCodeButton.setEnabled(true);
                }
            }, this, SystemClock.uptimeMillis());
        }
    }

    /**
     * One tick of the countdown. A positive count shows the seconds left and keeps the button
     * disabled. Zero or below restores the normal label and enables the button. The decrement
     * always follows, and the runnable checks the new value to decide whether to post again.
     */
    private void updateCountdown() {
        if (countdownSeconds > 0) {
            authCodeButton.setEnabled(false);
            authCodeButton.setText(getResources().getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(countdownSeconds)));
        } else {
            authCodeButton.setEnabled(true);
            authCodeButton.setText(R.string.fp_reset_pwd_recode_text);
        }
        countdownSeconds--;
    }

    private void doLogin() {
        AnalyticsTracker.trackEvent(context, StatEvents.loginSmsLoginClick,  "短信登录-登录按钮点击");
        hideKeyboard(inputMethodManager);
        // The device id is passed to LoginTask as its third parameter.
        String androidId = DeviceIdUtil.INSTANCE.getDeviceId();

        String username = userIdInput.getText().toString().trim();
        String authCode = authCodeInput.getText().toString().trim();
        // A login still in flight is cancelled, so only the latest attempt can update the screen.
        if (loginTask != null) loginTask.cancel(true);
        loginTask = new LoginTask();
        loginTask.execute(username, authCode, androidId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the register screen: the "email" extra, when present, becomes the account
            // in the mobile field.
            case 0:
                if (data == null) {
                    return;
                }
                Bundle b = data.getExtras();
                if (b == null) {
                    return;
                }
                String email = b.getString("email");
                String msg = b.getString("success_msg");
                if (!TextUtils.isEmpty(email)) {
                    userIdInput.setText(email);
                }
                if (!TextUtils.isEmpty(msg)) {
                }
                break;
            // Result of the forgot-password screen: the returned user name is copied into the
            // field, and this screen then finishes whatever the result code or data.
            case REQUEST_CODE_FORGET_PWD:
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        userIdInput.setText(bundle.getString("user_name"));
                    }
                }
                finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes only runnables posted with this instance as token; other instances that share
        // the static handler keep theirs.
        uiHandler.removeCallbacksAndMessages(this);
        countdownHandler.removeCallbacks(countdownRunnable);
        // Cancelling the tasks makes AsyncTask call onCancelled instead of onPostExecute, so no
        // result touches this destroyed screen's views.
        if (authCodeTask != null) {
            authCodeTask.cancel(true);
            authCodeTask = null;
        }
        if (loginTask != null) {
            loginTask.cancel(true);
            loginTask = null;
        }
        // When activateChanged is set, a broadcast with this action is sent so any registered
        // receiver can refresh.
        if (activateChanged) {
            Intent intent = new Intent("com.ky.medical.reference.broadcast.BROADCAST_ACTIVATE_CHANGE");
            sendBroadcast(intent);
        }
    }

    /**
     * 设置协议内容
     */
    private void setupAgreementText(View v){
        TextView tv = (TextView) v.findViewById(R.id.re_text);
        agreementCheckBox = (CheckBox) v.findViewById(R.id.re_checkbox);
        // The string must contain both 《用户协议》 and 《隐私政策》. Each span covers six characters: the two
        // brackets plus the four-character title. If a title is missing, indexOf returns -1 and
        // setSpan rejects the range.
        String checkText = getResources().getString(R.string.register_check_text);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(checkText);
        spanBuilder.setSpan(new ProtocolSpan(getString(R.string.register_user_protocol), "用户协议"), checkText.indexOf("《用户协议》"), checkText.indexOf("《用户协议》")+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new ProtocolSpan( getString(R.string.url_privacy_policy), "隐私政策"), checkText.indexOf("《隐私政策》"), checkText.indexOf("《隐私政策》")+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the background flash when a link is tapped;
        // LinkMovementMethod is what sends taps to the ClickableSpans.
        tv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tv.setText(spanBuilder);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only checks that both fields are non-empty; the mobile format is checked only on the code
     * button.
     */
    private void validateAndSubmit() {
        // 验证数据有效性&提交用户登录信息到服务端
        String username = userIdInput.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("请正确填写用户名");
        } else {
            String authCode = authCodeInput.getText().toString();
            if (TextUtils.isEmpty(authCode)) {
                showToast("请正确填写验证码");
            } else {
                if(!agreementCheckBox.isChecked()){
                    // With the agreement unticked, the protocol dialog's confirm button ticks the
                    // box, logs in and closes the dialog, so the user can agree and log in with
                    // one tap.
                    protocolDialog = DialogHelper.createProtocolDialog(context, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            agreementCheckBox.setChecked(true);
                            doLogin();
                            protocolDialog.dismiss();
                        }
                    });
                    protocolDialog.show();
                }else{
                    doLogin();
                }

            }
        }
    }

    /**
     * Clickable span for one agreement link: a tap opens ViewWebActivity with this span's title
     * and URL.
     */
    private class ProtocolSpan extends ClickableSpan{

        private String url;
        private String title;

        ProtocolSpan(String url , String title){
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, ViewWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in the app's link color with no underline.
            ds.setUnderlineText(false); //去掉下划线
            ds.setColor(getResources().getColor(R.color.color4B7));
        }
    }


    /**
     * Requests an SMS code for one mobile number. The signed values are built before the request
     * and reused if the server asks for a graphic check.
     */
    private class AuthCodeTask extends AsyncTask<String, Integer, String> {

        private Exception error;
        private String checkCode;
        private String mobile;
        private String nonce;
        private long timestamp;

        AuthCodeTask(String content) {
            super();
            this.mobile = content;
        }

        @Override
        protected void onPreExecute() {
            hideKeyboardForView(inputMethodManager, authCodeInput);
            authCodeButton.setEnabled(false);
            // Nonce, timestamp in seconds and check value are built on the UI thread before the
            // request. They are kept in fields so showAuthDialog can send the same signed set.
            nonce = CryptoUtils.randomAlphanumeric(32);
            timestamp = System.currentTimeMillis() / 1000;
            checkCode = DorvebexUserApi.getMobileCodeCheck(mobile, nonce, timestamp);
        }

        @Override
        protected String doInBackground(String... params) {

            // A thrown exception is kept in error and read on the UI thread; the JSON is then
            // null.
            String jsonStr = null;
            try {
                jsonStr = DorvebexUserCountSyncApi.getUserOpenAuthCode(mobile, nonce, timestamp, checkCode);
            } catch (Exception e) {
                error = e;
            }
            return jsonStr;
        }



        @Override
        public void onPostExecute(String resultJson) {

            // A failed request re-enables the button so the user can try again.
            if (error != null) {
                showToast(error.getMessage());
                authCodeButton.setEnabled(true);
                return;
            }

            try {
                JSONObject resultJO = new JSONObject(resultJson);
                String resultCode = resultJO.optString("result_code");
                // Result code "30003" means a graphic check is needed. The data field is read with
                // optString and parsed again, so both a nested object and a JSON string work. The
                // button stays disabled while the dialog is open.
                if ("30003".equals(resultCode)) {
                    JSONObject mDataJson = new JSONObject(resultJO.optString("data"));
                    String url = mDataJson.optString("url");
                    // 获取验证码接口 请求图形验证码
                    showAuthDialog(url, mobile, nonce, timestamp, checkCode);
                    return;
                }
                // A non-empty err_msg counts as failure even when no result code is given.
                if (!TextUtils.isEmpty(resultJO.optString("err_msg"))) {
                    showToast(resultJO.optString("err_msg"));
                    authCodeButton.setEnabled(true);
                    return;
                }
                // Only the first successful request switches the button to the timer text. Every
                // success then restarts the countdown from 60 seconds.
                if (countdownState == 1) {
                    authCodeButton.setText(getResources().getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(countdownSeconds)));
                    authCodeButton.setEnabled(false);
                    countdownState = 0;
                }
                countdownSeconds = 60;
                countdownRunnable.run();
            } catch (Exception e) {
                showToast(e.getMessage());
                authCodeButton.setEnabled(true);
            }
        }
    }

    /**
     * 获取验证码接口 请求图形验证码
     */
    public void showAuthDialog(String url,String mobile ,String nonce,long timestamp,String checkCode) {
        // An invalid mobile number returns at once and opens no dialog.
        if (!StringUtils.isMobile(mobile)) {
            return;
        }
        // Committing a fragment transaction after the state has been saved throws
        // IllegalStateException, so the dialog is skipped and the button is re-enabled.
        if (getSupportFragmentManager().isStateSaved()) {
            authCodeButton.setEnabled(true);
            return;
        }
        authCodeButton.setEnabled(false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Removing any earlier dialog with the same tag keeps only one graphic check on screen.
        // The back stack entry lets Back close it.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog_action");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        UserActionCheckDialogFragment action = UserActionCheckDialogFragment.newInstanceWithMobile(url, mobile, nonce, timestamp, checkCode);
        // Fragment id使用tag统一标识
        action.show(ft, "dialog_action");
    }

    /**
     * Submits mobile, code and device id (params 0 to 2) for quick login, then saves the user and
     * opens the main tabs on success.
     */
    private class LoginTask extends AsyncTask<String, Integer, String> {

        private Exception error;
        private boolean isNetworkAvailable = false;

        @Override
        protected void onPreExecute() {
            hideKeyboardForView(inputMethodManager, userIdInput);
            // A network generation of 0 is treated as offline. The request is then skipped, and no
            // busy dialog is shown and the submit button is not disabled.
            int netwrokState = SystemUtil.getNetworkGeneration(context);
            if (netwrokState == 0) {
                isNetworkAvailable = false;

            } else {
                // 有网络
                isNetworkAvailable = true;
                submitButton.setEnabled(false);
                showBusyDialog();
            }
        }

        @Override
        protected String doInBackground(String... params) {

            String jsonStr = null;
            try {
                if (isNetworkAvailable) {
                    jsonStr = DorvebexUserCountSyncApi.getQuickLoginLogin(params[0], params[1],params[2], Const.DRUG_APP_NAME,
                            AppUtils.getAppInfo(context));
                }
            } catch (Exception e) {
                error = e;
            }
            // An empty reply with no exception is turned into a "网络异常" error, so onPostExecute
            // shows a message.
            if (isNetworkAvailable && error == null && TextUtils.isEmpty(jsonStr)) {
                error = new Exception("网络异常");
            }
            return jsonStr;
        }

        @Override
        protected void onPostExecute(String resultJson) {

            Map<String, String> params = new HashMap<>();
            // The submit button and busy dialog are reset first, so every outcome leaves the form
            // usable again.
            submitButton.setEnabled(true);
            hideBusyDialog();
            String message = null;
            if (isNetworkAvailable && error == null) {
                try {
                    JSONObject resultJO = new JSONObject(resultJson);
                    String errMsg = resultJO.optString("err_msg");
                    if (!TextUtils.isEmpty(errMsg)) {
                        message = errMsg;
                    }
                } catch (Exception ignored) {
                }
            }

            // Offline attempts show a toast and report no analytics; an exception or an err_msg
            // reports event_result 0.
            if (!isNetworkAvailable) {
                showToast("网络连接不可用，请稍后再试");

            } else if (error != null) {
                showToast(error.getMessage());
                params.put("event_result", "0");
                reportLoginResult(params);
            } else {
                try {
                    JSONObject resultJO = new JSONObject(resultJson);
                    if (!TextUtils.isEmpty(resultJO.optString("err_msg"))) {
                        String errMsg = resultJO.getString("err_msg");
                        showToast(errMsg);
                        params.put("event_result", "0");
                        reportLoginResult(params);
                    } else {
                        // The user comes from the data object, with id, token, thumb as avatar and
                        // nick as nickname copied onto UserInfo.
                        JSONObject data = resultJO.optJSONObject("data");
                        UserInfo userInfo = new UserInfo(data);
                        userInfo.userId = data.optString("user_id");
                        userInfo.token = data.optString("token");
                        userInfo.avatar = data.optString("thumb");
                        userInfo.nickname = data.optString("nick");

                        params.put("event_result", "1");
                        reportLoginResult(params);
                        String token = userInfo.token;
                        // The user is saved and the screen is left only when a token came back;
                        // with an empty token it stays open after reporting success.
                        if (!TextUtils.isEmpty(token)) {
                            UserUtils.saveLoginUser(userInfo, token, UserAuthCodeLoginActivity.this);
                            if (UserAuthCodeLoginActivity.this != null) {
                                Intent intent = new Intent(UserAuthCodeLoginActivity.this, MainTabsActivity.class);
                                UserAuthCodeLoginActivity.this.startActivity(intent);

                                UserAuthCodeLoginActivity.this.finish();
                            }

                        }

                    }
                } catch (JSONException e) {
                    showToast("服务器繁忙，请稍后再试");
                } catch (Exception e) {
                    showToast(e.getMessage());
                }
            }

        }
    }

    /**
     * Sends the SMS-login result event to the analytics tracker; callers fill params with
     * event_result 1 for success or 0 for failure before calling.
     */
    private void reportLoginResult(Map<String, String> params) {
        AnalyticsTracker.trackEvent(context,StatEvents.loginSmsLoginResult,  "短信登录-登录返回");
    }

}
