/*
 * Shows a web page in a WebView. Its header title and URL come from the "title" and "link" extras
 * that DrugKnowledgeActivity sets.
 */
package com.ky.medical.reference.activity.mytreasurechest.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;

public class DrugKnowledgeDetailActivity extends SwipeBackActivity {

    public String title;
    public String link;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_knowledge_detail);
        setStatusBarLightMode();
        title = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");
        initViews();
    }

    private void initViews() {
        setHeaderLeftButton();
        setHeaderTitle(title);
        webView = (WebView) findViewById(R.id.wv);
        // The link loads with the default WebView settings, so JavaScript stays disabled and no
        // WebViewClient is set.
        webView.loadUrl(link);
    }

}
