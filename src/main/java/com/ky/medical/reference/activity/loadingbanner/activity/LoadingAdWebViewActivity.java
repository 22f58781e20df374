/*
 * Shows a web page, given by the "title" and "url" extras, in a WebView with support for HTML5
 * video in full screen. The page reports full-screen events to VideoJsBridge through the
 * "jsBridge" JavaScript interface. The bridge tracks videoState and posts to the main thread to
 * hide the header, force landscape and set the window to full screen, or to undo all three.
 * FullscreenChromeClient swaps the WebView out of its parent for the player's custom view and
 * swaps it back later. Back navigation walks the WebView history and opens MainTabsActivity once
 * that history is empty. Lifecycle callbacks pause and resume the WebView through reflection.
 */
package com.ky.medical.reference.activity.loadingbanner.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.MainTabsActivity;
import com.ky.medical.reference.activity.base.BaseActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class LoadingAdWebViewActivity extends BaseActivity {

	public static final String DEFAULT_ENCODING = "utf-8";
	public WebView webView;
	public FullscreenChromeClient fullscreenClient;
	public LinearLayout headerLayout;
	public boolean isFullscreen = false;
	/**
	 * 1 means the video is in full screen and 0 means normal. It is written on the JavaScript
	 * bridge thread and read only inside that same call.
	 */
	public int videoState = 0;
	/**
	 * Created with the activity on the main thread. JavascriptInterface methods run on a WebView
	 * thread, so every view and window change is posted through this handler.
	 */
	public Handler handler = new Handler();
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.loading_ad_web_view);
		setStatusBarLightMode();
		context = this;
		initWebView();
	}

	/**
	 * Any custom video view is hidden first, so the WebView is back in its parent before it is
	 * destroyed.
	 */
	private void releaseWebView() {
		if (fullscreenClient != null) {
			fullscreenClient.onHideCustomView();
		}
		if (webView != null) {
			webView.setVisibility(View.GONE);
			webView.destroy();
		}
	}

	private void goBackOrMain() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			startActivity(new Intent(context, MainTabsActivity.class));
			finish();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String url = intent.getStringExtra("url");
		setHeaderTitle(title);
		setHeaderLeftButton();
		headerLayout = (LinearLayout) findViewById(R.id.header);
		webView = (WebView) findViewById(R.id.wv_content);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName(DEFAULT_ENCODING);
		settings.setAllowFileAccess(false);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		webView.setWebViewClient(new CustomWebViewClient());
		fullscreenClient = new FullscreenChromeClient();
		webView.setWebChromeClient(fullscreenClient);
		// The interface is added before loadUrl so the first page can already call jsBridge.
		webView.addJavascriptInterface(new VideoJsBridge(context), "jsBridge");
		webView.loadUrl(url);
	}

	public class VideoJsBridge {
		public VideoJsBridge(Context myActivity) {
			// Assigns the activity's own context field, which already holds the same activity.
			context = myActivity;
		}

		@JavascriptInterface
		public void setHtml5VideoState(String event) {
			// 切换全屏有4个事件, 分别为 webkitfullscreenchange fullscreenchange webkitbeginfullscreen webkitendfullscreen
            if ("webkitfullscreenchange".equals(event) || "fullscreenchange".equals(event)){
                // The two change events carry no direction, so each one flips the state. An
                // entering event moves 0 to 1, and the next event moves 1 back to 0. The begin and
                // end events instead set the state outright.
                if(videoState == 0) videoState = 1; else videoState = 0;
            } else if ("webkitbeginfullscreen".equals(event)) {
                videoState = 1;
            } else if ("webkitendfullscreen".equals(event)) {
                videoState = 0;
            }
            //获取当前视频的显示状态，是否全屏幕
            final int windowFlags = getWindow().getAttributes().flags;

			if (videoState == 1) {//切换为横屏
				handler.post(new Runnable() {@Override
						public void run() {
							headerLayout.setVisibility(View.GONE);
							// 横竖屏切换
							if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
							}
							// Full screen is set only when the flag is not already present. The
							// portrait branch below clears it unconditionally.
							if ((windowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN) {
								getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
										WindowManager.LayoutParams.FLAG_FULLSCREEN);
							}
						}
					});
			} else {//切换为竖屏
				handler.post(new Runnable() {@Override
						public void run() {
							headerLayout.setVisibility(View.VISIBLE);
							// 竖屏显示状态栏
							if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
								setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							}
							getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
						}
					});
			}
		}
	}

	/**
	 * 处理视频全屏播放与JS弹窗
	 */
	public class FullscreenChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
		/**
		 * Both fields are non-null only while a video view is shown in place of the WebView.
		 */
		public View customView = null;
		public CustomViewCallback customViewCallback = null;

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// If a callback is still held, the new request is answered as hidden at once and
			// returns. The new view is not shown and the current one stays.
			if (customViewCallback != null) {
				callback.onCustomViewHidden();
				return;
			}
			// Assumes the WebView is still attached. The video view takes its place in the same
			// parent, and onHideCustomView reverses the swap.
			ViewGroup parent = (ViewGroup) webView.getParent();
			parent.removeView(webView);
			parent.addView(view);
			customView = view;
			customViewCallback = callback;

			// 全屏
			isFullscreen = true;
		}

		@Override
		public void onHideCustomView() {
            // When no video view is shown, this only resets isFullscreen. releaseWebView relies on
            // that, because it calls this method unconditionally.
            if (customView != null) {
                if (customViewCallback != null) {
                    // Tells the WebView the custom view is gone and clears the callback, so a
                    // later onShowCustomView is accepted again.
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);//删除自定义视图
                parent.addView(webView);//添加webview
                customView = null;
            }
            isFullscreen = false;
		}

        @Override
        public void onCompletion(MediaPlayer mp) {
            mp.stop();  //播放完成后更新UI
            onHideCustomView();
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {//播放异常
            onHideCustomView();
            // Returning true marks the error as handled, so MediaPlayer does not go on to call
            // onCompletion.
            return true;
        }

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
			// A non-cancelable dialog means the page's alert() stays blocked until OK calls
			// result.confirm(). Returning true tells the WebView the alert was handled here.
			new AlertDialog.Builder(context)
					.setTitle("javaScript dialog")
					.setMessage(message)
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									result.confirm();
								}
							})
					.setCancelable(false)
					.create()
					.show();
			return true;
		}
	}

    public class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The prefix matches both http and https. The URL is reloaded in this WebView with a
            // fixed Referer header, and returning true stops the default load.
            if(url.startsWith("http")) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("Referer", "http://www.maker.example");
                view.loadUrl(url, map);
                return true;
            } else if (url.startsWith("weixin://wap/pay")) {//打开微信支付
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                return true;
            } else {
                // Returning false lets the WebView handle every other scheme itself.
                return false;
            }
        }
	}

	/**
	 * 程序挂起或退出时停止视频
	 */
	@Override
	public void onPause() {
		super.onPause();
		setWebViewPaused(true);
	}

	/**
	 * 程序恢复时继续播放
	 */
	@Override
	public void onResume() {
		super.onResume();
		setWebViewPaused(false);
	}

	/**
	 * 回退时停止视频
	 */
	@Override
	public void onStop() {
		super.onStop();
		setWebViewPaused(true);
	}


	/**
	 * setWebViewPaused true:暂停播放视频, false：继续播放视频
	 */
	private void setWebViewPaused(boolean flag) {
		// Looks up WebView's public onPause or onResume by name and calls it on webView. Any
		// exception is ignored, for example when webView is null.
		try {
			@SuppressWarnings("rawtypes")
			Class web = Class.forName("android.webkit.WebView");
			Method m = web.getMethod(flag ? "onPause" : "onResume");
			m.invoke(webView);
		} catch (Exception e) {
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true only when a history step was taken. With no history it opens
		// MainTabsActivity and finishes. That path, like every other key, returns false without
		// calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				startActivity(new Intent(context, MainTabsActivity.class));
				finish();
			}
		}
		return false;
	}

	public View headerBackView;
	/**
	 * Overrides the base header button so it walks the WebView history before leaving. Layouts
	 * without the view get no listener.
	 */
	@Override public void setHeaderLeftButton() {
		headerBackView = findViewById(R.id.app_header_left);
		if(headerBackView == null) {
			return;
		}
		headerBackView.setVisibility(View.VISIBLE);

		headerBackView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                goBackOrMain();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy and tears down the video view and the WebView.
		releaseWebView();
	}
}
