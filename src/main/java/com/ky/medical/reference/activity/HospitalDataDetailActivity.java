/*
 * Loads one record's HTML content from a local database in the background and shows it in a
 * WebView. onCreate reads the record id, database key and title from the intent, then starts
 * LoadContentTask. That task shows a progress bar, fetches the content off the UI thread and, on
 * completion, rewrites it with formatHtml before loading it. Image tags become inline images or
 * links depending on nightMode.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;

import app.http2.SystemUtil;
import cyvovik.DrugDao;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HospitalDataDetailActivity extends SwipeBackActivity {

    public static final String MIME_TYPE = "text/html";
    public static final String ENCODING = "utf-8";

    public WebView webView;
    public DrugDao loader;
    public ProgressBar progressBar;
    public int dataId;
    public boolean nightMode = false;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hospital_chufangji_detail);
        setStatusBarLightMode();

        // nightMode is set only when SystemUtil.getNetworkType returns 1; formatHtml later uses it
        // to decide whether images are embedded or linked.
        if (SystemUtil.getNetworkType(this) == 1) {
            nightMode = true;
        }

        // title
        Intent intent = getIntent();
        // A missing id yields 0, which the check below treats as invalid.
        dataId = intent.getIntExtra("id", 0);
        String dbKey = intent.getStringExtra("key");
        String itemName = intent.getStringExtra("displayName");
        setTopTitle(itemName);

        if (dataId <= 0) {
            finish();
        }

        progressBar = (ProgressBar) findViewById(R.id.chufangji_progress);
        webView = (WebView) findViewById(R.id.webview_chufangji);
        // 启用 JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        loader = new DrugDao(this, dbKey);
        // 开始异步取内容显示
        new LoadContentTask().execute();
    }

    public class LoadContentTask extends AsyncTask<Object, Integer, String> {

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... arg0) {
            String content;
            try {
                // Any exception from the lookup or the field access falls back to empty content,
                // so the page loads blank instead of failing.
                content = loader.getDrug(dataId).content;
            } catch (Exception e) {
                e.printStackTrace();
                content = "";
            }
            return content;
        }

        @Override
        public void onPostExecute(String content) {
            progressBar.setVisibility(View.GONE);
            // A null base URL with the fixed MIME type and encoding makes the WebView render the
            // string as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, formatHtml(content), MIME_TYPE, ENCODING, null);
        }

        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
        }

        public final String formatHtml(String data) {
            if (data == null) {
                return "";
            }
            data = data.replaceAll("<strong>", "<b>").replaceAll("</strong>", "</b>");
            // 正则匹配html
            Pattern pattern = Pattern.compile("<img\\s.*?src=\\\\\"(.*?)\\\\\".*?/>");
            Matcher matcher = pattern.matcher(data);
            StringBuffer sb = new StringBuffer();
            String url = "";
            while (matcher.find()) {
                // Each captured path gets the fixed server prefix to form an absolute URL.
                url = "http://data.example/" + matcher.group(1);
                if (nightMode) {
                    matcher.appendReplacement(sb, "<img src=\"" + url + "\" />");
                } else {
                    // Otherwise the image becomes a link labelled 图 that opens the URL in a new
                    // target instead of loading inline.
                    matcher.appendReplacement(sb, "<a href=\"" + url + "\"  target=\"_blank\">图</a>");
                }
            }
            // appendTail copies the text after the last match; without it the rest of the page
            // would be dropped.
            matcher.appendTail(sb);
            return sb.toString();
        }
    }

}
