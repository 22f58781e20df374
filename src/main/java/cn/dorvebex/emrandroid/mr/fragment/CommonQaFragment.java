/*
 * Shows a question-and-answer web page for one record id inside a WebView, and loads it only when
 * the view exists and the fragment is visible. onCreate reads the id from the arguments and the
 * user token from preferences. onCreateView configures the WebView, exposes a bridge object to the
 * page's JavaScript as "jsbridge", marks the fragment ready and tries the load. The page can ask
 * for the user's text size level and open images in a separate activity, and onDestroy destroys
 * the WebView.
 */
package cn.dorvebex.emrandroid.mr.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AppPrefs;
import app.util.TextSizeUtils;

import api.ApiClient;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseLazyFragment;
import cn.dorvebex.emrandroid.emractivity.ViewImageActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class CommonQaFragment extends BaseLazyFragment {

    public Activity activity;

    public WebView webView;

    public String token;

    public boolean ready;

    public long dorvebexId;

    /**
     * The id is stored in the arguments bundle under "mr_dorvebex_id", which onCreate reads back,
     * so the fragment should be created through this factory.
     */
    public static CommonQaFragment newInstance(long dorvebexId) {
        CommonQaFragment f = new CommonQaFragment();
        Bundle args = new Bundle();
        args.putLong("mr_dorvebex_id", dorvebexId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onLazyLoad() {
        // Nothing happens until onCreateView sets ready. With token "abc" and id 7 the URL is
        // QA_URL + "abc?skipauth=1&emr_dorvebex_id=7". Each call that passes the check reloads the
        // page and sends one tracking event.
        if (ready && visible) {
            String url = ApiClient.QA_URL + token + "?skipauth=1&emr_dorvebex_id=" + dorvebexId;
            webView.loadUrl(url);
            SensorsDataAPI.sharedInstance(activity).track("emr_user_question_click", null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        dorvebexId = args.getLong("mr_dorvebex_id");
        activity = getActivity();
        SharedPreferences sp = AppPrefs.prefs;
        // Falls back to an empty token when none is stored.
        token = sp.getString("user_token", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mr_common_qa_fm, container, false);
        webView = (WebView) view.findViewById(R.id.wv_content);
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        // 侨接javascript接口
        webView.addJavascriptInterface(new JsBridge(activity), "jsbridge");
        // Loading the URL in the same view and returning true keeps link navigation inside this
        // WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Ready must be set before onLazyLoad, or the check there fails and the page does not load
        // now.
        ready = true;
        // 延迟加载网页数据
        onLazyLoad();
        return view;
    }

    public class JsBridge {

        public JsBridge(Activity activity) {
            CommonQaFragment.this.activity = activity;
        }

        /**
         * 获取文字大小级别
         */
        @JavascriptInterface
        public int getTextSize() {
            SharedPreferences sp = AppPrefs.userSetting;
            // An unset preference counts as "中", and TextSizeUtils turns the stored string into
            // the level number the page uses.
            return TextSizeUtils.sizeToLevel(sp.getString("user_content_text_size", "中"));
        }

        /**
         * 打开图片详情页
         * @param url 图片链接
         */
        @JavascriptInterface
        public void openImage(String url) {
            Bundle bundle = new Bundle();
            // ViewImageActivity receives the image link under the extra key "url".
            bundle.putString("url", url);
            Intent intent = new Intent(activity, ViewImageActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放webView
        releaseWebView();
    }

    /**
     * 注销webView
     */
    private void releaseWebView() {
        // The null check covers a fragment whose view was never created.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
    }
}
