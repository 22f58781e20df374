/*
 * Resets a password on one screen: the user enters an account, requests a verification code, then
 * submits the code with a new password. AuthCodeTask asks the server for the code and, on success,
 * restarts the countdown field, which updateCountdown shows on the code button and decrements.
 * ResetPwdTask checks connectivity, submits the three trimmed inputs and finishes with RESULT_OK
 * on success. Both tasks are kept in fields so a new submit can cancel an old one and onDestroy
 * can cancel whatever is still running. A result for request 0 sends the typed account back to the
 * login screen.
 */
package com.ky.medical.reference.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.http2.SystemUtil;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.api.ApiClient;
import com.ky.medical.reference.common.util.AppUtil;
import app.config.AppConstants;

import org.json.JSONObject;

/**
 * 忘记密码
 */
public class UserForgetPwdActivity extends BaseActivity {
	private Context context;
	EditText userIdInput, authCodeInput, newPwdInput;
	Button authCodeButton;
	private TextView submitView;
	private InputMethodManager inputMethodManager;
	/**
	 * Seconds left before the code button works again; it starts at the shared constant and is
	 * reset to it after each successful code request.
	 */
	int countdown = AppConstants.CODE_COUNTDOWN;
	Handler handler = new Handler();
	private Runnable countdownRunnable;
	ResetPwdTask resetTask;
	AuthCodeTask authCodeTask;

	/**
	 * 刷新验证码按钮的倒计时显示
	 */
	static void updateCountdown(UserForgetPwdActivity activity) {
		// Shows the current value, then decrements. A countdown of 2 displays 2, then 1, and the
		// third call re-enables the button and leaves countdown at -1; later calls keep it enabled
		// and keep counting down.
		if (activity.countdown > 0) {
			activity.authCodeButton.setEnabled(false);
			activity.authCodeButton.setText(activity.getResources()
					.getString(R.string.fp_reset_pwd_recode_time_text, String.valueOf(activity.countdown)));
		} else {
			activity.authCodeButton.setEnabled(true);
			activity.authCodeButton.setText(R.string.fp_reset_pwd_recode_text);
		}
		activity.countdown--;
	}

	/**
	 * 提交重置密码
	 */
	static void startResetTask(UserForgetPwdActivity activity) {
		// Inputs are trimmed here and passed by position, so submitReset reads them as account,
		// code, new password.
		String userId = activity.userIdInput.getText().toString().trim();
		String authCode = activity.authCodeInput.getText().toString().trim();
		String newPwd = activity.newPwdInput.getText().toString().trim();
		// The old task is cancelled before being replaced, so the field always points at the
		// newest task.
		if (activity.resetTask != null) {
			activity.resetTask.cancel(true);
		}
		activity.resetTask = activity.new ResetPwdTask();
		activity.resetTask.execute(new String[] { userId, authCode, newPwd });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_user_forget_pwd);
		context = this;
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setTitleText("忘记密码");
		showBackButton();
		setupHeader();
		findViewById(R.id.header)
				.setBackgroundResource(
						android.R.color.transparent);

		userIdInput = (EditText) findViewById(R.id.fp_et_userid);
		authCodeInput = (EditText) findViewById(R.id.fp_et_auth_code);
		newPwdInput = (EditText) findViewById(R.id.fp_et_passwd_new);
		authCodeButton = (Button) findViewById(R.id.fp_btn_auth_code);
		submitView = (TextView) findViewById(R.id.fp_tv_submit);
		authCodeButton.setOnClickListener(new AuthCodeClickListener(this));

		submitView.setOnClickListener(new ResetPwdClickListener(this));

		countdownRunnable = new ForgetPwdCountdownRunnable(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (resetTask != null) {
			resetTask.cancel(true);
			resetTask = null;
		}
		if (authCodeTask != null) {
			authCodeTask.cancel(true);
			authCodeTask = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result for request 0, whatever its resultCode, returns the typed account to the
		// login screen as user_name and closes this screen.
		switch (requestCode) {
		case 0:
			Intent i = new Intent(context, UserLoginActivity.class);
			Bundle b = new Bundle();
			b.putString("user_name", userIdInput.getText().toString());
			i.putExtras(b);
			setResult(Activity.RESULT_OK, i);
			finish();
			break;
		}

	}

	final class AuthCodeTask extends AsyncTask {
		private Exception e;

		private AuthCodeTask() {
		}

		@Override
		protected final void onPreExecute() {
			// The keyboard is hidden and the button disabled so the code cannot be requested again
			// while waiting.
			AppUtil.hidenSoftInput(inputMethodManager, authCodeInput);
			authCodeButton.setEnabled(false);
		}

		@Override
		protected final Object doInBackground(Object... args) {
			return requestAuthCode((String[]) args);
		}

		@Override
		protected final void onPostExecute(Object res) {
			String data = (String) res;
			// On any failure the button is re-enabled at once; on success it stays under the
			// countdown's control.
			if (e != null) {
				showMessage(e.getMessage());
				authCodeButton.setEnabled(true);
			} else {
				try {
					JSONObject result = new JSONObject(data);
					String errMsg = "";
					if (!TextUtils.isEmpty(errMsg = result.optString("err_msg"))) {
						errMsg = result.getString("err_msg");
						showMessage(errMsg);
						authCodeButton.setEnabled(true);
					} else {
						// The countdown restarts from its full value and the runnable is run
						// immediately on the main thread.
						countdown = AppConstants.CODE_COUNTDOWN;
						countdownRunnable.run();
					}
				} catch (Exception ex) {
					showMessage(ex.getMessage());
					authCodeButton.setEnabled(true);
				}
			}
		}

		private String requestAuthCode(String... args) {
			String data = null;
			try {
				data = ApiClient.getAuthCode(args[0]);
			} catch (Exception e) {
				this.e = e;
				data = null;
			}
			return data;
		}

	}

	private final class ResetPwdTask extends AsyncTask {
		private Exception e;
		private boolean networkAvailable = false;

		private ResetPwdTask() {
		}

		@Override
		protected final void onPreExecute() {
			AppUtil.hidenSoftInput(inputMethodManager, userIdInput);
			AppUtil.hidenSoftInput(inputMethodManager, authCodeInput);
			AppUtil.hidenSoftInput(inputMethodManager, newPwdInput);
			// A network type of 0 leaves the flag false and the submit button enabled, and
			// doInBackground then skips the request.
			if (SystemUtil.getNetworkType(context) == 0) {
				networkAvailable = false;
				return;
			}
			networkAvailable = true;
			submitView.setText(R.string.fp_btn_submit_text_logining);
			submitView.setEnabled(false);
		}

		@Override
		protected final Object doInBackground(Object... args) {
			return submitReset((String[]) args);
		}

		@Override
		protected final void onPostExecute(Object res) {
			String data = (String) res;
			// Checked first because, with no network, both data and e are null.
			if (!networkAvailable) {
				showMessage("网络连接不可用，请稍后再试");
			} else if (e != null) {
				submitView.setEnabled(true);
				submitView.setText(R.string.fp_btn_submit_text);
				showMessage(e.getMessage());
			} else {
				try {
					JSONObject result = new JSONObject(data);
					String errMsg = "";
					if (!TextUtils
							.isEmpty(errMsg = result.optString("err_msg"))) {
						submitView.setEnabled(true);
						submitView.setText(R.string.fp_btn_submit_text);
						errMsg = result.getString("err_msg");
						showMessage(errMsg);
					} else {
						Toast.makeText(context, "修改成功", Toast.LENGTH_LONG).show();
						setResult(Activity.RESULT_OK);
						finish();
					}
				} catch (Exception ex) {
					submitView.setEnabled(true);
					submitView.setText(R.string.fp_btn_submit_text);
					showMessage(ex.getMessage());
				}
			}
		}

		private String submitReset(String... args) {
			String data = null;
			try {
				// The request is sent only when onPreExecute found a network.
				if (networkAvailable) {
					data = ApiClient.resetPassword(args[0], args[1], args[2]);
				}
			} catch (Exception e) {
				this.e = e;
				data = null;
			}
			// An empty reply with no exception becomes a server-busy error, so onPostExecute shows
			// a message instead of parsing an empty string.
			if (networkAvailable && (e == null)
					&& (TextUtils.isEmpty(data))) {
				e = new Exception("服务器繁忙，请稍后再试");
			}
			return data;
		}
	}

}
