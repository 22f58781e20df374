/*
 * Drives the sign-up screen: the user enters an id, requests a verification code, types the code
 * and a password, and submits. Each network step runs in its own AsyncTask (check user, request
 * code, register). Each task gets a JSON string back and shows any non-empty err_msg field as a
 * toast. Every failure puts back the controls that the task disabled. After a code is sent,
 * countdownSeconds is reset and countdownRunnable is started, and updateCountdown shows the
 * remaining seconds on the code button. A successful registration returns RESULT_OK to the caller
 * and closes the screen.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.http2.SystemUtil;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.api.ApiClient;
import com.ky.medical.reference.common.util.AppUtil;
import app.config.AppConstants;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import org.json.JSONObject;

/**
 * 用户注册页面
 */
public class UserRegisterActivity extends BaseActivity {

    TextView userIdText;
    EditText authCodeEdit;
    EditText passwordEdit;

    Button authCodeButton;
    CheckBox agreeCheckBox;
    private TextView agreementText;

    private TextView submitText;

    Context context;

    private InputMethodManager inputMethodManager;

    /**
     * Each field holds the most recent task of its kind so that it can be cancelled;
     * submitRegister replaces registerTask, and onDestroy cancels checkUserTask.
     */
    CheckUserTask checkUserTask;
    RequestAuthCodeTask requestAuthCodeTask;
    RegisterTask registerTask;
    /**
     * Built once in onCreate and set as the content of agreementText; it carries the clickable
     * AgreementSpan.
     */
    private SpannableString agreementString = null;

    // 刷新验证码按钮的倒计时显示
    void updateCountdown() {
        // While the counter is positive the button stays disabled and shows the seconds; otherwise
        // the plain label comes back and the button is enabled. The counter is decremented after
        // it is shown, so starting from 2, successive calls show 2, then 1, then the normal label
        // at 0, leaving the counter at -1.
        if (countdownSeconds > 0) {
            authCodeButton.setEnabled(false);
            authCodeButton.setText(getResources()
                    .getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(countdownSeconds)));
        } else {
            authCodeButton.setEnabled(true);
            authCodeButton.setText(R.string.fp_reset_pwd_recode_text);
        }
        countdownSeconds--;
    }

    // 提交注册信息
    void submitRegister() {
        // Values are trimmed and sent without local checks, in the order userId, password,
        // authCode that RegisterTask.request passes to ApiClient.register.
        String userId = userIdText.getText().toString().trim();
        String authCode = authCodeEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so only the newest
        // request changes the submit button or finishes the screen.
        if (registerTask != null) {
            registerTask.cancel(true);
        }
        registerTask = new RegisterTask();
        registerTask.execute(userId, password, authCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_register);
        context = this;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 初始化页面
        initHeader();
        // Applied after initHeader so that the transparent background replaces whatever the header
        // set up.
        findViewById(R.id.header).setBackgroundResource(android.R.color.transparent);
        setHeaderTitle("用户注册");
        initHeaderButtons();

        // The user id view is cast to TextView, not EditText; submitRegister reads its text.
        userIdText = (TextView) findViewById(R.id.re_et_userid);
        authCodeEdit = (EditText) findViewById(R.id.re_et_auth_code);
        passwordEdit = (EditText) findViewById(R.id.re_et_passwd_new);

        agreeCheckBox = (CheckBox) findViewById(R.id.re_checkbox);
        agreementText = (TextView) findViewById(R.id.re_text);

        authCodeButton = (Button) findViewById(R.id.re_btn_auth_code);
        submitText = (TextView) findViewById(R.id.re_tv_submit);

        // add listener
        userIdText.setOnFocusChangeListener(new UserIdFocusListener(this));
        authCodeButton.setOnClickListener(new AuthCodeClickListener(this));
        submitText.setOnClickListener(new SubmitClickListener(this));
        agreementString = new SpannableString(getResources().getString(R.string.register_check_text));
        // Characters 13 to 23 of register_check_text (the end index 24 is exclusive) become the
        // clickable agreement link; the string resource must be at least 24 characters long, or
        // setSpan throws.
        agreementString.setSpan(new AgreementSpan(), 13, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops a tap on the link from painting a colored background
        // behind it.
        agreementText.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent));
        agreementText.setText(agreementString);
        // LinkMovementMethod is what sends taps to ClickableSpan.onClick; without it the span
        // would only be styled.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Must exist before RequestAuthCodeTask.onPostExecute calls run() on it.
        countdownRunnable = new CountdownRunnable(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 终止服务请求
        if(checkUserTask != null){
            checkUserTask.cancel(true);
            checkUserTask = null;
        }
    }

    /**
     * Takes the user id in values[0], checks the network on the UI thread, then calls
     * ApiClient.checkUser in the background. It only reports problems: a toast for no network, an
     * exception, an empty reply or a non-empty err_msg, and nothing on success.
     */
    final class CheckUserTask extends AsyncTask< String, Void, String >
    {

        private boolean networkAvailable = false;
        private Exception error;

        @Override
        protected final String doInBackground( String... values )
        {
            return this.request( values );
        }

        @Override
        protected final void onPreExecute()
        {
            //  网络检测
            if (SystemUtil.getNetworkType(context) == 0) {
                // 网络不可用
                networkAvailable = false;
            } else {
                networkAvailable = true;
            }
        }

        private String request( String... values )
        {
            String result = null;
            try
            {
                if ( networkAvailable == true ){
                    result = ApiClient.checkUser(values[0]);
                }
            }
            catch ( Exception e )
            {
                error = e;
            }
            // 请求完成之后
            if(networkAvailable && error == null && TextUtils.isEmpty(result)){
                // 服务器错误
                error = new Exception("服务器繁忙，请稍后再试");
            }

            return result;
        }

        @Override
        protected final void onPostExecute( String result )
        {
            // The network flag must be checked first, because in the offline case error and result
            // are both null.
            if(!networkAvailable){
                showToast("网络连接不可用，请稍后再试");
            }else if (error != null){
                showToast(error.getMessage());
            }else{
                try {
                    JSONObject json = new JSONObject(result);
                    if (!TextUtils.isEmpty(json.optString("err_msg"))) {
                        // 显示错误提示
                        showToast(json.optString("err_msg"));
                    }
                } catch (Exception e){
                    showToast(e.getMessage());
                }

            }
        }
    }

    /**
     * Sends a code for the id in values[0] with no network pre-check. The code button is disabled
     * before the request. Each failure path (exception, err_msg, unparsable reply) enables it
     * again. Success hands the button over to the countdown.
     */
    final class RequestAuthCodeTask extends AsyncTask< String, Void, String >
    {

        private Exception error;

        @Override
        protected final String doInBackground( String... values )
        {
            return this.request( values );
        }

        @Override
        protected final void onPreExecute()
        {
            // 隐藏键盘
            AppUtil.hidenSoftInput(inputMethodManager,authCodeEdit);
            // 禁用按钮
            authCodeButton.setEnabled(false);
        }

        private String request( String... values )
        {
            String result = null;
            try
            {
                // On an exception, error is set and result stays null, so onPostExecute takes the
                // error branch.
                result = ApiClient.sendAuthCode( values[0] );
            }
            catch ( Exception e )
            {
                error = e;
            }
            return result;
        }

        @Override
        protected final void onPostExecute( String result )
        {
            if(error != null){
                showToast(error.getMessage());
                // 启用按钮
                authCodeButton.setEnabled(true);
            }else{
                try {
                    // A reply that is not a JSON object throws here and lands in the catch, which
                    // re-enables the button.
                    JSONObject json = new JSONObject(result);
                    if (!TextUtils.isEmpty(json.optString("err_msg"))){
                        // 显示错误提示
                        showToast(json.optString("err_msg"));
                        // 启用按钮
                        authCodeButton.setEnabled(true);
                    }else {

                        // Each successful send restarts the counter from the full value; run() is
                        // called directly on the UI thread rather than posted.
                        countdownSeconds = AppConstants.authCodeCountdown;
                        countdownRunnable.run();
                    }
                } catch (Exception e){
                    showToast(e.getMessage());
                    // 启用按钮
                    authCodeButton.setEnabled(true);
                }

            }
        }
    }

    /**
     * Receives userId, password and authCode as values[0..2]. The submit control is disabled only
     * when the device is online. Every online failure restores it, and success finishes the
     * screen.
     */
    private final class RegisterTask extends AsyncTask< String, Void, String >
    {

        private boolean networkAvailable = false;
        private Exception error;

        @Override
        protected final String doInBackground( String... values )
        {
            return this.request( values );
        }

        @Override
        protected final void onPreExecute()
        {
            // 隐藏键盘
            AppUtil.hidenSoftInput(inputMethodManager,userIdText);
            AppUtil.hidenSoftInput(inputMethodManager,authCodeEdit);
            AppUtil.hidenSoftInput(inputMethodManager,passwordEdit);
            // 网络检测
            if (SystemUtil.getNetworkType( context ) == 0) {
                // 用户提交信息时，网络不可用
                networkAvailable = false;
            } else {
                networkAvailable = true;
                // 如果网络可用，则禁用提交按钮
                submitText.setText(R.string.fp_btn_submit_text_reging);
                submitText.setEnabled( false );
            }
        }

        private String request( String... values )
        {
            String result = null;
            try
            {
                if ( networkAvailable == true )
                {
                    // The app id is passed as the fourth argument, after the three user values.
                    result = ApiClient.register(values[0],values[1],values[2],
                            AppConstants.appId);
                }
            }
            catch ( Exception e )
            {
                error = e;
            }

            // 请求完成之后
            if(networkAvailable && error == null && TextUtils.isEmpty(result)){
                // 服务器错误，注册请求没有提交成功
                error = new Exception("服务器繁忙，请稍后再试");
            }

            return result;
        }

        @Override
        protected final void onPostExecute( String result )
        {
            // Offline, onPreExecute never disabled the submit control, so only a toast is needed.
            if(!networkAvailable){
                showToast("网络连接不可用，请稍后再试");
            }else{
                if (error != null){
                    // 启用提交按钮
                    submitText.setEnabled(true);
                    submitText.setText(R.string.register_btn_submit_text);
                    showToast(error.getMessage());
                }else{
                    try {
                        JSONObject json = new JSONObject(result);
                        String errMsg = json.optString("err_msg");

                        if (!TextUtils.isEmpty(errMsg)){
                            // 启用提交按钮
                            submitText.setEnabled(true);
                            submitText.setText(R.string.register_btn_submit_text);
                            showToast(errMsg);
                        }else{
                            // 显示注册成功
                            Toast.makeText(context,R.string.register_success_tip, Toast.LENGTH_LONG).show();
                            // RESULT_OK tells the calling screen that registration succeeded,
                            // before finish closes this one.
                            setResult(RESULT_OK);
                            finish();
                        }
                    } catch (Exception e){
                        // 启用提交按钮
                        submitText.setEnabled(true);
                        submitText.setText(R.string.register_btn_submit_text);
                        showToast(e.getMessage());
                    }

                }

            }
        }
    }

    /**
     * These initializers run when the activity object is created, before onCreate, so the counter
     * holds the full countdown before any code is requested, and the Handler binds to the creating
     * thread's looper.
     */
    int countdownSeconds = AppConstants.authCodeCountdown;
    Handler handler = new Handler();
    private Runnable countdownRunnable;


    /**
     * Draws the agreement range in main_color with no underline; a tap opens it in
     * ViewWebActivity, passing title and url as extras.
     */
    private final class AgreementSpan extends ClickableSpan {

        @Override
        public void updateDrawState(final TextPaint ds) {
            super.updateDrawState(ds);
            // super sets the default link color and underline; these two calls override them.
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(context,R.color.main_color));
        }

        @Override
        public void onClick(final View widget) {
            Intent intent = new Intent(context, ViewWebActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("title","康讯网络服务协议");
            bundle.putString("url","http://m.portal.example/account/service_deal.php");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
