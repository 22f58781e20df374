/*
 * Shows one drug notice in a web view: the page is the notice URL with the preparation id
 * appended, and the title is the generic name, or 用药须知 when that extra is empty.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

/**
 * 用药须知详情: the notice page of one preparation (extra "id"), titled with its generic name
 * (extra "cpGenericName"); "drugId" names the drug the notice was saved from.
 */
public class DrugNoticeDetailActivity extends BaseActivity {

    public static final String URL_NOTICE_DETAIL = "https://drugs.example/v2/native/notice/drug_index?id=";

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_notice_zuo_yong);
        setStatusBarLightMode();
        String name = getIntent().getStringExtra("cpGenericName");
        setCyvoVikTitle(TextUtils.isEmpty(name) ? "用药须知" : name);
        setHeaderLeftBackButton();

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        // A missing id extra appends 0 to the URL.
        webView.loadUrl(URL_NOTICE_DETAIL + getIntent().getIntExtra("id", 0));
    }
}
