package com.quick.jsbridge.view.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.quick.jsbridge.view.IQuickFragment;

/**
 * What QuickWebviewClient reports page loading to.
 */
public interface ILoadPage {
    IQuickFragment getFragment();

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, String url, int errorCode, String description);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    /** A response that replaces the network one, or null to load normally. */
    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    /** Loads a url the page navigated to, after the client rewrote it. */
    void forwardUrl(WebView view, String url);
}
