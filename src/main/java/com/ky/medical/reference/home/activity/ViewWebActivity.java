/*
 * Shows a web page in a WebView and lets page scripts call back into the app through a JavaScript
 * bridge. onCreate reads the "from" extra, then initWebView reads the "title" and "url" extras,
 * wires the header back button and the WebView client, and loads the page. Scripts can ask to open
 * a share dialog or to look up recommended drugs; both requests are moved onto the UI thread, and
 * the drug lookup then runs in an AsyncTask. The header back button and the system back key both
 * start the main tabs first when the screen was opened with from equal to "push".
 */
package com.ky.medical.reference.home.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Toast;

import analytics.AnalyticsTracker;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.SearchRecommendDrugInstructionActivity;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.view.Vivo5FixedWebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import drug.model.DrugNet;

import share.ShareContent;
import share.ShareDialog;
import share.ShareHelper;

public class ViewWebActivity extends BaseActivity {

	public Vivo5FixedWebView webView;
	public View headerBackView;
	public View progressView;
	public String title;
	public String from;

	/**
	 * Built from the first share request's JSON and reused by every later request while this
	 * activity lives.
	 */
	public ShareContent shareParams;
	public ShareDialog shareDialog;

	/**
	 * Calls WebView.onPause or onResume by reflection; any exception is swallowed, so the activity
	 * lifecycle still completes.
	 */
	private void setWebViewPaused(boolean paused) {
		try {
			Method method = Class.forName("android.webkit.WebView")
					.getMethod(paused ? "onPause" : "onResume");
			method.invoke(webView);
		} catch (Exception e) {
			/* ignore */
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		setWebViewPaused(false);
	}

	@Override
	public void onPause() {
		super.onPause();
		setWebViewPaused(true);
	}

	/**
	 * Runs from onDestroy; the null check skips it when initWebView never assigned the field.
	 */
	private void releaseWebView() {
		if (webView != null) {
			webView.setVisibility(View.GONE);
			webView.destroy();
		}
	}

	private void initWebView() {
		setStatusBarLightMode();
		Intent intent = getIntent();

		// A non-empty title extra fixes the header; when it is empty, onPageFinished uses the
		// page's own title instead.
		title = intent.getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			setHeaderTitle(title);
		}

		String urlString = intent.getStringExtra("url");

		// With no url extra, a default address is built from the app name, and the user token is
		// appended as a query parameter only when one exists.
		if (TextUtils.isEmpty(urlString)) {
			urlString = "https://gift.example/app/?app_name=" + Const.DRUG_APP_NAME;

			// 获取token
			String token = UserUtils.getUserToken();
			if (!TextUtils.isEmpty(token)) {
				urlString = urlString + "&token=" + token;
			}
		}

		headerBackView = findViewById(R.id.app_header_left);
		if (headerBackView != null) {
			headerBackView.setVisibility(View.VISIBLE);
			headerBackView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// When opened from a push, MainTabsActivity is started with
					// FLAG_ACTIVITY_CLEAR_TOP before this activity finishes, so the main tabs are
					// what remains.
					if ("push".equals(from)) {
						Intent intent = new Intent(context, MainTabsActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
					finish();
				}
			});
		}

		progressView = findViewById(R.id.progress);
		webView = (Vivo5FixedWebView) findViewById(R.id.wv_content);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		// Page scripts reach JsBridge as the global object "android"; only its methods marked
		// @JavascriptInterface are callable.
		webView.addJavascriptInterface(new JsBridge(), "android");

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// The progress view is shown when each page load starts and hidden when it
				// finishes, including loads started through shouldOverrideUrlLoading.
				progressView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				progressView.setVisibility(View.GONE);

				// 标题为空时设置新的标题
				if (TextUtils.isEmpty(title)) {
					String t = view.getTitle();
					if (!TextUtils.isEmpty(t)) {
						setHeaderTitle(t);
					}
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// WeChat pay links go to an external app through ACTION_VIEW; if no app handles
				// them, the exception is ignored and the link is still consumed. Every other URL
				// is loaded in this same WebView, so it enters the history that onBackPressed
				// walks.
				if (url.startsWith("weixin://wap/pay")) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
					}
					return true;
				} else {
					view.loadUrl(url);
					return true;
				}
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request,
					WebResourceError error) {
				super.onReceivedError(view, request, error);
			}

			// This older callback shows a toast with the error description; the newer overload
			// above only calls super.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description,
					String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				Toast.makeText(getApplicationContext(), "发生错误：" + description, Toast.LENGTH_SHORT)
						.show();
			}
		});

		webView.loadUrl(urlString);
	}

	private void setupExtras() {
	}

	/**
	 * All five share calls in openShareDialog report back to this listener.
	 */
	public PlatformActionListener shareListener = new PlatformActionListener() {
		@Override
		public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = platform.getName();

			String category = "";
			String action = "";

			String name = platform.getName();

			// Maps the platform name to an analytics category and action; an unmatched platform is
			// tracked with both left empty.
			if (QQ.NAME.equals(name)) {
				category = "DrugNews_Share_QQ";
				action = "分享药品资讯到QQ";
			} else if (Wechat.NAME.equals(name)) {
				category = "DrugNews_Share_Wechat";
				action = "分享药品资讯到微信";
			} else if (WechatMoments.NAME.equals(name)) {
				category = "DrugNews_Share_Moment";
				action = "分享药品资讯到朋友圈";
			} else if (QZone.NAME.equals(name)) {
				category = "DrugNews_Share_QQSpace";
				action = "分享药品资讯到QQ空间";
			} else if (SinaWeibo.NAME.equals(name)) {
				category = "DrugNews_Share_Weibo";
				action = "分享药品资讯到微博";
			}

			AnalyticsTracker.trackEvent(context, category, action);
		}

		@Override
		public void onError(Platform platform, int i, Throwable throwable) {
			throwable.printStackTrace();
			// runOnUiThread posts the failure toast to the UI thread, whatever thread reports the
			// error.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
				}
			});
		}

		@Override
		public void onCancel(Platform platform, int i) {

		}
	};

	/**
	 * Builds shareParams only on the first call; later calls ignore the new JSON. title,
	 * description and url_share are read with getString, so a missing key throws JSONException,
	 * which is printed, and the dialog still opens with shareParams as it was.
	 */
	public void openShareDialog(final String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (shareParams == null) {
				String title = object.getString("title");
				String text = object.getString("description");
				String url = object.getString("url_share");

				String imageUrl = object.optString("url_img");
				String wx_path = object.optString("wx_path");
				String wx_user_name = object.optString("wx_user_name");

				String content = "";
				// Example: description "Dose guide" with url_share "u" gives the text "Dose
				// guide~u"; an empty description puts the title in its place.
				if (TextUtils.isEmpty(text)) {
					content = title + "~" + url;
				} else {
					content = text + "~" + url;
				}

				shareParams = new ShareContent();
				shareParams.url = url;
				shareParams.category = "disease_wiki";
				shareParams.title = title;
				shareParams.text = content;
				shareParams.titleUrl = url;
				shareParams.imageUrl = imageUrl;
				shareParams.wxPath = wx_path;
				shareParams.wxUserName = wx_user_name;
				shareParams.site = getString(R.string.app_name);
				shareParams.siteUrl = getString(R.string.site_url);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		shareDialog = new ShareDialog(context);
		shareDialog.setCancelClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareDialog.dismiss();
			}
		});
		shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> itemList, View view, int position, long itemID) {
				// Positions 0 to 4 map to WeChat, WeChat Moments, QQ, QZone and Sina Weibo in that
				// order, so they must match the dialog's item order; any other position shares
				// nothing and only closes the dialog.
				switch (position) {
					case 0:
						ShareHelper.shareToWechat(shareParams, shareListener);
						break;
					case 1:
						ShareHelper.shareToWechatMoments(shareParams, shareListener);
						break;
					case 2:
						ShareHelper.shareToQQ(shareParams, shareListener);
						break;
					case 3:
						ShareHelper.shareToQZone(shareParams, shareListener);
						break;
					case 4:
						ShareHelper.shareToSinaWeibo(shareParams, shareListener);
						break;
				}
				shareDialog.dismiss();
			}
		});
	}

	public class JsBridge {
		/**
		 * Expects JSON with an "id" key; a missing id becomes an empty string through optString,
		 * and unparsable JSON is rethrown as a RuntimeException.
		 */
		@JavascriptInterface
		public void gotoaboutdruginstructions(String json) {

			try {
				JSONObject object = new JSONObject(json);
				String name = object.optString("name");
				String id = object.optString("id");
				// JavascriptInterface methods run on a WebView background thread, so the AsyncTask
				// is created and executed from the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new ViewWebActivity.DrugInstructionTask(id).execute();
					}
				});
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
		}

		@JavascriptInterface
		public void openShareYZY(final String json) {

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					openShareDialog(json);
				}
			});
		}
	}


	/**
	 * Fetches recommended drugs for one id in the background, then opens the recommendation screen
	 * with the result.
	 */
	public class DrugInstructionTask extends AsyncTask<Void, Void, List<DrugNet>> {

		public String drugId;

		public DrugInstructionTask(String drugId) {
			this.drugId = drugId;
		}

		@Override
		public List<DrugNet> doInBackground( Void... params) {
			List<DrugNet> list = null;
			try {
				// A JSONException leaves list null, and onPostExecute then opens nothing.
				list = AppCommonApi.getDrugRecommendNew( drugId, true);
			} catch (JSONException e) {
			}
			return list;
		}

		@Override
		public void onPostExecute( List<DrugNet> list) {
			super.onPostExecute(list);
			if (list != null) {
				startActivity( SearchRecommendDrugInstructionActivity.createIntent(
						context, list, "", "", "", 0L));
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first walks the WebView history; only when there is no earlier page does the
		// activity close, after starting the main tabs if it was opened from a push.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			// 推送 消息点击监听
			if ("push".equals(from)) {
				//打开App主界面
				Intent intent = new Intent(context, MainTabsActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_web);
		// Assigned before initWebView, because the listeners installed there and the share dialog
		// use context.
		context = this;
		// 推送信息监听
		Bundle pushBundle = this.getIntent().getExtras();
		if (pushBundle != null) {
			from = pushBundle.getString("from");
		}

		initWebView();
		setupExtras();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseWebView();
	}
}
