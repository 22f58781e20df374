/*
 * Lets a user review and fill in the personal details needed for doctor certification before
 * moving on to the licence step. The user arrives either as the "dorvebex_user" extra or, when
 * that extra is absent, is loaded by UserInfoFetchTask, and fillViews copies it into six text
 * views. Name, email and mobile are edited in UserCertifyEditActivity and come back through
 * onActivityResult, which writes the text into both the view and the shared user object. Company,
 * car class and profession go through SelectActivity, and this screen finishes right after each of
 * those launches.
 */
package com.ky.medical.reference.activity.userinfo.certify;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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

/**
 * 医师认证用户信息编辑界面
 */
public class DoctorCertifyUserInfoEditActivity extends BaseActivity {

	private final String TAG = "DoctorCertifyUserInfoEditActivity";

	/**
	 * Shared state for the whole screen: filled from the extras or by the fetch task, changed by
	 * onActivityResult, and serialized into every outgoing select or licence intent. It stays null
	 * until one of those sources supplies it.
	 */
	private UserInfo user;
	/**
	 * Read once in onCreate with "" as the fallback, and used only by the fetch task.
	 */
	private String userToken;

	private TextView nameView, companyView, professionView,
			carClassView, emailView, mobileView;

	/**
	 * Kept so onDestroy can cancel it; it stays null when the user came in through the extras.
	 */
	private UserInfoFetchTask userInfoTask;

	/**
	 * Holds the most recent message dialog; the OK button reads this field at click time, and each
	 * showMessageDialog call replaces it.
	 */
	private Dialog dialog;
	private AlertDialog alertDialog2;

	private Button nextButton;

	private TextView certifyTipView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_certify_doctor_one);
		context = this;
		this.userToken = SharedManager.userConfig.getString("user_token", "");


		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// A missing bundle or key leaves user null, which starts the network fetch below.
			user = (UserInfo) bundle.getSerializable("dorvebex_user");
		}

		if (this.user == null) {
			// The task runs asynchronously, so initViews below still finds user null and leaves
			// the views empty until onPostExecute calls refreshViews.
			this.userInfoTask = new UserInfoFetchTask();
			this.userInfoTask.execute();
		}


		// Views must be looked up before listeners are bound, because bindListeners dereferences
		// every view field.
		this.initViews();

		this.bindListeners();
	}

	@Override
	public void onDestroy() {
		if (this.userInfoTask != null) {
			// Cancelling makes AsyncTask deliver onCancelled instead of onPostExecute, so the task
			// does not touch the views of a destroyed activity.
			this.userInfoTask.cancel(true);
		}
		super.onDestroy();
	}

	private void bindListeners() {

		// 姓名
		nameView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Name editing needs no loaded user: the current text goes out as "edit" with type
				// 0, and onActivityResult handles the reply under case 0.
				Intent myIntent = new Intent(nameEditContext(DoctorCertifyUserInfoEditActivity.this), UserCertifyEditActivity.class);
				myIntent.putExtra("edit", nameViewOf(DoctorCertifyUserInfoEditActivity.this).getText().toString());
				myIntent.putExtra("type", 0);
				startActivityForResult(myIntent, 0);
			}
		});

		// 邮箱
		emailView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Email and mobile need the loaded user to read its bind flags, so clicks made
				// before the fetch finishes are ignored.
				if (userOf(DoctorCertifyUserInfoEditActivity.this) == null) {
					return;
				}
				// Only isBind == 0 allows editing; any other value shows a dialog instead of
				// opening the editor.
				if (userOf(DoctorCertifyUserInfoEditActivity.this).isBind == 0) {
					Intent myIntent = new Intent(emailEditContext(DoctorCertifyUserInfoEditActivity.this), UserCertifyEditActivity.class);
					myIntent.putExtra("edit", emailViewOf(DoctorCertifyUserInfoEditActivity.this).getText().toString());
					myIntent.putExtra("type", 1);
					startActivityForResult(myIntent, 1);
				}else {
					showMessageDialogOf(DoctorCertifyUserInfoEditActivity.this, "邮箱已绑定，无法修改");
				}
			}
		});

		// 手机号码
		mobileView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userOf(DoctorCertifyUserInfoEditActivity.this) == null) {
					return;
				}
				if (userOf(DoctorCertifyUserInfoEditActivity.this).isMobileBind == 0) {
					Intent myIntent = new Intent(mobileEditContext(DoctorCertifyUserInfoEditActivity.this), UserCertifyEditActivity.class);
					myIntent.putExtra("edit", mobileViewOf(DoctorCertifyUserInfoEditActivity.this).getText().toString());
					// Type 6 lines up with case 6 in onActivityResult.
					myIntent.putExtra("type", 6);
					startActivityForResult(myIntent, 6);
				}else {
					showMessageDialogOf(DoctorCertifyUserInfoEditActivity.this, "手机号码已绑定，无法修改");
				}
			}
		});

		// 所在医院
		companyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();
				// This may put null when the fetch has not finished yet.
				bundle.putSerializable("dorvebex_user", userOf(DoctorCertifyUserInfoEditActivity.this));

				Intent myIntent = new Intent(companySelectContext(DoctorCertifyUserInfoEditActivity.this), SelectActivity.class);

				myIntent.putExtra("type", 2);
				myIntent.putExtra("from", "DoctorCertifyUserInfoEditActivity");
				myIntent.putExtras(bundle);
				startActivityForResult(myIntent, 2);
				// This screen finishes right after launching, so the current user travels to the
				// select page in the "dorvebex_user" extra.
				finish();
			}
		});

		// Car class selection uses type 4; like the company path it finishes this screen, and
		// onActivityResult has no branch for 4.
		carClassView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Bundle bundle = new Bundle();
				bundle.putSerializable("dorvebex_user", userOf(DoctorCertifyUserInfoEditActivity.this));

				Intent myIntent = new Intent(carClassSelectContext(DoctorCertifyUserInfoEditActivity.this), SelectActivity.class);
				myIntent.putExtra("type", 4);
				myIntent.putExtra("from", "DoctorCertifyUserInfoEditActivity");
				myIntent.putExtras(bundle);
				startActivityForResult(myIntent, 4);
				finish();
			}
		});

		// 科室
		professionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes through openSelectPage, which sends type 3 and also finishes this screen.
				launchSelectPage(DoctorCertifyUserInfoEditActivity.this);
			}
		});

		// 下一步
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// 点击下一步进行信息填写完整度判断
				if (!TextUtils.isEmpty(nameViewOf(DoctorCertifyUserInfoEditActivity.this).getText().toString())
						&& !TextUtils.isEmpty(companyViewOf(DoctorCertifyUserInfoEditActivity.this).getText().toString())
						&& !TextUtils.isEmpty(professionViewOf(DoctorCertifyUserInfoEditActivity.this).getText().toString())
						&& !TextUtils.isEmpty(carClassViewOf(DoctorCertifyUserInfoEditActivity.this).getText().toString())
						&& !TextUtils.isEmpty(emailViewOf(DoctorCertifyUserInfoEditActivity.this).getText().toString())) {

					// Reached only when name, company, profession, car class and email are all
					// non-empty; mobile is not checked, so an empty mobile still passes.
					AnalyticsTracker.trackEvent(completeContext(DoctorCertifyUserInfoEditActivity.this), "certify_info_complete_click", "药-认证-填写信息完成后下一步点击");

					Bundle bundle = new Bundle();
					// The user object carries the edits made on this screen, because
					// onActivityResult writes the text into it as well as into the views.
					bundle.putSerializable("dorvebex_user", userOf(DoctorCertifyUserInfoEditActivity.this));

					Intent myIntent = new Intent(licenceContext(DoctorCertifyUserInfoEditActivity.this), DoctorOccupationLicenceEditActivity.class);
					myIntent.putExtras(bundle);

					startActivity(myIntent);
					// Finishing here keeps this form from staying in the back stack behind the
					// licence screen.
					finish();
				} else {
					DoctorCertifyUserInfoEditActivity.this.showToast("信息不完整");
				}
			}
		});

		certifyTipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves for the certification screen and closes this form without passing the
				// user along.
				Intent myIntent = new Intent(certifyContext(DoctorCertifyUserInfoEditActivity.this), UserCertifyActivity.class);
				startActivity(myIntent);
				finish();
			}
		});
	}

	private void initViews() {
		this.setHeaderTitle("认证医师");
		this.setHeaderLeftButton();
		this.setStatusBarLightMode();

		this.nameView = (TextView) this.findViewById(R.id.tv_name);
		this.companyView = (TextView) this.findViewById(R.id.tv_company);
		this.professionView = (TextView) this.findViewById(R.id.tv_profession);
		this.carClassView = (TextView) this.findViewById(R.id.tv_carclass);
		this.emailView = (TextView) this.findViewById(R.id.tv_email);
		this.mobileView = (TextView) this.findViewById(R.id.tv_mobile);
		this.nextButton = (Button) this.findViewById(R.id.btn_next);
		this.certifyTipView = (TextView) this.findViewById(R.id.user_info_certify_1);

		// Called here so the views show a user that came in through the extras; for a fetched
		// user, refreshViews repeats this later.
		this.fillViews();
	}

	private void fillViews() {
		// With no user yet, every view keeps its layout text.
		if (this.user != null) {
			this.nameView.setText(user.name);

			// 有备注时展示备注，否则展示公司名称
			if (this.user.company.remark != null) {
				this.companyView.setText(this.user.company.remark);
			} else {
				this.companyView.setText(this.user.company.name);
			}

			this.professionView.setText(this.user.profession.name);
			// carClass2 takes priority; when it is null or "", the view shows carClass instead.
			this.carClassView.setText(TextUtils.isEmpty(this.user.carClassInfo.carClass2) ? this.user.carClassInfo.carClass : this.user.carClassInfo.carClass2);
			this.emailView.setText(this.user.email);
			this.mobileView.setText(this.user.mobile);
		}
	}

	/**
	 * 跳到选择页面
	 */
	private void openSelectPage(){

		Bundle bundle = new Bundle();
		// Unlike the click handlers, this reads the user field directly, which may still be null
		// before the fetch has finished.
		bundle.putSerializable("dorvebex_user", user);

		Intent myIntent = new Intent(context, SelectActivity.class);

		myIntent.putExtra("type", 3);
		myIntent.putExtra("from", "DoctorCertifyUserInfoEditActivity");
		myIntent.putExtras(bundle);
		startActivityForResult(myIntent, 3);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Branches on resultCode rather than requestCode, so each called screen must return the
		// field type as its result code: 0 name, 1 email, 2 hospital, 6 mobile, 101 done.
		switch (resultCode) {
			// 姓名
			case 0:
				if (data != null) {
					String edit = data.getStringExtra("edit");
					nameView.setText(edit);
					// The view text is copied into user instead of the raw extra, so a null extra
					// becomes an empty string.
					if (user != null) user.name = nameView.getText().toString();
				}
				break;
			// 邮箱
			case 1:
				if (data != null) {
					String edit = data.getStringExtra("edit");
					emailView.setText(edit);
					if (user != null) user.email = emailView.getText().toString();
				}
				break;
			// 医院
			case 2:
				if (data != null) {
					UserInfo info = (UserInfo) data.getSerializableExtra("dorvebex_user");
					if (info != null) {
						// The hospital screen returns a whole user that replaces the current one,
						// and the view then shows company.name even where fillViews would show the
						// remark.
						this.user = info;
						companyView.setText(info.company.name);
					}
				}
				break;
			case 6:
				if (data != null) {
					String edit = data.getStringExtra("edit");
					mobileView.setText(edit);
					if (user != null) user.mobile = mobileView.getText().toString();
				}
				break;
			case 101:
				// User is set either from the extras or from the finished fetch; it may still be null.
				if (user != null) user.isCertifying = "Y";
				// Passes 101 on to the caller before closing, so the caller also receives result
				// code 101.
				setResult(101);
				finish();
				break;

			default:
				break;
		}
	}

	private void showMessageDialog(String message) {
		// Each call builds a new dialog and overwrites the dialog field, which the OK listener
		// reads when it is clicked.
		dialog = DialogHelper.createDialog(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View myView = inflater.inflate(R.layout.account_user_info_edit_dialog, null);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_account_user_info_dialog_bg);
		Button ctrButton = (Button) myView.findViewById(R.id.us_dialog_btn_ok);

		TextView messageTextView = (TextView) myView.findViewById(R.id.us_dialog_message);// 内容
		messageTextView.setText(message);

		ctrButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogOf(DoctorCertifyUserInfoEditActivity.this).dismiss();
			}
		});
		dialog.setContentView(myView);
		dialog.show();
	}

	/**
	 * These static helpers only forward to fields and methods of the given activity; the listeners
	 * and the fetch task reach the screen's state through them.
	 */
	private static void launchSelectPage(DoctorCertifyUserInfoEditActivity activity) {
		activity.openSelectPage();
	}

	private static void refreshViews(DoctorCertifyUserInfoEditActivity activity) {
		activity.fillViews();
	}

	private static void finishWithResult(DoctorCertifyUserInfoEditActivity activity, String description, int result) {
		activity.login2(description, result);
	}

	private static TextView nameViewOf(DoctorCertifyUserInfoEditActivity activity) {
		return activity.nameView;
	}

	private static Dialog dialogOf(DoctorCertifyUserInfoEditActivity activity) {
		return activity.dialog;
	}

	private static String tokenOf(DoctorCertifyUserInfoEditActivity activity) {
		return activity.userToken;
	}

	private static UserInfo userOf(DoctorCertifyUserInfoEditActivity activity) {
		return activity.user;
	}

	private static TextView carClassViewOf(DoctorCertifyUserInfoEditActivity activity) {
		return activity.carClassView;
	}

	private static TextView companyViewOf(DoctorCertifyUserInfoEditActivity activity) {
		return activity.companyView;
	}

	private static TextView professionViewOf(DoctorCertifyUserInfoEditActivity activity) {
		return activity.professionView;
	}

	private static TextView emailViewOf(DoctorCertifyUserInfoEditActivity activity) {
		return activity.emailView;
	}

	private static TextView mobileViewOf(DoctorCertifyUserInfoEditActivity activity) {
		return activity.mobileView;
	}

	private static void setUserOf(DoctorCertifyUserInfoEditActivity activity, UserInfo user) {
		activity.user = user;
	}
	private static void showMessageDialogOf(DoctorCertifyUserInfoEditActivity activity, String message) {
		activity.showMessageDialog(message);
	}

	/**
	 * Every *Context helper returns the same context field, which onCreate sets to this activity.
	 */
	private static Context nameEditContext(DoctorCertifyUserInfoEditActivity activity) {
		return activity.context;
	}

	private static Context mobileEditContext(DoctorCertifyUserInfoEditActivity activity) {
		return activity.context;
	}

	private static Context emailEditContext(DoctorCertifyUserInfoEditActivity activity) {
		return activity.context;
	}

	private static Context companySelectContext(DoctorCertifyUserInfoEditActivity activity) {
		return activity.context;
	}

	private static Context carClassSelectContext(DoctorCertifyUserInfoEditActivity activity) {
		return activity.context;
	}

	private static Context completeContext(DoctorCertifyUserInfoEditActivity activity) {
		return activity.context;
	}

	private static Context licenceContext(DoctorCertifyUserInfoEditActivity activity) {
		return activity.context;
	}

	private static Context certifyContext(DoctorCertifyUserInfoEditActivity activity) {
		return activity.context;
	}



	/**
	 * Loads the current user for the stored token off the main thread and applies the result on
	 * the main thread; only onCreate starts it, and only when no user extra was given.
	 */
	public class UserInfoFetchTask extends AsyncTask<Object, Integer, String> {

		/**
		 * Set in doInBackground and read in onPostExecute, so a thrown call ends as a toast of its
		 * message rather than an uncaught exception.
		 */
		private Exception error;

		@Override
		public String doInBackground(Object... obj) {
			String body = null;
			try {
				body = DorvebexUserApi.getUserInfo(tokenOf(DoctorCertifyUserInfoEditActivity.this), null);
			} catch (Exception e) {
				this.error = e;
			}
			return body;
		}

		@Override
		public void onPostExecute(String body) {

			if (this.error != null) {
				DoctorCertifyUserInfoEditActivity.this.showToast(this.error.getMessage());
				return;
			}

			// An empty or null body with no error ends silently and leaves the form blank.
			if (TextUtils.isEmpty(body)) {
				return;
			}

			try {

				final JSONObject jo = new JSONObject(body);

				// Result code "20002" logs the user out: the stored login and drug permissions are
				// cleared, finishWithResult is called with -1, and the fetched data is not
				// applied.
				if (jo.optString("result_code").equals("20002")) {
					DoctorCertifyUserInfoEditActivity.this.showToast(jo.optString("err_msg"));
					// 清楚用户信息
					UserUtils.delLoginUser(DrugrefApplication.Instance);
					// 重置药品使用权限
					DrugPermissionUtil.reset();
					finishWithResult(DoctorCertifyUserInfoEditActivity.this, "", -1);
					return;
				}

				// A missing "data" object passes null to the UserInfo constructor; any exception
				// from that or from JSON parsing ends in the "网络错误" toast.
				setUserOf(DoctorCertifyUserInfoEditActivity.this, new UserInfo(jo.optJSONObject("data")));

				// Refills all six views from the new user, overwriting any text set through
				// onActivityResult before the fetch finished.
				refreshViews(DoctorCertifyUserInfoEditActivity.this);
			} catch (Exception e) {
				DoctorCertifyUserInfoEditActivity.this.showToast("网络错误");
			}
		}
	}
}
