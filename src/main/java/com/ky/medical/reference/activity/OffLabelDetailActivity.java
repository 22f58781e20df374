/*
 * Shows the off-label use detail for one drug in a WebView. onCreate reads the detail id and drug
 * name from the launching Intent and starts DetailLoadTask, which fetches and decrypts the record
 * off the main thread. onPostExecute parses it into detailBean, and renderDetailHtml turns that
 * bean into two HTML fragments that are spliced into a template asset. Page script calls back
 * through JsBridge to open a drug instruction screen, and the header button opens the grading
 * explanation screen.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.OffLabelDetailBean;
import com.ky.medical.reference.common.api.DorvebexDrugApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.util.CryptoUtils;
import app.http2.StringUtils;

public class OffLabelDetailActivity extends BaseActivity {
    public WebView webView;
    public View noResultView;
    public ProgressBar searchProgress;
    public String detailId;//超说明书id
    public String drugName;//药品名称
    /**
     * Set only by onPostExecute; renderDetailHtml does nothing while it is still null.
     */
    public OffLabelDetailBean detailBean;
    public static final String MIME_TYPE_HTML = "text/html";
    public static final String ENCODING_UTF8 = "utf-8";
    /**
     * Tokens in off_label_detail.html; any template line holding one gets the matching fragment
     * built in renderDetailHtml.
     */
    public static final String PLACEHOLDER_CONTENT = "${content}";
    public static final String PLACEHOLDER_DRUG_CONTENT = "${drug_content}";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_label_detail);
        setStatusBarLightMode();
        setHeaderTitle("超说明书用药");
        setHeaderLeftButton();
        // 右上角分级说明按钮
        ImageView rightButton = (ImageView) findViewById(R.id.app_header_right);
        rightButton.setBackgroundResource(R.mipmap.off_label_instructions);
        rightButton.setContentDescription("分级说明");
        rightButton.setVisibility(View.VISIBLE);
        // Tapping the header button logs an analytics event tagged with the drug name, then opens
        // OffLabelInstructionsActivity.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("detail", drugName);
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "offlabel_classificationdescriptionpage_click", "超说明书-分级说明页点击", map);
                startActivity(new Intent(OffLabelDetailActivity.this, OffLabelInstructionsActivity.class));
            }
        });
        // The extras are read before the task starts because doInBackground passes detailId to the
        // API; a missing extra leaves it null.
        detailId = getIntent().getStringExtra("detailId");
        drugName = getIntent().getStringExtra("name");
        initViews();
        new DetailLoadTask().execute();
    }

    private void initViews() {

        webView = (WebView) findViewById(R.id.webView);
        noResultView = findViewById(R.id.no_result);
        searchProgress = (ProgressBar) findViewById(R.id.search_progress);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registers JsBridge under the name drugListener, so page script can call
        // drugListener.drugDetailClick; the page needs JavaScript enabled on the line above to use
        // it.
        webView.addJavascriptInterface(new JsBridge(), "drugListener");//注入对外接口

    }

    /**
     * Its result is the decrypted JSON text, or null when the response is empty or any step
     * throws.
     */
    public class DetailLoadTask extends AsyncTask<Object, Integer, String> {
        public Exception exception;

        @Override
        public String doInBackground(Object... urls) {
            try {
                String result = DorvebexDrugApi.getOffLabelDetail(detailId);
                if (!TextUtils.isEmpty(result)) {
                    // The response body is ciphertext; CryptoUtils.decrypt with a fixed key turns
                    // it into the JSON text parsed in onPostExecute.
                    result = CryptoUtils.decrypt(result, "bnpxN3EwRmg0N09kcFhzRQ");//解密
                    return result;
                } else {
                    return null;
                }
            } catch (Exception e) {
                // The exception is kept on the task, but returning null is what makes
                // onPostExecute close the screen.
                exception = e;
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            searchProgress.setVisibility(View.GONE);
            // A null or empty result, from an empty response or a failed fetch, ends the activity
            // instead of showing an empty page.
            if (!StringUtils.isNotEmpty(result)) {
                finish();
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                boolean success = jsonObject.optBoolean("success");
                // When success is false the method returns before rendering, so the progress bar
                // is hidden and the WebView stays unloaded.
                if (!success) {
                    return;
                }
                JSONObject obj = jsonObject.optJSONObject("data");
                // Gson maps the data object onto OffLabelDetailBean, which renderDetailHtml reads
                // through getDetailItems and getOffLableItems.
                detailBean = new Gson().fromJson(obj.toString(), OffLabelDetailBean.class);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Also reached after a parse error; renderDetailHtml then returns early if detailBean
            // was never set.
            renderDetailHtml();
        }

        @Override
        public void onPreExecute() {
            searchProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载html代码
     */
    private void renderDetailHtml() {
        if (detailBean == null) {
            return;
        }
        // Builds the fragment for ${content}: a sticky header with the drug name, the instruction
        // count when there is one or more, and one tag per off-label item, followed by each item's
        // detail blocks.
        StringBuilder stringBuilder = new StringBuilder();
        //    第一部分
        stringBuilder.append("<div class=\"flex-direction-column result_alterBox\">");
        stringBuilder.append("<div class=\"specification_box flex1 \" style=\"overflow: inherit;\">");
        stringBuilder.append("<div class=\"sticky_box\">");
        stringBuilder.append("<div class=\"spe_tit\">" + escapeHtml(drugName) + "</div>");
        // The count header appears only for a non-empty list; with three instructions it reads
        // 药品说明书 (3个).
        if ((detailBean.getDetailItems().getItems() != null) && (detailBean.getDetailItems().getItems().size() > 0)) {
            stringBuilder.append("<div class=\"spe_all\">");
            stringBuilder.append("<div class=\"flex-between\">");
            stringBuilder.append("<div class=\"spe_num\">" + "药品说明书 (<span>" + detailBean.getDetailItems().getItems().size() + "</span>个)" + "</div>");
            stringBuilder.append("<div class=\"spe_look\">" + "查看全部" + "</div>");
            stringBuilder.append("</div>");
            stringBuilder.append("</div>");
        }
        stringBuilder.append("<div class=\"tag_box\">");
        for (int i = 0; i < detailBean.getOffLableItems().size(); i++) {
            OffLabelDetailBean.OffLabelItemsBean offBean = detailBean.getOffLableItems().get(i);
            // The first tag gets the active class, so one item starts out selected.
            if (i == 0) {
                stringBuilder.append("<span class=\"tag active\">" + offBean.getIndications() + "</span>");
            } else {
                stringBuilder.append("<span class=\"tag\">" + offBean.getIndications() + "</span>");
            }
        }
        stringBuilder.append("</div>");
        stringBuilder.append("</div>");
        stringBuilder.append("<div class=\"spe_cont\">");
        for (int i = 0; i < detailBean.getOffLableItems().size(); i++) {
            OffLabelDetailBean.OffLabelItemsBean offBean = detailBean.getOffLableItems().get(i);
            // Each block is emitted only when its field is non-empty, so an item with just
            // indications and usage yields two blocks.
            if (StringUtils.isNotEmpty(offBean.getIndications())) {
                stringBuilder.append("<div class=\"spe_block tag_sign\">");
                stringBuilder.append("<div class=\"sml_tit\">适应症</div>");
                stringBuilder.append("<div class=\"txt\">" + offBean.getIndications() + "</div>");
                stringBuilder.append("</div>");
            }
            if (StringUtils.isNotEmpty(offBean.getDrugUsage())) {
                stringBuilder.append("<div class=\"spe_block\">");
                stringBuilder.append("<div class=\"sml_tit\">" + "具体用法" + "</div>");
                stringBuilder.append("<div class=\"txt\">" + offBean.getDrugUsage() + "</div>");
                stringBuilder.append("</div>");
            }
            if (StringUtils.isNotEmpty(offBean.getEffectiveness())) {
                stringBuilder.append("<div class=\"spe_block\">");
                stringBuilder.append("<div class=\"sml_tit\">" + "有效性（micromedex分级）" + "</div>");
                stringBuilder.append("<div class=\"txt\">" + offBean.getEffectiveness() + "</div>");
                stringBuilder.append("</div>");
            }
            if (StringUtils.isNotEmpty(offBean.getRecommendedLevel())) {
                stringBuilder.append("<div class=\"spe_block\">");
                stringBuilder.append("<div class=\"sml_tit\">" + "推荐等级（micromedex分级）" + "</div>");
                stringBuilder.append("<div class=\"txt\">" + offBean.getRecommendedLevel() + "</div>");
                stringBuilder.append("</div>");
            }
            if (StringUtils.isNotEmpty(offBean.getStrengthOfEvidence())) {
                stringBuilder.append("<div class=\"spe_block\">");
                stringBuilder.append("<div class=\"sml_tit\">" + "证据强度（micromedex分级）" + "</div>");
                stringBuilder.append("<div class=\"txt\">" + offBean.getStrengthOfEvidence() + "</div>");
                stringBuilder.append("</div>");
            }
            if (StringUtils.isNotEmpty(offBean.getReference())) {
                stringBuilder.append("<div class=\"spe_block\">");
                stringBuilder.append("<div class=\"sml_tit\">" + "超说明书来源" + "</div>");
                stringBuilder.append("<div class=\"txt\">" + offBean.getReference() + "</div>");
                stringBuilder.append("</div>");
            }
            if (StringUtils.isNotEmpty(offBean.getGradingMethod())) {
                stringBuilder.append("<div class=\"spe_block\">");
                stringBuilder.append("<div class=\"sml_tit\">" + "指南分级方法" + "</div>");
                stringBuilder.append("<div class=\"txt\">" + offBean.getGradingMethod() + "</div>");
                stringBuilder.append("</div>");
            }
            if (StringUtils.isNotEmpty(offBean.getRecommendationLevel())) {
                stringBuilder.append("<div class=\"spe_block\">");
                stringBuilder.append("<div class=\"sml_tit\">" + "指南推荐等级" + "</div>");
                stringBuilder.append("<div class=\"txt\">" + offBean.getRecommendationLevel() + "</div>");
                stringBuilder.append("</div>");
            }
        }
        stringBuilder.append("</div>");
        stringBuilder.append("</div>");
        stringBuilder.append("</div>");
        //第二部分
        StringBuilder stringBuilder_1 = new StringBuilder();
        if ((detailBean.getDetailItems().getItems() != null) && (detailBean.getDetailItems().getItems().size() > 0)) {
            stringBuilder_1.append("<div class=\"pop_list_box\">");
            stringBuilder_1.append("<div class=\"pop_close\"></div>");
            stringBuilder_1.append("<div class=\"pop_list_tit\">");
            stringBuilder_1.append("药品说明书 (<span>" + detailBean.getDetailItems().getItems().size() + "</span>个)");
            stringBuilder_1.append("</div>");
            stringBuilder_1.append("<div class=\"pop_list_cont\">");
            for (int i = 0; i < detailBean.getDetailItems().getItems().size(); i++) {
                OffLabelDetailBean.DetailItemsBean.DetailListBean detailList = detailBean.getDetailItems().getItems().get(i);
                // The id is JS-escaped first, then HTML-escaped, because the attribute is
                // HTML-decoded before the script runs: an id a'b becomes a\'b, then a\&#39;b in
                // the markup, which the browser decodes to a\'b and JavaScript reads as a'b.
                stringBuilder_1.append("<div class=\"pop_list_line\"  " + "onclick=\"drugDetailClick('" + escapeHtml(escapeJsString(String.valueOf(detailList.getDetailId()))) + "')\"" + ">");
                stringBuilder_1.append("<div class=\"flex-center\">");
                // A tag of 1 shows the 原研 label; any other value shows the associated-drug icon.
                if (detailList.getYuanYanYaoTag() == 1) {
                    stringBuilder_1.append("<div class=\"pic_txt\">");
                    stringBuilder_1.append("原研");
                    stringBuilder_1.append("</div>");
                } else {
                    stringBuilder_1.append("<div class=\"pic_txt\">");
                    stringBuilder_1.append("<img src=\"file:///android_asset/images/ic_associated.png\" />");
                    stringBuilder_1.append("</div>");
                }
                //         tetx部分
                stringBuilder_1.append("<div class=\"flex-item\">");
                //        产品名+企业名
                String name;
                // With a trade name the title is trade-generic, so A and B give A-B; otherwise it
                // is just the generic name.
                if (!TextUtils.isEmpty(detailList.getTradeName())) {
                    name = detailList.getTradeName() + "-" + detailList.getGenericName();
                } else {
                    name = detailList.getGenericName();
                }
                String factoieName = detailList.getCorporationName();
                stringBuilder_1.append("<div class=\"tit\"><span class=\"c_tit\">" + escapeHtml(name) + "</span></div>");
                // escapeHtml turns a null corporation name into the text null, since
                // String.valueOf maps null to that word.
                stringBuilder_1.append("<div class=\"" + "" + "\">" + escapeHtml(factoieName) + "</div>");
                stringBuilder_1.append("</div>");
                //          sign部分
                stringBuilder_1.append("<div class=\"sign\">");
                stringBuilder_1.append("<img src=\"file:///android_asset/images/yongyaocankao_jinru2.png\" />");
                stringBuilder_1.append("</div>");
                stringBuilder_1.append("</div>");
                stringBuilder_1.append("</div>");
            }
            stringBuilder_1.append("</div>");
            stringBuilder_1.append(" <div class=\"pop_list_btm\">");
            stringBuilder_1.append("<button class=\"pop_btn_cancel\" type=\"button\">" + "取消" + "</button>");
            stringBuilder_1.append("</div>");
            stringBuilder_1.append("</div>");
        }

        InputStreamReader istr = null;
        BufferedReader br = null;
        try {
            istr = new InputStreamReader(getResources().getAssets().open("off_label_detail.html"));
            br = new BufferedReader(istr);
            String data;
            StringBuilder stringBuilder_load = new StringBuilder();
            // readLine drops line terminators, so the template lines are joined with no newline
            // between them.
            while (null != (data = br.readLine())) {
                // String.replace swaps every occurrence of the token on that line, not only the
                // first.
                if (data.contains(PLACEHOLDER_CONTENT)) {
                    data = data.replace(PLACEHOLDER_CONTENT, stringBuilder.toString());
                }
                if (data.contains(PLACEHOLDER_DRUG_CONTENT)) {
                    data = data.replace(PLACEHOLDER_DRUG_CONTENT, stringBuilder_1.toString());
                }
                stringBuilder_load.append(data);
            }
            webView.loadDataWithBaseURL(null, stringBuilder_load.toString(), MIME_TYPE_HTML, ENCODING_UTF8, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Each reader is closed behind its own null check, and a failure while closing is
                // only logged.
                if (istr != null) {
                    istr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * String.valueOf makes a null argument encode as the text null instead of throwing; htmlEncode
     * escapes <, >, &, double quotes and apostrophes.
     */
    private static String escapeHtml(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    /**
     * Backslashes are escaped first so that the backslashes added for quotes and line breaks are
     * not doubled: a\b'c becomes a\\b'c, then a\\b\'c, whereas the reverse order would turn \'
     * into \\' and end the string early.
     */
    private static String escapeJsString(String text) {
        return String.valueOf(text).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }

    // 对外接口
    public class JsBridge {
        /**
         * Page script calls this as drugListener.drugDetailClick with the id embedded in each
         * popup row; only annotated methods are visible to the page. The id is passed on under the
         * extra key detealId.
         */
        @JavascriptInterface
        public void drugDetailClick(String detailId) {
            Intent intent = new Intent(context, DrugDetailMoreNetActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("detealId", detailId);
            intent.putExtras(bundle);
            startActivity(intent);
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drug_notice_druginstruction", "超说明书用药-药品说明书点击");
        }
    }

}
