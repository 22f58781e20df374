/*
 * Second screen of the forgotten-password flow: it shows the account a code was sent to, lets the
 * user ask for a new code once a countdown runs out, and passes the typed code on. The user name
 * arrives in the launching intent's "user_name" extra. It is forwarded with the code to
 * UserForgetPwdStep3Activity. The countdown is a Runnable that reposts itself on the main-thread
 * Handler once a second, driving the resend button through the shared countdown field. A
 * successful resend resets that field to 60 and restarts the loop, and onDestroy removes pending
 * callbacks and cancels a running resend task.
 */
package com.ky.medical.reference.activity;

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
import android.widget.TextView;

import app.http2.StringUtils;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import org.json.JSONObject;

/**
 * 忘记密码：填写校验码，倒计时结束后可重新获取校验码
 */
public class UserForgetPwdStep2Activity extends BaseActivity {

    private TextView codeTipView;
    Button reCodeButton;
    EditText authCodeInput;
    private Button nextButton;
    SendCodeTask sendCodeTask;
    private InputMethodManager inputMethodManager;
    Handler handler = new Handler();
    private Runnable countdownRunnable;
    Context appContext;
    /**
     * Seconds left before a resend is allowed. updateCountdown decrements it on every tick, and
     * the loop stops reposting once it drops below zero, so a start of 60 gives 61 ticks, the last
     * one at zero enabling the button.
     */
    int countdown = 60;
    String userName, authCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_forget_pwd_step2);
        appContext = this;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            userName = extras.getString("user_name");
        }
        initHeader();
        setHeaderTitle("填写校验码");

        codeTipView = (TextView) this.findViewById(R.id.tv_code_tip);
        codeTipView.setText(getResources().getString(R.string.tv_code_tip_text, userName));
        authCodeInput = (EditText) this.findViewById(R.id.et_auth_code);
        nextButton = (Button) this.findViewById(R.id.btn_next);
        reCodeButton = (Button) this.findViewById(R.id.btn_re_code);
        reCodeButton.setText(getResources().getString(R.string.reset_pwd_recode_time_text, String.valueOf(countdown)));
        reCodeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Cancelling the earlier task before starting a new one means a cancelled task's
                // onPostExecute is not delivered, so only the newest request can change the button
                // or restart the countdown.
                if (sendCodeTask != null) {
                    sendCodeTask.cancel(true);
                    sendCodeTask = null;
                }
                sendCodeTask = new SendCodeTask();
                sendCodeTask.execute();
            }

        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // checkAuthCode is what stores the typed text in authCode, so it must run before
                // the bundle below reads that field.
                if (!checkAuthCode()) {
                    return;
                }
                Intent intent = new Intent(appContext, UserForgetPwdStep3Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("user_name", userName);
                bundle.putString("auth_code", authCode);
                intent.putExtras(bundle);
                // Request code 0 is the case onActivityResult matches to close this screen when
                // step 3 returns.
                startActivityForResult(intent, 0);

            }

        });

        // Each tick updates the button first and then decides from the already-decremented value
        // whether to schedule the next tick one second later.
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                updateCountdown();
                if (countdown >= 0) {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        // The first tick runs synchronously, so the button is disabled as soon as the screen
        // appears.
        countdownRunnable.run();
    }

    // 刷新重新获取按钮：倒计时中不可点击，结束后可重新获取
    private void updateCountdown() {
        // The label shows the value before the decrement, e.g. 60 on the first tick and 1 on the
        // sixtieth. The tick that finds 0 enables the button and leaves -1, which stops the loop.
        if (countdown > 0) {
            reCodeButton.setEnabled(false);
            reCodeButton.setText(getResources().getString(R.string.reset_pwd_recode_time_text,
                    String.valueOf(countdown)));
        } else {
            reCodeButton.setEnabled(true);
            reCodeButton.setText("重新获取");
        }
        countdown--;
    }

    /**
     * Only an empty entry is rejected; the text is not trimmed and has no length or format check.
     */
    private boolean checkAuthCode() {
        authCode = authCodeInput.getText().toString();
        if (StringUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Requests a new code off the main thread. An exception from the API call is kept in error for
     * onPostExecute, which re-enables the button on any failure, while success restarts the
     * countdown and leaves the button disabled.
     */
    final class SendCodeTask extends AsyncTask<Object[], Void, String> {

        private Exception error;

        @Override
        protected void onPreExecute() {
            hideKeyboard(inputMethodManager, authCodeInput);
            // Disabled for the whole request so the button cannot start overlapping requests.
            reCodeButton.setEnabled(false);
        }

        @Override
        protected String doInBackground(Object[]... params) {
            return sendAuthCode();
        }

        @Override
        protected void onPostExecute(String responseJson) {
            if (error != null) {
                showToast(error.getMessage());
                reCodeButton.setEnabled(true);
            } else {
                try {
                    JSONObject responseJsonObject = new JSONObject(responseJson);
                    // optString returns an empty string when the key is absent, so a response
                    // without err_msg counts as success.
                    String errmsg = responseJsonObject.optString("err_msg");
                    if (!TextUtils.isEmpty(errmsg)) {
                        showToast(responseJsonObject.getString("err_msg"));
                        reCodeButton.setEnabled(true);

                    } else {
                        // Resetting before calling run restarts the same 61-tick cycle as on
                        // screen creation.
                        countdown = 60;
                        countdownRunnable.run();
                    }
                } catch (Exception e) {
                    showToast(e.getMessage());
                    reCodeButton.setEnabled(true);
                }
            }
        }

        private String sendAuthCode() {
            String response = null;
            try {
                response = com.ky.medical.reference.common.api.UserApi.sendResetPwdCode(userName);
            } catch (Exception e) {
                error = e;
            }
            return response;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the self-reposting runnable would keep being scheduled and touching the
        // button after the screen is destroyed.
        handler.removeCallbacks(countdownRunnable);
        if (sendCodeTask != null) {
            sendCodeTask.cancel(true);
            sendCodeTask = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled, and resultCode is not checked. Any return from step 3
        // hands the user name back to the caller as RESULT_OK and closes this screen.
        switch (requestCode) {
            case 0:
                Intent intent = new Intent(appContext, UserForgetPwdStep1Activity.class);
                Bundle extras = new Bundle();
                extras.putString("user_name", userName);
                intent.putExtras(extras);
                setResult(RESULT_OK, intent);
                finish();
        }
    }

}
