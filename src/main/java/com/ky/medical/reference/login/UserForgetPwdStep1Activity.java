/*
 * Runs the first step of a password reset. A user name is required, and the typed captcha must
 * match one generated and drawn on the device; then DorvebexUserCountSyncApi.getUserResetPwdCode
 * is called on an AsyncTask. A response without an error message opens step two with the user
 * name, under request code 0. When that step returns, this screen finishes with RESULT_OK and
 * sends the user name back in an intent aimed at UserLoginActivity.
 */
package com.ky.medical.reference.login;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;

import org.json.JSONObject;

import app.http2.ImageUtils;
import app.http2.StringUtils;
import app.http2.SystemUtil;

public class UserForgetPwdStep1Activity extends BaseActivity {
	private Context context;
	private Button nextButton;
	private EditText usernameEdit;
	private EditText captchaEdit;
	private ImageView captchaImage;
	/**
	 * The text now drawn in captchaImage. It is replaced together with the bitmap on every tap, so
	 * the check in the next-button handler always compares against the image on screen.
	 */
	private String captcha;
	/**
	 * Shared by the click handler, the background task and onActivityResult, which all read this
	 * field rather than taking the name as a parameter.
	 */
	private String userName;

	/**
	 * Holds the most recent send request, so a new click or onDestroy can cancel it.
	 */
	private SendResetCodeTask task;
	private InputMethodManager inputMethodManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_user_forget_pwd_step1);
		setStatusBarLightMode();
		setTopTitle("找回密码");
		context = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		usernameEdit = (EditText) findViewById(R.id.et_username);
		captchaEdit = (EditText) findViewById(R.id.et_captcha);
		nextButton = (Button) findViewById(R.id.btn_next);
		captchaImage = (ImageView) findViewById(R.id.iv_captcha);
		// The captcha is drawn into a 110×38 dp bitmap; tapping the image repeats both steps.
		captcha = StringUtils.randomCode(4);
		captchaImage.setImageBitmap(ImageUtils.createCaptchaBitmap(context, SystemUtil.dpToPx(context, 110), SystemUtil.dpToPx(context, 38), 26, 1.0f, captcha));
		bindListeners();
	}

	private void bindListeners() {
		captchaImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				captcha = StringUtils.randomCode(4);
				captchaImage.setImageBitmap(ImageUtils.createCaptchaBitmap(context, SystemUtil.dpToPx(context, 110), SystemUtil.dpToPx(context, 38), 26, 1.0f, captcha));
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stored before validation, so even a rejected click overwrites the field that
				// onActivityResult later returns.
				userName = usernameEdit.getText().toString().trim();
				String captchaInput = captchaEdit.getText().toString().trim();

				if (TextUtils.isEmpty(userName)) {
					showToast("请输入手机号或邮箱");
					return;
				}

				if (TextUtils.isEmpty(captchaInput)) {
					showToast("请输入验证码");
					return;
				}

				// Comparison ignores case, so typing "ab3x" passes for a drawn "AB3X".
				if (!captcha.equalsIgnoreCase(captchaInput)) {
					showToast("验证码不正确");
					return;
				}
				// Cancelling an AsyncTask means its onPostExecute is not called, so only the
				// newest request can open step two.
				if (task != null) {
					task.cancel(true);
				}
				task = new SendResetCodeTask();
				task.execute();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling here keeps onPostExecute from touching views or starting step two after the
		// screen is gone.
		if (task != null) {
			task.cancel(true);
			task = null;
		}
	}

	private class SendResetCodeTask extends AsyncTask<String, Integer, String> {

		/**
		 * Set on the worker thread and read in onPostExecute on the UI thread.
		 */
		private Exception exception;

		@Override
		protected void onPreExecute() {
			hideKeyboardForView(inputMethodManager, usernameEdit);
			// Disabled until onPostExecute runs, so repeated taps cannot send overlapping
			// requests.
			nextButton.setEnabled(false);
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
			// Re-enabled before any branch, so every outcome leaves the button usable.
			nextButton.setEnabled(true);
			if (exception != null) {
				showToast(exception.getMessage());
				return;
			}
			try {
				JSONObject jobj = new JSONObject(jsonData);
				// The server reports failure through a non-empty "err_msg"; parse errors fall to
				// the catch and show the exception message.
				if (!TextUtils.isEmpty(jobj.optString("err_msg"))) {
					showToast(jobj.getString("err_msg"));
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("user_name", userName);
				Intent intent = new Intent(context, UserForgetPwdStep2Activity.class);
				intent.putExtras(bundle);
				startActivityForResult(intent, 0);
			} catch (Exception e) {
				showToast(e.getMessage());
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked, so any return from step two, including backing out, finishes
		// this screen with RESULT_OK.
		switch (requestCode) {
		case 0:
			Intent intent = new Intent(context, UserLoginActivity.class);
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
