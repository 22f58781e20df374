/*
 * Loads the page given by the "url" extra in a WebView under the fixed review-result title, with
 * JavaScript and content access on and file access off.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

//审查结果网页
public class DrugNoticeZuoYongActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_notice_zuo_yong);
        setStatusBarLightMode();
        setCyvoVikTitle("审查结果");
        setHeaderLeftBackButton();

        initWebView();
    }

    private void initWebView() {
        webView = findViewById(R.id.webView);

        String url = getIntent().getStringExtra("url");

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(false);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl(url);
    }

}
