/*
 * Single-field editor for name, email or mobile, chosen by the "type" extra (0, 1 or 6). Save
 * trims the input, rejects it if empty, and returns it in the "edit" extra. The type itself is
 * sent as the result code, and callers switch on that code.
 */
package com.ky.medical.reference.certify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

/**
 * 姓名、邮箱、手机
 */
public class UserCertifyEditActivity extends BaseActivity {

	private String originalValue;
	int type;
	String inputHint;
	
	EditText inputView;
	private TextView saveView;

	private final int TYPE_NAME = 0;
	private final int TYPE_EMAIL = 1;
	private final int TYPE_MOBILE = 6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_name_email_edit);
		context = this;

		Intent intent = getIntent();
		if (intent != null) {
			originalValue = intent.getStringExtra("edit");
			// Integer.MAX_VALUE matches no case below, so the title, hint and inputHint stay
			// unset.
			type = intent.getIntExtra("type", Integer.MAX_VALUE);
		}
		
		initHeader();
		initHeaderRight();
		
		inputView = (EditText) findViewById(R.id.et_name_email);

		switch (type) {
		case TYPE_NAME:
			setHeaderTitle("姓名");
			inputView.setHint("请输入您的真实姓名，以便能尽快通过审核");
			inputView.setText(originalValue);
			inputHint = "请输入姓名";
			break;
		case TYPE_EMAIL:
			setHeaderTitle("邮箱");
			inputView.setHint("请输入您的真实邮箱，以便能尽快通过审核");
			inputView.setText(originalValue);
			inputHint = "请输入邮箱";
			break;
		case TYPE_MOBILE:
			setHeaderTitle("手机");
			inputView.setHint("请输入您的手机号");
			inputView.setText(originalValue);
			inputHint = "请输入手机号";
			break;
		}

	}

	@Override
	protected final void initHeader() {
		ImageView backBtn = (ImageView) findViewById(R.id.account_user_info_edit_header_left);
		if (backBtn != null) {
			backBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}

		saveView = (TextView) findViewById(R.id.account_user_info_edit_header_right);
		if (saveView != null) {
			saveView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String inputValue = inputView.getText().toString().trim();
					// Whitespace-only input counts as empty, and the toast shows the inputHint for
					// this type.
					if (TextUtils.isEmpty(inputValue)) {
						showToast(inputHint);
						inputView.requestFocus();
					} else {
						
						Intent data = new Intent();
						data.putExtra("edit", inputValue);
						setResult(type, data);
						finish();
					}
				}
			});
		}
	}

	@Override
	protected final void setHeaderTitle(String title) {
		TextView titleView = (TextView) findViewById(R.id.account_user_info_edit_header_title);
		if (titleView != null) {
			titleView.setText(title);
		}
	}
}
