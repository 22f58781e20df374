/*
 * Edits a single profile value in a text field and sends it to the server. onCreate needs a stored
 * token, then reads the type and, depending on it, a SchoolInfo, a CompanyInfo or the current
 * string value. initViews sets the title, hint and prefilled text for that type. The header save
 * button checks the trimmed text and runs SaveUserInfoTask, which maps the type to a request key
 * and finishes with RESULT_OK on success. For school and company, the typed text is sent as the
 * free-form "other" value next to the ids already stored in the passed object.
 */
package com.ky.medical.reference.activity.userinfo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.widget.view.ClearableEditText;

import app.user.CompanyInfo;
import app.user.SchoolInfo;
import app.http2.StringUtils;
import app.http2.SystemUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Edits one user-info field, chosen by the "type" extra (TYPE_USERNAME to TYPE_COMPANY). It saves
 * through DorvebexUserApi.saveUserInfoDetail together with the user token.
 */
public class UserInfoEditActivity extends BaseActivity {
	public static final int TYPE_USERNAME = 1;
	public static final int TYPE_NAME = 2;
	public static final int TYPE_EMAIL = 3;
	public static final int TYPE_MOBILE = 4;
	public static final int TYPE_SCHOOL = 5;
	public static final int TYPE_COMPANY = 6;
	
	/**
	 * Defaults to Integer.MAX_VALUE when the extra is missing, which matches no TYPE_ constant, so
	 * no title or hint is set and the save button does nothing once the text is non-empty.
	 */
	public int type;
	public String token;
	/**
	 * Only read for types 1 to 4; school and company start with an empty field.
	 */
	public String initialValue;
	public String hint;
	public SchoolInfo school;
	public CompanyInfo company;
	
	public ClearableEditText editText;
	public TextView saveButton;
	
	public SaveUserInfoTask saveTask;
	
	@Override
	public void onCreate(Bundle savedInstanceState){ 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_user_info_edit);
		
		// context is inherited from BaseActivity; SaveUserInfoTask.onPreExecute reads it for the
		// network check.
		context = this;
		
		this.token = SharedManager.userConfig.getString("user_token", "");
		if(!TextUtils.isEmpty(this.token)){
			Intent intent = this.getIntent();
			if(intent != null){
				this.type = intent.getIntExtra("type", 2147483647);
				
				if(this.type == TYPE_SCHOOL){
					school = (SchoolInfo) intent.getSerializableExtra("school");
				}
				else if(this.type == TYPE_COMPANY){
					company = (CompanyInfo) intent.getSerializableExtra("company");
				}
				else{
					// The "edit" extra holds the current value used to prefill the field.
					initialValue = intent.getStringExtra("edit");
				}
			}
			
			initViews();
			initData();
		}
		else{
			login2("", -1);
			finish();
		}
	}
	
	private void initViews(){
		
		setHeaderLeftButton();
		setStatusBarLightMode();
		
		editText = (ClearableEditText) this.findViewById(R.id.us_edit_text);
		switch(type){
			case TYPE_USERNAME:
				setHeaderTitle("用户名");
				editText.setHint("请输入您的用户名");
				editText.setText(initialValue);
				hint = "请输入姓名";
				
				break;
			case TYPE_NAME:
				setHeaderTitle("姓名");
				editText.setHint("请输入您的真实姓名");
				editText.setText(initialValue);
				hint = "请输入姓名";
				
				break;
			case TYPE_EMAIL:
				setHeaderTitle("邮箱");
				editText.setHint("请输入您的真实邮箱");
				editText.setText(initialValue);
				hint = "请输入邮箱";
				
				break;
			case TYPE_MOBILE:
				setHeaderTitle("手机");
				editText.setHint("请输入您的手机号");
				editText.setText(initialValue);
				hint = "请输入手机号";
				
				break;
			case TYPE_SCHOOL:
				setHeaderTitle("学校");
				editText.setHint("请输入您的学校");
				break;
			case TYPE_COMPANY:
				setHeaderTitle("医院");
				editText.setHint("请输入您的医院");
				break;
		}
	}
	
	private void initData(){
		
	}
	
	@Override
	public void setHeaderLeftButton(){
		ImageView buttonLeft = (ImageView) this.findViewById(R.id.account_user_info_edit_header_left);
		if(buttonLeft != null){
			buttonLeft.setOnClickListener(new View.OnClickListener(){
				
				@Override
				public void onClick(View v){
					setResult(99);
					finish();
				}
				
			});
		}
		
		saveButton = (TextView) this.findViewById(R.id.account_user_info_edit_header_right);
		if(saveButton != null){
			saveButton.setOnClickListener(new View.OnClickListener(){
				
				@Override
				public void onClick(View v){
					
					// Text is trimmed first, so input made only of spaces counts as empty and
					// shows the prompt toast.
					String value = editText.getText().toString().trim();
					if(!TextUtils.isEmpty(value)){
						switch(type){
							case TYPE_USERNAME:
								saveTask = new SaveUserInfoTask();
								saveTask.execute(value);
								break;
							case TYPE_NAME:
								saveTask = new SaveUserInfoTask();
								saveTask.execute(value);
								break;
							case TYPE_EMAIL:
								// Email and mobile are checked for format before saving; other
								// types only need non-empty text.
								if(StringUtils.isEmail(editText.getText().toString().trim())){
									saveTask = new SaveUserInfoTask();
									saveTask.execute(value);
									// This break skips the format-error toast when the email
									// passes.
									break;
								}
								showToast("邮箱格式错误");
								break;
							case TYPE_MOBILE:
								if(StringUtils.isMobile(editText.getText().toString().trim())){
									saveTask = new SaveUserInfoTask();
									saveTask.execute(value);
									break;
								}
								showToast("手机格式错误");
								break;
							case TYPE_SCHOOL:
								saveTask = new SaveUserInfoTask();
								saveTask.execute(value);
								break;
							case TYPE_COMPANY:
								saveTask = new SaveUserInfoTask();
								saveTask.execute(value);
								break;
						}
					}
					else{
						showToast("请输入修改值");
					}
				}
				
			});
		}
	}
	
	@Override
	public void setHeaderTitle(String text){
		TextView headerTitle = (TextView) this.findViewById(R.id.account_user_info_edit_header_title);
		if(headerTitle != null){
			headerTitle.setText(text);
		}
	}
	
	public class SaveUserInfoTask extends AsyncTask<String, Integer, String> {
		
		/**
		 * Set in onPreExecute; when false, doInBackground sends nothing and returns null.
		 */
		public boolean connected = false;
		
		public Exception error;

		@Override
		public String doInBackground(String... params) {
			
			String result = null;
			try{
				if(this.connected){
					HashMap<String, Object> extraParams = new HashMap<>();
					extraParams.put("token", token);
					// Each type sends the token plus one key; for example, TYPE_USERNAME with
					// "abc" sends nick=abc.
					switch(type){
						case TYPE_USERNAME:
							extraParams.put("nick", params[0]);
							result = DorvebexUserApi.saveUserInfoDetail(extraParams, null);
							break;
						case TYPE_NAME:
							extraParams.put("name", params[0]);
							result = DorvebexUserApi.saveUserInfoDetail(extraParams, null);
							break;
						case TYPE_EMAIL:
							extraParams.put("email", params[0]);
							result = DorvebexUserApi.saveUserInfoDetail(extraParams, null);
							break;
						case TYPE_MOBILE:
							extraParams.put("mobile", params[0]);
							result = DorvebexUserApi.saveUserInfoDetail(extraParams, null);
							break;
						case TYPE_SCHOOL:
							// schoolType comes from the passed SchoolInfo; the typed text goes in
							// school_other.
							extraParams.put("school", school.schoolType);
							extraParams.put("school_other", params[0]);
							result = DorvebexUserApi.saveUserInfoDetail(extraParams, null);
							break;
						case TYPE_COMPANY:
							// Sends the three stored company fields plus the typed hospital as
							// company_other; no company4 id is sent on this path.
							extraParams.put("company1", company.sortOrder);
							extraParams.put("company2", company.createdAt);
							extraParams.put("company3", company.updatedAt);
							extraParams.put("company_other", params[0]);
							result = DorvebexUserApi.saveUserInfoDetail(extraParams, null);
					}
				}
			}catch(Exception e){
				this.error = e;
			}
			
			// A blank reply with no exception becomes a busy-server error, so onPostExecute always
			// has something to report.
			if(this.connected && this.error == null && TextUtils.isEmpty(result)){
				this.error = new Exception("服务器繁忙，请稍后再试");
			}
			
			return result;
		}

		@Override
		public void onPostExecute(String result) {
			// When offline the button was never disabled, so it needs no reset.
			if(!this.connected){
				showToast("网络连接不可用，请稍后再试");
				return;
			}
			else if(this.error != null){
				// Each failure path re-enables the button and restores its label so the user can
				// try again.
				saveButton.setEnabled(true);
				saveButton.setText(R.string.account_user_info_btn_save);
				showToast(error.getMessage());
				return;
			}
			
			try{
				JSONObject json = new JSONObject(result);
				if(!TextUtils.isEmpty(json.optString("err_msg"))){
					saveButton.setEnabled(true);
					saveButton.setText(R.string.account_user_info_btn_save);
					showToast(json.getString("err_msg"));
					return;
				}

				showToast("修改成功");
				setResult(RESULT_OK);
				finish();
			}catch(Exception e){
				saveButton.setEnabled(true);
				saveButton.setText(R.string.account_user_info_btn_save);
				showToast(e.getMessage());
			}
		}

		@Override
		public void onPreExecute() {
			// A network type of 0 counts as offline.
			this.connected = SystemUtil.getNetworkType(context) != 0;
			if(this.connected){
				// The button is disabled while the request is running so repeated taps cannot
				// start more saves.
				saveButton.setText(R.string.account_user_info_btn_saving);
				saveButton.setEnabled(false);
			}
		}
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		
		// Cancelling stops onPostExecute from calling finish or touching views after the activity
		// is destroyed.
		if(saveTask != null){
			saveTask.cancel(true);
			saveTask = null;
		}
	}
}
