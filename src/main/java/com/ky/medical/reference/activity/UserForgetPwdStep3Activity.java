/*
 * Final screen of the forgotten-password flow: it collects a new password twice and submits it
 * with the user name and code carried in the "user_name" and "auth_code" extras. A tap on submit
 * first cancels any earlier request, then validates input in checkInput, and only then starts
 * ResetPwdTask, which calls UserApi.resetPassword off the main thread. On a response without
 * err_msg the screen reports success, sets RESULT_OK and finishes. Every other outcome shows a
 * toast and leaves the form open with the button re-enabled.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import app.http2.StringUtils;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import org.json.JSONObject;

/**
 * 忘记密码：填写新密码并提交重置
 */
public class UserForgetPwdStep3Activity extends BaseActivity {

    EditText pwdInput, confirmPwdInput;
    ResetPwdTask resetTask;
    private InputMethodManager inputMethodManager;
    private String userName;
    /**
     * authCode comes from the extras, while newPassword is filled by checkInput and later read by
     * the background request.
     */
    String authCode, newPassword;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_forget_pwd_step3);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            userName = extras.getString("user_name");
            authCode = extras.getString("auth_code");
        }
        initHeader();
        setHeaderTitle("填写新密码");

        pwdInput = (EditText) this.findViewById(R.id.et_user_pwd);
        confirmPwdInput = (EditText) this.findViewById(R.id.et_user_confirm_pwd);
        submitButton = (Button) this.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The cancel happens before validation, so even a tap whose input is rejected
                // stops a request that is still running.
                if (resetTask != null) {
                    resetTask.cancel(true);
                    resetTask = null;
                }
                if (!checkInput()) {
                    return;
                }
                resetTask = new ResetPwdTask();
                resetTask.execute();
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failure is shown. The length rule is tested
     * before equality, so "abc" with a different confirmation reports the length error. With 8
     * matching characters valid becomes true.
     */
    private boolean checkInput() {
        boolean valid = false;
        // Both fields are trimmed, so surrounding spaces are neither sent nor counted: "  abc123
        // " is accepted as the 6-character "abc123".
        newPassword = pwdInput.getText().toString().trim();
        String confirmPwd = confirmPwdInput.getText().toString().trim();
        // authCode is not typed on this screen; it is empty only if the extras lacked it or step 2
        // passed an empty value.
        if (StringUtils.isEmpty(authCode)) {
            showToast("请输入验证码");
        } else if (StringUtils.isEmpty(newPassword)) {
            showToast("请输入新密码");
        } else if (StringUtils.isEmpty(confirmPwd)) {
            showToast("请确认新密码");
        } else if (newPassword.length() >= 6 && newPassword.length() <= 16) {
            if (!newPassword.equals(confirmPwd)) {
                showToast("两次密码输入不一致");
            } else {
                valid = true;
            }
        } else {
            showToast("密码长度必须为6-16位");
        }
        return valid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resetTask != null) {
            resetTask.cancel(true);
            resetTask = null;
        }
    }

    final class ResetPwdTask extends AsyncTask<Object[], Void, String> {

        private Exception error;

        @Override
        protected void onPreExecute() {
            hideKeyboard(inputMethodManager, pwdInput);
            submitButton.setEnabled(false);
        }

        @Override
        protected String doInBackground(Object[]... params) {
            return resetPassword();
        }

        @Override
        protected void onPostExecute(String responseJson) {
            // Re-enabled before the result is examined, so every outcome, including exceptions,
            // restores the button.
            submitButton.setEnabled(true);
            if (error != null) {
                showToast(error.getMessage());
            } else {
                try {
                    JSONObject responseJsonObject = new JSONObject(responseJson);
                    // A missing err_msg key yields an empty string here and is treated as success.
                    String errmsg = responseJsonObject.optString("err_msg");
                    if (!TextUtils.isEmpty(errmsg)) {
                        showToast(responseJsonObject.getString("err_msg"));
                    } else {
                        showToast("重置密码成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                } catch (Exception e) {
                    showToast(e.getMessage());
                }
            }
        }

        /**
         * Runs on the background thread. A thrown exception is kept in error and the returned
         * response stays null, which onPostExecute checks first.
         */
        private String resetPassword() {
            String response = null;
            try {
                response = com.ky.medical.reference.common.api.UserApi.resetPassword(userName, authCode, newPassword);
            } catch (Exception e) {
                error = e;
            }
            return response;
        }

    }
}
