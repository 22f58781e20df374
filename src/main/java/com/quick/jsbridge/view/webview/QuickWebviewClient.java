/*
 * Routes a WebView's loading events and clicked links for a page host reached through ILoadPage.
 * Page start and finish, errors, SSL errors and request interception are handed to that host.
 * shouldOverrideUrlLoading sorts links into four groups: payment pages reloaded with a Referer
 * header, app-scheme links launched as intents, four-part "::" result codes that close the
 * activity, and whitelisted links that open native screens or rewritten page loads. The activity
 * for launches and results is looked up again on each use through
 * loadPage.getFragment().getPageControl().getActivity().
 */
package com.quick.jsbridge.view.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.quick.core.util.common.ConstUtil;
import com.quick.core.util.jsbridge.IntentUtil;
import com.quick.jsbridge.control.WebloaderControl;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickWebviewClient extends WebViewClient {

    /**
     * Host that receives the forwarded page events and supplies the fragment whose activity
     * launches intents.
     */
    private final ILoadPage loadPage;
    /**
     * Passed unchanged to IntentUtil.getIntent4Url each time a URL is checked for a native screen.
     */
    private final String certify_from_spread;

    public QuickWebviewClient(ILoadPage loadPage, String certify_from_spread) {
        this.loadPage = loadPage;
        this.certify_from_spread = certify_from_spread;
    }

    private boolean parseAlipayScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lowUrl = url.toLowerCase();
        if (lowUrl.contains("platformapi/startapp")) {
            return true;
        } else {
            return lowUrl.contains("platformapi") && url.contains("startapp");
        }
    }

    private void startAlipayActivity(String url) {
        try {
            Intent intent;
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Clearing component and selector stops the URI from naming an explicit target, so
            // only action, data and the BROWSABLE category pick the app. Any failure, including a
            // parse error or no matching app, is only logged.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            this.loadPage.getFragment().getPageControl().getActivity().startActivity(intent);
        } catch (Exception e) {
            Log.e("startAlipayActivity", "Error occurred: " + e.getMessage(), e);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        loadPage.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        final Activity activity = loadPage.getFragment().getPageControl().getActivity();
        // If the starting URL maps to a native screen, loading stops and this activity finishes
        // right after the launch. Otherwise the host sees the start as usual.
        Intent intent = IntentUtil.getIntent4Url(activity, url, certify_from_spread);
        if (intent != null) {
            view.stopLoading();
            activity.startActivityForResult(intent, WebloaderControl.INTENT_REQUEST_CODE);
            activity.finish();
        } else {
            loadPage.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

        // Network failures reach the host with WebView ERROR_* codes, which are negative. The HTTP
        // variant below reports its status, e.g. 404, through the same callback.
        loadPage.onReceivedError(view, request.getUrl().toString(), error.getErrorCode(), error.getDescription().toString());
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
        super.onReceivedHttpError(view, request, error);

        loadPage.onReceivedError(view, request.getUrl().toString(), error.getStatusCode(), error.getReasonPhrase());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // super is skipped because its default cancels the load. The host gets the handler and
        // decides whether to proceed or cancel.
        loadPage.onReceivedSslError(view, handler, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null response means the host does not serve this resource, so the default lookup
        // applies.
        WebResourceResponse response = loadPage.shouldInterceptRequest(view, request);
        if (response == null) {
            return super.shouldInterceptRequest(view, request);
        } else {
            return response;
        }
    }

    /**
     * Returning true stops the WebView from loading the URL itself, and only the non-whitelisted
     * fallback returns false. Branches are checked in order, so a payment URL that contains "::"
     * never reaches the result-code branch.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String urlString = request.getUrl().toString();
        if (urlString.startsWith("https://wx.tenpay.com/")) {
            String referer = "https://site.example";
            int rdIdx = urlString.indexOf("&redirect_url=");
            if (rdIdx > 0) {
                String redirectUrl = urlString.substring(rdIdx + "&redirect_url=".length());
                String div = redirectUrl.contains("&") ? redirectUrl.substring(0, redirectUrl.indexOf("&")) : redirectUrl;
                try {
                    referer = URLDecoder.decode(div, "UTF-8");
                } catch (Exception ignored) {
                }
            }
            Map<String, String> headers = new HashMap<>();
            headers.put("Referer", referer);
            // Reloads the same URL here so the Referer header is sent. The original navigation is
            // then dropped by returning true.
            view.loadUrl(urlString, headers);
        } else if (urlString.startsWith("weixin://") || urlString.contains("//work.weixin.")) {
            try {
                // ACTION_VIEW with the raw URL lets an installed app handle the scheme. If no app
                // can, a short toast is shown and the page stays put.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlString));
                this.loadPage.getFragment().getPageControl().getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.loadPage.getFragment().getPageControl().getActivity(), "未安装微信", Toast.LENGTH_SHORT).show();
            }
        } else if (parseAlipayScheme(urlString)) {
            this.startAlipayActivity(urlString);
        } else if (urlString.contains("::")) {
            // Only exactly four parts act: ymt, guideline, pay, then success or fail, in any case.
            // The activity then returns RESULT_OK with a resultData JSON whose payResult is 1 or
            // 0, and finishes. Any other "::" URL is swallowed by the final return true.
            String[] params = urlString.split("::");
            //指南支付结果通信
            if (params.length == 4 && params[0].equalsIgnoreCase("ymt")
                    && params[1].equalsIgnoreCase("guideline") && params[2].equalsIgnoreCase("pay")
                    && params[3].equalsIgnoreCase("success")) {

                Intent intent = new Intent();
                JSONObject jo = new JSONObject();
                try {
                    jo.put("type", "guideline");
                    jo.put("payResult", 1);
                } catch (JSONException e) {
                }
                intent.putExtra("resultData", jo.toString());
                loadPage.getFragment().getPageControl().getActivity().setResult(Activity.RESULT_OK, intent);
                loadPage.getFragment().getPageControl().getActivity().finish();
            } else if (params.length == 4 && params[0].equalsIgnoreCase("ymt")
                    && params[1].equalsIgnoreCase("guideline") && params[2].equalsIgnoreCase("pay")
                    && params[3].equalsIgnoreCase("fail")) {

                Intent intent = new Intent();
                JSONObject jo = new JSONObject();
                try {
                    jo.put("type", "guideline");
                    jo.put("payResult", 0);
                } catch (JSONException e) {
                }
                intent.putExtra("resultData", jo.toString());
                loadPage.getFragment().getPageControl().getActivity().setResult(Activity.RESULT_OK, intent);
                loadPage.getFragment().getPageControl().getActivity().finish();
            }
        } else {
            //白名单
            final Activity activity = loadPage.getFragment().getPageControl().getActivity();
            // URLs not on the whitelist return false, so the WebView navigates to them normally.
            boolean ret = ConstUtil.ifWhitelist(urlString);
            if (ret) {
                // A whitelisted URL first tries a native screen, as onPageStarted does. Failing
                // that, getAppUrl rewrites it and the host loads the result through forwardUrl.
                Intent intent = IntentUtil.getIntent4Url(activity, urlString, certify_from_spread);
                if (intent != null) {
                    activity.startActivityForResult(intent, WebloaderControl.INTENT_REQUEST_CODE);
                    activity.finish();
                } else {
                    String appHttpUrl = IntentUtil.getAppUrl(activity, urlString);
                    // Extra parameters are appended unless the rewritten URL contains either
                    // excluded marker.
                    if (!(appHttpUrl.contains("//lookup.example") ||
                            appHttpUrl.contains("jumpSource=guide_ai_search"))) {
                        appHttpUrl = IntentUtil.addUrlParam(activity, appHttpUrl);
                    }
                    Log.d("重定向后url：", appHttpUrl);
                    loadPage.forwardUrl(view, appHttpUrl);
                }
                return true;
            } else {
                return false;
            }
        }
        return true;
    }
}
