/*
 * Shows the interaction details for a set of drugs inside a WebView. onCreate wires up the views
 * and a JavaScript bridge, then initFromIntent reads the type and the drug arrays from the
 * launching Intent and starts DrugLoadTask, which fetches detail beans off the main thread through
 * AppCommonApi. When the fetch finishes, the task filters the beans into the shared interactions
 * list and calls loadResultHtml, which builds one HTML slide per bean and splices the result into
 * the drug_review.html asset template. Clicks in that page call back into JsBridge, registered as
 * drugListener, to open drug details, related instructions or the error-report screen.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import drug.model.DrugNet;
import cyvovik.UserCacheStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 作用-详情
 */
public class ZuoyongDetailActivity extends SwipeBackActivity {

    public static final String CONTENT_TYPE_HTML = "text/html";
    public static final String ENCODING_UTF8 = "utf-8";
    public WebView webView;
    /**
     * Serves as the header title, the empty-result wording, the query type sent to the API and the
     * feedback label; the Intent's "type" extra replaces it when present.
     */
    public String interactionType = "相互作用";
    public ProgressBar searchProgress;
    public View noResultView;
    /**
     * Beans currently on screen; onPreExecute clears it and onPostExecute refills it, both on the
     * main thread, before loadResultHtml reads it.
     */
    public List<InteractionDetailBean> interactions;
    /**
     * Kept so that onDestroy can cancel a fetch that is still running.
     */
    public DrugLoadTask loadTask;
    public UserCacheStore dataStore;
    /**
     * Read from the Intent's "isAddRecord" extra (default false) and passed unchanged to
     * AppCommonApi.getDrugNameCheck.
     */
    public boolean isAddRecord;

    /**
     * Binds every view and the header's right-hand icon before initFromIntent runs, because
     * initFromIntent writes into noResultView and starts the task that later touches all of these
     * views.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zuoyong_detail);
        setHeaderLeftButton();
        dataStore = new UserCacheStore(getApplicationContext());
        webView = (WebView) findViewById(R.id.webView);
        searchProgress = (ProgressBar) findViewById(R.id.search_progress);
        noResultView = findViewById(R.id.no_result);

        ImageView reviewLevel = (ImageView) findViewById(R.id.app_header_right);
        reviewLevel.setVisibility(View.VISIBLE);
        reviewLevel.setImageResource(R.mipmap.ic_prompt);
        reviewLevel.setContentDescription("等级说明");
        interactions = new ArrayList<InteractionDetailBean>();
        // JavaScript must be on because the generated slides call bridge methods from onclick
        // handlers; the bridge is registered here, before initFromIntent can lead to any page
        // load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(context), "drugListener");
        initFromIntent();
        findViewById(R.id.app_header_left).setOnClickListener(this::onBackClick);
        reviewLevel.setOnClickListener(this::onReviewLevelClick);
    }

    @Override
    public void onDestroy() {
        // Cancelling with interruption keeps a late result from reaching onPostExecute and
        // touching the views of a destroyed activity; AsyncTask calls onCancelled instead.
        if (loadTask != null && loadTask.getStatus().equals(AsyncTask.Status.RUNNING))
            loadTask.cancel(true);
        super.onDestroy();
    }

    /**
     * Applies the optional type to the empty-view text and the header, then starts the fetch.
     * Without a "drugs" extra it returns before any task is created, so no page is ever loaded.
     */
    @SuppressLint("SetTextI18n")
    public void initFromIntent() {

        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            interactionType = intent.getStringExtra("type");
        }

        ((TextView) noResultView).setText("没有药物的" + interactionType + "信息");
        setHeaderTitle(interactionType);
        setHeaderLeftButton();
        if (!intent.hasExtra("drugs"))
            return;

        // drugNames may be absent, which gives null here. Both arrays are packed in this order,
        // and doInBackground depends on that order when it casts params[0] and params[1].
        String[] drugIds = intent.getStringArrayExtra("drugs");
        String[] names = intent.getStringArrayExtra("drugNames");
        isAddRecord = intent.getBooleanExtra("isAddRecord", false);

        loadTask = new DrugLoadTask();
        loadTask.execute(new Object[]{drugIds, names});
    }

    /**
     * Returns RESULT_OK with an empty Intent to the caller before closing.
     */
    private void onBackClick(View v) {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void onReviewLevelClick(View v) {
        startActivity(new Intent(context, ReviewLevelThatActivity.class));
    }


    /**
     * Builds the body markup from interactions and injects it into the asset template. With more
     * than one bean the slides are wrapped in a swiper container with pagination; with one bean or
     * none, a single white wrapper holds them. onPostExecute calls this on the main thread even
     * when the list is empty.
     */
    private void loadResultHtml() {
        StringBuilder content = new StringBuilder();

        //轮播banner
        if(interactions.size() >1){
            content.append("<div class=\"result_wrapper flex1\">");
            content.append("<div class=\"swiper-container resultSwiper\"><div class=\"swiper-wrapper\">");
        }else {
            content.append("<div class=\"result_wrapper flex1\" style=\"background: #FFFFFF\">");
        }

        for (int i = 0; i < interactions.size(); i++) {
            InteractionDetailBean detailBean = interactions.get(i);
            content.append("<div class=\"swiper-slide\">");
            content.append("<div class=\"drug_infor_box\">");
            //标题
            if (TextUtils.isEmpty(detailBean.base.dgDrugOneNote) || TextUtils.isEmpty(detailBean.base.dgDrugTwoNote)) {
                // When either display note is missing, both notes are overwritten with the raw
                // drug names, so the title never pairs a note with a name. This changes the bean
                // itself, and the later jsArg calls use the replaced values.
                detailBean.base.dgDrugOneNote = detailBean.base.dgDrugOneName;
                detailBean.base.dgDrugTwoNote = detailBean.base.dgDrugTwoName;
            }
            content.append("<div class=\"tit\">");
            content.append(detailBean.base.dgDrugOneNote);
            content.append("<span style=\"color:#2D6FEE\"> VS </span>");
            content.append(detailBean.base.dgDrugTwoNote);
            content.append("</div>");
            //一.作用等级
            if (!TextUtils.isEmpty(detailBean.base.dgGrade)) {
                // Only the first section shown gets the suggestion icon: the grade if present,
                // else the clinical guide, else the data explanation. If none of the three exist,
                // no icon is drawn.
                content.append("<div class=\"block\">");
                content.append(" <div class=\"flex-between\">");
                content.append("<div class=\"sml_tit\">作用等级</div>");
                content.append("<div class=\"icon_suggestion\" onclick=\"suggestionClick('");
                content.append(jsArg(detailBean.base.dgDrugOneNote));
                content.append("','");
                content.append(jsArg(detailBean.base.dgDrugTwoNote));
                content.append("');\"></div>");
                content.append("</div>");
                content.append("<div class=\"txt\">");
                content.append(detailBean.base.dgGrade);
                content.append("</div></div>");
            }
            //二.临床指导
            if (!TextUtils.isEmpty(detailBean.base.dgClinicalGuide)) {
                if (!TextUtils.isEmpty(detailBean.base.dgGrade)) {
                    content.append("<div class=\"block\">");
                    content.append("<div class=\"sml_tit\">临床指导</div>");
                    content.append("<div class=\"txt\">");
                    content.append(detailBean.base.dgClinicalGuide);
                    content.append("</div></div>");
                } else {
                    content.append("<div class=\"block\">");
                    content.append(" <div class=\"flex-between\">");
                    content.append("<div class=\"sml_tit\">临床指导</div>");
                    content.append("<div class=\"icon_suggestion\" onclick=\"suggestionClick('");
                    content.append(jsArg(detailBean.base.dgDrugOneNote));
                    content.append("','");
                    content.append(jsArg(detailBean.base.dgDrugTwoNote));
                    content.append("');\"></div>");
                    content.append("</div>");
                    content.append("<div class=\"txt\">");
                    content.append(detailBean.base.dgClinicalGuide);
                    content.append("</div></div>");
                }
            }
            //三.资料说明
            if (!TextUtils.isEmpty(detailBean.base.dgRemark)) {
                //如果作用等级和临床指导都为空，则有右图标
                if (TextUtils.isEmpty(detailBean.base.dgGrade) && TextUtils.isEmpty(detailBean.base.dgClinicalGuide)) {
                    // The data explanation uses dgRemark when present and otherwise falls back to
                    // dgNotes in the branch below. In both branches the icon is added only when
                    // the grade and the clinical guide are both empty.
                    content.append("<div class=\"block\">");
                    content.append(" <div class=\"flex-between\">");
                    content.append("<div class=\"sml_tit\">资料说明</div>");
                    content.append("<div class=\"icon_suggestion\" onclick=\"suggestionClick('");
                    content.append(jsArg(detailBean.base.dgDrugOneNote));
                    content.append("','");
                    content.append(jsArg(detailBean.base.dgDrugTwoNote));
                    content.append("');\"></div>");
                    content.append("</div>");
                    content.append("<div class=\"txt\">");
                    content.append(detailBean.base.dgRemark);
                    content.append("</div></div>");
                } else {
                    content.append("<div class=\"block\">");
                    content.append("<div class=\"sml_tit\">资料说明</div>");
                    content.append("<div class=\"txt\">");
                    content.append(detailBean.base.dgRemark);
                    content.append("</div></div>");
                }
            } else if (!TextUtils.isEmpty(detailBean.base.dgNotes)) {
                if (TextUtils.isEmpty(detailBean.base.dgGrade) && TextUtils.isEmpty(detailBean.base.dgClinicalGuide)) {
                    content.append("<div class=\"block\">");
                    content.append(" <div class=\"flex-between\">");
                    content.append("<div class=\"sml_tit\">资料说明</div>");
                    content.append("<div class=\"icon_suggestion\" onclick=\"suggestionClick('");
                    content.append(jsArg(detailBean.base.dgDrugOneNote));
                    content.append("','");
                    content.append(jsArg(detailBean.base.dgDrugTwoNote));
                    content.append("');\"></div>");
                    content.append("</div>");
                    content.append("<div class=\"txt\">");
                    content.append(detailBean.base.dgNotes);
                    content.append("</div></div>");

                } else {
                    content.append("<div class=\"block\">");
                    content.append("<div class=\"sml_tit\">资料说明</div>");
                    content.append("<div class=\"txt\">");
                    content.append(detailBean.base.dgNotes);
                    content.append("</div></div>");
                }
            }

            //四.机制说明
            if (!TextUtils.isEmpty(detailBean.base.dgRemark) && !TextUtils.isEmpty(detailBean.base.dgNotes)) {
                // Reached only when both a remark and notes exist, because otherwise the notes
                // were already shown as the data explanation. For example, remark R with notes N
                // shows R there and N here, while notes N alone appear once.
                content.append("<div class=\"block\">");
                content.append("<div class=\"sml_tit\">机制说明</div>");
                content.append("<div class=\"txt\">");
                content.append(detailBean.base.dgNotes);
                content.append("</div></div>");
            }
            //五.相关说明书

            List<DrugNet> lists = detailBean.base.drugs;
            // The "more" link passes both drug id strings through jsArg, so they land as literal
            // text inside the single-quoted onclick call.
            if (lists != null && lists.size() > 0) {
                content.append("<div class=\"instructions-card\">");
                content.append("<div class=\"instructionsCard-title flex-between\">");
                content.append("<div class=\"instructionsCard-title-name\">相关说明书</div>");
                content.append("<a class=\"goAll-btn\" onclick=\"openRelatedInstructions('");
                content.append(jsArg(detailBean.base.dgDrugOneIdStr));
                content.append("','");
                content.append(jsArg(detailBean.base.dgDrugTwoIdStr));
                content.append("');\">更多</a>");
                content.append("</div>");
                content.append("<div class=\"instructionsCard-list\">");
                // At most two instruction rows are listed: a one-item list gives drugNum 1 and any
                // longer list gives 2, so drugs from index 2 onward are not listed here.
                int drugNum = lists.size() <= 1 ? 1 : 2;
                for (int left = 0; left < drugNum; left++) {

                    if (detailBean.base.drugs.get(left) != null) {
                        content.append("<div class=\"instructionsCard-li flex-center\">");
                        content.append("<div class=\"flex1\">");
                        content.append("<div  class=\"instructionsCard-li-name overflow-normal\" onclick=\"openDrugDetail('");
                        content.append(jsArg(detailBean.base.drugs.get(left).getIdValue()));
                        content.append("');\">");
                    }
                    //名字
                    if (detailBean.base.drugs.get(left).getInstructionsTypeValue().equals("fda")) {
                        // Drug names whose instructions type is fda get an (FDA) suffix. Names and
                        // companies go through htmlEncode after String.valueOf, so a null value
                        // shows as the text null.
                        content.append(TextUtils.htmlEncode(String.valueOf(detailBean.base.drugs.get(left).getDrugNameValue())) + "(FDA)");
                        content.append("</div>");
                    } else {
                        content.append(TextUtils.htmlEncode(String.valueOf(detailBean.base.drugs.get(left).getDrugNameValue())));
                        content.append("</div>");
                    }
                    //公司
                    content.append("<div class=\"instructionsCard-li-desc overflow-norma\">");
                    content.append(TextUtils.htmlEncode(String.valueOf(detailBean.base.drugs.get(left).getCorporationValue())));
                    content.append("</div>");
                    content.append("</div>");

                    //图标
                    content.append(" <div class=\"instructionsCard-li-icon\"></div>");
                    content.append("</div>");

                }
                content.append("</div></div>");
            }
            //六.资料来源
            if (!TextUtils.isEmpty(detailBean.base.dgDataOrigin)) {
                content.append("<div class=\"block\">");
                content.append("<div class=\"sml_tit\">资料来源</div>");
                content.append("<div class=\"txt\">");
                content.append(detailBean.base.dgDataOrigin);
                content.append("</div></div>");
            }
            // Closes the drug_infor_box and the swiper-slide opened at the start of this bean.
            content.append("</div></div>");
        }

        //结束标签
        if( interactions.size() >1){
            // Closes the swiper wrapper and container and adds pagination only in the multi-slide
            // case, matching the opening branch; the last div closes result_wrapper in both cases.
            content.append("</div><div class=\"swiper-pagination\"></div></div>");
        }
        content.append("</div>");
        InputStreamReader is = null;
        BufferedReader br = null;
        // Template lines are joined without newline characters, and any line containing ${content}
        // has it replaced by the whole body. The page loads as UTF-8 HTML with no base URL. On any
        // failure the stack trace is printed and nothing is loaded.
        try {
            is = new InputStreamReader(getResources().getAssets().open("drug_review.html"));
            br = new BufferedReader(is);
            StringBuilder builder = new StringBuilder();
            String line;
            while (null != (line = br.readLine())) {
                if (line.contains(CONTENT_PLACEHOLDER))
                    line = line.replace(CONTENT_PLACEHOLDER, content.toString());
                builder.append(line);
            }
            webView.loadDataWithBaseURL(null, builder.toString(), CONTENT_TYPE_HTML, ENCODING_UTF8, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();

                if (br != null)
                    br.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Marker in drug_review.html that loadResultHtml replaces with the generated body.
     */
    public static final String CONTENT_PLACEHOLDER = "${content}";

    private static String jsArg(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04X", (int) c));
            } else {
                sb.append(c);
            }
        }
        return TextUtils.htmlEncode(sb.toString());
    }

    /**
     * Fetches the interaction beans off the main thread. params must hold the drug id array and
     * then the names array, as packed by initFromIntent.
     */
    @SuppressLint("StaticFieldLeak")
    public class DrugLoadTask extends AsyncTask<Object, Integer, List<InteractionDetailBean>> {

        @Override
        public List<InteractionDetailBean> doInBackground(Object... params) {

            try {
                String[] drugIds = (String[]) params[0];
                String[] names = (String[]) params[1];
                return AppCommonApi.getDrugNameCheck(drugIds, names, dataStore, interactionType, isAddRecord);
            } catch (JSONException e) {
                // A JSONException yields null, which onPostExecute treats as no results.
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Adds every returned bean, then removes those whose ingredientsName is set, so only beans
         * without an ingredient name remain. The loop walks the returned list while removing from
         * interactions, so the collection being iterated is never changed. The final count decides
         * whether the empty view or the WebView is shown, and the HTML is rendered either way.
         */
        @Override
        public void onPostExecute(List<InteractionDetailBean> list) {
            searchProgress.setVisibility(View.GONE);
            if (list != null) {
                interactions.addAll(list);
                for (InteractionDetailBean bean : list) {
                    // item有对应成分
                    if (!TextUtils.isEmpty(bean.base.ingredientsName)) {
                        // 从列表中去除
                        interactions.remove(bean);
                    }
                }
            }
            if (interactions.size() == 0) {
                noResultView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
            }
            loadResultHtml();
        }

        /**
         * Hides the progress bar and the empty view and shows the WebView. The WebView holds no
         * new page, because onPostExecute, the only caller of loadResultHtml, is skipped after a
         * cancel.
         */
        @Override
        public void onCancelled() {
            searchProgress.setVisibility(View.GONE);
            noResultView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            super.onCancelled();
        }

        /**
         * Clears the previous beans and shows only the progress bar before the fetch starts.
         */
        @Override
        public void onPreExecute() {
            interactions.clear();
            searchProgress.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            super.onPreExecute();
        }
    }

    /**
     * Methods exposed to the page's script under the name drugListener; each opens another screen
     * using values the page passes back, such as the jsArg-escaped ids and notes.
     */
    public class JsBridge {

        /**
         * Stores the given context in the activity's context field, which the bridge methods use
         * to build their intents.
         */
        public JsBridge(Context context) {
            ZuoyongDetailActivity.this.context = context;
        }

        /**
         * H5点击药品详情
         */
        @JavascriptInterface
        public void openDrugDetail(String drugNetId){
            // The id is the getIdValue that loadResultHtml wrote into the row's openDrugDetail
            // call.
            startActivity(DrugDetailMoreNetActivity.newIntent(context, drugNetId, false,null));
        }

       /**
        * H5点击相关说明书按钮
        */

        @JavascriptInterface
        public void openRelatedInstructions(String drugOneIdStr,String drugTwoIdStr){
            Intent intent=RelatedInstructionsActivity.createIntent(ZuoyongDetailActivity.this,drugOneIdStr,drugTwoIdStr);
            startActivity(intent);
        }

        /**
         * H5点击建议图标
         */
        @JavascriptInterface
        public void suggestionClick(String dgDrugOne,String dgDrugTwo){
            // The report title joins both names the same way as the slide title, so A and B give
            // "A VS B"; the current interactionType labels the report.
            startActivity(ReviewErrorActivity.createIntent(context,interactionType,dgDrugOne+" VS "+dgDrugTwo));
        }
    }
}
