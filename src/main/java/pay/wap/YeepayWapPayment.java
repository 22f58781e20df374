/*
 * Builds a GET request address for the channel's mobile pay API from three credential fields,
 * opens it in a WebView, and marks success from URLs. a(JSONObject) reads the required result URL,
 * URL-encodes encryptkey and data, picks the live or test host from "mode" and calls a(String,
 * null). h installs YeepayWebViewClient, which sets b.e and l, or calls b.b, when pages match
 * resultUrl or fixed result paths.
 */
package pay.wap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.pingplusplus.android.PingppLog;
import com.pingplusplus.android.WebViewEx;
import com.pingplusplus.android.d_2;

import kotlin.text.StringsKt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 易宝钱包
 */
public final class YeepayWapPayment extends d_2 {

    /**
     * Companion declares no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);
    public String resultUrl;

    public YeepayWapPayment(Activity activity, JSONObject data) {

        super(activity, data);

        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(data);

    }

    @Override
    public void a(JSONObject chargeJson) throws JSONException {
        j = "yeepay_wap";
        // 支付结果页地址
        resultUrl = chargeJson.getJSONObject("extra").getString("result_url");
        // 处理 credential
        JSONObject credential = chargeJson.getJSONObject("credential");
        JSONObject yee_params = credential.getJSONObject(j);
        PingppLog.d("PaymentActivity start " + j);

        // merchantaccount is inserted as is; only encryptkey and data are percent-encoded.
        String merchantaccount = yee_params.getString("merchantaccount");
        // These stay null if encoding fails, and String.format then writes the text "null" in
        // their place.
        String encryptkey = null;
        String data = null;
        try {
            encryptkey = URLEncoder.encode(yee_params.getString("encryptkey"), "UTF-8");
            data = URLEncoder.encode(yee_params.getString("data"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Only an exact "live" selects the HTTPS live host; any other mode, including "LIVE", uses
        // the test host, and a missing mode throws JSONException.
        String url = yee_params.getString("mode")
                .equals("live") ? "https://ok.yeepay.com/paymobile/api/pay/request?" +
                "merchantaccount=%s&encryptkey=%s&data=%s"
                : "http://mobiletest.yeepay.com/paymobile/api/pay/request?merchantaccount=%s&encryptkey=%s&data=%s";

        // Fills the three %s slots in order; for example "m1", "k%2B" and "d" give
        // "...request?merchantaccount=m1&encryptkey=k%2B&data=d".
        url = String.format(url, merchantaccount, encryptkey, data);
        // Loaded with a null body, unlike the form body in the other channel.
        a(url, null);

    }

    @Override
    public void h() {
        a.setWebViewClient(new YeepayWebViewClient());
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final class YeepayWebViewClient extends WebViewEx.c_2 {

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            // Every finished page hides the view returned by e().
            e().setVisibility(View.GONE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);

            // Guards page starts that happen before a(JSONObject) has set resultUrl.
            if (null != resultUrl) {
                if (StringsKt.startsWith(url, resultUrl, false)) {
                    // h decides between calling b.b at once and only recording b.e and l.
                    if (h) {
                        b.b("success");
                    } else {
                        l = true;
                        b.e = "success";
                    }
                }
            }


        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A cashier result-query page sets both b.e and l, while the pay-success pages below
            // only set b.e; neither branch cancels the load.
            if (StringsKt.startsWith(url, "http://shouyin.yeepay.com/nc-cashier-wap/wap/query/result", false)) {
                b.e = "success";
                l = true;
            }

            if (StringsKt.startsWith(url, "https://ok.yeepay.com/paymobile/query/pay/success?", false)
                    || StringsKt.startsWith(url, "http://mobiletest.yeepay.com/paymobile/query/pay/success?", false)) {
                b.e = "success";
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

}
