/*
 * Shows a web page whose address arrives in the "url" intent extra, inside a WebView with
 * JavaScript on and file and content access off. initWebView runs last in onCreate, after the
 * layout is set, and attaches JsBridge under the name "drugListener". The page calls
 * drugElementDetailClick to open DosagesActivity for a chosen ingredient and to record an
 * analytics event.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.search.DosagesActivity;

import analytics.AnalyticsTracker;

public class DrugSpecialPopulationActivity extends BaseActivity {
    public WebView webView;

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView);
        String url = getIntent().getStringExtra("url");
        //support javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsBridge(), "drugListener");
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_special_population);
        setStatusBarLightMode();
        setCyvoVikTitle("特殊人群用药");
        setHeaderLeftBackButton();
        initWebView();
    }

    public class JsBridge {

        /**
         * The annotation is what exposes this method to page script. WebView calls it on its own
         * background thread, not the UI thread.
         */
        @JavascriptInterface
        public void drugElementDetailClick(String id, String name) {
            Intent intent = new Intent(context, DosagesActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("name", name);
            intent.putExtras(bundle);
            startActivity(intent);
            AnalyticsTracker.onEvent(DrugrefApplication.Instance, "drug_notice_druginstruction", "用药须知-成分相关药品说明书");
        }
    }
}
