/*
 * Builds one bridge response as JSON and runs it as a javascript: URL on the WebView from the main
 * thread. The port from the page's message becomes responseId, so the page can match the answer to
 * its call.
 */
package com.quick.jsbridge.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * Answers one bridge call: the result goes back to the page as
 * {@code JSBridge._handleMessageFromNative({responseId, responseData:{code, msg, result}})},
 * where code 1 means success and 0 failure.
 */
public class Callback {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_FAIL = 0;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Weak, so a pending answer does not keep a closed page's WebView alive; a WebView that has
     * been collected gets no answer.
     */
    private final WeakReference<WebView> webViewRef;
    private final String port;

    public Callback(WebView webView, String port) {
        this.webViewRef = new WeakReference<>(webView);
        this.port = port;
    }

    public void applySuccess() {
        apply(CODE_SUCCESS, "", null);
    }

    public void applySuccess(Object result) {
        apply(CODE_SUCCESS, "", result);
    }

    public void applyFail(String msg) {
        apply(CODE_FAIL, msg, null);
    }

    public void apply(int code, String msg, Object result) {
        final String js;
        try {
            JSONObject data = new JSONObject();
            data.put("code", code);
            data.put("msg", msg == null ? "" : msg);
            // A null result becomes {}, so result is never missing. Example: port "3" with
            // applySuccess() gives responseId "3", code 1, msg "" and result {}.
            data.put("result", result == null ? new JSONObject() : result);
            JSONObject message = new JSONObject();
            message.put("responseId", port);
            message.put("responseData", data);
            js = "javascript:JSBridge._handleMessageFromNative(" + message + ")";
        } catch (JSONException e) {
            return;
        }
        // Posted to the main looper because WebView calls must run on its UI thread, while apply
        // may be called from any thread.
        MAIN.post(() -> {
            WebView webView = webViewRef.get();
            if (webView != null) {
                webView.loadUrl(js);
            }
        });
    }
}
