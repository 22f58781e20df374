/*
 * Runs the second step of a password reset. It shows which account the code went to and collects
 * that code, while a self-rescheduling runnable counts down once a second and keeps the resend
 * button disabled until the count reaches zero. A resend calls the same API as step one on an
 * AsyncTask. Success restarts the count at 60; failure sets it to 0 so the button unlocks on the
 * next tick. The code and user name go to step three, and whatever step three returns, this screen
 * finishes with RESULT_OK.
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
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;

import org.json.JSONObject;

import app.http2.StringUtils;

public class UserForgetPwdStep2Activity extends BaseActivity {
	private Context context;
	private Button resendButton;
	private Button nextButton;
	private EditText authCodeEdit;
	private TextView tipText;
	private String userName;
	private String authCode;
	/**
	 * Shared by the tick runnable, the resend click and the task. It keeps falling below zero
	 * while ticks continue, and any value of 0 or less shows the enabled "重新获取" state.
	 */
	private int countdown = 60;
	private InputMethodManager inputMethodManager;

	/**
	 * Created during construction on the main thread, so the posted runnable runs where views can
	 * be changed.
	 */
	private Handler handler = new Handler();
	private Runnable countdownRunnable;

	private ResendCodeTask task;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_user_forget_pwd_step2);
		context = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			userName = bundle.getString("user_name");
		}
		initViews();
		bindListeners();
		// Ticks once a second to update the resend button countdown
		countdownRunnable = new Runnable() {

			@Override
			public void run() {
				updateResendButton();
				// Reschedules itself; only removeCallbacks in onDestroy or in the task's success
				// path stops the loop.
				handler.postDelayed(this, 1000);
			}
		};
		// The first tick runs at once, so the button shows 60 and is disabled immediately;
		// afterwards the count is 59.
		countdownRunnable.run();
	}

	private void bindListeners() {
		resendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reset before the request starts, so the next tick shows 60 again.
				countdown = 60;
				if (task != null) {
					task.cancel(true);
				}
				task = new ResendCodeTask();
				task.execute();
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!validateAuthCode())
					return;
				Bundle bundle = new Bundle();
				bundle.putString("user_name", userName);
				bundle.putString("auth_code", authCode);
				Intent intent = new Intent(context, UserForgetPwdStep3Activity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
			}
		});
	}

	private void initViews() {
		setStatusBarLightMode();
		setTopTitle("填写校验码");
		tipText = (TextView) findViewById(R.id.tv_code_tip);
		// The tip is formatted with the user name, which stays null when the intent had no extras.
		tipText.setText(getResources().getString(R.string.tv_code_tip_text, userName));
		authCodeEdit = (EditText) findViewById(R.id.et_auth_code);
		nextButton = (Button) findViewById(R.id.btn_next);
		resendButton = (Button) findViewById(R.id.btn_re_code);
		// Initial label before the first tick overwrites it.
		resendButton.setText(getResources().getString(R.string.reset_pwd_recode_time_text, String.valueOf(countdown)));
	}

	private boolean validateAuthCode() {
		// Not trimmed, so a code with spaces around it is passed on as typed.
		authCode = authCodeEdit.getText().toString();
		if (StringUtils.isEmpty(authCode)) {
			showToast("请输入验证码");
			return false;
		}
		return true;
	}

	private void updateResendButton() {
		if (countdown > 0) {
			resendButton.setEnabled(false);
			resendButton.setText(getResources().getString(R.string.reset_pwd_recode_time_text, String.valueOf(countdown)));
		} else {
			resendButton.setEnabled(true);
			resendButton.setText("重新获取");
		}
		// Decremented after display: at 1 the button shows "1" and is disabled, the count becomes
		// 0, and the next tick enables it.
		countdown--;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the callback ends the self-rescheduling loop; without it the runnable would
		// keep updating views after destroy.
		handler.removeCallbacks(countdownRunnable);
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}

	private class ResendCodeTask extends AsyncTask<String, Integer, String> {

		private Exception exception;

		@Override
		protected void onPreExecute() {
			hideKeyboardForView(inputMethodManager, authCodeEdit);
			resendButton.setEnabled(false);
		}

		@Override
		protected String doInBackground(String... args) {
			String jsonData = null;
			try {
				jsonData = DorvebexUserCountSyncApi.getUserResetPwdCode(userName);
			} catch (Exception e) {
				exception = e;
			}
			return jsonData;
		}

		protected void onPostExecute(String jsonData) {
			if (exception != null) {
				showToast(exception.getMessage());
				// A count of 0 makes the next tick leave the button enabled, so the user can retry
				// straight away.
				countdown = 0;
				resendButton.setEnabled(true);
				return;
			}
			try {
				JSONObject jobj = new JSONObject(jsonData);
				if (!TextUtils.isEmpty(jobj.optString("err_msg"))) {
					showToast(jobj.getString("err_msg"));
					countdown = 0;
					resendButton.setEnabled(true);
					return;
				}
				countdown = 60;
				// The pending tick is removed before running the runnable directly; otherwise two
				// loops would run and the count would drop by two each second.
				handler.removeCallbacks(countdownRunnable);
				countdownRunnable.run();
			} catch (Exception e) {
				showToast(e.getMessage());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// request code 0 is the step-three request; the result intent names the step-one class
			// and carries the user name back.
			Intent intent = new Intent(context, UserForgetPwdStep1Activity.class);
			Bundle bundle = new Bundle();
			bundle.putString("user_name", userName);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
	}
}
