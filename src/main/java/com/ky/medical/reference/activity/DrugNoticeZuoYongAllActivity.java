/*
 * Loads the page given by the "url" extra in a WebView, using the "title" extra as the header. It
 * exposes a JumpBridge to page scripts under the name "drugListener". When the page calls
 * checkJump with a URL, DrugNoticeZuoYongActivity opens to show that URL as a review result.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

//网页, 通过 drugListener 跳转到审查结果页
public class DrugNoticeZuoYongAllActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_notice_zuo_yong);
        setStatusBarLightMode();
        setHeaderLeftBackButton();

        initWebView();
    }

    private void initWebView() {
        webView = findViewById(R.id.webView);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        // The header comes from the caller, unlike DrugNoticeZuoYongActivity, which uses a fixed
        // title.
        setCyvoVikTitle(title);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);

        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(url);
        JumpBridge jumpBridge = new JumpBridge(context);
        // Page scripts reach the bridge as window.drugListener.
        webView.addJavascriptInterface(jumpBridge, "drugListener");
    }

    public class JumpBridge {

        public JumpBridge(Context context) {
            // Sets the activity's own context field to the passed value. Here that value is the
            // activity's current context.
            DrugNoticeZuoYongAllActivity.this.context = context;
        }

        /**
         * Only methods with this annotation are callable from page JavaScript. The WebView calls
         * them on its own thread, not the main thread.
         */
        @JavascriptInterface
        public void checkJump(String url) {
            Intent intent = new Intent(context, DrugNoticeZuoYongActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }
}
