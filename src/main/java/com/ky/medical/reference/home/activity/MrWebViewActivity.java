/*
 * Shows a web page in a WebView, using the "url" and "title" extras from the launching Intent.
 * After each page loads, the header shows the page's own title with the fixed TITLE_SUFFIX
 * removed. JavaScript is enabled, links stay inside this WebView, and page alerts become a dialog
 * that must be confirmed. A full-screen view the page requests replaces the WebView in its parent
 * until hidden, with inCustomView tracking the swap. onDestroy restores the WebView before
 * destroying it.
 */
package com.ky.medical.reference.home.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

/**
 * 调查问卷引流内容的webview
 */
public class MrWebViewActivity extends BaseActivity {
     /**
      * Static accessors give the inner clients access to this instance's fields and header title.
      */
     public static boolean isInCustomView(MrWebViewActivity complexWebview){
        return complexWebview.inCustomView;
    }
    public static CustomViewChromeClient getCustomViewClient(MrWebViewActivity complexWebview){
        return complexWebview.customViewClient;
    }
    public static WebView getWebView(MrWebViewActivity complexWebview){
        return complexWebview.webView;
    }
    public static void setInCustomView(MrWebViewActivity complexWebview,boolean inCustomView){
        complexWebview.inCustomView = inCustomView;
    }

    public static void setTitleText(MrWebViewActivity complexWebview,String title){
        complexWebview.setHeaderTitle(title);
    }

    /**
     * Returns the context field from BaseActivity, used as the base for alert dialogs.
     */
    public static Context getHostContext(MrWebViewActivity complexWebview){
        return complexWebview.context;
    }

    /**
     * Text removed from page titles before they are shown in the header.
     */
    public static final String TITLE_SUFFIX = "-示例医讯的在线拜访平台—e访客—示例医讯";
    public static final String ENCODING = "utf-8";
    public WebView webView;
    public LinearLayout header;
    /**
     * Set by onShowCustomView and cleared by onHideCustomView.
     */
    public boolean inCustomView = false;
    public CustomViewChromeClient customViewClient;
    public int count = 0;

    /**
     * Handles the custom-view swap and page alerts. Its MediaPlayer callbacks hide the custom view
     * once playback completes or fails.
     */
    public class CustomViewChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

        /**
         * 标识变量：正在播放视频的控件
         */
        public View customView = null;

        /**
         * 标识变量：跟播放视频有关
         */
        public WebChromeClient.CustomViewCallback customViewCallback = null;

        // 播放完成
        public void onCompletion(MediaPlayer mp) {
            // Playback stops first, then the WebView is restored in place of the custom view.
            mp.stop();
            onHideCustomView();
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            onHideCustomView();
            // True tells MediaPlayer the error is handled, so onCompletion is not called as well.
            return true;
        }
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The page waits until confirm is called, because true is returned below.
            AlertDialog.Builder b = new AlertDialog.Builder(getHostContext(MrWebViewActivity.this));
            b.setTitle("javaScript dialog");
            b.setMessage(message);
            b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });

            // Back and outside taps do not close the dialog, so the alert only ends through OK.
            b.setCancelable(false);
            b.create().show();
            return true;
        }
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while a callback is still held is answered as hidden at once.
            // Nothing is swapped, so only one custom view ever sits in the parent.
            if (customViewCallback != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The WebView is taken out of its parent and the custom view appended there in its
            // place.
            ViewGroup parent = (ViewGroup) MrWebViewActivity.getWebView(MrWebViewActivity.this).getParent();
            parent.removeView(MrWebViewActivity.getWebView(MrWebViewActivity.this));
            parent.addView(view);
            customView = view;
            // The callback is stored so that hiding can report back to the page.
            customViewCallback = callback;
            MrWebViewActivity.setInCustomView(MrWebViewActivity.this,true);
        }
        @Override
        public void onHideCustomView() {
            // When no custom view is shown only the flag is reset, so calling this again, as
            // releaseWebView does, has no further effect.
            if (customView != null) {
                if (customViewCallback != null) {
                    // Hide the custom view.
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                // Remove the custom view from its container.
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                // The WebView goes back in as the parent's last child.
                parent.addView(MrWebViewActivity.getWebView(MrWebViewActivity.this));
                customView = null;
            }
            MrWebViewActivity.setInCustomView(MrWebViewActivity.this,false);
        }
    }

    public Handler handler = new Handler();
    public class PageWebViewClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
            // A null or empty page title leaves the header title set from the Intent. Otherwise
            // every occurrence of TITLE_SUFFIX is removed; a title of "Survey" followed by the
            // suffix shows as "Survey".
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                title = title.replace(TITLE_SUFFIX, "");
                setTitleText(MrWebViewActivity.this,title);
            }
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links load in this WebView, and true keeps the system from opening them elsewhere.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * A custom view is hidden first so the WebView is attached again before destroy.
     */
    private void releaseWebView() {
        if (customViewClient != null) {
            customViewClient.onHideCustomView();
        }
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
    }

    private void bindBackButton(){
        View leftBtn = findViewById(R.id.app_header_left);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initWebView() {
        // Missing extras come back as null.
        Intent intent = this.getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        setHeaderTitle(title);

        header = (LinearLayout) findViewById(R.id.header);
        webView = (WebView) findViewById(R.id.wv_content);
        WebView webView = this.webView;
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName(ENCODING);
        webView.setWebViewClient(new PageWebViewClient());
        customViewClient = new CustomViewChromeClient();
        // Kept in a field so releaseWebView can reach it.
        webView.setWebChromeClient(customViewClient);

        webView.loadUrl(url);
    }

    /**
     * Invokes WebView.onPause or onResume through reflection; every exception is caught and
     * ignored.
     */
    private void togglePauseResume(boolean isPause) {
        try {
            Class.forName("android.webkit.WebView").getMethod(
                    isPause ? "onPause" : "onResume").invoke(webView);
        } catch (Exception e) {
            //do nothing
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mr_web_view);

        initWebView();

        bindBackButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy has run.
        releaseWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first. With no history back finishes the activity; false is
        // returned, so any other key is passed on.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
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

}
