/*
 * Collects a student's name, school, major, email and mobile before the licence step. The user
 * info comes in the "dorvebex_user" extra, or LoadUserInfoTask fetches it, and fillUserInfo copies
 * it into the labels. Name, email and mobile are edited in UserCertifyEditActivity, which sends
 * back 0, 1 or 6 as its result code; onActivityResult writes the new text both to the label and to
 * userInfo. School and major go to SelectActivity. Once every field is non-null, the next button
 * passes userInfo on to StudentLicenceEditActivity.
 */
package com.ky.medical.reference.certify;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ky.lib.util.DialogUtil;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import app.util.AppPrefs;
import com.ky.medical.reference.model.UserInfo;
import com.ky.medical.reference.network.ApiClient;

import org.json.JSONObject;

/**  
 * 学生身份认证时填写的基本信息
 */
public class StudentCertifyUserInfoEditActivity extends BaseActivity {

	private final String TAG = "StudentCertifyUserInfoEditActivity";
	
	TextView nameView, schoolView, professionView, emailView, mobileView;
	private Button nextButton;
	
	private String userToken;
	
	/**
	 * Comes from the "dorvebex_user" extra, or from the server when that extra is missing; stays
	 * null until the load finishes.
	 */
	UserInfo userInfo;
	private LoadUserInfoTask loadTask;
	
	/**
	 * Shared by the hint dialog and showMessageDialog, so the hint click reuses whichever of the
	 * two was built last.
	 */
	Dialog dialog;
	private TextView certifyHintView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_certify_student_one);
		context = this;
		
		// Token for the user-info request; it is an empty string when none is stored.
		userToken = AppPrefs.userPrefs.getString("user_token", "");
		
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			userInfo = (UserInfo) extras.getSerializable("dorvebex_user");
		}
		
		// The load is asynchronous, so the fillUserInfo call below sees null and the labels stay
		// empty until onPostExecute calls fillUserInfo again.
		if(userInfo == null){
			loadTask = new LoadUserInfoTask();
			loadTask.execute();
		}
		
		setHeaderTitle("认证学生");
		initHeader();
		initHeaderRight();
		
		nameView = (TextView) findViewById(R.id.tv_name);
		schoolView = (TextView) findViewById(R.id.tv_school);
		professionView = (TextView) findViewById(R.id.tv_profession);
		emailView = (TextView) findViewById(R.id.tv_email);
		mobileView = (TextView) findViewById(R.id.tv_mobile);
		nextButton = (Button) findViewById(R.id.btn_next);
		certifyHintView = (TextView) findViewById(R.id.user_info_certify_1);
		
		fillUserInfo();
		
		nameView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UserCertifyEditActivity.class);
				if(userInfo != null){
					intent.putExtra("edit", userInfo.name);
				}
				// The request code equals the type. The editor returns the type as its result
				// code, and onActivityResult switches on that result code.
				intent.putExtra("type", 0);
				startActivityForResult(intent, 0);
			}
		});
		
		emailView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UserCertifyEditActivity.class);
				if(userInfo != null){
					intent.putExtra("edit", userInfo.email);
				}
				intent.putExtra("type", 1);
				startActivityForResult(intent, 1);
			}
		});
		
		mobileView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, UserCertifyEditActivity.class);
				if(userInfo != null){
					intent.putExtra("edit", userInfo.mobile);
				}
				intent.putExtra("type", 6);
				startActivityForResult(intent, 6);
			}
		});
		
		schoolView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openSelectActivity();
			}
		});
		
		professionView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openSelectActivity();
			}
		});
		
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checks run in field order, so the first missing field gets the message and the
				// focus. Only null is rejected here; the editor never returns an empty value
				// because it trims the input and refuses empty text.
				if(userInfo == null){
					showMessageDialog("您还没有填写用户信息。");
					return;
				}
				if(userInfo.name == null){
					showMessageDialog("姓名不能为空。");
					nameView.requestFocus();
					return;
				}
				if(userInfo.school == null){
					showMessageDialog("学校不能为空。");
					schoolView.requestFocus();
					return;
				}
				if(userInfo.profession == null){
					showMessageDialog("专业不能为空。");
					professionView.requestFocus();
					return;
				}
				if(userInfo.email == null){
					showMessageDialog("邮箱不能为空。");
					emailView.requestFocus();
					return;
				}
				if(userInfo.mobile == null){
					showMessageDialog("手机号不能为空。");
					mobileView.requestFocus();
					return;
				}
				
				Intent intent = new Intent(context, StudentLicenceEditActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dorvebex_user", userInfo);
				intent.putExtras(bundle);
				// userInfo travels on as a serialized extra under the same key this screen reads.
				startActivityForResult(intent, 100);
			}
		});
		certifyHintView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If showMessageDialog ran earlier, its dialog is reused here and its content is
				// replaced.
				if(dialog == null){
					dialog = new Dialog(context);
				}
				dialog.show();
				Window window = dialog.getWindow();
				window.setContentView(R.layout.mine_user_certify_student_dialog);
				WindowManager.LayoutParams lp = window.getAttributes();
				WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
				// Width is 88% of the display width, truncated to an int, so a 1080-pixel display
				// gives 950.
				lp.width = (int) (windowManager.getDefaultDisplay().getWidth()*0.88);
				lp.alpha = 1.0f; // 设置本身透明度
				lp.dimAmount = 0.35f; // 黑暗度
				window.setAttributes(lp);
				
				// These buttons belong to the dialog layout, so they are looked up on its window
				// after setContentView. The listeners are attached again on every show.
				Button chooseButton = (Button) window.findViewById(R.id.btn_choose);
				Button exitButton = (Button) window.findViewById(R.id.btn_exit);
				
				chooseButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						
						Intent intent = new Intent(context, UserCertifyEditActivity.class);
						if(userInfo != null){
							intent.putExtra("edit", userInfo.name);
						}
						intent.putExtra("type", 0);
						startActivityForResult(intent, 0);
					}
				});
				exitButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// Exit closes the whole screen, not only the dialog.
						finish();
					}
				});
			}
		});
	}

	/**
	 * 弹出带确定按钮的提示框
	 */
	private void showMessageDialog(String message){
		// A new dialog on every call, stored in the shared field so the OK listener dismisses this
		// one.
		dialog = DialogUtil.createDialog(context);
		View view = LayoutInflater.from(context).inflate(R.layout.account_user_info_edit_dialog, null);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_account_user_info_dialog_bg);
		Button okButton = (Button) view.findViewById(R.id.us_dialog_btn_ok);
		((TextView) view.findViewById(R.id.us_dialog_message)).setText(message);
		okButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}
	
	/**
	 * School and major both open the same selection screen with type 8 and the current userInfo,
	 * which may still be null. This screen then finishes right after the launch.
	 */
	private void openSelectActivity(){
		Bundle bundle = new Bundle();
		bundle.putSerializable("dorvebex_user", userInfo);
		Intent intent = new Intent(context, SelectActivity.class);
		intent.putExtra("type", 8);
		intent.putExtra("from", "StudentCertifyUserInfoEditActivity");
		intent.putExtras(bundle);
		startActivityForResult(intent, 8);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on the result code because the editor puts its type there. Backing out of the
		// editor gives RESULT_CANCELED, which is also 0, but with null data, so the data check
		// leaves the name unchanged.
		switch (resultCode) {
		case 0:
			if(data != null){
				nameView.setText(data.getStringExtra("edit"));
				// While userInfo is still null, only the label changes. A later fillUserInfo from
				// the load rewrites the label from the server data.
				if(userInfo != null){
					userInfo.name = data.getStringExtra("edit");
				}
			}
			break;
		case 1:
			if(data != null){
				emailView.setText(data.getStringExtra("edit"));
				if(userInfo != null){
					userInfo.email = data.getStringExtra("edit");
				}
			}
			break;
		case 6:
			if(data != null){
				mobileView.setText(data.getStringExtra("edit"));
				if(userInfo != null){
					userInfo.mobile = data.getStringExtra("edit");
				}
			}
			break;
		// 101 means certification was completed further down. The flag is set and 101 is passed to
		// this screen's caller before it closes.
		case 101:
			userInfo.certifyFlag = "Y";
			setResult(resultCode);
			finish();
			break;
		}
	}
	
	private void fillUserInfo(){
		if(userInfo != null){
			nameView.setText(userInfo.name);
			// A custom school name, when present, takes priority over the standard name.
			if(userInfo.school != null && userInfo.school.customName != null){
				schoolView.setText(userInfo.school.customName);
			}else if(userInfo.school != null){
				schoolView.setText(userInfo.school.name);
			}
			
			if(userInfo.profession != null){
				professionView.setText(userInfo.profession.name);
			}
			emailView.setText(userInfo.email);
			mobileView.setText(userInfo.mobile);
			
		}
	}

	/**
	 * Fetches the user info off the main thread. An exception from the call is kept in error and
	 * shown as a toast in onPostExecute, which runs on the main thread.
	 */
	@SuppressWarnings("rawtypes")
	final class LoadUserInfoTask extends AsyncTask{
		
		private Exception error;

		@Override
		protected final Object doInBackground(Object... params) {
			return loadUserInfoFromServer();
		}

		@Override
		@SuppressWarnings("unchecked")
		protected final void onPostExecute(Object result) {
			String result1 = (String)result;
			if(error != null){
				showToast(error.getMessage());
			}else{
				// An empty or null response is ignored without a message. A parse failure shows a
				// network-error toast.
				if(!TextUtils.isEmpty(result1)){
					try {
						JSONObject jsonObject = new JSONObject(result1);
						userInfo = new UserInfo(jsonObject.optJSONObject("data"));
						
						fillUserInfo();
					} catch (Exception e) {
						showToast("网络错误");
					}
				}
			}
		}
		
		private String loadUserInfoFromServer(){
			String result = null;
			try {
				result = ApiClient.getUserInfo(userToken, null);
			} catch (Exception e) {
				error = e;
			}
			return result;
		}
	}
}
