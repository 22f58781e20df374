/*
 * Registers a new account from a mobile number, an SMS auth code and a password. onCreate builds
 * the form, wires the listeners, makes the agreement links clickable and creates a countdown
 * runnable that ticks once per second. When focus leaves the phone field, a background task checks
 * the number. The code button requests an SMS code and, on success, starts the countdown that
 * holds the button disabled. The submit button validates the fields locally and then runs the
 * registration task, which finishes the activity with RESULT_OK on success; onDestroy cancels the
 * countdown and all three tasks.
 */
package com.ky.medical.reference.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.AppUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import analytics.AnalyticsTracker;
import app.common.LinkSpan;
import app.http2.StringUtils;
import app.http2.SystemUtil;

import org.json.JSONObject;

/**
 * 描述: 用户注册
 *
 */
public class UserRegisterActivity extends BaseActivity{

    //用户ID（手机号）
    public TextView userIdView;
    //验证码
    public EditText authCodeEditText;
    //新密码
    public EditText passwordEditText;
    //获取验证码按钮
    public Button authCodeButton;
    //注册按钮
    public TextView submitView;
    //注册协议选框
    public CheckBox agreementCheckBox;
    //注册协议文字
    public TextView reTextView;
    /**
     * Built in onCreate from the register_check_text resource, with a clickable span over each of
     * the two bracketed titles.
     */
    public SpannableStringBuilder agreementText = null;
    //上下文
    public Context registerContext;
    //获取验证码定时器
    public static final int TIME_LIMIT = 1;
    /**
     * Seconds left, shown on the auth-code button; refreshCountdown lowers it once per tick and
     * re-enables the button once it reaches zero or below.
     */
    public int countdownSeconds = Const.CODE_TIME_LIMIT_DEFAULT;
    //软键盘管理器
    public InputMethodManager inputMethodManager;
    //手机号码验证task
    public class MobileCheckTask extends AsyncTask<String,Integer,String>{
        //操作是否可执行
        public boolean networkAvailable = false;
        //异常
        public Exception error;

        /**
         * Runs on the UI thread before the request. A network type of 0 counts as no connection,
         * and the flag then makes doInBackground skip the request and onPostExecute show the
         * offline toast.
         */
        @Override
        public void onPreExecute() {
            if(SystemUtil.getNetworkType(registerContext)==0){
                networkAvailable = false;
            }else{
                networkAvailable = true;
            }
        }

        @Override
        public String doInBackground(String ... params) {
            // Stays null when offline or when the call throws. The check below turns an empty
            // reply on a working network into a "server busy" error, so onPostExecute never parses
            // an empty body.
            String infoStr = null;
            try{
                if(networkAvailable){
                    //执行获取数据
                    infoStr = DorvebexUserApi.validateRegMobile(params[0]);
                }
            }catch(Exception e){
                // The exception is stored, not shown, because the toast must be raised on the UI
                // thread in onPostExecute.
                this.error = e;
            }
            if(networkAvailable && this.error == null && TextUtils.isEmpty(infoStr)){
                error = new Exception("服务器繁忙，请稍后再试");
            }
            return infoStr;
        }
        /**
         * Only reports problems: a server err_msg or a parse failure becomes a toast, and a clean
         * reply has no visible effect. Nothing else reads this task's result.
         */
        @Override
        public void onPostExecute(String result) {
            if(!networkAvailable){
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if(this.error != null){
                showToast(error.getMessage());
                return;
            }
            try{
                JSONObject jsObject = new JSONObject(result);
                //请求错误处理
                if(!TextUtils.isEmpty(jsObject.optString("err_msg"))){
                    showToast(jsObject.optString("err_msg"));
                }
            }catch(Exception e){
                showToast(e.getMessage());
            }

        }
    }
    /**
     * A new instance is made each time the phone field loses focus holding a valid number; it is
     * cancelled in onDestroy.
     */
    public MobileCheckTask mobileCheckTask;

    //注册task
    public class RegisterTask extends AsyncTask<String,Integer,String>{
        //操作是否可执行
        public boolean networkAvailable = false;
        //异常
        public Exception error;

        /**
         * Hides the keyboard for all three inputs. Only when online does it change the submit
         * label and disable the button, so a second tap cannot start a parallel registration.
         * Offline, the button is left as it was, and the offline branch of onPostExecute does not
         * need to re-enable it.
         */
        @Override
        public void onPreExecute() {
            //隐藏键盘
            AppUtil.hidenSoftInput(inputMethodManager,userIdView);
            AppUtil.hidenSoftInput(inputMethodManager,authCodeEditText);
            AppUtil.hidenSoftInput(inputMethodManager,passwordEditText);
            if(SystemUtil.getNetworkType(registerContext)==0){
                networkAvailable = false;
            }else{
                networkAvailable = true;
                submitView.setText(R.string.fp_btn_submit_text_reging);
                submitView.setEnabled(false);
            }
        }

        @Override
        public String doInBackground(String ... params) {
            String infoStr = null;
            try{
                // Params arrive in the order submitRegister passes them: user id, password, auth
                // code; the app name constant is added as the fourth argument.
                if(networkAvailable){
                    //执行获取数据
                    infoStr = DorvebexUserApi.userRegByMobile(params[0],params[1],params[2],Const.REFERENCE_APP_NAME);
                }
            }catch(Exception e){
                this.error = e;
            }
            if(networkAvailable && this.error == null && TextUtils.isEmpty(infoStr)){
                error = new Exception("服务器繁忙，请稍后再试");
            }
            return infoStr;
        }
        /**
         * The offline, stored-error and err_msg paths each log event_result 0; the last two also
         * restore the disabled submit button. A parse exception only restores the button and shows
         * a toast. Success logs 1, shows the success toast, sets RESULT_OK and closes the
         * activity. A cancelled task never reaches this method.
         */
        @Override
        public void onPostExecute(String result) {
            Map<String,String> param = new HashMap<>();
            if(!networkAvailable){
                showToast("网络连接不可用，请稍后再试");
                param.put("event_result", "0");
                AnalyticsTracker.onEventWithParams(registerContext, "reD_reD_result", "药-注册-注册返回", param);
                return;
            }
            if(this.error != null){
                submitView.setEnabled(true);
                submitView.setText(R.string.register_btn_submit_text);
                showToast(error.getMessage());
                param.put("event_result", "0");
                AnalyticsTracker.onEventWithParams(registerContext, "reD_reD_result", "药-注册-注册返回", param);
                return;
            }
            try{
                JSONObject jsObject = new JSONObject(result);
                //请求错误处理
                if(!TextUtils.isEmpty(jsObject.optString("err_msg"))){
                    submitView.setEnabled(true);
                    submitView.setText(R.string.register_btn_submit_text);
                    showToast(jsObject.optString("err_msg"));
                    param.put("event_result", "0");
                    AnalyticsTracker.onEventWithParams(registerContext, "reD_reD_result", "药-注册-注册返回", param);
                    return;
                }
                param.put("event_result", "1");
                AnalyticsTracker.onEventWithParams(registerContext, "reD_reD_result", "药-注册-注册返回", param);
                Toast.makeText(registerContext,R.string.register_success_tip, Toast.LENGTH_LONG).show();
                // RESULT_OK tells the caller that registration succeeded; the back arrow returns
                // 99 instead.
                setResult(RESULT_OK);
                UserRegisterActivity.this.finish();
            }catch(Exception e){
                submitView.setEnabled(true);
                submitView.setText(R.string.register_btn_submit_text);
                showToast(e.getMessage());
            }

        }
    }
    public RegisterTask registerTask;

    //请求验证码task
    public class AuthCodeTask extends AsyncTask<String,Integer,String>{
        //异常
        public Exception error;

        /**
         * Disables the code button at once so repeated taps cannot fire parallel requests. Every
         * failure path in onPostExecute re-enables it, while on success the countdown takes over
         * the button.
         */
        @Override
        public void onPreExecute() {
            //隐藏键盘
            AppUtil.hidenSoftInput(inputMethodManager,authCodeEditText);
            //禁用获取验证码按钮
            authCodeButton.setEnabled(false);
        }

        @Override
        public String doInBackground(String ... params) {
            String infoStr = null;
            try{
                //执行获取数据
                infoStr = DorvebexUserApi.getRegMobileAuthCode(params[0]);
            }catch(Exception e){
                this.error = e;
            }
            // There is no empty-reply check here. A null or empty result makes the JSONObject
            // parse fail in onPostExecute, and the catch there shows the exception message and
            // re-enables the button.
            return infoStr;
        }
        @Override
        public void onPostExecute(String result) {
            if(this.error != null){
                showToast(error.getMessage());
                //启用获取验证码按钮
                authCodeButton.setEnabled(true);
                return;
            }
            try{
                JSONObject jsObject = new JSONObject(result);
                //请求错误处理
                if(!TextUtils.isEmpty(jsObject.optString("err_msg"))){
                    showToast(jsObject.optString("err_msg"));
                    //启用获取验证码按钮
                    authCodeButton.setEnabled(true);
                    return;
                }
                //验证码定时器
                countdownSeconds = Const.CODE_TIME_LIMIT_DEFAULT;
                //避免多个定时器同时运行
                countdownHandler.removeCallbacks(countdownRunnable);
                // run() is called directly on the UI thread, so the first label update happens at
                // once and later ones come from postDelayed.
                countdownRunnable.run();
            }catch(Exception e){
                showToast(e.getMessage());
                //启用获取验证码按钮
                authCodeButton.setEnabled(true);
            }
        }
    }
    /**
     * Cancelled and replaced on each tap of the code button, so only the newest request reaches
     * onPostExecute.
     */
    public AuthCodeTask authCodeTask;

    public Runnable countdownRunnable = null;

    /**
     * Created in a field initializer while the activity is built on the main thread, so the
     * runnable posts to the main looper and may update views.
     */
    public Handler countdownHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_login_content);
        //上下文
        registerContext = this;
        //软键盘管理器
        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        //初始化view
        initViews();
        //监听事件
        bindListeners();

        // Both bracketed markers must appear in the resource text. indexOf returns -1 for a
        // missing marker, and setSpan then rejects the range.
        String text = getResources().getString(R.string.register_check_text);
        agreementText = new SpannableStringBuilder(text);
        agreementText.setSpan(new LinkSpan(this, getString(R.string.register_user_protocol), "用户协议"), text.indexOf("《用户协议》"),
                text.indexOf("《用户协议》") + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setSpan(new LinkSpan(this, getString(R.string.url_privacy_policy), "隐私政策"), text.indexOf("《隐私政策》"),
                text.indexOf("《隐私政策》") + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The transparent highlight hides the tint that LinkMovementMethod would paint on a tapped
        // link. The movement method is what makes the spans respond to taps.
        reTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        reTextView.setText(agreementText);
        reTextView.setMovementMethod(LinkMovementMethod.getInstance());
        //验证码定时器
        countdownRunnable = new Runnable(){
            @Override
            public void run() {
                refreshCountdown();
                countdownHandler.postDelayed(this, TIME_LIMIT*1000);
            }
        };

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Inflates the registration fields into the login layout's edit_ll container first, because
     * the findViewById calls below depend on them. The third-party login row is hidden.
     */
    private void initViews(){
        LinearLayout userInfo_v = findViewById(R.id.edit_ll);
        getLayoutInflater().inflate(R.layout.layout_regist, userInfo_v, true);
        findViewById(R.id.rl_third).setVisibility(View.GONE);
        View mBack = findViewById(R.id.app_header_left);
        if(mBack != null){
            mBack.setVisibility(View.VISIBLE);
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 99 tells the caller that the user left without registering, as distinct from
                    // RESULT_OK on success.
                    setResult(99);
                    UserRegisterActivity.this.finish();
                }
            });
        }
        userIdView = findViewById(R.id.re_et_userid);
        authCodeEditText = findViewById(R.id.re_et_auth_code);
        passwordEditText = findViewById(R.id.re_et_passwd_new);
        authCodeButton = findViewById(R.id.re_btn_auth_code);
        agreementCheckBox = findViewById(R.id.re_checkbox);
        reTextView = findViewById(R.id.re_text);
        submitView = findViewById(R.id.re_tv_submit);
    }

    /**
     *
     * 描述:监听器事件处理
     */
    private void bindListeners(){
        //用户ID焦点事件
        userIdView.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String userId = userIdView.getText().toString();
                if(!hasFocus&& !TextUtils.isEmpty(userId)){
                    if(StringUtils.isMobile(userId)){
                        mobileCheckTask = new MobileCheckTask();
                        mobileCheckTask.execute(userId);
                    }else showToast("请输入正确手机号");
                }
            }
        });

        //获取验证码按钮
        authCodeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String userId = userIdView.getText().toString();
                if(TextUtils.isEmpty(userId)){
                    showToast("请正确填写用户信息");
                    return;
                }
                if(!StringUtils.isMobile(userId)){
                    showToast("手机号码填写有误");
                    return;
                }
                // Cancelling the old task and stopping the countdown before the new request keeps
                // only one request and one timer active. The countdown restarts only after the new
                // request succeeds.
                if(authCodeTask != null) authCodeTask.cancel(true);
                countdownHandler.removeCallbacks(countdownRunnable);
                countdownSeconds = Const.CODE_TIME_LIMIT_DEFAULT;
                authCodeTask = new AuthCodeTask();
                // The isMobile check above ran on the untrimmed text, but the value sent is
                // trimmed.
                authCodeTask.execute(userIdView.getText().toString().trim());
                AnalyticsTracker.onEvent(registerContext, "reD_code_click", "药-注册-获取验证码");
            }
        });
        //注册按钮
        submitView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                String userId = userIdView.getText().toString();
                String password = passwordEditText.getText().toString().trim();
                String authCode = authCodeEditText.getText().toString();
                // The checks run in a fixed order and stop at the first failure: agreement,
                // non-empty fields, mobile format, code format, then password length.
                if (!agreementCheckBox.isChecked()) {
                    showToast("请同意《云健网络服务协议》");
                    return;
                }
                if(TextUtils.isEmpty(userId) || TextUtils.isEmpty(password) || TextUtils.isEmpty(authCode)){
                    showToast("请正确填写用户信息");
                    return;
                }
                if(!StringUtils.isMobile(userId)){
                    showToast("手机号码填写有误");
                    return;
                }
                // With the ^ and $ anchors, find() needs the whole untrimmed code to be exactly
                // six digits. "123456" passes, while "12345" or "123456 " fails.
                Pattern pattern = Pattern.compile("^\\d{6}$");
                Matcher matcher = pattern.matcher(authCode);
                if(!matcher.find()){
                    showToast("验证码填写错误");
                    return;
                }
                // Both bounds are inclusive and apply to the trimmed password. Lengths 6 through
                // 16 pass, so "abcde" (length 5) fails and a 16-character password passes.
                if(password.length()<6||password.length()>16 ){
                    showToast("请正确填写密码");
                    return;
                }
                submitRegister();
                //百度统计
                StatService.onEvent(registerContext, Const.BAIDU_STAT_EVENT_REG_REG_CLICK, "reg", 1);
            }
        });
    }

    /**
     *
     * 描述: 提交注册信息
     */
    public final void  submitRegister(){
        // The submit listener validated the trimmed password and untrimmed other fields. These trimmed values are what gets sent.
        String userId = userIdView.getText().toString().trim();//用户ID
        String authCode = authCodeEditText.getText().toString().trim();//验证码
        String password = passwordEditText.getText().toString().trim();//密码
        //注册task
        if(registerTask != null) registerTask.cancel(true);
        registerTask = new RegisterTask();
        registerTask.execute(userId,password,authCode);
        AnalyticsTracker.onEvent(registerContext, "reD_reD_click", "药-注册-提交注册点击");
    }

    /**
     * Traced from a starting value of 3: the ticks show 3, 2 and 1 with the button disabled. The
     * fourth tick re-enables the button and restores its label. Later ticks keep it enabled while
     * the value keeps falling below zero.
     */
    private void refreshCountdown(){
        if(countdownSeconds>0){
            authCodeButton.setEnabled(false);
            authCodeButton.setText(getResources().getString(R.string.fp_reset_pwd_recode_time_text,String.valueOf(countdownSeconds)));
        }else{
            authCodeButton.setEnabled(true);
            authCodeButton.setText(R.string.fp_reset_pwd_recode_text);
        }
        countdownSeconds--;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止验证码定时器
        countdownHandler.removeCallbacks(countdownRunnable);
        if (mobileCheckTask!=null) {
            mobileCheckTask.cancel(true);
            mobileCheckTask =null;
        }
        if (authCodeTask!=null) {
            authCodeTask.cancel(true);
            authCodeTask =null;
        }
        if (registerTask!=null) {
            registerTask.cancel(true);
            registerTask =null;
        }
    }
}
