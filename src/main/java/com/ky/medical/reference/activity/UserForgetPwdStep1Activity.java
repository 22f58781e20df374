/*
 * First step of password recovery. It draws a random four-character code into a captcha image and,
 * when the task runs, calls AccountApi.findPassword for the account in userName.
 * AuthCodeRequestTask reads the userName field, not the live input text. On a reply without
 * err_msg it opens step two with the account name and request code 0. When step two returns,
 * onActivityResult passes the account name back to the login screen and closes this screen too.
 */
package com.ky.medical.reference.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.http2.ImageUtils;
import app.http2.SystemUtil;
import app.http2.StringUtils;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.request.AccountApi;

import org.json.JSONObject;

/**
 * 忘记密码-步骤1
 */
public class UserForgetPwdStep1Activity extends BaseActivity {

	Context context;

	EditText userNameInput;
	EditText captchaInput;
	private Button nextButton;
	ImageView captchaImage;
	
	private InputMethodManager inputMethodManager;

	AuthCodeRequestTask captchaTask;
	
	/**
	 * captchaCode is the text drawn into the captcha image; userName is the account used by the
	 * task and by onActivityResult, so it must be set before either runs.
	 */
	String captchaCode, userName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_user_forget_pwd_step1);
		setupHeader();
		setHeaderTitle("找回密码");
		context = this;

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		userNameInput = (EditText) findViewById(R.id.et_username);
		captchaInput = (EditText) findViewById(R.id.et_captcha);
		nextButton = (Button) findViewById(R.id.btn_next);
		captchaImage = (ImageView) findViewById(R.id.iv_captcha);

		// The code is generated before the bitmap, which is drawn 110 by 38 dp, converted to
		// pixels for this screen.
		captchaCode = StringUtils.randomCode(4);
		Bitmap captureBitmap = ImageUtils.createCaptchaBitmap(context, 
				SystemUtil.dpToPx(context, 110.0F), 
				SystemUtil.dpToPx(context, 38.0F),
				26, 1.0f,
				captchaCode);
		captchaImage.setImageBitmap(captureBitmap);
		
		captchaImage.setOnClickListener(new CaptchaClickListener(this));

		nextButton.setOnClickListener(new NextStepClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (captchaTask != null) {
			captchaTask.cancel(true);
			captchaTask = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result for request 0 ends this step, whatever its resultCode.
		switch (requestCode) {
		case 0:
			Intent i = new Intent(context, UserLoginActivity.class);
			Bundle b = new Bundle();
			b.putString("user_name", userName);
			i.putExtras(b);
			setResult(Activity.RESULT_OK, i);
			finish();
			break;
		}

	}

	final class AuthCodeRequestTask extends AsyncTask {
		private Exception e;

		private AuthCodeRequestTask() {
		}

		@Override
		protected final void onPreExecute() {
			// Disables next while the request runs; onPostExecute re-enables it on every outcome.
			hideSoftInput(inputMethodManager, userNameInput);
			nextButton.setEnabled(false);
		}

		@Override
		protected final Object doInBackground(Object... args) {
			return requestAuthCode();
		}

		@Override
		protected final void onPostExecute(Object res) {
			String data = (String) res;
			nextButton.setEnabled(true);
			if (e != null) {
				showMessage(e.getMessage());
			} else {
				try {
					JSONObject result = new JSONObject(data);
					String errMsg = "";
					// A non-empty err_msg keeps the user on this step with the message shown.
					if (!TextUtils.isEmpty(errMsg = result.optString("err_msg"))) {
						errMsg = result.getString("err_msg");
						showMessage(errMsg);
					} else {
						Bundle b = new Bundle();
						b.putString("user_name", userName);
						Intent i = new Intent(context, UserForgetPwdStep2Activity.class);
						i.putExtras(b);
						// Request code 0 ties step two's return to onActivityResult above.
						startActivityForResult(i, 0);
					}
				} catch (Exception ex) {
					showMessage(ex.getMessage());
				}
			}
		}

		private String requestAuthCode() {
			String data = null;
			// Exceptions are stored in e and reported in onPostExecute instead of escaping the
			// worker thread.
			try {
				data = AccountApi.findPassword(userName);
			} catch (Exception e) {
				this.e = e;
				data = null;
			}
			return data;
		}

	}

}
