/*
 * Declares how file picks requested by web pages are served: the showFileChooser variants take the
 * page's callback and accept hints, and onChooseFileResult takes the activity result.
 */
package com.quick.jsbridge.view.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 处理H5里需要选择文件的操作
 */
public interface IFileChooser {

    void showFileChooser(final ValueCallback uploadMsg, final String acceptType);

    void showFileChooser(final ValueCallback<Uri> uploadFile, String acceptType,
                         String capture);

    void showFileChooser(WebView mWebView, final ValueCallback<Uri[]> filePathCallback,
                                     final WebChromeClient.FileChooserParams fileChooserParams);

    public void setFileChooserCompress(Boolean compress);

    /**
     * Parameter order is resultCode before requestCode, the reverse of Activity.onActivityResult,
     * so callers must pass them in this order.
     */
    public void onChooseFileResult(int resultCode, int requestCode, Intent data);

}
