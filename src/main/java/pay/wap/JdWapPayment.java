/*
 * Sends a charge's credential fields as a form body to a payment address in a WebView and ends the
 * flow from URL events. a(JSONObject) reads success and fail URLs from extra, URL-encodes every
 * credential value except "channelUrl", which replaces the default target, and passes the UTF-8
 * body to a(String, byte[]). h installs JdWebViewClient, whose page-start and navigation callbacks
 * compare URLs with successUrl, failUrl and payResultUrl. On a match they set b.e and l, call b.b,
 * or destroy the WebView and clear a.
 */
package pay.wap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.pingplusplus.android.PingppLog;
import com.pingplusplus.android.WebViewEx;
import com.pingplusplus.android.d_2;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 京东支付
 */
public final class JdWapPayment extends d_2 {

    /**
     * Companion declares no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);
    public String successUrl;
    public String failUrl;
    /**
     * Prefix of result pages; navigating to one clears m in shouldOverrideUrlLoading.
     */
    public final String payResultUrl = "https://h5pay.jd.com/jdpay/payResult?";

    public JdWapPayment(Activity activity, JSONObject data) {
        super(activity, data);

        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(data);
    }

    @Override
    public void a(JSONObject chargeJson) throws JSONException {
        j = "jdpay_wap";
        JSONObject extra = chargeJson.optJSONObject("extra");
        // successUrl and failUrl become empty strings when extra lacks them, because optString
        // returns an empty string for missing keys.
        successUrl = extra.optString("success_url");
        failUrl = extra.optString("fail_url");
        JSONObject credential = chargeJson.getJSONObject("credential");
        JSONObject jdpay_wap = credential.getJSONObject(j);
        PingppLog.d("PaymentActivity start " + j);
        List<String> values;
        List<String> queryParas = new ArrayList<String>();
        Iterator<String> iter = jdpay_wap.keys();
        // Default endpoint, replaced when the credential has a "channelUrl" entry; that entry is
        // never sent as a parameter.
        String urlTmp = "https://m.jdpay.com/wepay/web/pay";
        while (iter.hasNext()) {
            String key = iter.next();
            if ("channelUrl".equals(key)) {
                urlTmp = jdpay_wap.getString(key);
            } else {
                values = new ArrayList<String>();
                values.add(key);
                try {
                    // Values are percent-encoded as UTF-8, so "a b&c" becomes "a+b%26c" and cannot
                    // split the form body; keys are not encoded.
                    values.add(URLEncoder.encode(jdpay_wap.getString(key), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported, so this is not expected to run; if it did, the
                    // list would hold only the key and the pair would be just "key".
                    e.printStackTrace();
                }
                queryParas.add(TextUtils.join("=", values));
            }
        }
        // No parameters means the credential held only channelUrl or nothing, so the charge fails
        // with "invalid_credential".
        if (queryParas.size() == 0) {
            b.a("fail", "invalid_credential");
        } else {
            String params = TextUtils.join("&", queryParas);
            Intrinsics.checkNotNull(params);
            // A body such as "orderId=1&amount=100" is passed as bytes to a(String, byte[])
            // together with the target address.
            byte[] postData = params.getBytes(Charsets.UTF_8);
            a(urlTmp, postData);
        }
    }

    @Override
    public void h() {
        a.setWebViewClient(new JdWebViewClient());
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final class JdWebViewClient extends WebViewEx.c_2 {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Every finished page hides the view returned by e().
            e().setVisibility(View.GONE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Case-sensitive prefix match on successUrl; with h set b.b("success") is called at
            // once, otherwise only b.e and l are recorded.
            if (successUrl != null && StringsKt.startsWith(url, successUrl, false)) {
                if (h) {
                    b.b("success");
                } else {
                    b.e = "success";
                    l = true;
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String msg;
            // Throws NullPointerException if a(JSONObject) has not yet set successUrl.
            Intrinsics.checkNotNull(successUrl);
            // A successUrl prefix or an exact failUrl ends the flow: b.b gets the result, the
            // WebView is destroyed and a cleared, and returning true cancels the load.
            if (StringsKt.startsWith(url, successUrl, false)) {
                b.b("success");
                a.destroy();
                a = null;
                msg = "jdPay success";
            } else if (url.equals(failUrl)) {
                b.b("fail");
                a.destroy();
                a = null;
                msg = "jdPay fail";
            } else if ("https://www.jdpay.com/".equals(url)) {
                // This home address is passed to a(String) but the WebView still handles it,
                // unlike the success and fail branches.
                a(url);
                return super.shouldOverrideUrlLoading(view, url);
            } else if (StringsKt.startsWith(url, payResultUrl, false)) {
                // Result pages clear m and then load normally.
                m = false;
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
            // Reached only from the success and fail branches, which fall through to log and
            // return true.
            PingppLog.d(msg);
            return true;
        }

    }

}
