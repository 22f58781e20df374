/*
 * Displays a prize-claim web page and reports success back to the caller. onCreate needs intent
 * extras, builds the page URL from the stored user token and the msgid extra, and loads it. The
 * page signals success by navigating to a URL of the form
 * appcmd::activity_package::success::<value>, which the WebViewClient records in lotteryResult;
 * the header back button and the system back key then return result code 102. JavaScript alerts
 * appear as native dialogs that cannot be cancelled.
 */
package com.ky.medical.reference.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexMrSyncApi;
import com.ky.medical.reference.common.constant.SharedManager;

/**
 * 中奖信息领取的界面
 *
 */

public class LotteryDrawActivity extends BaseActivity {

	/**
	 * 0 until the success command is seen, then 1; only 1 makes back return result code 102.
	 */
	public int lotteryResult = 0;

	/*widget*/
	public ImageView headerLeft;
	public Context activityContext;
	public WebView webView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mr_lottery_draw);

		// Launched without extras, the screen closes without loading anything.
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			finish();
			return;
		}
		activityContext=this;

		// The token defaults to an empty string and is appended directly to the base URL.
		String userToken = SharedManager.userConfig.getString("user_token", "");

		// setupWebView must run before setupBackButton, because it is the one that assigns
		// headerLeft.
		this.setupWebView();
		
		this.setupBackButton();
		
		// getLong yields 0 when msgid is absent.
		long msgId = bundle.getLong("msgid");
		String url = DorvebexMrSyncApi.URL_LOTTERY_DRAW + userToken;
		url += "?device_type=android&skipauth=1&msgid=" + msgId;
		webView.loadUrl(url);
	}
	

	/* 后退处理，返回结果 */
	private void setupBackButton() {
		headerLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lotteryResult == 1) {
					setResult(102);
				}
				finish();
			}
		});
	}

	/* 处理webView的参数 */
	private void setupWebView() {
		this.setHeaderTitle("e信使");
		headerLeft= (ImageView) findViewById(R.id.app_header_left);
		headerLeft.setVisibility(View.VISIBLE);
		
		webView = (WebView) this.findViewById(R.id.wv_content);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (!TextUtils.isEmpty(url)) {
					String[] cmdArray = url.split("::");
					if (cmdArray.length == 4 
							&& cmdArray[0].equalsIgnoreCase("appcmd") 
							&&  cmdArray[1].equalsIgnoreCase("activity_package")
							&& cmdArray[2].equalsIgnoreCase("success")) {
						try {
							lotteryResult = 1;
							
						} catch (Exception e) {
						}
					}
				}
				return true;
			}
		});
		
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				// The script stays paused until result.confirm runs from OK; the dialog cannot be
				// cancelled, so OK is the only way out.
				new AlertDialog.Builder(activityContext)
						.setTitle("javaScript dialog").setMessage(message)
						.setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										result.confirm();
									}
								}).setCancelable(false).create().show();
						return true;
			}
		});

	}

	@Override
	public void onBackPressed() {
		if (lotteryResult == 1) {
			setResult(102);
		}
		super.onBackPressed();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
