/*
 * Routes the WebView's chrome events into a WebloaderControl. Bridge calls from the page arrive as
 * prompt() messages, and the result string of JSBridge goes back as the prompt's answer. Progress,
 * titles, file choosing and permission requests are handed to the control.
 */
package com.quick.jsbridge.view.webview;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quick.jsbridge.bridge.JSBridge;
import com.quick.jsbridge.control.WebloaderControl;

/**
 * Chrome client of the web container: bridge calls arrive as prompt() messages and are dispatched
 * by JSBridge; title and progress go to the page; file choosing and device permissions are allowed
 * only for a bean with isPermissions.
 */
public class QuickWebChromeClient extends WebChromeClient {
    private final WebloaderControl control;

    public QuickWebChromeClient(WebloaderControl control) {
        this.control = control;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // A recognised bridge message is answered with callJava's string and returning true
        // suppresses the prompt dialog; other prompts get the default handling.
        if (JSBridge.isBridgeMessage(message)) {
            result.confirm(JSBridge.callJava(control.getFragment(), view, message));
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        control.onProgressChanged(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        control.onReceivedTitle(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        control.showFileChooser(webView, filePathCallback, fileChooserParams);
        // Returns true because the control answers filePathCallback on every path, including
        // refusal and failure to start a chooser.
        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (control.isPermissionsAllowed()) {
            // Grants every resource the page asked for, or denies all of them.
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The third argument false means the answer is not remembered for the origin.
        callback.invoke(origin, control.isPermissionsAllowed(), false);
    }
}
