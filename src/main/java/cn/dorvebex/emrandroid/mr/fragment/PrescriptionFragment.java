/*
 * Shows the prescription for one medical record in a WebView, loading it only once the view exists
 * and the fragment is flagged visible. newInstance puts the record id in the arguments, onCreate
 * reads it back along with the saved user token, and onCreateView sets up the WebView and its
 * JavaScript bridge before attempting the lazy load itself. ContentLoadTask fetches a JSON reply
 * off the main thread, then pastes its title and content into an HTML template from the assets and
 * hands the page to the WebView. onDestroy tears down the WebView and cancels any running task.
 */
package cn.dorvebex.emrandroid.mr.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.util.AppPrefs;
import app.util.SnackbarUtils;
import app.util.TextSizeUtils;

import api.ApiClient;

import com.ky.medical.reference.common.constant.ErrorType;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseLazyFragment;
import cn.dorvebex.emrandroid.emractivity.ViewImageActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * 处方内容
 */

public class PrescriptionFragment extends BaseLazyFragment {

    public static final String MIME_TYPE = "text/html";
    public static final String ENCODING = "utf-8";
    public static final String TITLE_PLACEHOLDER = "${NewsTitle}";
    public static final String CONTENT_PLACEHOLDER = "${NewsContent}";

    public Activity activity;

    public long medicalRecordId;
    public String token;

    public View progressView;
    public WebView webView;
    
    public ContentLoadTask loadTask;
    
    public boolean viewCreated;
    
    @Override
    public void onLazyLoad() {
        // Both flags are needed because the task touches progressView and webView, which are only
        // assigned in onCreateView. Each call that passes starts a fresh task and replaces
        // loadTask.
        if (viewCreated && visible) {
            loadTask = new ContentLoadTask(medicalRecordId);
            loadTask.execute();

            // The analytics event is recorded only when a load is actually started.
            SensorsDataAPI.sharedInstance(activity).track("emr_user_prescribe_click", null);
        }
    }

    /**
     * 初始化fragment
     * @param medicalRecordId
     * @return PrescriptionFragment
     */
    public static PrescriptionFragment newInstance(long medicalRecordId) {
        PrescriptionFragment psFm = new PrescriptionFragment();
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putLong("mr_dorvebex_id", medicalRecordId);
        psFm.setArguments(args);
        return psFm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for an instance built without newInstance, so this line
        // requires that factory.
        medicalRecordId = getArguments().getLong("mr_dorvebex_id");
        activity = getActivity();
        // An empty string is used when no token is stored, and it is still sent to the API.
        token = AppPrefs.userPrefs.getString("user_token", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.mr_prescription_fm, container, false);

        progressView = v.findViewById(R.id.progress);
        webView = (WebView) v.findViewById(R.id.wv_content);

        // JavaScript must be on for the template page to call the bridge registered below under
        // the name "jsbridge".
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(activity), "jsbridge");

        viewCreated = true;
        // Tries the load here so that a fragment already flagged visible before its view existed
        // still gets its content.
        onLazyLoad();
        return v;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
        if(loadTask != null){
            // cancel(true) interrupts the background call if it is running, and AsyncTask then
            // skips onPostExecute.
            loadTask.cancel(true);
            loadTask = null;
        }
    }
    
    private void destroyWebView() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
    }

    public class JsBridge {

        public JsBridge(Activity ma){
            activity = ma;
        }

        @JavascriptInterface
        public int getTextSize(){
            // Falls back to "中" when the user never chose a size; TextSizeUtils turns that key
            // into the numeric level the page uses.
            String key = AppPrefs.settingsPrefs.getString("user_content_text_size", "中");
            return TextSizeUtils.sizeToLevel(key);
        }

        @JavascriptInterface
        public void openImage(String url){
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            Intent intent = new Intent(activity, ViewImageActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    public class ContentLoadTask extends AsyncTask<Object,Integer,String> {
        
        public long recordId;
        /**
         * Written on the background thread and read in onPostExecute; when set, the result is
         * null.
         */
        public Exception error;
        
        public ContentLoadTask(long id){
            recordId = id;
        }
      @Override
      public void onPreExecute() {
          progressView.setVisibility(View.VISIBLE);
      }
        @Override
        public String doInBackground(Object... object) {
            String result = null;
            try {
                result = ApiClient.getPrescription(token, recordId);
            } catch (Exception ex) {
                error = ex;
            }
            return result;
        }
        @Override
        public void onPostExecute(String result) {
            progressView.setVisibility(View.GONE);
            // A failed request is reported as a network error and nothing is rendered.
            if(error != null){
                SnackbarUtils.showSnackbarLevel(getActivity(), error.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }
            // 返回的是 json 字符串
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean success = jsonObject.optBoolean("success");
                // If success is false but msg is empty, the code falls through and still tries to
                // read datalist.
                if (!success) {
                    String msg = jsonObject.optString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        SnackbarUtils.showInfo(getActivity(), msg);
                        return;
                    }
                }
                JSONObject datalist = jsonObject.optJSONObject("datalist");
                if (datalist == null) {
                    SnackbarUtils.showInfo(getActivity(), "加载失败");
                    return;
                }

                // optString yields an empty string for a missing key, so absent fields render as
                // blank text.
                String title = datalist.optString("title");
                String content = datalist.optString("content");

                // 读入 html 模板
                InputStreamReader inputReader = null;
                BufferedReader bufReader = null;
                try {
                    inputReader = new InputStreamReader(getResources().getAssets().open(
                            "mr/prescription_content.html"));

                    bufReader = new BufferedReader(inputReader);
                    String line = "";
                    StringBuilder builder = new StringBuilder();
                    while ((line = bufReader.readLine()) != null) {
                        // Only a placeholder found after the first character of a line is
                        // replaced, and because of the else, a line holding both placeholders gets
                        // only the title substituted.
                        if (line.indexOf(TITLE_PLACEHOLDER) > 0) {
                            line = line.replace(TITLE_PLACEHOLDER, title);
                        }
                        else if (line.indexOf(CONTENT_PLACEHOLDER) > 0) {
                            line = line.replace(CONTENT_PLACEHOLDER,
                                    content);
                        }
                        // Lines are joined without newlines, so the template must not rely on line
                        // breaks.
                        builder.append(line);
                    }

                    // A null base URL means relative links in the page resolve against
                    // about:blank.
                    webView.loadDataWithBaseURL(null, builder.toString(),
                            MIME_TYPE, ENCODING, null);
                } catch (Exception e) {
                    Log.e(className, e.getMessage());
                } finally {
                    try {
                        if (inputReader != null) {
                            inputReader.close();
                        }
                        if (bufReader != null) {
                            bufReader.close();
                        }
                    } catch (Exception e) {
                        Log.e(className, e.getMessage());
                    }
                }
            } catch (Exception ex) {
                Log.e(className, ex.getMessage());
            }
        }
    }
}
