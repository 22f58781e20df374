/*
 * Builds a payment page address from a charge's credential and steers an embedded WebView through
 * it, watching URLs to decide when the payment ends. a(JSONObject) reads the result URL and turns
 * every credential entry except "url" into a query string, then loads a local asset page first. h
 * installs BaifubaoWebViewClient, whose callbacks share resultUrl and redirectPending with the
 * outer object. Once the asset page finishes, the client loads the built address; later
 * page-start, page-finish and navigation events set b.e and l or call b.b.
 */
package pay.wap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import com.pingplusplus.android.WebViewEx;
import com.pingplusplus.android.d_2;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度钱包
 */
public final class BaifubaoWapPayment extends d_2 {

    /**
     * Left empty when extra has no "result_url", because optString returns an empty string then;
     * an empty prefix matches every URL in onPageStarted.
     */
    public String resultUrl;
    /**
     * True until the asset page first finishes, so onPageFinished can tell that first load, which
     * triggers the redirect, from any later return to the same page.
     */
    public boolean redirectPending;

    /**
     * 构造函数
     *
     * @param data charge 数据
     */

    public BaifubaoWapPayment(Activity activity, JSONObject data) {

        super(activity, data);

        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(data);

        this.redirectPending = true;

    }

    @Override
    public void a(JSONObject chargeJson) throws JSONException {
        // The channel key is stored in j and also selects the credential sub-object below.
        j = "bfb_wap";
                    // 支付结果页地址
                    resultUrl = chargeJson.getJSONObject("extra").optString("result_url");
                    // 处理钱包 credential
                    JSONObject credential =
                            chargeJson.getJSONObject("credential").getJSONObject(j);

                    // The "url" entry is the base address and is kept out of the query parameters;
                    // it becomes an empty string if absent.
                    String urlTmp = credential.optString("url");
                    List<String> queryParas = new ArrayList<String>();
                    Iterator<String> iter = credential.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        if (!"url".equals(key)) {
                            List<String> values = new ArrayList<String>();
                            values.add(key);
                            values.add(credential.getString(key));
                            queryParas.add(TextUtils.join("=", values));
                        }
                    }

                    // A credential holding only "url", or nothing, leaves no parameters, so the
                    // charge fails with "invalid_credential" and no page is loaded.
                    if (queryParas.size() == 0) {
                        b.a("fail",
                                "invalid_credential");
                    } else {
                        c = urlTmp
                                + "?"
                                + TextUtils.join("&", queryParas);
                        // The local asset page loads first; the address stored in c is loaded
                        // later from onPageFinished.
                        a("file:///android_asset/pingpp_web.html", null);
                    }

    }

    @Override
    public void h(){
                    // Installs the client whose callbacks do the redirect and the result
                    // detection.
                    a.setWebViewClient(new BaifubaoWebViewClient());


    }

    public final class BaifubaoWebViewClient extends WebViewEx.c_2 {

        @Override
        public void onPageFinished(WebView view, String url) {
            // First finish of the asset page clears the flag and loads c; a later finish of it
            // calls b.b with the stored b.e; any other page hides the view returned by e().
            if (url.equals("file:///android_asset/pingpp_web.html")
                    && redirectPending) {
                redirectPending = false;
                a.loadUrl(String.valueOf(c));
            } else if (url.equals("file:///android_asset/pingpp_web.html")
                    && !redirectPending) {
                b.b(b.e);
            } else if (!url.equals("file:///android_asset/pingpp_web.html")) {
                e().setVisibility(View.GONE);
            }

            // 页面地址带有 #PayResult 时记为支付成功
            if (StringsKt.contains(url, "#PayResult", false)) {
                // Checked after the branches above, so a "#PayResult" finish only records b.e and
                // l and does not call b.b here.
                b.e = "success";
                l = true;
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Case-sensitive prefix match, so query strings after resultUrl still match; if h is
            // set b.b is called at once, otherwise only b.e and l are recorded.
            if (null != resultUrl
                    && StringsKt.startsWith(url, resultUrl, false)) {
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
            // 百度钱包交易页记为成功，回到钱包首页时结束支付
            if ("https://www.baifubao.com/wap/0/wallet/0/transaction/0".equals(url)) {
                // Only records the result; the flow ends when the home page is reached in the next
                // branch.
                b.e = "success";
            } else if ("https://m.baifubao.com/".equals(url)) {
                b.b(b.e);
            } else if (StringsKt.startsWith(url, "http://wappass.baidu.com/passport/reg?", false) || StringsKt.startsWith(url, "http://wappass.baidu.com/passport/getpass?", false) || StringsKt.startsWith(url, "http://wappass.baidu.com/passport/agreement?", false)) {
                // These account pages go to a(String), and returning true stops the WebView from
                // loading them itself.
                a(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

}
