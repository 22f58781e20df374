/*
 * Shows one news article. onCreate reads the id and channel extras, sets up the header and a
 * WebView that hands link taps to ViewWebActivity, then calls load. load replaces any running
 * NewsLoadTask. The task checks the network first, fetches the article JSON in the background
 * through DorvebexNewsSyncApi, then on the main thread shows the no-network layout, a toast, or
 * passes the "data" object to renderArticle. renderArticle fills the HTML template from assets
 * into the WebView. Tapping the no-network layout retries, and onDestroy cancels the task.
 */
package com.ky.medical.reference.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexNewsSyncApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;

import app.binding3.NewsDetailBinding;
import app.http2.SystemUtil;
import app.model.Article;
import app.http2.DateUtils;

/**
 * One news article: fetched by its content id and rendered into the news HTML template from assets.
 * Extras: "contentid" (long or text) and "type" (the news channel, as the lists give it).
 */
public class NewsDetailActivity extends BaseActivity {

    public static final String EXTRA_CONTENT_ID = "contentid";
    public static final String EXTRA_TYPE = "type";

    public NewsDetailBinding binding;
    public String contentId;
    public String type;
    public NewsLoadTask loadTask;

    public static Intent newIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_CONTENT_ID, id);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        // MyFavoriteActivity puts the id as a long, the other callers as text.
        Object id = extras == null ? null : extras.get(EXTRA_CONTENT_ID);
        // A long 123 becomes "123"; a missing id becomes "", which is still sent to the API.
        contentId = id == null ? "" : String.valueOf(id);
        type = extras == null ? "" : extras.getString(EXTRA_TYPE, "");
        binding.header.appHeaderTitle.setText("资讯详情");
        binding.toolbar.appHeaderTitle.setText("资讯详情");
        binding.header.appHeaderLeft.setOnClickListener(v -> finish());
        binding.header.appHeaderLeft.setVisibility(View.VISIBLE);
        binding.newsContentWebView.getSettings().setJavaScriptEnabled(true);
        binding.newsContentWebView.setWebViewClient(new WebViewClient() {
            // Links in the article open in the web screen; the article itself stays.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Other URLs are neither opened nor loaded; returning true keeps the WebView on
                // the article in every case.
                if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                    Intent intent = new Intent(context, ViewWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "浏览网页");
                    startActivity(intent);
                }
                return true;
            }
        });
        binding.layoutNoNet.getRoot().setOnClickListener(v -> load());
        load();
    }

    /**
     * cancel(true) makes AsyncTask skip onPostExecute of the old task, so a slow earlier fetch
     * cannot overwrite the screen after a retry.
     */
    public final void load() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new NewsLoadTask();
        loadTask.execute();
    }

    /**
     * hasNetwork is set before the background work and error during it; onPostExecute reads both.
     */
    public class NewsLoadTask extends AsyncTask<Object, Integer, JSONObject> {
        public boolean hasNetwork;
        public Exception error;

        @Override
        public void onPreExecute() {
            // Checked once on the main thread before the fetch; the task treats a network type of
            // 0 as offline.
            hasNetwork = SystemUtil.getNetworkType(context) != 0;
            binding.progress.setVisibility(View.VISIBLE);
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            // An empty body and any exception from the call or the JSON parsing end up in error,
            // and the result is then null.
            try {
                if (hasNetwork) {
                    String body = DorvebexNewsSyncApi.getNewsDetail(contentId);
                    if (TextUtils.isEmpty(body)) {
                        throw new Exception("服务器繁忙，请稍后再试");
                    }
                    return new JSONObject(body);
                }
            } catch (Exception e) {
                error = e;
            }
            return null;
        }

        @Override
        public void onPostExecute(JSONObject result) {
            binding.progress.setVisibility(View.GONE);
            binding.layoutNoNet.getRoot().setVisibility(hasNetwork ? View.GONE : View.VISIBLE);
            binding.newsContentWebView.setVisibility(hasNetwork ? View.VISIBLE : View.GONE);
            // The checks run in order: offline, then a local error, then the server's err_msg,
            // then rendering. result is non-null in the last two branches, because null comes only
            // with no network or with error set.
            if (!hasNetwork) {
                showToast("网络连接不可用，请稍后再试");
            } else if (error != null) {
                showToast(error.getMessage());
            } else if (!TextUtils.isEmpty(result.optString("err_msg"))) {
                showToast(result.optString("err_msg"));
            } else {
                renderArticle(new Article(result.optJSONObject("data")));
            }
        }
    }

    /** Fills the ${NewsTitle}, ${from}, ${date} and ${NewsContent} tokens of news/refd_news_content.html. */
    public final void renderArticle(Article article) {
        StringBuilder html = new StringBuilder();
        // The template is read line by line and rejoined with '\n'; if it cannot be read, a toast
        // shows and the WebView is left as it was.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("news/refd_news_content.html"), "utf-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                html.append(line).append('\n');
            }
        } catch (Exception e) {
            showToast("网络异常");
            return;
        }
        // The source falls back to the user name when copyfrom is empty.
        String from = TextUtils.isEmpty(article.copyfrom) ? article.username : article.copyfrom;
        // Title and source are HTML-escaped, while the content goes in as HTML. String.replace
        // swaps every occurrence of each token.
        String page = html.toString()
                .replace("${NewsTitle}", TextUtils.htmlEncode(article.title == null ? "" : article.title))
                .replace("${from}", TextUtils.htmlEncode(from == null ? "" : from))
                .replace("${date}", DateUtils.formatDate(article.inputTime, "yyyy-MM-dd"))
                .replace("${NewsContent}", article.content == null ? "" : article.content);
        // No base URL, so relative links in the content have nothing to resolve against.
        binding.newsContentWebView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }
}
