/*
 * Shows a web page in a WebView, reading its address and header title from the launching Intent's
 * "url" and "title" extras. JavaScript is on, every link opens inside the same WebView, and page
 * alerts appear as native dialogs that the user must confirm. When the page asks for a full-screen
 * view, that view takes the WebView's place in its parent until it is hidden; inCustomView records
 * which of the two is shown. onCreate sets the layout before initWebView looks up views, and
 * onDestroy puts the WebView back and destroys it.
 */
package com.ky.medical.reference.home.activity;

import android.app.AlertDialog;
import android.content.Context;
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

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

/**
 * 调查选择项的webview
 */
public class MrSurveyChooseWebViewActivity extends BaseActivity {
    /**
     * Static accessors let the inner chrome client read and write this activity's fields through
     * an explicit instance.
     */
    public static boolean isInCustomView(MrSurveyChooseWebViewActivity complexWebview){
        return complexWebview.inCustomView;
    }
    public static SurveyCustomViewChromeClient getCustomViewClient(MrSurveyChooseWebViewActivity complexWebview){
        return complexWebview.customViewClient;
    }
    public static WebView getWebView(MrSurveyChooseWebViewActivity complexWebview){
        return complexWebview.webView;
    }
    public static void setInCustomView(MrSurveyChooseWebViewActivity complexWebview,boolean inCustomView){
        complexWebview.inCustomView = inCustomView;
    }

    /**
     * Returns the context field inherited from BaseActivity; the page's alert dialogs are built on
     * it.
     */
    public static Context getHostContext(MrSurveyChooseWebViewActivity complexWebview){
        return complexWebview.context;
    }

    public static final String TITLE_SUFFIX = "-示例医讯的在线拜访平台—e访客—示例医讯";
    public static final String ENCODING = "utf-8";
    public WebView webView;
    public LinearLayout header;
    /**
     * True from a successful onShowCustomView until onHideCustomView runs.
     */
    public boolean inCustomView = false;
    public SurveyCustomViewChromeClient customViewClient;
    public int count = 0;

    /**
     * One object handles both the custom-view swap and page alerts. As a MediaPlayer listener it
     * hides the custom view when playback ends or fails.
     */
    public class SurveyCustomViewChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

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
            // Playback is stopped before the WebView is put back in place of the custom view.
            mp.stop();
            onHideCustomView();
        }

        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
            onHideCustomView();
            // Returning true marks the error as handled, so MediaPlayer does not also call
            // onCompletion.
            return true;
        }
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true below means this code owns the alert, so the page stays blocked until
            // result.confirm() is called.
            AlertDialog.Builder b = new AlertDialog.Builder(getHostContext(MrSurveyChooseWebViewActivity.this));
            b.setTitle("javaScript dialog");
            b.setMessage(message);
            b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            });

            // The dialog cannot be dismissed by back or an outside tap, so OK is the only path to
            // confirm.
            b.setCancelable(false);
            b.create().show();
            return true;
        }
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // While a callback from an earlier show is still held, the new view is refused. The
            // page is told its view was hidden and the earlier custom view stays in place, so the
            // parent never holds two custom views.
            if (customViewCallback != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The custom view is appended to the WebView's parent in place of the detached
            // WebView, so the two never show together.
            ViewGroup parent = (ViewGroup) MrSurveyChooseWebViewActivity.getWebView(MrSurveyChooseWebViewActivity.this).getParent();
            parent.removeView(MrSurveyChooseWebViewActivity.getWebView(MrSurveyChooseWebViewActivity.this));
            parent.addView(view);
            customView = view;
            // The callback is kept so that onHideCustomView can tell the page its view was closed.
            customViewCallback = callback;
            MrSurveyChooseWebViewActivity.setInCustomView(MrSurveyChooseWebViewActivity.this,true);
        }
        @Override
        public void onHideCustomView() {
            // With no custom view shown this only resets the flag, so repeated calls such as the
            // one in releaseWebView change nothing else.
            if (customView != null) {
                if (customViewCallback != null) {
                    // Hide the custom view.
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                // Remove the custom view from its container.
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                // The WebView is appended back as the parent's last child.
                parent.addView(MrSurveyChooseWebViewActivity.getWebView(MrSurveyChooseWebViewActivity.this));
                customView = null;
            }
            MrSurveyChooseWebViewActivity.setInCustomView(MrSurveyChooseWebViewActivity.this,false);
        }
    }

    public Handler handler = new Handler();
    public class SurveyWebViewClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each link is loaded in this same WebView, and returning true stops the system from
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * A shown custom view is hidden first so the WebView is back in its parent before it is
     * destroyed.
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
        // Both extras are null when the Intent does not carry them.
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
        webView.setWebViewClient(new SurveyWebViewClient());
        customViewClient = new SurveyCustomViewChromeClient();
        // The client is kept in a field so releaseWebView can hide a custom view later.
        webView.setWebChromeClient(customViewClient);

        webView.loadUrl(url);
    }

    /**
     * Calls WebView.onPause or onResume by reflection; any exception, including a missing method,
     * is swallowed.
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

        setContentView(R.layout.mr_survey_choose_web_view);

        initWebView();

        bindBackButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so any custom view is removed before the WebView is
        // destroyed.
        releaseWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first. When there is no history, back finishes the
        // activity; the event is reported as unhandled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        // Keys other than back are reported as unhandled.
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
