/*
 * Shows the about screen: sets the layout, a light status bar and the title, then fills the
 * version label with the version name that AppUtils reads from the application context.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import app.http2.AppUtils;

public class AboutActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.about);
		setStatusBarLightMode();
		setTopTitle("关于我们");
		String version = AppUtils.getVersionName(getApplicationContext());
		
		TextView soft_version = (TextView)findViewById(R.id.soft_version);
		soft_version.setText("软件版本： " + version);
	}
}
