/*
 * Shows a web page for one message inside a WebView. The page URL is built from a base URL, the
 * stored user token, the device type and the message id passed in the intent extras. Links clicked
 * in the page are never followed; instead, a link of the form appcmd::activity_package::success::x
 * sets successFlag. When the screen is left by the close button or the back key with that flag
 * set, it returns RESULT_REFRESH to its caller. JavaScript alerts appear as native dialogs that
 * must be confirmed.
 */
package cn.dorvebex.emrandroid.mr.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import app.util.AppPrefs;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;

import api.ApiClient;

/**
 * 抽奖活动页面
 */

public class LotteryDrawActivity extends BaseCompatActivity {

    public Context activityContext;
    /**
     * Stays 0 until the page sends the success command, then becomes 1; the close and back
     * handlers read it.
     */
    public int successFlag = 0;

    public WebView webView;
    public Button closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mr_lottery_draw);

        // 取意图对象，消息ID
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // 检查参数
        if (bundle == null) {
            // Without extras there is no message id, so the screen closes before any web view
            // setup or page load.
            finish();return;
        }

        activityContext = this;

        // 获取userToken, 页面使用
        String userToken = AppPrefs.userPrefs.getString("user_token", "");

        // Must run before loadUrl below, because it is what assigns webView.
        initWebView();

        bindCloseButton();

        long msgId = bundle.getLong("msgid");
        StringBuilder url = new StringBuilder("");
        // Example: with msgId 42 the URL ends in "?device_type=" + DEVICE_TYPE +
        // "&skipauth=1&msgid=42"; the token is appended directly after the base URL with no
        // separator added here.
        url.append(ApiClient.LOTTERY_DRAW_URL).append(userToken).append("?device_type=").append(ApiClient.DEVICE_TYPE)
                .append("&skipauth=1&").append("msgid=").append(msgId);
        webView.loadUrl(url.toString());

    }

    /**
     * 初始化WebView
     */
    private void initWebView() {

        this.setHeaderTitle("e信使");

        webView = (WebView)findViewById(R.id.wv_content);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 跳转处理
                if (!TextUtils.isEmpty(url) && url != null) {
                    // Example: "appcmd::activity_package::success::7" splits into four parts; the
                    // first three are compared ignoring case and the fourth is not checked.
                    String[] temp = url.split("::");
                    if (temp.length == 4 && temp[0].equalsIgnoreCase("appcmd") && temp[1].equalsIgnoreCase("activity_package") && temp[2].equalsIgnoreCase("success")){
                        try {
                            successFlag = 1;
                        } catch (Exception e) {}
                    }

                }

                // Returning true for every URL keeps the WebView on the loaded page, so no link,
                // command or otherwise, navigates away.
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {

                // Uses activityContext set in onCreate; the dialog cannot be cancelled, so OK is
                // the only way out, and its result.confirm() releases the page's waiting alert
                // call.
                new AlertDialog.Builder(activityContext)
                        .setTitle("javaScript dialog")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false).create().show();

                // True tells the WebView the alert is handled here, so it does not show its own.
                return true;
            }
        });

    }

    /**
     *  绑定关闭按钮事件
     */
    public final void bindCloseButton() {
        closeButton = (Button) findViewById(R.id.btn_close);
        // If the layout has no close button, only the back key leaves the screen.
        if (closeButton == null) {
            return;
        }
        closeButton.setVisibility(View.VISIBLE);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so the caller receives it.
                if (successFlag == 1) {
                    setResult(MessageDetailActivity.RESULT_REFRESH);
                }
                finish();
            }
        });
    }

    /**
     * 重写onBackPressed，处理返回按钮
     */
    @Override
    public void onBackPressed(){
        if (successFlag == 1) {
            setResult(MessageDetailActivity.RESULT_REFRESH);
        }
        // The result must be set before super.onBackPressed, which finishes the activity.
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
