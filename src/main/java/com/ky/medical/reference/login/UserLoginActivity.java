/*
 * Runs the account-and-password login screen. It builds the form and an agreement line with two
 * tappable links, checks the input and agreement consent when login is tapped, and then runs
 * LoginTask in the background to call the login API. On success it saves the returned user, sends
 * a login-result analytics event, and either hands off to the quick-login path or opens the main
 * tabs and closes. The activated flag is set when the activation code appears or disappears
 * between the stored user and the new one, and onDestroy sends a broadcast if it is set. doLogin
 * and onDestroy cancel any earlier LoginTask, so only the latest one is handled.
 */
package com.ky.medical.reference.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.bean.UserThirdBind;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.config.StatEvents;
import app.storage.UserInfo;
import app.http2.AppUtils;
import app.http2.DeviceIdUtil;
import app.http2.DialogHelper;

public class UserLoginActivity extends AbstractLoginActivity {

    /**
     * Set in onPostExecute when a login changes whether an activation code is present; onDestroy
     * reads it to decide whether to send the broadcast.
     */
    public boolean activated = false;
    /**
     * Request code checked in onActivityResult; a RESULT_OK under this code also closes this
     * screen.
     */
    public static final int REQUEST_CODE_LOGIN = 88;
    public static final int REQUEST_CODE_THIRD_PARTY_BIND = 1;

    public EditText userIdEdit;
    public EditText passwordEdit;
    public TextView loginButton;
    public TextView forgetPwdView;
    public TextView smsLoginView;
    public CheckBox protocolCheckBox;
    public TextView skipView;
    public Context appContext;
    /**
     * Held in a field so the dialog's confirm button can dismiss it after starting the login.
     */
    public Dialog dialog;
    public static final String LOGIN_FROM = "login_from";

    /**
     * The running login task, or null; doLogin cancels and replaces it, and onDestroy cancels it.
     */
    public LoginTask loginTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.account_login_content);
        CommonUtil.setWindowStatusBarColor(this, R.color.white);

        // The "from" extra becomes loginType, which onBackPressed compares with "quick".
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            loginType = bundle.getString("from");
        }

        // 初始化context
        this.appContext = DrugrefApplication.Instance;

        // 初始化控件
        this.initViews();

        // 绑定事件
        this.bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After cancel(true), AsyncTask does not call onPostExecute, so no result is handled once
        // the screen is gone.
        if (null != loginTask) {
            this.loginTask.cancel(true);
            loginTask = null;
        }
        // The broadcast goes out once, when the screen closes, not at the moment of login.
        if(activated){
            Intent i = new Intent("com.ky.medical.reference.broadcast.BROADCAST_ACTIVATE_CHANGE");
            this.sendBroadcast(i);
        }
    }

    private void initViews() {
        LinearLayout linearLayout = findViewById(R.id.edit_ll);
        // The login form is inflated into edit_ll, and the agreement views are looked up in this
        // inflated view rather than the activity root.
        View itemView = getLayoutInflater().inflate(R.layout.layout_user_login, linearLayout, true);
        findViewById(R.id.app_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        userIdEdit =  findViewById(R.id.et_userid);
        passwordEdit =  findViewById(R.id.et_passwd);
        loginButton =  findViewById(R.id.tv_login);
        forgetPwdView =  findViewById(R.id.tv_forget_passwd);
        smsLoginView =  findViewById(R.id.text_login_by_sms_code);

        skipView = findViewById(R.id.text_skip);

        initThirdLoginViews();

        setupAgreementText(itemView);
    }


    /**
     * Turns the two bracketed titles inside register_check_text into WebLinkSpan links. Each span
     * runs from the title's index to that index plus its length, so the resource must contain both
     * titles exactly as written. For "同意《用户协议》和《隐私政策》", the first span covers indexes 2 to 8.
     */
    private void setupAgreementText(View itemView) {
        TextView view_pro = itemView.findViewById(R.id.re_text);
        protocolCheckBox = itemView.findViewById(R.id.re_checkbox);
        String registerCheckText = getResources().getString(R.string.register_check_text);
        SpannableStringBuilder spBuilder=new SpannableStringBuilder(registerCheckText);
        ClickableSpan protocolSpan=new WebLinkSpan(getString(R.string.register_user_protocol),"用户协议");
        ClickableSpan privacySpan=new WebLinkSpan(getString(R.string.url_privacy_policy),"隐私政策");
        spBuilder.setSpan(protocolSpan,registerCheckText.indexOf("《用户协议》"),registerCheckText.indexOf("《用户协议》")+"《用户协议》".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(privacySpan,registerCheckText.indexOf("《隐私政策》"),registerCheckText.indexOf("《隐私政策》")+"《隐私政策》".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The transparent highlight hides the tap flash, and LinkMovementMethod is what lets the
        // spans receive clicks.
        view_pro.setHighlightColor(getResources().getColor(android.R.color.transparent));
        view_pro.setText(spBuilder);
        view_pro.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 绑定事件监听器
     */
    private void bindListeners() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String username = userIdEdit.getText().toString();
                String password = passwordEdit.getText().toString();
                // Emptiness is checked on the raw text; doLogin trims both values afterwards.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    showToast("医脉通账号、密码不能为空");
                    return;
                }
                // Without consent, the dialog's confirm button ticks the box, logs the click event
                // and starts the login, so both paths log the same event before doLogin.
                if(!protocolCheckBox.isChecked()){
                    dialog = DialogHelper.createAgreementDialog(context, 0, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            protocolCheckBox.setChecked(true);
                            AnalyticsTracker.trackEvent(context, StatEvents.loginLoginClick,"登录-登录按钮点击");
                            doLogin();
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else {
                    AnalyticsTracker.trackEvent(context, StatEvents.loginLoginClick,"登录-登录按钮点击");
                    doLogin();
                }
            }
        });

        forgetPwdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserLoginActivity.this, UserForgetPwdActivity.class);
                startActivity(intent);
            }
        });

        // Only closes this screen; no other screen is started here.
        smsLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens the main tabs without logging in and closes this screen.
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserLoginActivity.this, MainTabsActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 取消未完成的登录任务并发起新的登录请求
     */
    public final void doLogin() {
        String deviceId = DeviceIdUtil.INSTANCE.getDeviceId();
        String loginId = userIdEdit.getText().toString().trim();
        String passwd = passwordEdit.getText().toString().trim();
        // Cancelling the earlier task keeps only the latest request's result from being handled.
        if (null != loginTask) {
            loginTask.cancel(true);
            this.loginTask = null;
        }
        loginTask = new LoginTask();
        // doInBackground receives the arguments in this order: login id, password, device id.
        loginTask.execute(loginId, passwd, deviceId);
    }

    public class LoginTask extends AsyncTask<String, Integer, String> {
        /**
         * Holds any exception from the API call; onPostExecute checks it before parsing the
         * result.
         */
        public Exception error;

        public LoginTask() {}

        @Override
        public void onPreExecute() {
            // The button stays unclickable until onPostExecute re-enables it, which blocks repeat
            // taps during a request.
            loginButton.setClickable(false);
        }

        @Override
        public String doInBackground(String... loginArgs) {
            String result = null;
            try {
                // Runs off the main thread; a failure is stored in error instead of being thrown,
                // and result stays null.
                result = DorvebexUserCountSyncApi.productUserLogin(loginArgs[0], loginArgs[1], loginArgs[2], AppUtils.getClientInfo(context));
            } catch (Exception e) {
                error = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            Map<String, String> analyticsMap = new HashMap<>();

            loginButton.setClickable(true);
            // A failed call is reported with event_result 0 and its message is shown.
            if (null != error) {
                analyticsMap.put("event_result", "0");
                reportLoginResult(analyticsMap);
                showToast(error.getMessage());
                return;
            }

            try {
                JSONObject jsonData = new JSONObject(result);
                // A non-empty err_msg from the server counts as a failed login.
                if (!TextUtils.isEmpty(jsonData.optString("err_msg"))) {
                    String errMsg = jsonData.getString("err_msg");
                    showToast(errMsg);
                    analyticsMap.put("event_result", "0");
                    reportLoginResult(analyticsMap);
                    return;
                }

                JSONObject userJson = jsonData.optJSONObject("data");
                UserInfo mUser = new UserInfo(userJson);
                String token = mUser.token;
                // Only a non-empty token counts as success; with an empty token nothing further is
                // done here.
                if (!TextUtils.isEmpty(token)) {
                    String oldActivationCode = UserUtils.getProductActivationCode();
                    String newActivationCode = mUser.activationCode;
                    // activated is true when exactly one of the old and new codes is empty. Old
                    // empty and new "X" gives true, and old "A" with new empty gives true. Old "A"
                    // with new "B", or both empty, gives false.
                    if (TextUtils.isEmpty(oldActivationCode) && !TextUtils.isEmpty(newActivationCode)) {
                        activated = true;
                    } else {
                        activated = !TextUtils.isEmpty(oldActivationCode) && TextUtils.isEmpty(newActivationCode);
                    }
                    // The comparison above uses the stored code that was read before this save.
                    UserUtils.saveLoginUser(mUser, token, appContext);

                    analyticsMap.put("event_result", "1");
                    reportLoginResult(analyticsMap);
                    // If the quick-login path handles the result, the main tabs are not opened.
                    if (finishWithQuickLogin()) {
                        return;
                    }
                    startMainTabsAndFinish();
                }
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }

    private void reportLoginResult(Map<String, String> analyticsMap) {
        AnalyticsTracker.trackEventWithParams(context, StatEvents.loginLoginResult, "登录-登录结果返回", analyticsMap);
    }

    @Override
    public void onAuthFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoginAborted() {
        // An aborted login still opens the main tabs and closes this screen with RESULT_OK.
        startMainTabsAndFinish();
    }

    @Override
    public void onThirdLoginNotBound(UserThirdBind userThirdBind) {
        Intent intent = new Intent(UserLoginActivity.this, UserThirdPartyBindActivity.class);
        intent.putExtra("userThirdBind", userThirdBind);
        // The bind screen receives the third-party data under the userThirdBind key.
        startActivityForResult(intent, REQUEST_CODE_THIRD_PARTY_BIND);
    }

    public final void startMainTabsAndFinish() {
        this.startActivity(new Intent(this, MainTabsActivity.class));
        // RESULT_OK goes to any caller that started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful REQUEST_CODE_LOGIN result closes this screen; every other code is
        // handled by super alone.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {
            if (!finishWithQuickLogin()) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In quick mode, leaving with back still returns RESULT_OK, but with an empty resultData
        // extra.
        if("quick".equals(loginType)) {
            Bundle extras = new Bundle();
            extras.putString("resultData", "");
            Intent intent = new Intent();
            intent.putExtras(extras);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * Link span for the agreement text: a tap opens ViewWebActivity with this span's title and
     * url, and the span is drawn in color4B7 without the default underline.
     */
    public class WebLinkSpan extends ClickableSpan {
        public String url;
        public String title;
        public WebLinkSpan(String url,String title){
            this.url=url;
            this.title=title;
        }
        @Override
        public void onClick(View view) {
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
            ds.setUnderlineText(false);    //去除默认的下滑线
            ds.setColor(UserLoginActivity.this.getResources().getColor(R.color.color4B7));
        }
    }
}
