/*
 * Binds a third-party sign-in, passed in the intent as a UserThirdBind, to a mobile-number
 * account. The user requests a verification code through AuthCodeTask, which signs the request
 * with the phone, a timestamp, a random nonce and ARG_KEY. That task then either starts a
 * 60-second countdown on the code button or, on result_code 30003, opens an action check dialog.
 * Submitting runs BindThirdPartyTask with phone, code and device id; a reply carrying a token
 * saves the login and chains into UserBindTask, which opens the main tabs on success. The
 * countdown runs on countdownHandler and shares countdownSeconds and codeStatus with both code
 * paths, and onDestroy cancels the tasks and pending posts.
 */
package com.ky.medical.reference.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.UserThirdBind;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.fragment.UserActionCheckDialogFragment;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.config.StatEvents;
import app.http2.CryptoUtils;
import app.http2.DeviceIdUtil;
import app.http2.StringUtils;
import app.storage.UserInfo;

/**
 * 第三方账号绑定界面
 *
 */
public class UserThirdPartyBindActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller must put the serializable UserThirdBind that
     * onCreate reads into thirdBind.
     */
    public static final String USER_THIRD_BIND_KEY = "userThirdBind";

    public InputMethodManager inputMethodManager;

    public Toolbar toolbar;

    public TextView titleView;

    public TextView authCodeButton;

    public TextView submitButton;

    public EditText userIdInput;

    public EditText authCodeInput;

    /**
     * Latest code request; a new click cancels the previous one so that only one task at a time
     * updates the button.
     */
    public AuthCodeTask authCodeTask;

    // 1可获取验证码；0倒计时中不可获取
    public int codeStatus = 1;

    public CheckBox protocolCheckBox;

    /**
     * Latest bind request; startBind cancels any earlier one before replacing it.
     */
    public BindThirdPartyTask bindTask;

    /**
     * Instance handler that drives the once-per-second countdown ticks; onDestroy clears
     * everything queued on it.
     */
    public Handler countdownHandler = new Handler();

    /**
     * Self-reposting tick built in initViews; each run updates the button through
     * updateCountdownText and reschedules itself while countdownSeconds is still zero or above.
     */
    public Runnable countdownRunnable;

    /**
     * Seconds left on the code button; updateCountdownText decrements it on every tick, so it ends
     * at -1 when the countdown stops.
     */
    public int countdownSeconds = 60;

    /**
     * Third-party identity to link once the phone login succeeds; its auth_type, unionid and
     * third_nick feed UserBindTask.
     */
    public UserThirdBind thirdBind;

    /**
     * Static, so shared by every instance of this screen; posts on it carry the activity as token
     * so that each screen can remove only its own.
     */
    public static Handler uiHandler = new Handler();

    /**
     * Salt mixed into the md5 signatures built in both request tasks' onPreExecute.
     */
    private static final String ARG_KEY = "YOUR_SIGN_SALT";

    /**
     * Logs in with phone and verification code, then hands over to startUserBind; runs on the main
     * thread except doInBackground.
     */
    public class BindThirdPartyTask extends AsyncTask<String, Void, String> {
        public String userId;
        public String authCode;
        public Exception error;
        public long timestamp;
        public String token;
        public String sign;

        public BindThirdPartyTask(String userId, String authCode, String token) {
            this.userId = userId;
            this.authCode = authCode;
            this.token = token;
        }

        @Override
        public String doInBackground(String... params) {
            try {
                // The token argument is the device id from generateToken; any exception is kept in
                // error so that onPostExecute, on the main thread, can report it.
                return DorvebexUserCountSyncApi.bindThirdPartyAccount(userId, authCode, token, Const.DRUG_APP_NAME);
            } catch (Exception e) {
                e.printStackTrace();
                this.error = e;
                return null;
            }
        }

        @Override
        public void onPostExecute(String res) {
            Map<String, String> dataMap = new HashMap<>();
            // The busy dialog is hidden first so that every return path below leaves the screen
            // usable.
            hideBusyDialog();
            if (error != null) {
                showToast("请求出错,请重试");
                return;
            }

            if (TextUtils.isEmpty(res)) {
                showToast("请求出错,请重试");
                return;
            }

            JSONObject json = null;
            try {
                json = new JSONObject(res);
                String errMsg = json.optString("err_msg");
                // Error handling
                if (!TextUtils.isEmpty(errMsg)) {
                    errMsg = json.getString("err_msg");
                    showToast(errMsg);
                    dataMap.put("event_result", "0");
                    trackBindReturn(dataMap);
                    return;
                }
                JSONObject dataJson = json.optJSONObject("data");

                // Copies the account fields from the data object; fields missing from the reply
                // become empty strings through optString.
                UserInfo userInfo = new UserInfo();
                userInfo.userId = dataJson.optString("user_id");
                userInfo.token = dataJson.optString("token");
                userInfo.avatar = dataJson.optString("thumb");
                userInfo.nickname = dataJson.optString("nick");

                dataMap.put("event_result", "1");
                trackBindReturn(dataMap);

                String token = userInfo.token;
                // Only a non-empty token saves the login and continues to the third-party link;
                // otherwise the screen stays open with no message.
                if (!TextUtils.isEmpty(token)) {
                    UserUtils.saveLoginUser(userInfo, token, UserThirdPartyBindActivity.this);
                    startUserBind(thirdBind);
                }
            } catch (JSONException e) {
                showToast("服务器繁忙，请稍后再试");
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showBusyDialog();
            // timestamp & sign
            timestamp = System.currentTimeMillis() / 1000;
            sign = CryptoUtils.md5(timestamp + ARG_KEY + "app" + Const.DRUG_APP_NAME);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.account_login_content);

        initViews();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Read after initViews; a missing extra leaves thirdBind null.
        thirdBind = (UserThirdBind) getIntent().getSerializableExtra(USER_THIRD_BIND_KEY);
    }

    /**
     * Enabling flags codeStatus 0 and, 100 ms later, resets countdownSeconds to
     * Const.CODE_TIME_LIMIT_DEFAULT and starts the tick loop; disabling flags 1 and re-enables the
     * button at once. Both posts use this activity as token so that onDestroy can drop them.
     */
    public void setCountdownActive(boolean isEnable) {
        if (isEnable) {
            codeStatus = 0;

            uiHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    // Initialize count down time
                    countdownSeconds = Const.CODE_TIME_LIMIT_DEFAULT;

                    authCodeButton.setText(UserThirdPartyBindActivity.this.getResources().
                            getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(countdownSeconds)));
                    authCodeButton.setEnabled(false);
                    countdownRunnable.run();
                }
            }, this, SystemClock.uptimeMillis() + 100);
        } else {
            codeStatus = 1;

            uiHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    authCodeButton.setEnabled(true);
                }
            }, this, SystemClock.uptimeMillis());
        }
    }

    private void initViews() {
        LinearLayout edit_ll = (LinearLayout) findViewById(R.id.edit_ll);
        // With attachToRoot true, inflate returns edit_ll itself, so resetView is the container
        // and the lookups made through it reach the inflated third-party form.
        View resetView = getLayoutInflater().inflate(R.layout.layout_third_party_login, edit_ll, true);

        View thirdLayout = findViewById(R.id.rl_third);
        // INVISIBLE rather than GONE, so the hidden third-party area still keeps its space in the
        // layout.
        thirdLayout.setVisibility(View.INVISIBLE);

        userIdInput = (EditText) findViewById(R.id.fp_et_userid);
        authCodeInput = (EditText) findViewById(R.id.fp_et_auth_code);

        authCodeButton = (TextView) findViewById(R.id.fp_btn_auth_code);
        submitButton = (TextView) findViewById(R.id.fp_btn_submit);

        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                updateCountdownText();

                // Keep ticking until the countdown has finished
                if (countdownSeconds >= 0) {
                    countdownHandler.postDelayed(this, 1000);
                }
            }
        };

        setupProtocolText(resetView);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (protocol accepted, phone entered, code entered) and the
                // first failure shows its hint and stops before any request.
                if (!protocolCheckBox.isChecked()) {
                    showToast(getString(R.string.regist_should_accept_protocol));
                    return;
                }
                if (TextUtils.isEmpty(userIdInput.getText().toString())) {
                    showToast(R.string.user_register_hint_phone);
                    return;
                }

                if (TextUtils.isEmpty(authCodeInput.getText().toString())) {
                    showToast(R.string.user_register_hint_auth_code);
                    return;
                }
                startBind();

                // 统计任务: 登录->确认绑定
                AnalyticsTracker.trackEvent(context,
                        StatEvents.loginThirdBindClick, "第三方登录-确认绑定");
            }
        });

        authCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = userIdInput.getText().toString();
                if (TextUtils.isEmpty(userId)) {
                    showToast("请正确填写用户信息");
                    return;
                }
                // The number must pass the mobile format check before a code is requested; the
                // value sent is trimmed.
                if (!StringUtils.isMobileNumber(userId)) {
                    showToast("手机号码填写有误");
                    return;
                }
                if (authCodeTask != null) authCodeTask.cancel(true);
                authCodeTask = new AuthCodeTask(userIdInput.getText().toString().trim());
                authCodeTask.execute();
            }
        });
        View titileLeftButton = findViewById(R.id.app_header_left);

        titileLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Makes the two bracketed titles in register_check_text clickable, each opening its own page;
     * the string must contain both titles, since a missing one gives indexOf -1 and setSpan
     * throws.
     */
    private void setupProtocolText(View resetView) {
        TextView protocolTextView = (TextView) resetView.findViewById(R.id.re_text);
        protocolCheckBox = (CheckBox) resetView.findViewById(R.id.re_checkbox);

        String text = getResources().getString(R.string.register_check_text);
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        WebLinkSpan userProtoSpan = new WebLinkSpan(getString(R.string.register_user_protocol), "用户协议");
        style.setSpan(userProtoSpan, text.indexOf("《用户协议》"), text.indexOf("《用户协议》") + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        WebLinkSpan privacyPolicySpan = new WebLinkSpan(getString(R.string.url_privacy_policy), "隐私政策");
        style.setSpan(privacyPolicySpan, text.indexOf("《隐私政策》"), text.indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight keeps a pressed link from tinting its background.
        protocolTextView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        protocolTextView.setText(style);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it the
        // spans only change the drawing.
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops pending ticks and delayed button updates so none run against this screen after
        // destroy. uiHandler is static, so only the posts made with this screen as token are cleared.
        uiHandler.removeCallbacksAndMessages(this);
        // Passing null removes every countdown tick queued on this instance's handler.
        countdownHandler.removeCallbacksAndMessages(null);

        if (bindTask != null) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so no result
            // reaches views of the destroyed screen.
            bindTask.cancel(true);
            bindTask = null;
        }

        if (authCodeTask != null) {
            authCodeTask.cancel(true);
            authCodeTask = null;
        }
    }

    /**
     * 获取验证码
     */
    public class AuthCodeTask extends AsyncTask<String, Integer, String> {

        public String phone;

        public Exception error;

        public long timestamp;

        public String nonce;

        public String sign;

        public AuthCodeTask(String phone) {
            this.phone = phone;
        }

        @Override
        public String doInBackground(String... params) {
            String result = null;
            try {
                // Sends the values prepared in onPreExecute; an exception is stored for
                // onPostExecute and the result stays null.
                result = DorvebexUserCountSyncApi.getBindAuthCode(phone, nonce, timestamp, sign);
            } catch (Exception e) {
                error = e;
            }
            return result;

        }

        @Override
        public void onPostExecute(String result) {
            hideBusyDialog();
            JSONObject json = null;
            // Each failure path except the empty-result one re-enables the code button so the user
            // can request again.
            if (error != null) {
                showToast(error.getMessage());
                authCodeButton.setEnabled(true);
                return;
            }
            // An empty result leaves the button as onPreExecute set it, disabled.
            if (TextUtils.isEmpty(result)) {
                showToast("请求失败,请重试");
                return;
            }
            try {
                json = new JSONObject(result);
                String resultCode = json.optString("result_code");
                // Code 30003 hands the request to the action check dialog, passing the same nonce,
                // timestamp and sign, and leaves the code button disabled.
                if ("30003".equals(resultCode)) {
                    // Show Tips of Action Check Dialog
                    JSONObject dataJson = new JSONObject(json.optString("data"));
                    String url = dataJson.optString("url");
                    showActionCheckDialog(url, phone, nonce, timestamp, sign);
                } else {
                    if (!TextUtils.isEmpty(json.optString("err_msg"))) {
                        showToast(json.optString("err_msg"));
                        authCodeButton.setEnabled(true);
                        return;
                    }

                    // On the first successful request codeStatus moves to 0; the countdown started
                    // below then rewrites the text on every tick anyway.
                    if (codeStatus == 1) {
                        authCodeButton.setText(getResources().
                                getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(countdownSeconds)));
                        authCodeButton.setEnabled(false);
                        codeStatus = 0;
                    }

                    // 统计任务: 登录-注册界面->获取验证码
                    AnalyticsTracker.trackEvent(context,
                            StatEvents.loginThirdRegCodeClick, "第三方登录-注册-获取验证码");


                    // Initialize count down time
                    countdownSeconds = 60;
                    // Runs the first tick at once, showing 60, and then reschedules itself every
                    // second; see the trace in initViews.
                    countdownRunnable.run();
                }
            } catch (Exception e) {
                showToast(e.getMessage());
                authCodeButton.setEnabled(true);
            }
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the request, so the keyboard is gone and the button
            // locked before any reply.
            hideKeyboardForView(inputMethodManager, authCodeInput);
            authCodeButton.setEnabled(false);
            showBusyDialog();
            // timestamp & nonce & sign
            timestamp = System.currentTimeMillis() / 1000;
            nonce = CryptoUtils.randomAlphanumeric(32);
            // Example: phone 13912345678 reverses to 87654321931, followed by the timestamp in
            // seconds, the 32-character nonce and ARG_KEY, and the whole string is md5-hashed.
            sign = CryptoUtils.md5(new StringBuffer(phone).reverse().toString() + timestamp + nonce + ARG_KEY);
        }

    }


    /**
     * Shows the remaining seconds while more than zero is left; at zero or below it restores the
     * request text and re-enables the button. It always decrements afterwards, which is what ends
     * the loop in countdownRunnable.
     */
    private void updateCountdownText() {
        if (countdownSeconds > 0) {
            authCodeButton.setEnabled(false);
            authCodeButton.setText(getResources().
                    getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(countdownSeconds)));
        } else {
            authCodeButton.setEnabled(true);
            authCodeButton.setText(R.string.fp_reset_pwd_recode_text);
        }
        --countdownSeconds;
    }

    public final void startBind() {
        String token = generateToken();
        // Cancelling the older task keeps a late reply from saving a login or starting a second
        // link.
        if (bindTask != null) {
            bindTask.cancel(true);
        }
        // Phone and code are sent as typed, with no trimming.
        bindTask = new BindThirdPartyTask(userIdInput.getText().toString(), authCodeInput.getText().toString(), token);
        bindTask.execute();
    }

    public final void startUserBind(UserThirdBind bind) {
        // Reads the token stored under user_token, empty if none; the five values passed below are
        // read in this order by UserBindTask as params[0] to params[4].
        String token = SharedManager.userConfig.getString("user_token", "");
        new UserBindTask().execute(deviceId, token, bind.auth_type, bind.unionid, bind.third_nick);
    }

    public final String generateToken() {
        // The device id serves as the token for the bind login request.
        return DeviceIdUtil.INSTANCE.getDeviceId();
    }

    /**
     * Records the bind-result event under StatEvents.loginThirdBindResult.
     */
    private void trackBindReturn(Map<String, String> dataMap) {
        // 统计任务: 登录->绑定返回
        AnalyticsTracker.trackEvent(context,
                StatEvents.loginThirdBindResult, "第三方登录-绑定返回");
    }

    /**
     * Show Action Check Dialog
     */
    public void showActionCheckDialog(String url, String phone, String nonce, long timestamp, String sign) {
        // For a number that fails the mobile check, no dialog is shown and the button keeps its
        // current state.
        if (!StringUtils.isMobileNumber(phone)) return;
        authCodeButton.setEnabled(false);
        // Inject fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Exclude previous fragment
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog_action");
        // Removing any dialog already under the dialog_action tag within the same transaction
        // keeps only one check dialog on screen.
        if (prev != null) {
            ft.remove(prev);
        }
        // With the transaction on the back stack, Back pops the dialog instead of leaving the
        // screen.
        ft.addToBackStack(null);

        // Recreate new fragment
        UserActionCheckDialogFragment dialog = UserActionCheckDialogFragment.newInstanceWithMobile(url, phone, nonce, timestamp, sign);
        // show adds the dialog to the prepared transaction and commits it.
        dialog.show(ft, "dialog_action");
    }

    /**
     * Link Span
     */
    public class WebLinkSpan extends ClickableSpan {

        public String url;

        public String title;

        public WebLinkSpan(String url, String title) {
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
            // Draws in the color4B7 resource color in place of the default link color.
            ds.setColor(getResources().getColor(R.color.color4B7));
        }
    }

    /**
     * 发送绑定第三方账号请求
     */
    public class UserBindTask extends AsyncTask<String, Void, String> {

        @Override
        public String doInBackground(String... params) {

            String result = null;
            try {
                // Parameters in order: device id, user token, auth type, union id and third-party
                // nick name; on an exception the result stays null, which onPostExecute reports as
                // an error.
                result = DorvebexUserCountSyncApi.userBindThird(params[0], params[1], params[2], params[3], params[4]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // A failed or empty call, or a body with a non-empty err_msg, shows a message and leaves
            // the screen open. Any other non-empty body opens the main
            // tabs and returns RESULT_OK to the caller before finishing.
            if (TextUtils.isEmpty(result)) {
                showToast("请求出错,请重试");
                return;
            }
            try {
                String errMsg = new JSONObject(result).optString("err_msg");
                if (!TextUtils.isEmpty(errMsg)) {
                    showToast(errMsg);
                    return;
                }
            } catch (JSONException e) {
                // A body that is not JSON carries no err_msg and is handled as before.
            }
            Intent intent = new Intent(UserThirdPartyBindActivity.this, MainTabsActivity.class);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        }
    }

}
