/*
 * Shows a returning user's nickname and avatar and lets them log in again by one of two routes:
 * the continue button runs QuickLoginUnionTask once the agreement box is ticked, and the
 * switch-account link either opens the QuickLogin authorization page or falls back to
 * UserAuthCodeLoginActivity. initPrefetch sets up the static QuickLogin instance and prefetches
 * the phone number, and a successful prefetch sets prefetched, which picks the switch-account
 * route. A token from the authorization page is exchanged in OneClickLoginTask, which saves the
 * user and finishes with RESULT_OK, or else falls back to UserLoginActivity. Child login screens
 * are started with REQUEST_LOGIN, so their RESULT_OK also closes this screen.
 */
package com.ky.medical.reference.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dorvebex.emrandroid.AppApplication;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.UserThirdBind;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.task.QuickLoginUnionTask;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.account.QuickLoginUiConfigUtil;
import com.ky.medical.reference.common.widget.view.CircleImageView;
import com.ky.medical.reference.home.activity.ViewWebActivity;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.util.DeviceUtils;
import app.http2.AppUtils;
import app.http2.DialogHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.storage.UserInfo;

public class UserLoginQuickActivity extends AbstractLoginActivity{

    /**
     * Static, so one SDK instance is shared by every instance of this screen; initPrefetch creates
     * it only while it is null, and OneClickLoginTask calls quitActivity on it after a successful
     * login.
     */
    public static QuickLogin quickLogin;
    /**
     * Request code for each child login screen started here; onActivityResult matches it to pass
     * success upward.
     */
    public static final int REQUEST_LOGIN = 12;

    public TextView userInfoText;
    public TextView continueText;
    public TextView switchAccountText;
    public CircleImageView avatarView;
    public CheckBox cb;
    public Dialog dialog;
    public Context context;
    public UserInfo userInfo;
    public String deviceId;

    /**
     * Written only from the SDK's prefetch success callback; it stays false when prefetch fails or
     * has not answered yet, so an early tap on switch-account takes the verification-code route.
     */
    public boolean prefetched = false;//预取号是否成功

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_login_quick);
        setStatusBarLightMode();
        this.context = this;
        // The launching Intent must carry a serializable UserInfo under "userInfo" and a string
        // under "deviceId"; initViews reads the nickname and avatar from userInfo.
        this.userInfo = (UserInfo) getIntent().getExtras().getSerializable("userInfo");
        this.deviceId = getIntent().getExtras().getString("deviceId");
        // initViews must run first because it assigns the views and, through initAgreementText,
        // the checkbox cb that the listeners read.
        initViews();
        setClickListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child login closes this screen and forwards RESULT_OK to the caller; a
        // cancelled child returns the user here.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * 关闭授权页面
     */
    private void quitLogin() {
        // The SDK's authorization page is closed before this activity finishes and reports
        // success.
        quickLogin.quitActivity();
        setResult(RESULT_OK);
        finish();
    }
    /**
     * 设置按钮点击事件
     */
    private void setClickListeners(){
        continueText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // With the agreement ticked the union login starts at once; otherwise a dialog
                // asks for agreement, and its confirm button ticks the box and starts the same
                // task.
                if(cb.isChecked()){
                    AnalyticsTracker.onEvent(context, "loDin_next_click", "药-登录-继续按钮点击");
                    // The task gets the deviceId from the launch Intent and the user agent;
                    // continueText is passed to it as well.
                    new QuickLoginUnionTask(context, continueText).execute(deviceId, AppUtils.getUserAgent(context));
                }else{
                    dialog = DialogHelper.createAgreementDialog(context, 0, new View.OnClickListener(){
                        @Override
                        public void onClick(View view){
                            AnalyticsTracker.onEvent(context, "loDin_next_click", "药-登录-继续按钮点击");
                            cb.setChecked(true);
                            new QuickLoginUnionTask(context, continueText).execute(deviceId, AppUtils.getUserAgent(context));
                            // The dialog is dismissed after the task has started; each tap with
                            // the box unticked overwrites the dialog field.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        //切换账号点击事件
        switchAccountText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                AnalyticsTracker.onEvent(AppApplication.instance, "loDin_loDin_click", "登录-使用手机一键登录点击");
                //SDK未成功预取号就按照普通的流程走，成功预取号则直接调起授权页面
                if(prefetched){
                    // startOnePass gets the shared instance; prefetched is set only from a
                    // callback registered on that instance.
                    startOnePass(quickLogin);
                }else{
                    // Without a prefetched number the authorization page is skipped and the
                    // verification-code screen opens; its success comes back through
                    // onActivityResult.
                    Intent intent = new Intent(UserLoginQuickActivity.this.context, UserAuthCodeLoginActivity.class);
                    UserLoginQuickActivity.this.startActivityForResult(intent, REQUEST_LOGIN);
                }
            }
        });

        // 点击跳过
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping finishes without setting a result.
                finish();
            }
        });
    }
    //初始化控件
    private void initViews(){
        setHeaderLeftButton();

        userInfoText = (TextView) findViewById(R.id.tv_login_user_info);
        continueText = (TextView) findViewById(R.id.tv_continue);
        switchAccountText = (TextView) findViewById(R.id.switch_account_tv);
        avatarView = (CircleImageView) findViewById(R.id.civ_user_avatar);

        findViewById(R.id.app_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The colour span covers the first occurrence of the nickname in the formatted text; for
        // example, with the text "Hi Tom!" and the nickname "Tom", indexOf gives 3 and the span
        // runs from 3 to 6.
        String string = String.format(getResources().getString(R.string.login_user_info), userInfo.nickname);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color4B7));
        spannableStringBuilder.setSpan(foregroundColorSpan, string.indexOf(userInfo.nickname), string.indexOf(userInfo.nickname) + userInfo.nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        userInfoText.setText(spannableStringBuilder);
        // Clearing the loader's whole memory cache makes displayImage load the avatar again
        // instead of reusing a bitmap held in memory.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().displayImage(userInfo.avatar, avatarView);

        initAgreementText();
        // Prefetch starts while the screen is built, so prefetched may already be set by the time
        // switch-account is tapped.
        initPrefetch();
    }

    /**
     * Failures reported to this screen are shown as a toast, and an abort goes through quitLogin,
     * which closes the SDK page and finishes with RESULT_OK.
     */
    @Override
    public void onAuthFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoginAborted() {
        quitLogin();
    }

    @Override
    public void onThirdLoginNotBound(UserThirdBind bind) {
        // 此页不处理第三方账号绑定
    }
    /**
     * 使用易盾一键登录SDK实现授权登录
     *
     * @param quickLogin QuickLogin实例
     */
    public final void startOnePass(QuickLogin quickLogin) {
        // A null argument gets a freshly initialised instance held in the parameter for this call
        // only; the static field keeps its value.
        if (quickLogin == null) {
            quickLogin = QuickLogin.getInstance();
            quickLogin.init(context, getString(R.string.yedun_onepassid));
            quickLogin.setDebugMode(false);
        }


        quickLogin.onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String accessCode, String yzToken) {
                // The backend exchange uses the Android ID, not the deviceId from the Intent, and
                // passes the source "onepass_login".
                String deviceId = DeviceUtils.getAndroidId(UserLoginQuickActivity.this.context);
                new OneClickLoginTask(UserLoginQuickActivity.this.context, accessCode, yzToken, deviceId, "onepass_login").execute();
            }

            @Override
            public void onGetTokenError(String ext, int requestCode, String errorCode) {
                // Any token error falls back to the full login screen, whose success returns
                // through onActivityResult.
                Intent intent = new Intent(UserLoginQuickActivity.this.context, UserLoginActivity.class);
                startActivityForResult(intent, REQUEST_LOGIN);
            }

            @Override
            public void onCancelGetToken() {
                // Cancelling only logs, and this screen stays open.
                Log.d(tag, "用户取消登录");
            }
        });
    }

    /**
     * 初始化SDK并预取号
     */
    public final void initPrefetch(){
        if (quickLogin == null) {
            quickLogin = QuickLogin.getInstance();
            quickLogin.init(context, getString(R.string.yedun_onepassid));
            quickLogin.setDebugMode(false);
        }

        //统一样式UI界面
        quickLogin.setUnifyUiConfig(QuickLoginUiConfigUtil.getUiConfig(this, quickLogin));
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {

            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                //预取号成功后才允许点击 一键登录
                prefetched = true;
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                //预取号失败后不允许点击 一键登录
            }
        });
    }

    /**
     * 初始化协议相关的文字
     */
    public final void initAgreementText(){
        //用户协议和隐私政策
        TextView agreementText = (TextView) findViewById(R.id.re_text);
        cb = (CheckBox) findViewById(R.id.re_checkbox);
        String textStr = getResources().getString(R.string.register_check_text);
        SpannableStringBuilder ssb = new SpannableStringBuilder(textStr);
        // The +6 is the length of "《用户协议》" including both brackets, so the link covers the
        // brackets too; for example, in "同意《用户协议》" indexOf returns 2 and the span runs from 2 to
        // 8. Each span marks only the first occurrence of its phrase.
        ssb.setSpan(new WebLinkSpan(getString(R.string.register_user_protocol), "用户协议"), textStr.indexOf("《用户协议》"), textStr.indexOf("《用户协议》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new WebLinkSpan(getString(R.string.url_privacy_policy), "隐私政策"), textStr.indexOf("《隐私政策》"), textStr.indexOf("《隐私政策》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops tapped links from showing a coloured background.
        agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        agreementText.setText(ssb);
        // LinkMovementMethod routes taps to the ClickableSpans; without it WebLinkSpan.onClick is
        // never called.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * 一键登录：获取用户信息并保存本地
     */
    public class OneClickLoginTask extends AsyncTask<Object, Integer, String>{
        /**
         * Set on the background thread and read in onPostExecute; a non-null value means the
         * request threw and the result is null.
         */
        public Exception error;
        public boolean active = true;
        public Context context;
        public String accessCode;
        public String yzToken;
        public String deviceId;
        public String source;

        public OneClickLoginTask(Context context, String accessCode, String yzToken, String deviceId, String source){
            this.context = context;
            this.accessCode = accessCode;
            this.yzToken = yzToken;
            this.deviceId = deviceId;
            this.source = source;
        }

        /**
         * Returns the raw response body of the one-click login call; any exception is stored in
         * error instead of propagating.
         */
        @Override
        public String doInBackground(Object...args){
            try{
                String ua = AppUtils.getUserAgent(context);
                return DorvebexUserApi.userYeDunOneClickLogin(accessCode, yzToken, deviceId, source, ua);
            }catch(Exception e){
                error = e;
            }
            return null;
        }
        @Override
        public void onPostExecute(String result){
            // There are four outcomes: an exception shows its message; an empty body or a
            // non-empty err_msg sends the user to UserLoginActivity; otherwise data is parsed into
            // a UserInfo.
            if(error != null){
                Log.e("UseOneClickLoginTask", error.toString());
                showToast(error.getMessage());
            }else{
                if(TextUtils.isEmpty(result)){
                    Intent loginIndexIntent = new Intent(context, UserLoginActivity.class);
                    startActivityForResult(loginIndexIntent, REQUEST_LOGIN);
                }else{
                    try{
                        JSONObject json = new JSONObject(result);
                        String errMsg = json.optString("err_msg");
                        if(!TextUtils.isEmpty(errMsg)){
                            Intent loginIndexIntent = new Intent(context, UserLoginActivity.class);
                            startActivityForResult(loginIndexIntent, REQUEST_LOGIN);
                        }else{
                            JSONObject userJson = json.optJSONObject("data");
                            UserInfo user = new UserInfo(userJson);
                            String token = user.token;
                            // Only a non-empty token completes the login: the SDK page is closed,
                            // the user is saved and RESULT_OK is returned. An empty token leaves
                            // the screen as it is, with no message.
                            if (!TextUtils.isEmpty(token)) {
                                quickLogin.quitActivity();
                                // 用户数据保存本地
                                UserUtils.saveLoginUser(user,token, context);
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON, or a failure while building or saving the user, ends up
                        // here and is shown as a toast.
                        Log.e("UseOneClickLoginTask", e.toString());
                        showToast(e.toString());
                    }
                }
            }
        }
    }

    /**
     * A clickable link that opens ViewWebActivity with its title and url as extras, drawn without
     * an underline in the same colour resource as the nickname.
     */
    public class WebLinkSpan extends ClickableSpan{
        public String url;
        public String title;

        public WebLinkSpan(String url, String title){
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
            ds.setUnderlineText(false);
            ds.setColor(UserLoginQuickActivity.this.getResources().getColor(R.color.color4B7));
        }
    }
}
