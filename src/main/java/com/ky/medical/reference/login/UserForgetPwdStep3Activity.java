/*
 * Runs the final step of a password reset. It reads the user name and code from the intent extras,
 * checks the new password and its confirmation locally, then calls userResetPwd on an AsyncTask.
 * On success it shows a toast and finishes with RESULT_OK. Step two, which started this screen
 * with request code 0, then finishes, and so does step one.
 */
package com.ky.medical.reference.login;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;

import org.json.JSONObject;

import app.http2.StringUtils;

public class UserForgetPwdStep3Activity extends BaseActivity {
	private EditText pwdEdit;
	private EditText confirmPwdEdit;
	private Button submitButton;
	private String userName;
	private String authCode;
	/**
	 * Filled by validateInput and read on the worker thread by ResetPwdTask, so validation must
	 * run before the task starts.
	 */
	private String newPwd;
	private ResetPwdTask task;
	private InputMethodManager inputMethodManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_user_forget_pwd_step3);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			userName = bundle.getString("user_name");
			authCode = bundle.getString("auth_code");
		}
		initViews();
		bindListeners();
	}

	private void initViews() {
		setStatusBarLightMode();
		setTopTitle("填写新密码");
		pwdEdit = (EditText) findViewById(R.id.et_user_pwd);
		confirmPwdEdit = (EditText) findViewById(R.id.et_user_confirm_pwd);
		submitButton = (Button) findViewById(R.id.btn_submit);
	}

	private void bindListeners() {
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!validateInput())
					return;
				if (task != null) {
					task.cancel(true);
				}
				task = new ResetPwdTask();
				task.execute();
			}
		});
	}

	private class ResetPwdTask extends AsyncTask<String, Integer, String> {

		private Exception exception;

		@Override
		protected void onPreExecute() {
			hideKeyboardForView(inputMethodManager, pwdEdit);
			submitButton.setEnabled(false);
		}

		@Override
		protected String doInBackground(String... args) {
			String jsonData = null;
			try {
				// The execute arguments are unused; all three values come from fields set before
				// execute.
				jsonData = DorvebexUserCountSyncApi.userResetPwd(userName, authCode, newPwd);
			} catch (Exception e) {
				exception = e;
			}
			return jsonData;
		}

		protected void onPostExecute(String jsonData) {
			// Re-enabled first, so the button is usable again after any outcome.
			submitButton.setEnabled(true);
			if (exception != null) {
				showToast(exception.getMessage());
				return;
			}
			try {
				JSONObject jobj = new JSONObject(jsonData);
				// A non-empty "err_msg" marks a server-side failure; parse errors go to the catch.
				if (!TextUtils.isEmpty(jobj.optString("err_msg"))) {
					showToast(jobj.getString("err_msg"));
					return;
				}
				showToast("重置密码成功");
				// No result data is attached; step two ignores resultCode and finishes on any
				// return.
				setResult(RESULT_OK);
				UserForgetPwdStep3Activity.this.finish();
			} catch (Exception e) {
				showToast(e.getMessage());
			}
		}
	}

	private boolean validateInput() {
		newPwd = pwdEdit.getText().toString().trim();
		String confirmPwd = confirmPwdEdit.getText().toString().trim();
		// The code comes only from the extras, so this catches a start without them.
		if (StringUtils.isEmpty(authCode)) {
			showToast("请输入验证码");
			return false;
		}
		if (StringUtils.isEmpty(newPwd)) {
			showToast("请输入新密码");
			return false;
		}
		if (StringUtils.isEmpty(confirmPwd)) {
			showToast("请确认新密码");
			return false;
		}
		// Length is measured after trimming: "  abcde " becomes 5 characters and is rejected,
		// while exactly 6 or 16 characters pass.
		if (newPwd.length() < 6 || newPwd.length() > 16) {
			showToast("密码长度必须为6-16位");
			return false;
		}
		// The comparison is exact and case-sensitive, after both values are trimmed.
		if (!newPwd.equals(confirmPwd)) {
			showToast("两次密码输入不一致");
			return false;
		}
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling here keeps onPostExecute from setting a result or finishing an already
		// destroyed activity.
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}
}
