/*
 * Loads one adverse-reaction article, chosen by the "id" extra, through
 * DrugrefImagesApi.adverseReactionDetail in ArticleLoadTask. renderArticle then rewrites the
 * article HTML and merges it into the asset template news/refd_news_content.html. The result is
 * shown in a WebView with JavaScript on. Tapped http or https links open in ViewWebActivity, and
 * the WebView itself never navigates. The progress bar shows for the whole load, and onDestroy
 * cancels the task.
 */
package com.ky.medical.reference.activity.mytreasurechest.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.home.activity.ViewWebActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.model.AdverseReactionItem;
import app.http2.SystemUtil;

public class AdverseReactionDetailActivity extends SwipeBackActivity {

    /**
     * Tokens in the template, replaced line by line in renderArticle with the article's title,
     * content, source and date.
     */
    public static final String TITLE_PLACEHOLDER = "${NewsTitle}";
    public static final String CONTENT_PLACEHOLDER = "${NewsContent}";
    public static final String FROM_PLACEHOLDER = "${from}";
    public static final String DATE_PLACEHOLDER = "${date}";

    public String articleId;
    public Context context;
    public WebView webView;
    public ProgressBar progressBar;
    public ArticleLoadTask loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adverse_reaction_detail_activity);
        setStatusBarLightMode();
        context = this;
        articleId = getIntent().getStringExtra("id");
        initWebView();
        loadTask = new ArticleLoadTask();
        loadTask.execute();
    }

    private void initWebView() {
        setHeaderLeftButton();
        setHeaderTitle("不良反应警示");
        webView = (WebView) findViewById(R.id.wv);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // JavaScript is enabled so that the onload handlers renderArticle adds to each image can
        // run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // Web links open in a separate browser screen
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("title", "浏览网页");
                    Intent intent = new Intent(context, ViewWebActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Returning true for every URL keeps the WebView on the rendered article. Links
                // that are not http or https are dropped without any action.
                return true;
            }
        });
    }

    public class ArticleLoadTask extends AsyncTask<String, Integer, JSONObject> {

        public boolean success = false;
        public Exception error;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A network type of 0 counts as offline, which skips the request and leads to the
            // network toast.
            success = SystemUtil.getNetworkType(context) != 0;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public JSONObject doInBackground(String... params) {
            try {
                if (success) {
                    return DrugrefImagesApi.adverseReactionDetail(articleId);
                }
            } catch (Exception e) {
                error = e;
            }
            return null;
        }

        @Override
        public void onPostExecute(JSONObject result) {
            // The bar is hidden before the outcome checks, so it disappears on failure too.
            progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
            if (!success) {
                showToast("请检查您的网络");
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            if (result != null) {
                if (result.optBoolean("success")) {
                    // The article fields come from the "data" object. A false "success" shows the
                    // server's "message" instead.
                    AdverseReactionItem article = new AdverseReactionItem(result.optJSONObject("data"));
                    renderArticle(article);
                } else {
                    String resultMsg = result.optString("message");
                    showToast(resultMsg);
                }
            }
        }

    }

    public final void renderArticle(AdverseReactionItem article) {
        // Strip link attributes and let inline images resize themselves on load
        if (!TextUtils.isEmpty(article.content)) {
            String content = article.content;
            // Removes only this exact attribute sequence, character for character.
            content = content.replaceAll(" target=\"_blank\" title=\"\"", "");
            // Matches only self-closing tags ending in "/>". A plain "<img ...>" stays untouched.
            Pattern pt = Pattern.compile("<img ([^>]+)/>");
            Matcher mc = pt.matcher(content);
            boolean found = mc.find();
            StringBuffer sb = new StringBuffer();
            while (found) {
                String attributes = mc.group(1);
                // Drops title attributes and adds a resize hook. For example, <img src="a.png"
                // title="x" /> becomes <img src="a.png"   onload='resizeImage(this);' />.
                String tString = "<img " + attributes.replaceAll("title=\"(.*?)\"", "") + " onload='resizeImage(this);' />";
                // quoteReplacement keeps any $ or backslash in the attributes from being read as
                // group references.
                mc.appendReplacement(sb, Matcher.quoteReplacement(tString));
                found = mc.find();
            }
            // Copies the text after the last match, and returns the whole text unchanged when no
            // tag matched.
            mc.appendTail(sb);
            content = sb.toString();
            article.content = content;
        }

        // Fill the HTML template's placeholders with the article fields
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(getResources().getAssets().open("news/refd_news_content.html"));
            br = new BufferedReader(isr);
            String line = null;
            StringBuffer html = new StringBuffer();

            while ((line = br.readLine()) != null) {
                // A placeholder is only replaced when it is found after position 0 of a line.
                // Title and content are exclusive, so a line holding both gets only the title
                // replaced.
                if (line.indexOf(TITLE_PLACEHOLDER) > 0) {
                    // Title, source and date are HTML-escaped. Content goes in raw, since it is
                    // markup.
                    line = line.replace(TITLE_PLACEHOLDER, TextUtils.htmlEncode(article.title));
                } else if (line.indexOf(CONTENT_PLACEHOLDER) > 0) {
                    line = line.replace(CONTENT_PLACEHOLDER, article.content);
                }
                if (line.indexOf(FROM_PLACEHOLDER) > 0) {
                    line = line.replace(FROM_PLACEHOLDER, TextUtils.htmlEncode(article.from));
                }
                if (line.indexOf(DATE_PLACEHOLDER) > 0) {
                    line = line.replace(DATE_PLACEHOLDER, TextUtils.htmlEncode(article.date));
                }
                // Lines are joined with no line breaks in between.
                html.append(line);
            }
            // Loads the merged page as UTF-8 HTML with no base URL.
            webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
        } catch (IOException e) {
            // A failure to read the template is only logged, and the WebView stays blank.
            Log.e(tag, e.getMessage());
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                Log.e(tag, e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // Cancelling stops onPostExecute from touching the views after the activity is
            // destroyed.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

}
