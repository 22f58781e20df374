/*
 * Shows a survey page in a WebView, taking the URL and header title from the intent's "url" and
 * "title" extras. JavaScript is on, and every link is loaded inside the same view. The chrome
 * client swaps the WebView out of its parent for the page's fullscreen view and swaps it back when
 * that view is hidden or media ends. JavaScript alerts become modal dialogs. The back key walks
 * the page history before it closes the screen, and onDestroy leaves fullscreen before destroying
 * the WebView.
 */
package cn.dorvebex.emrandroid.mr.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;

/**
 * 调查问卷
 */
public class MrSurveyChooseWebViewActivity extends BaseCompatActivity {
    public LinearLayout header;
    public WebView webView; // webView

    /**
     * The default text encoding for pages that declare no charset.
     */
    public static final String ENCODING = "utf-8";
    public static final String APP_TITLE ="-康联网的在线拜访平台—云访客—康联网";

    /**
     * True from onShowCustomView until onHideCustomView.
     */
    public boolean fullscreen = false;
    public int requestCount = 0;
    public Handler handler = new Handler();
    /**
     * Kept so releaseWebView can leave fullscreen before the WebView is destroyed.
     */
    public SurveyFullscreenChromeClient fullscreenClient;

    // webview client
    public class SurveyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // The URL loads in the same view, and returning true tells WebView the app handled it,
            // so links never go to an outside browser.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(final WebView view, final String url) {
        }
    }

    // chrome client
    public class SurveyFullscreenChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener,
            MediaPlayer.OnErrorListener {

        public View customView = null;
        /**
         * Set together with customView; a non-null callback is what marks fullscreen as active.
         */
        public CustomViewCallback customViewCallback = null;

        @Override
        public void onCompletion(final MediaPlayer mp) {
            // When playback ends, the player is stopped and the WebView is put back.
            mp.stop();
            onHideCustomView();
        }

        @Override
        public boolean onError(final MediaPlayer mp, final int what, final int extra) {
            // Returning true marks the error as handled, so the player does not go on to report
            // completion.
            onHideCustomView();
            return true;
        }

        @Override
        public void onShowCustomView(final View view, final CustomViewCallback callback) {
            // A second show request while a custom view is up is answered as hidden at once.
            // The new view is not attached, and the current one stays.
            if (customViewCallback != null) {
                // already is fullscreen mode
                callback.onCustomViewHidden();
                return;
            }
            // The parent must be a ViewGroup. The WebView is removed before the custom view is
            // added, so only one of them is attached at a time.
            final ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            parent.addView(view);
            customView = view;
            customViewCallback = callback;
            fullscreen = true;
        }

        @Override
        public void onHideCustomView() {
            // With no custom view this does nothing but clear fullscreen, so repeated calls are
            // harmless.
            if (customView != null) {
                if (customViewCallback != null) {
                    // WebView is told first that fullscreen ended, then the callback is cleared so
                    // a later show request is accepted.
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                // Remove the custom view from its container.
                final ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                // addView with no index appends the WebView at the end of the parent that held the
                // custom view.
                parent.addView(webView);
                customView = null;
            }
            fullscreen = false;
        }

        @Override
        public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
            // The dialog cannot be cancelled, so the script waiting on the alert resumes only
            // through OK and confirm(). Returning true tells WebView the app shows the alert
            // itself.
            new AlertDialog.Builder(MrSurveyChooseWebViewActivity.this).setTitle("提示：").setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            result.confirm();
                        }
                    }).setCancelable(false).create().show();
            return true;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initWebView looks up header and wv_content.
        setContentView(R.layout.emr_mr_web_view);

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
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back first steps through page history; only when there is none does it close the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Other keys, and back after finish(), fall through as unhandled.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void setupExtras() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // A missing "title" extra gives null, which is passed to setHeaderTitle unchanged.
        final Intent resendIntent = getIntent();
        final String title = resendIntent.getStringExtra("title");
        final String url = resendIntent.getStringExtra("url");
        setHeaderTitle(title);
        header = (LinearLayout) findViewById(R.id.header);
        webView = (WebView) findViewById(R.id.wv_content);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName(ENCODING);

        // Both clients are set before loadUrl so the first page already uses them.
        webView.setWebViewClient(new SurveyWebViewClient());
        fullscreenClient = new SurveyFullscreenChromeClient();
        webView.setWebChromeClient(fullscreenClient);
        webView.loadUrl(url);
    }

    public final void releaseWebView() {
        // release fullscreen chromeclient first
        if (fullscreenClient != null) {
            // The WebView is returned to its parent before it is hidden and destroyed, and it must
            // not be used afterwards.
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
    public final void setPaused(final boolean paused) {
        try {
            // Calls WebView.onPause or onResume by name through reflection. Any failure is
            // swallowed, so the call then does nothing.
            Class.forName("android.webkit.WebView").getMethod(paused ? "onPause" : "onResume", null).invoke(webView, null);
        } catch (final Exception e) {
        }
    }
}
