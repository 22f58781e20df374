/*
 * Shows a web page from the intent's "url" and "title" extras, adding the stored user token to the
 * address when authentication is needed. Authentication comes from the "need_auth" extra or is
 * switched on by the page's host. The token is appended only for hosts in one fixed domain, and
 * third-party cookies are allowed only for its subdomains. When no title is given, the header
 * follows each loaded page's title. The chrome client moves the page's fullscreen view in and out
 * of the WebView's place. Back leaves fullscreen first, then steps through history, then closes
 * the screen.
 */
package cn.dorvebex.emrandroid.mr.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.util.AppPrefs;

import java.util.Locale;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;

/**
 * 网页展示
 */
public class MrWebViewActivity extends BaseCompatActivity {

    public String url;
    public String userToken;
    /**
     * 1 means the token is appended to the URL. It comes from the "need_auth" extra and defaults
     * to 0.
     */
    public int needAuth = 0;
    /**
     * When empty, the header takes each finished page's title instead.
     */
    public String title;
    public WebView webView; // webView
    public LinearLayout header;

    public static final String ENCODING = "utf-8";

    /**
     * True only while a fullscreen custom view replaces the WebView.
     */
    public boolean fullscreen = false;
    public WebFullscreenChromeClient fullscreenClient;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.emr_mr_web_view);
        context = this;
        final Intent resendIntent = getIntent();
        url = resendIntent.getStringExtra("url");
        title = resendIntent.getStringExtra("title");
        needAuth = getIntent().getIntExtra("need_auth", 0);
        // The host check only raises a value of 0. A URL whose host ends with that suffix becomes
        // 1, while an explicit 2 in the extra is left as it is.
        if (needAuth == 0 && hostOf(url).endsWith("mr.clinicnet.example")) {
            needAuth = 1;
        }
        if (needAuth == 1) {
            SharedPreferences userPrefs = AppPrefs.userPrefs;
            // The token is read only when authentication is needed; a missing token gives "",
            // which blocks appending later.
            userToken = userPrefs.getString("user_token", "");
        }

        // init web view
        initWebView();

        // do extra setup
        setupExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused in both onPause and onStop and resumed in onResume, all through
        // the reflective setPaused.
        setPaused(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setPaused(false);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
        outState.putString("title", title);
        // Stores the WebView's history in the bundle next to the url and title keys.
        webView.saveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        setPaused(true);
    }

    private void setupExtras() {

    }

    public final void enableThirdPartyCookies() {
        // Lets this WebView accept cookies set by other domains.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // With no title extra, the header stays as it is until onPageFinished sets the page title.
        if (!TextUtils.isEmpty(title)) {
            setHeaderTitle(title);
        }
        header = (LinearLayout) findViewById(R.id.header);
        webView = (WebView) findViewById(R.id.wv_content);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName(ENCODING);
        // 允许媒体自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        final String host = hostOf(url);
        final boolean clinicnetHost = host.equals("clinicnet.example") || host.endsWith(".clinicnet.example");
        if (host.endsWith(".clinicnet.example")) {
            enableThirdPartyCookies();
        }
        webView.setWebViewClient(new TitleWebViewClient());
        // The client is also kept in fullscreenClient for onBackPressed and releaseWebView.
        webView.setWebChromeClient(fullscreenClient = new WebFullscreenChromeClient());
        // 需要登录认证时在地址上附加 token
        if (needAuth == 1 && !TextUtils.isEmpty(userToken) && clinicnetHost) {
            try {
                // The separator depends on whether a query is present: "p?a=1" becomes
                // "p?a=1&token=T", and "p" becomes "p?token=T".
                if (url.contains("?")) {
                    url += "&";
                } else {
                    url += "?";
                }
                url += "token=" + userToken;
            } catch (Exception e) {

            }
        }
        webView.loadUrl(url);
    }

    private static String hostOf(final String address) {
        // Gives "" for a null or empty address or one without a host, so callers can use endsWith
        // and equals without null checks. The host is lowercased with Locale.ROOT so matching does
        // not depend on the device locale.
        final String host = TextUtils.isEmpty(address) ? null : Uri.parse(address).getHost();
        return host == null ? "" : host.toLowerCase(Locale.ROOT);
    }

    // chrome client
    public class WebFullscreenChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener {

        public View customView = null;
        public CustomViewCallback customViewCallback = null;

        @Override
        public void onCompletion(final MediaPlayer mp) {
            mp.stop();
            onHideCustomView();
        }

        @Override
        public boolean onError(final MediaPlayer mp, final int what, final int extra) {
            onHideCustomView();
            return true;
        }

        @Override
        public void onHideCustomView() {
            if (customView != null) {
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                // Remove the custom view from its container.
                final ViewGroup parent = (ViewGroup) customView.getParent();
                // If the custom view is already detached, only the state is cleared and the
                // WebView is not re-added.
                if (null != parent) {
                    parent.removeView(customView);
                    parent.addView(webView);
                }
                customView = null;
            }
            fullscreen = false;
        }

        @Override
        public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
            new AlertDialog.Builder(context).setTitle("提示：").setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            result.confirm();
                        }
                    }).setCancelable(false).create().show();
            return true;
        }

        @Override
        public void onShowCustomView(final View view, final CustomViewCallback callback) {
            // A second show request while one is active is reported back as hidden at once, and
            // the current view stays.
            if (customViewCallback != null) {
                // already is fullscreen mode
                callback.onCustomViewHidden();
                return;
            }
            // The WebView is detached first, and the custom view takes its parent;
            // onHideCustomView reverses this.
            final ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            parent.addView(view);
            customView = view;
            customViewCallback = callback;
            fullscreen = true;
        }
    }

    // webview client
    public class TitleWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(final WebView view, final String url) {
            // update title
            if (TextUtils.isEmpty(title)) {
                final String curTitle = view.getTitle();
                if (!TextUtils.isEmpty(curTitle))
                    setHeaderTitle(curTitle);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Every link loads in this same WebView, and returning true marks it as handled.
            view.loadUrl(url);
            return true;
        }
    }

    private void releaseWebView() {
        // release fullscreen chromeclient first
        if (fullscreenClient != null) {
            // Fullscreen is left first so the WebView is back in its parent before it is hidden
            // and destroyed.
            fullscreenClient.onHideCustomView();
        }
        if (webView != null) {
            webView.setVisibility(android.view.View.GONE);
            webView.destroy();
        }
    }

    /**
     * 暂停/恢复 WebView
     */
    private void setPaused(final boolean paused) {
        try {
            // Calls WebView.onPause or onResume by reflection; any exception is swallowed, leaving
            // the WebView as it was.
            Class.forName("android.webkit.WebView").getMethod(paused ? "onPause" : "onResume", null).invoke(webView, null);
        } catch (final Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, back only restores the WebView. Otherwise it goes back in history, and
        // it closes the screen only when there is no history.
        if (fullscreenClient != null && fullscreen) {
            fullscreenClient.onHideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
