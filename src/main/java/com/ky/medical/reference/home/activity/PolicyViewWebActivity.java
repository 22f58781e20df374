/*
 * Loads the page named by the "url" extra in a WebView and shows a progress view while each page
 * loads. The header uses the "title" extra, or the loaded page's title when that extra is empty. A
 * missing URL finishes the activity at once. The header back button finishes with result code 99,
 * while system back walks the page history first.
 */
package com.ky.medical.reference.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ky.medical.reference.R;

public class PolicyViewWebActivity extends AppCompatActivity {

    public WebView webView;
    public View progressView;

    public TextView titleView;
    public String pageTitle;

    private void initViews() {
        applyFullScreen(findViewById(R.id.header), true);
        titleView = findViewById(R.id.app_header_title);
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        // An empty title is left for onPageFinished to fill from the page.
        if (!TextUtils.isEmpty(pageTitle)) {
            titleView.setText(pageTitle);
        }

        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // Without a URL the activity finishes and the WebView and progress view are not set
            // up.
            finish();
            return;
        }

        progressView = findViewById(R.id.progress);
        webView = findViewById(R.id.wv_content);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress view hides when a page finishes. The Intent title, when present,
                // always wins over the page title.
                progressView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(pageTitle)) {
                    String webViewTitle = view.getTitle();
                    if (!TextUtils.isEmpty(webViewTitle)) {
                        titleView.setText(webViewTitle);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Shown again at each page start, so links followed inside the WebView also show
                // progress.
                progressView.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(url);

        View leftBtn = findViewById(R.id.app_header_left);
        if (leftBtn != null) {
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setOnClickListener(this::finishWithResult);
        }
    }

    private void finishWithResult(View v) {
        // Result 99 separates this exit from system back, which leaves the default cancelled
        // result.
        setResult(99);
        finish();
    }

    /**
     * With true, the layout extends under the status bar; with false, the window is left
     * unchanged.
     */
    public void applyFullScreen(View toolbar, boolean isFullScreen) {
        Window window = this.getWindow();
        if (isFullScreen) {
            // 内容延伸到状态栏下方，并使用浅色状态栏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onBackPressed() {
        // System back goes back in the page history first and closes the activity only when there
        // is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_web);
        initViews();
    }
}
