/*
 * Hosts the physician certification page in a WebView, loading a fixed address with the user's
 * token appended. A WebViewClient shows the progress bar while a page loads and hides it when
 * loading finishes. WebChromeClientImp turns page alerts into toasts and answers file-upload
 * requests by opening a system image picker with request code 1, storing the page's callback in
 * one of two fields. onActivityResult delivers the picked image to whichever callback is stored,
 * then clears both, so each chooser request is answered once.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.util.UserUtils;

/**
 * 医师认证WebPage
 */
public class UserRenzhengWebActivity extends BaseActivity {

	/**
	 * Ends with the token parameter, so appending the token directly forms its value.
	 */
	public static final String CERTIFY_URL = "https://m.webapp.example/app/setting_info?certify=1&product_id=63&token=";

	public WebView webView;
	public ProgressBar progressBar;

	/**
	 * Set by the openFileChooser overloads, which take a single Uri; onActivityResult prefers it
	 * when both callbacks are set.
	 */
	public ValueCallback<Uri> filePathCallback = null;

	/**
	 * Set by onShowFileChooser, which expects an array of Uris.
	 */
	private ValueCallback<Uri[]> filePathsCallback = null;

	/**
	 * WebView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {

		setStatusBarLightMode();

		setTopTitle("医师认证");

		progressBar = (ProgressBar)findViewById(R.id.progress);
		webView = (WebView) findViewById(R.id.wv_content);
		// Page scripts must run for their alerts to reach onJsAlert below.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(CERTIFY_URL + UserUtils.getUserToken());
		webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

        });
        webView.setWebChromeClient(new WebChromeClientImp());

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_renzheng_web);

		setupWebView();
	}

    public class WebChromeClientImp extends WebChromeClient{
        public void openFileChooser(ValueCallback<Uri> filePathCallback,
                                    String acceptType, String capture) {
            UserRenzhengWebActivity.this.filePathCallback = filePathCallback;
            Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
            fileIntent.setType("image/*"); //文件类型
            // Request code 1 is the only code onActivityResult handles.
            startActivityForResult(Intent.createChooser(fileIntent, "完成操作需要使用"), 1);
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
            UserRenzhengWebActivity.this.filePathCallback = filePathCallback;
            Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
            fileIntent.setType("image/*"); //文件类型
            startActivityForResult(Intent.createChooser(fileIntent, "File Chooser"), 1);
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback ) {
            UserRenzhengWebActivity.this.filePathCallback = filePathCallback;
            Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
            fileIntent.setType("image/*"); //文件类型
            startActivityForResult(Intent.createChooser(fileIntent, "file Browser"), 1);
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                         FileChooserParams fileChooserParams) {
            UserRenzhengWebActivity.this.filePathsCallback = callback;
            Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
            fileIntent.setType("image/*"); //文件类型
            startActivityForResult(Intent.createChooser(fileIntent, "File Chooser"), 1);
            // Returning true means this client must later call the callback itself, which
            // onActivityResult does.
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            if(!TextUtils.isEmpty(message)){
                UserRenzhengWebActivity.this.showToast(message);
            }
            // Confirming releases the page script waiting on the alert; returning true suppresses
            // WebView's own dialog.
            result.confirm();
            return true;
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1){
            // No chooser is pending, so there is nothing to answer.
            if (filePathCallback == null && filePathsCallback == null) {
                return;
            }
            Uri result = null;
            // A cancelled picker or missing data leaves result null, which is still delivered so
            // the page's request is completed.
            if(intent != null && resultCode == Activity.RESULT_OK){
                result = intent.getData();
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(result);
            } else {
                // The array callback receives null when nothing was picked, or a one-element
                // array, e.g. one chosen image gives {uri}.
                filePathsCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            }
            // Both are cleared so a later result cannot reach a callback that has already been
            // answered.
            filePathCallback = null;
            filePathsCallback = null;
        }
    }

}
