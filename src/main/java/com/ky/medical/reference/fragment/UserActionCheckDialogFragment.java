/*
 * Shows a dialog, which a touch outside does not close, hosting a WebView that loads a check page,
 * and relays the page's JavaScript callbacks to the login, password reset and third-party binding
 * screens. A factory method stores arguments in a bundle; onCreateDialog reads them back and,
 * unless mainType is set, adds the mobile, mid, time, check, type and userid query parameters plus
 * fixed resource and app_name parameters before loading the page. The page calls back through the
 * JsBridge registered as "jsbridge": closeDialog and onVerifySuccess dismiss the dialog and turn
 * the host screen's countdown off or on, while onPostMessage only dismisses it. JavaScript alerts
 * appear as native dialogs that must be confirmed.
 */
package com.ky.medical.reference.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ky.medical.reference.R;
import com.ky.medical.reference.login.UserAuthCodeLoginActivity;
import com.ky.medical.reference.login.UserForgetPwdActivity;
import com.ky.medical.reference.login.UserThirdPartyBindActivity;

import app.config.AppConstants;

/**
 * 功能描叙：账号操作网页校验DialogFragment
 */
public class UserActionCheckDialogFragment extends DialogFragment {

    public static final String FRAGMENT_TAG = "com.ky.medical.reference.fragment.UserActionCheckDialogFragment";

    public String url;
    public String mobile, mid, checkToken, checkType;

    public long time;

    public long userId;

    public String mainType;

    public Activity activity;

    /**
     * Stores uid under "mid" and sets no type or userid, so those read back as null and 0 and are
     * left out of the URL.
     */
    public static UserActionCheckDialogFragment newInstanceWithMobile(String url, String mobile, String uid, long time, String check) {
        UserActionCheckDialogFragment fragment = new UserActionCheckDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_check", url);
        bundle.putString("mobile", mobile);
        bundle.putString("mid", uid);
        bundle.putString("check", check);
        bundle.putLong("time", time);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores uid under "mobile", not "mid", so it is sent as the mobile parameter; a null userid
     * is not stored, reads back as 0 and adds no userid parameter.
     */
    public static UserActionCheckDialogFragment newInstanceWithUser(String url, String type, String uid, Long userid, long time, String check) {
        UserActionCheckDialogFragment fragment = new UserActionCheckDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_check", url);
        bundle.putString("type", type);
        bundle.putString("mobile", uid);
        if (userid != null) {
            bundle.putLong("userid", userid);
        }
        bundle.putString("check", check);
        bundle.putLong("time", time);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores only url and mainType; with a non-empty type, onCreateDialog loads url unchanged.
     */
    public static UserActionCheckDialogFragment newInstanceWithMainType(String url, String type) {
        UserActionCheckDialogFragment fragment = new UserActionCheckDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url_check", url);
        bundle.putString("mainType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        activity = getActivity();
        url = getArguments().getString("url_check");
        mobile = getArguments().getString("mobile");
        mid = getArguments().getString("mid");
        time = getArguments().getLong("time");
        checkToken = getArguments().getString("check");
        checkType = getArguments().getString("type");
        userId = getArguments().getLong("userid");
        mainType = getArguments().getString("mainType");

        if (TextUtils.isEmpty(mainType)) {
            // Picks the separator from the base URL: one that already has a query such as "?a=1"
            // gets "&mobile=...", and one without gets "?mobile=...".
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            url += "mobile=" + mobile;
            if (!TextUtils.isEmpty(mid))
                url += "&mid=" + mid;
            url += "&time=" + time;
            url += "&check=" + checkToken;
            if (!TextUtils.isEmpty(checkType))
                url += "&type=" + checkType;
            // 0, the default when no userid was stored, leaves the parameter out.
            if (userId > 0)
                url += "&userid=" + userId;

            url += "&resource=app";
            url += "&app_name=" + AppConstants.drugAndroidName;
        }

        final Dialog dialog = new Dialog(activity, R.style.dialog_translucent);
        dialog.setCanceledOnTouchOutside(false);
        View v = activity.getLayoutInflater().inflate(R.layout.account_action_check_dialog, null);
        dialog.setContentView(v);

        final WebView webView = (WebView) v.findViewById(R.id.wv_content);
        WebSettings webSettings = webView.getSettings();

        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);

        webView.getSettings().setJavaScriptEnabled(true);
        // The page calls the JsBridge methods through the global name "jsbridge"; the WebView runs
        // them on its own background thread, not on the main thread.
        webView.addJavascriptInterface(new JsBridge(), "jsbridge");
        // Remote debugging of WebView contents is turned on only for debuggable builds.
        if ((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

                // Returning true tells the WebView the alert is handled; the page's script resumes
                // only when OK calls result.confirm(), and setCancelable(false) leaves OK as the
                // only way to close the alert.
                new AlertDialog.Builder(getHostActivity())
                        .setTitle("提示：")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new AlertDialog.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load the requested URL itself; loadUrlAsync is
                // given the composed check URL from getUrl(), not the URL of the request.
                loadUrlAsync(webView, getUrl());
                return false;
            }
        });


        return dialog;
    }

    // 创建线程但不启动
    public final void loadUrlAsync(final WebView webView, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    public class JsBridge {
        @JavascriptInterface
        public void closeDialog() {
            getDialog().dismiss();
            // Hosts are tested in this order; any other host only sees the dialog dismissed.
            if (getHostActivity() instanceof UserAuthCodeLoginActivity) {
                ((UserAuthCodeLoginActivity) getHostActivity()).setCountdownEnabled(false);
            } else if (getHostActivity() instanceof UserForgetPwdActivity) {
                ((UserForgetPwdActivity) getHostActivity()).setCountdownEnabled(false);
            } else if (getHostActivity() instanceof UserThirdPartyBindActivity) {
                ((UserThirdPartyBindActivity) getHostActivity()).setCountdownActive(false);
            }
        }

        @JavascriptInterface
        public void onPostMessage(String data) {
            getDialog().dismiss();
        }

        @JavascriptInterface
        public void onVerifySuccess() {
            getDialog().dismiss();
            // Same host checks as closeDialog, but this one turns the countdown back on.
            if (getHostActivity() instanceof UserAuthCodeLoginActivity) {
                ((UserAuthCodeLoginActivity) getHostActivity()).setCountdownEnabled(true);
            } else if (getHostActivity() instanceof UserForgetPwdActivity) {
                ((UserForgetPwdActivity) getHostActivity()).setCountdownEnabled(true);
            } else if (getHostActivity() instanceof UserThirdPartyBindActivity) {
                ((UserThirdPartyBindActivity) getHostActivity()).setCountdownActive(true);
            }
        }
    }

    /**
     * Returns the activity cached in onCreateDialog, which the bridge and the alert builder use.
     */
    private Activity getHostActivity() {
        return activity;
    }

    private String getUrl() {
        return url;
    }

}
