/*
 * Configures a WebView for the hybrid container and answers the callbacks of the two clients it
 * installs, both of which point back to this object. The chrome client forwards progress, titles,
 * file choosing and permission checks here. Progress and load events drive the optional progress
 * bar, and page titles go to the navigation bar. File choosing keeps the WebView's pending
 * callback in a field and starts a chooser activity. The host must then pass its activity result
 * to onChooseFileResult, which answers and clears that callback. Choosers and device permissions
 * depend on bean.isPermissions.
 */
package com.quick.jsbridge.control;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.IQuickFragment;
import com.quick.jsbridge.view.webview.IFileChooser;
import com.quick.jsbridge.view.webview.ILoadPage;
import com.quick.jsbridge.view.webview.QuickWebChromeClient;
import com.quick.jsbridge.view.webview.QuickWebviewClient;

/**
 * Sets up the container's WebView (settings, clients), loads the bean's url, follows loading in
 * the progress bar and the page title, and runs the page's file chooser.
 */
public class WebloaderControl implements ILoadPage, IFileChooser {
    /** Request code of native pages the container opens for a url. */
    public static final int INTENT_REQUEST_CODE = 0x1001;
    /** Request code of the file chooser. */
    public static final int FILE_CHOOSER_REQUEST_CODE = 0x1002;
    private static final String TAG = "WebloaderControl";

    private final IQuickFragment fragment;
    private final QuickBean bean;
    private final WebView webView;
    private final ProgressBar progressBar;
    /**
     * Pending callback of the multi-file chooser form; non-null only while a chooser started by
     * the three-argument showFileChooser is open.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Pending callback of the single-Uri chooser form, answered with one Uri or null.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Only stored and returned here; nothing in this class reads it to change how files are
     * chosen.
     */
    private Boolean fileChooserCompress = Boolean.FALSE;

    /**
     * progressBar may be null (QuickFragment passes null when the bar is hidden), so every bar
     * update below checks it; certifyFromSpread is only handed to QuickWebviewClient.
     */
    public WebloaderControl(IQuickFragment fragment, QuickBean bean, WebView webView, ProgressBar progressBar, String certifyFromSpread) {
        this.fragment = fragment;
        this.bean = bean;
        this.webView = webView;
        this.progressBar = progressBar;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Appends to the default agent rather than replacing it, so page scripts still see the
        // stock agent with the marker at the end.
        settings.setUserAgentString(settings.getUserAgentString() + " QuickHybrid");
        webView.setWebViewClient(new QuickWebviewClient(this, certifyFromSpread));
        webView.setWebChromeClient(new QuickWebChromeClient(this));
    }

    /** Loads the bean's url. */
    public void loadBean() {
        // A null bean or empty url leaves the WebView blank; nothing is reported.
        if (bean != null && !TextUtils.isEmpty(bean.pageUrl)) {
            webView.loadUrl(bean.pageUrl);
        }
    }

    public QuickBean getBean() {
        return bean;
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isPermissionsAllowed() {
        return bean != null && bean.isPermissions;
    }

    @Override
    public IQuickFragment getFragment() {
        return fragment;
    }

    public void onProgressChanged(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            // The bar stays visible below 100 and hides at 100, e.g. 40 shows 40% and 100 hides
            // it.
            progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    public void onReceivedTitle(String title) {
        // Titles starting with "http" (such as a bare url) are skipped so the bar keeps its last
        // title; a null page control means no host activity yet.
        if (!TextUtils.isEmpty(title) && !title.startsWith("http") && fragment.getPageControl() != null) {
            fragment.getPageControl().getNbBar().setTitle(title);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Re-reads the finished page's title, which passes through the same filter as
        // onReceivedTitle.
        onReceivedTitle(view.getTitle());
    }

    @Override
    public void onReceivedError(WebView view, String url, int errorCode, String description) {
        Log.w(TAG, "load error " + errorCode + " " + description + ": " + url);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error cancels the load; the page is never allowed to proceed past one.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Returning null lets the WebView fetch every request itself.
        return null;
    }

    @Override
    public void forwardUrl(WebView view, String url) {
        view.loadUrl(url);
    }

    @Override
    public void showFileChooser(ValueCallback uploadMsg, String acceptType) {
        // Raw callback from the older chooser form is treated as a single-Uri callback with no
        // capture mode.
        showFileChooser((ValueCallback<Uri>) uploadMsg, acceptType, null);
    }

    @Override
    public void showFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // Without permission the callback is answered with null right away, so the page's file
        // input is not left waiting.
        if (!isPermissionsAllowed()) {
            uploadFile.onReceiveValue(null);
            return;
        }
        this.uploadFile = uploadFile;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        startChooser(intent);
    }

    @Override
    public void showFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (!isPermissionsAllowed()) {
            filePathCallback.onReceiveValue(null);
            return;
        }
        // An earlier chooser still waiting gets null before it is replaced, so each callback is
        // answered once.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;
        startChooser(fileChooserParams.createIntent());
    }

    /**
     * A Fragment host receives the result in its own onActivityResult; otherwise the page
     * control's activity does. Any failure to start (for example no app handling the intent) is
     * treated as a cancel, which answers the pending callbacks with null.
     */
    private void startChooser(Intent intent) {
        try {
            if (fragment instanceof Fragment) {
                ((Fragment) fragment).startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
            } else {
                Activity activity = fragment.getPageControl().getActivity();
                activity.startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE);
            }
        } catch (Exception e) {
            Log.w(TAG, "no file chooser", e);
            onChooseFileResult(Activity.RESULT_CANCELED, FILE_CHOOSER_REQUEST_CODE, null);
        }
    }

    @Override
    public void setFileChooserCompress(Boolean compress) {
        this.fileChooserCompress = compress;
    }

    public Boolean getFileChooserCompress() {
        return fileChooserCompress;
    }

    @Override
    public void onChooseFileResult(int resultCode, int requestCode, Intent data) {
        // Both QuickFragment and QuickWebLoader forward every activity result here, so other
        // request codes such as INTENT_REQUEST_CODE must be ignored.
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) {
            return;
        }
        if (filePathCallback != null) {
            // parseResult gives the chosen Uris for RESULT_OK with data and null otherwise; the
            // field is cleared so a repeated delivery of the same result does nothing.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
        if (uploadFile != null) {
            // Only RESULT_OK with data yields a Uri; a cancel or missing intent yields null.
            uploadFile.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
            uploadFile = null;
        }
    }
}
