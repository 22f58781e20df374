/*
 * Lets a user pick a phone contact or type a number, write a message and send it through a server
 * request. Tapping the contact label launches the system contacts picker with request code 1, and
 * onActivityResult copies one of the picked contact's numbers into the number field. Tapping send
 * goes through startSendTask, which keeps one SendSmsTask at a time and runs it off the main
 * thread. The task disables the send button while running, shows the server's error or success
 * text, and closes the screen on success. onDestroy cancels any task still running.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.http2.AppUtils;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.UserSession;
import com.ky.medical.reference.common.request.UserApi;

import org.json.JSONObject;

/**
 * 发送短信
 */
public class SendSmsActivity extends BaseActivity {
	
	Context context;
	
	private TextView chooseContactView;
	
	EditText contactInput, contentInput;
	
	private Button sendButton;
	
	SendSmsTask sendTask;
	
	String senderName;

	/**
	 * 取消进行中的任务并发送短信
	 */
	static void startSendTask(SendSmsActivity activity) {
		if (activity.sendTask != null) {
			activity.sendTask.cancel(true);
			activity.sendTask = null;
		}
		activity.sendTask = activity.new SendSmsTask(activity.context,
				activity.contactInput.getText().toString().trim(),
				activity.contentInput.getText().toString().trim());
		activity.sendTask.execute(new String[0]);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_sms);
		setHeaderLeftBackButton();
		setHeaderTitle("发送患者短信");
		context = this;
		// Read once here and later passed as the sender to the send request.
		senderName = UserSession.getUserName();
		
		setHeaderTitle("发送患者短信");
		
		chooseContactView = (TextView) findViewById(R.id.tv_choose_contact);
		contactInput = (EditText) findViewById(R.id.et_contact);
		contentInput = (EditText) findViewById(R.id.et_content);
		sendButton = (Button) findViewById(R.id.btn_send);
		
		chooseContactView.setOnClickListener(new ContactChooseClickListener(this));
		
		sendButton.setOnClickListener(new SmsSendClickListener(this));
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (sendTask != null) {
			sendTask.cancel(true);
			sendTask = null;
		}		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (data != null) {
				Uri uri = data.getData();
				String phone = "";
				// 得到联系人ID
				Cursor contact = getContentResolver().query(uri, null, null, null, null);
				// Only the first row of the picked contact is read, to get its _ID.
				if (contact.moveToFirst()) {
					String id = contact.getString(contact.getColumnIndex(ContactsContract.Contacts._ID));
					// 拥有电话的sql
					Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
							null, 
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", 
							new String[] { id }, 
							null);
					// while 循环中获取电话号码
					while (phones.moveToNext()) {
						// Each row overwrites phone, so with several numbers the last one returned
						// wins; a contact with none leaves the field set to an empty string.
						phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					}
					phones.close();
				}
				contact.close();
				contactInput.setText(phone);
			}
			break;
		default:
			break;
		}
	}
	
	
	// Opens the contacts picker; onActivityResult (request 1) copies the picked number.
	static final class ContactChooseClickListener implements android.view.View.OnClickListener {
		private final SendSmsActivity activity;

		ContactChooseClickListener(SendSmsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
		}
	}

	/**
	 * Forwards taps to startSendTask, so a second tap replaces the running task instead of adding
	 * another.
	 */
	static final class SmsSendClickListener implements android.view.View.OnClickListener {
		private final SendSmsActivity activity;

		SmsSendClickListener(SendSmsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			startSendTask(activity);
		}
	}

	/**
	 * An inner class so it can reach sendButton, senderName, showToast and finish of the owning
	 * activity.
	 */
	private final class SendSmsTask extends AsyncTask {
		/**
		 * Set on the worker thread by sendRequest and checked in onPostExecute before the result
		 * is touched.
		 */
		private Exception e;
		private Context context;
		private String phone, content; 
		public SendSmsTask(Context context, String phone, String content) { 
			this.context = context;
			this.phone = phone;
			this.content = content;
		}
		@Override
		protected final void onPreExecute() {
			sendButton.setEnabled(false);
		}
		@Override
		protected final Object doInBackground(Object... args) {
			return sendRequest();
		}
		@Override
		protected final void onPostExecute(Object res) { 
			JSONObject result = (JSONObject) res; 
			sendButton.setEnabled(true);
			if (e != null) {
				showToast(e.getMessage()); 
			} else { 
				try { 
					String errMsg = "";
					// A non-empty err_msg means failure: the message is shown and the screen stays
					// open.
					if (!TextUtils.isEmpty(errMsg = result.optString("err_msg"))) {							
						errMsg = result.getString("err_msg");
						showToast(errMsg); 
					} else { 
						// getString throws when success_msg is absent, so the catch below shows
						// that error and finish is skipped.
						String successMsg = result.getString("success_msg");
						if (!TextUtils.isEmpty(successMsg))
							showToast(successMsg);
						finish();
					} 
				} catch (Exception ex) { 
					showToast(ex.getMessage()); 
				} 
			} 
		}
		
		private JSONObject sendRequest() {
			JSONObject data = null;
			// Any exception is stored rather than thrown, so onPostExecute can report it on the
			// main thread; data is null in that case.
			try {
				String accessToken = UserSession.getAccessToken();
				String deviceId = AppUtils.getDeviceId(context);
				data = UserApi.sendSms(senderName, accessToken, deviceId, 63, phone, content);				
			} catch (Exception e) {
				this.e = e;
				data = null; 
			}
			return data;
		}
	}
	
}
