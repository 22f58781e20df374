/*
 * Shows a student's certification details (name, school, profession, email and mobile) and sends
 * each field to another screen for editing before moving on to the licence step. The user record
 * arrives as the serializable extra "dorvebex_user". When it is absent, UserInfoTask fetches it
 * with the stored token and rebuilds it from the response JSON. refreshUserInfo copies the record
 * into the text views, and onActivityResult writes edited values back into both the views and the
 * record. The school, profession, licence and certify screens are opened and this screen then
 * finishes, with the first three receiving the record.
 */
package com.ky.medical.reference.activity.userinfo.certify;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.http2.DialogHelper;
import app.drug.DrugPermissionUtil;
import app.user.UserInfo;

public class StudentCertifyUserInfoEditActivity extends BaseActivity {

	public final String TAG = "StudentCertifyUserInfoEditActivity";
	/**
	 * Holds the record that is shown and edited here. It stays null until the launching intent
	 * supplies it or UserInfoTask loads it, and the email and mobile listeners ignore taps while
	 * it is null.
	 */
	public UserInfo user;
	/**
	 * Login token read from the user_token preference, or an empty string when none is stored. It
	 * is sent with the user info request.
	 */
	public String token;
	public Dialog dialog;
	public TextView nameText;
	public TextView schoolText;
	public TextView professionText;
	public TextView emailText;
	public TextView mobileText;
	public Button nextButton;
	public TextView certifyInfoText;
	public AlertDialog alertDialog;
	/**
	 * Kept so that onDestroy can cancel the request. It stays null when the record came in the
	 * intent.
	 */
	public UserInfoTask userInfoTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_certify_student_one);
		context = this;
		token = SharedManager.userConfig.getString("user_token", "");
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			user = (UserInfo) extras.getSerializable("dorvebex_user");
		}
		// onPostExecute runs on the main thread only after onCreate returns, so the views set up
		// by initViews below already exist when the task refreshes them.
		if (user == null) {
			userInfoTask = new UserInfoTask();
			userInfoTask.execute();
		}
		initViews();
		setListeners();
	}

	@Override
	public void onDestroy() {
		// After cancel, AsyncTask calls onCancelled instead of onPostExecute, so no toast or view
		// update reaches a destroyed screen.
		if (userInfoTask != null) {
			userInfoTask.cancel(true);
		}
		super.onDestroy();
	}

	private void initViews() {
		setHeaderTitle("认证学生");
		setHeaderLeftButton();
		setStatusBarLightMode();
		nameText = (TextView) findViewById(R.id.tv_name);
		schoolText = (TextView) findViewById(R.id.tv_school);
		professionText = (TextView) findViewById(R.id.tv_profession);
		emailText = (TextView) findViewById(R.id.tv_email);
		mobileText = (TextView) findViewById(R.id.tv_mobile);
		nextButton = (Button) findViewById(R.id.btn_next);
		certifyInfoText = (TextView) findViewById(R.id.user_info_certify_1);
		// Fills the fields now if the record came in the intent. Otherwise it does nothing, and
		// the task fills them later.
		refreshUserInfo();
	}

	private void setListeners() {
		nameText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The edit screen receives the current text and a type code, and the request code
				// matches the type. The result code it sends back picks the case in
				// onActivityResult.
				Intent intent = new Intent(context, UserCertifyEditActivity.class);
				intent.putExtra("edit", nameText.getText().toString());
				intent.putExtra("type", 0);
				startActivityForResult(intent, 0);
			}
		});
		emailText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user == null) {
					return;
				}
				// Email can be edited only while isBind is 0. Any other value shows a dialog
				// instead.
				if (user.isBind == 0) {
					Intent intent = new Intent(context, UserCertifyEditActivity.class);
					intent.putExtra("edit", emailText.getText().toString());
					intent.putExtra("type", 1);
					startActivityForResult(intent, 1);
				} else {
					showMessageDialog("邮箱已绑定，无法修改");
				}
			}
		});
		mobileText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (user == null) {
					return;
				}
				// Same rule for the mobile number, keyed on isMobileBind, with type and request
				// code 6.
				if (user.isMobileBind == 0) {
					Intent intent = new Intent(context, UserCertifyEditActivity.class);
					intent.putExtra("edit", mobileText.getText().toString());
					intent.putExtra("type", 6);
					startActivityForResult(intent, 6);
				} else {
					showMessageDialog("手机号码已绑定，无法修改");
				}
			}
		});
		schoolText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The record travels with the intent because this screen finishes right after, so
				// the select screen gets the current, possibly edited, record. Type 7 is sent from
				// the school field.
				Bundle bundle = new Bundle();
				bundle.putSerializable("dorvebex_user", user);
				Intent intent = new Intent(context, SelectActivity.class);
				intent.putExtra("type", 7);
				intent.putExtra("from", "StudentCertifyUserInfoEditActivity");
				intent.putExtras(bundle);
				startActivityForResult(intent, 7);
				finish();
			}
		});
		professionText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openSelectPage();
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only name, school and profession are required, so email and mobile may be empty.
				if (TextUtils.isEmpty(nameText.getText().toString()) ||
						TextUtils.isEmpty(schoolText.getText().toString()) ||
						TextUtils.isEmpty(professionText.getText().toString())) {
					showToast("信息不完整");
					return;
				}
				AnalyticsTracker.onEvent(context, "certify_info_complete_click", "药-认证-填写信息完成后下一步点击");
				Bundle bundle = new Bundle();
				bundle.putSerializable("dorvebex_user", user);
				Intent intent = new Intent(context, StudentLicenceEditActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		});
		certifyInfoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UserCertifyActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Follows the same flow as the school field, but with type 8, which is sent from the
	 * profession field.
	 */
	private void openSelectPage() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("dorvebex_user", user);
		Intent intent = new Intent(context, SelectActivity.class);
		intent.putExtra("type", 8);
		intent.putExtra("from", "StudentCertifyUserInfoEditActivity");
		intent.putExtras(bundle);
		startActivityForResult(intent, 8);
		finish();
	}

	/**
	 * Builds a one-button dialog from its own layout on each call. It stores the dialog in the
	 * dialog field so the OK button can dismiss it.
	 */
	private void showMessageDialog(String message){
		dialog = DialogHelper.createDialog(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.account_user_info_edit_dialog, null);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_account_user_info_dialog_bg);
		Button button = (Button) view.findViewById(R.id.us_dialog_btn_ok);
		TextView content = (TextView) view.findViewById(R.id.us_dialog_message);
		content.setText(message);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The edit screen reports which field it changed through the result code, not the request
		// code: 0 is the name, 1 is the email, 6 is the mobile number and 101 means certification
		// was submitted.
		// Any other code leaves the screen unchanged.
		switch (resultCode) {
			case 0:
				if(data != null){
					nameText.setText(data.getStringExtra("edit"));
					if (user != null) {
						user.name = data.getStringExtra("edit");
					}
				}
				break;
			case 1:
				if(data != null){
					emailText.setText(data.getStringExtra("edit"));
					if (user != null) {
						user.email = data.getStringExtra("edit");
					}
				}
				break;
			case 6:
				if(data != null){
					mobileText.setText(data.getStringExtra("edit"));
					user.mobile = data.getStringExtra("edit");
				}
				break;
			// Marks the record as certifying, passes 101 on to this screen's caller and closes.
			case 101:
				user.isCertifying = "Y";
				setResult(resultCode);
				finish();
				break;
		}
	}

	private void refreshUserInfo() {
		if (this.user != null) {
			this.nameText.setText(this.user.name);
			// A non-null school remark is shown in place of the school name.
			String schoolName = this.user.school.schoolRemark;
			if (schoolName != null) {
				this.schoolText.setText(schoolName);
			} else {
				this.schoolText.setText(this.user.school.name);
			}
			this.professionText.setText(this.user.profession.name);
			this.emailText.setText(this.user.email);
			this.mobileText.setText(this.user.mobile);
		}
	}

	public class UserInfoTask extends AsyncTask<Object, Integer, String> {
		/**
		 * Set on the background thread and read in onPostExecute. When it is set, the exception
		 * message is shown instead of parsing a response.
		 */
		public Exception exception;

		@Override
		public String doInBackground(Object... params) {
			String result = null;
			try {
				// Passes null as the second argument. Any exception is kept rather than thrown, so
				// it can be reported on the main thread.
				result = DorvebexUserApi.getUserInfo(token, null);
			} catch (Exception e) {
				exception = e;
			}
			return result;
		}

		@Override
		public void onPostExecute(String result) {
			if (exception != null) {
				showToast(exception.getMessage());
			} else {
				// An empty or null body is ignored, and the fields stay as they were.
				if (TextUtils.isEmpty(result)) {
					return;
				}
				try {
					JSONObject jsonObject = new JSONObject(result);
					String resultCode = jsonObject.optString("result_code");
					// 20002: drop the stored login user and go back to login
					if (resultCode.equals("20002")) {
						showToast(jsonObject.optString("err_msg"));
						UserUtils.delLoginUser(DrugrefApplication.Instance);
						DrugPermissionUtil.reset();
						login2("", -1);
						return;
					}
					// Any result code other than 20002 is treated as success, and the data object
					// becomes the new record. Exceptions from parsing or from building the record
					// land in the catch below as a generic network-error toast.
					JSONObject dataObject = jsonObject.optJSONObject("data");
					user = new UserInfo(dataObject);
					refreshUserInfo();
				} catch (Exception e) {
					showToast("网络错误");
				}
			}
		}
	}
}
