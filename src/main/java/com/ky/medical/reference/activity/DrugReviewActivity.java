/*
 * Shows a review page for one drug. Three AsyncTasks fetch drug interactions, incompatibility
 * groups and drug-food taboos in parallel. Each task stores its parsed rows in a field list and
 * sets its own loaded flag. When the last task finishes, renderPageIfReady builds an HTML fragment
 * of cards from those lists, puts it into an asset template and loads it into the WebView. Rows in
 * the page call back through the DrugListener JavaScript bridge with row indexes or ids that point
 * back into the same lists, to open detail or full-list screens.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;

import app.drug.RouteUtil;
import app.reference.entry.FoodTaboo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrugReviewActivity extends BaseActivity{

    // ========== 常量定义 ==========
    /** 加载的HTML模板文件名 */
    private static final String HTML_TEMPLATE_FILE = "drug_detail_more_new.html";
    /** HTML模板中的内容占位符 */
    public static final String CONTENT_PLACEHOLDER = "${content}";
    /** HTML的MIME类型 */
    public static final String MIME_TYPE_HTML = "text/html";
    /** 编码格式 */
    public static final String ENCODING_UTF8 = "utf-8";

    // ========== UI相关 ==========
    /** 加载进度指示器 */
    public View progressView;
    /** 用于显示药品详细信息的WebView */
    public WebView webView;

    // ========== 加载完成标志 ==========
    /** 相互作用数据加载完成标志 */
    public boolean interactionLoaded = false;
    /** 配伍禁忌数据加载完成标志 */
    public boolean incompatibilityLoaded = false;
    /** 食忌数据加载完成标志 */
    public boolean foodTabooLoaded = false;

    // ========== 数据相关 ==========
    /** 当前显示的药品信息 */
    public BaseDrugNet drugBean;
    /** 药品通用名，用于数据查询 */
    public String drugGenericName;
    /** 相互作用数据列表 - 包含禁忌、严重、谨慎、注意等级别的相互作用信息 */
    public List<InteractionDetailBean> interactionList = new ArrayList<>();
    /** 配伍禁忌数据列表 */
    public List<Incompatibility> incompatibilityList = new ArrayList<>();
    /** 食忌数据列表 */
    public List<FoodTaboo> foodTabooList = new ArrayList<>();
    /** 配伍禁忌分组总数 */
    public int groupCount;

    // ========== 常量定义 ==========
    /** 相互作用显示限制 - 最多显示前两条 */
    private static final int INTERACTION_DISPLAY_LIMIT = 2;
    /** 配伍禁忌显示限制 - 最多显示前两条 */
    private static final int INCOMPATIBILITY_DISPLAY_LIMIT = 2;

    /**
     * Connects the WebView to a JavaScript bridge named drugListener, which the generated onclick
     * handlers call, and ties progressView to page loads. JavaScript must be enabled or those
     * handlers never run.
     */
    private void setupWebView() {
        WebView.setWebContentsDebuggingEnabled(true);
        webView = findViewById(R.id.wv_content);
        progressView = findViewById(R.id.progress);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new DrugListener(context), "drugListener");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the spinner when the template finishes loading. The tasks and
                // renderPageIfReady also change the same view, so the last caller decides what is
                // shown.
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sets up the screen, reads the drug passed by the caller and starts the three loaders. The
     * launching Intent must carry a Serializable BaseDrugNet under the key drugBean, or reading it
     * here fails.
     */
    private void initPage() {
        setStatusBarLightMode();
        CommonUtil.setWindowStatusBarColor(this, R.color.white);
        setHeaderLeftBackButton();
        setCyvoVikTitle("审查");
        // Must run before the tasks start, since each task's onPreExecute uses the progressView
        // assigned inside setupWebView.
        setupWebView();

        Intent intent = getIntent();
        drugBean = (BaseDrugNet) intent.getExtras().getSerializable("drugBean");
        // The generic name is the key for the interaction query; the other two loaders use
        // drugBean.detailId instead.
        drugGenericName = drugBean.genericName;

        // 异步加载数据
        new InteractionLoadTask().execute();
        // The three tasks run independently and may finish in any order; renderPageIfReady waits
        // until all of them are done.
        new IncompatibilityLoadTask().execute();
        new FoodTabooLoadTask().execute();
    }

    /**
     * Methods exposed to page JavaScript as drugListener; each opens another screen for the header
     * or row the user tapped. The constructor stores the given context into the activity's context
     * field, which these methods then use to build Intents.
     */
    public class DrugListener {

        public DrugListener(Context mContext) {
            DrugReviewActivity.this.context = mContext;
        }

        /**
         * Header link of the interaction card; passes the whole drug, plus the card title as type,
         * to the full interaction list.
         */
        @JavascriptInterface
        public void moreInteractionClick1(String type) {
            Intent mIntent = new Intent(context, DrugInteractEachOtherActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("drugBean", drugBean);
            mBundle.putSerializable("type", type);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        }

        /**
         * Header link of the incompatibility card; only the drug's detailId is forwarded and the
         * type argument is not used.
         */
        @JavascriptInterface
        public void moreInteractionClick2(String type) {
            Intent mIntent = new Intent(context, IncompatibilityListActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("detailId", drugBean.detailId);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        }

        /**
         * index is the row position written into the HTML by buildInteractionCard, so it addresses
         * interactionList directly. The row's two drug ids and names open the pairwise detail
         * screen.
         */
        @JavascriptInterface
        public void zuoyongClick1(String type, int index) {
            DrugDrugCheck item = interactionList.get(index).base;
            String[] twoGod = {item.dgDrugOneIdStr, item.dgDrugTwoIdStr};
            String[] namesGod = {item.dgDrugOneName, item.dgDrugTwoName};
            startZuoyongDetail(twoGod, namesGod, type);
        }

        @JavascriptInterface
        public void zuoyongClick2(String type, int index) {
            // Rows with a usable detailId open the single detail screen. A null, empty or literal
            // "null" detailId falls back to a screen given the row's raw fields; for example,
            // detailId "null" takes the else branch.
            Incompatibility item = incompatibilityList.get(index);
            Intent intent;
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(item.detailId) && !item.detailId.equals("null")) {
                intent = new Intent(context, IncompatibilityDetailActivity.class);
                bundle.putString("detailId", item.detailId);
                intent.putExtras(bundle);
            } else {
                intent = new Intent(context, IncompatibilityDetailMoreActivity.class);
                bundle.putString("patibilityId", item.patibilityId);
                bundle.putString("solution", item.solution);
                bundle.putString("patibility", item.patibility);
                bundle.putString("type", item.type);
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }

        /**
         * id arrives as a plain string because buildFoodTabooCard writes it as a quoted JavaScript
         * literal.
         */
        @JavascriptInterface
        public void yaoShiClick(String id) {
            Intent mIntent = new Intent(context, FoodTabooDetailActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("id", id);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        }
    }

    /**
     * Opens the pairwise detail screen with parallel arrays: position 0 holds the first drug's id
     * and name, position 1 the second's.
     */
    public final void startZuoyongDetail(String[] twoGod, String[] namesGod, String type) {
        Intent intent = new Intent(context, ZuoyongDetailActivity.class);
        intent.putExtra("drugs", twoGod);
        intent.putExtra("drugNames", namesGod);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Joins the three cards in a fixed order inside one wrapper. An empty list adds nothing, so
     * with no data the result is just the empty infor_block div.
     */
    private String buildDrugTipHtml() {
        boolean showHeConfig = RouteUtil.isRouteAllowed(drugBean);
        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append("<div class='infor_block'>");

        if (interactionList != null && interactionList.size() > 0) {
            htmlBuilder.append(buildInteractionCard("相互作用", interactionList));
        }

        // The incompatibility card also needs RouteUtil to allow the drug; otherwise it is left
        // out even when rows were loaded.
        if (incompatibilityList != null && incompatibilityList.size() > 0 && showHeConfig) {
            htmlBuilder.append(buildIncompatibilityCard("配伍禁忌", incompatibilityList));
        }

        if (foodTabooList != null && foodTabooList.size() > 0) {
            htmlBuilder.append(buildFoodTabooCard("药食禁忌", foodTabooList));
        }

        htmlBuilder.append("</div>");
        return htmlBuilder.toString();
    }

    /**
     * Builds a header with the total count and a more link, then at most the first
     * INTERACTION_DISPLAY_LIMIT rows. Returns an empty string for a blank title or an empty list.
     */
    private String buildInteractionCard(String type, List<InteractionDetailBean> lst) {
        if (TextUtils.isEmpty(type) || lst == null || lst.isEmpty()) return "";

        StringBuilder builder = new StringBuilder();
        builder.append("<div class='interactionWrapper'>");
        builder.append("<div class='flex-between interaction_top'>");
        builder.append("<div class='bold subTit'>").append(type).append("</div>");
        // The count is the full list size. For example, 5 loaded rows give 共5组 while only two rows
        // are drawn.
        builder.append("<div class='review_more' onclick=moreInteractionClick1('")
                .append(type)
                .append("')><span class='r_more'>").append("共" + lst.size() + "组，查看更多").append(type).append("</span>");
        builder.append("</div></div>");
        builder.append("<div class='review_ul alter_height_auto'>");

        for (int i = 0; i < lst.size() && i < INTERACTION_DISPLAY_LIMIT; i++) {
            InteractionDetailBean item = lst.get(i);
            builder.append("<a class='review_li ' href='javascript:void(0)'>");
            // The loop index goes into the handler, so the second row calls
            // zuoyongClick1('相互作用',1), which reads interactionList.get(1).
            builder.append("<div class='flex-center' onClick=zuoyongClick1('")
                    .append(type)
                    .append("',")
                    .append(i)
                    .append(");>");

            // A type of 1 selects the taboo icon and the food-taboo name fields; any other value
            // shows the warning icon and the two drug names.
            if (item.base.type == 1) {
                builder.append("<img class='r_pic' src='file:///android_asset/images/ic_taboo.png' />");
            } else {
                builder.append("<img class='r_pic' src='file:///android_asset/images/warn.png' />");
            }

            builder.append("<div class='flex-item overflow-normal' >");
            if (item.base.type == 1) {
                // Every text field passes through escapeHtml, so markup in a name is shown as text
                // and a null field prints as null.
                builder.append(escapeHtml(item.base.dgGrade) + ": " + escapeHtml(item.base.drugFoodTabooParentDrugName) + "-" + escapeHtml(item.base.drugFoodTabooName));
            } else {
                builder.append(escapeHtml(item.base.dgGrade) + ": " + escapeHtml(item.base.dgDrugOneName) + "-" + escapeHtml(item.base.dgDrugTwoName));
            }
            builder.append("</div>");
            builder.append("<img class='r_sign' src='file:///android_asset/images/yongyaocankao_jinru.png' />");
            builder.append("</div></a>");
        }
        builder.append("</div></div>");
        return builder.toString();
    }

    /**
     * Same layout as the interaction card. The header count is groupCount from the server's count
     * field rather than the list size, since the loader keeps only a few rows.
     */
    private String buildIncompatibilityCard(String type, List<Incompatibility> lst) {
        if (TextUtils.isEmpty(type) || lst == null || lst.isEmpty()) return "";

        StringBuilder builder = new StringBuilder();
        builder.append("<div class='interactionWrapper'>");
        builder.append("<div class='flex-between interaction_top'>");
        builder.append("<div class='bold subTit'>").append(type).append("</div>");
        builder.append("<div class='review_more' onclick=moreInteractionClick2('")
                .append(type)
                .append("')><span class='r_more'>").append("共" + groupCount + "组，查看更多").append(type).append("</span>");
        builder.append("</div></div>");
        builder.append("<div class='review_ul alter_height_auto'>");

        for (int i = 0; i < lst.size() && i < INCOMPATIBILITY_DISPLAY_LIMIT; i++) {
            Incompatibility item = lst.get(i);
            builder.append("<a class='review_li ' href='javascript:void(0)'>");
            builder.append("<div class='flex-center' onClick=zuoyongClick2('")
                    .append(type)
                    .append("',")
                    .append(i)
                    .append(");>");

            // The icon depends on whether patibility contains 不可配, so patibility must not be null
            // here.
            if (item.patibility.contains("不可配")) {
                builder.append("<img class='r_pic' src='file:///android_asset/images/ic_incompatibility.png' />");
            } else {
                builder.append("<img class='r_pic' src='file:///android_asset/images/ic_compatible.png' />");
            }

            builder.append("<div class='flex-item overflow-normal' >");
            builder.append(escapeHtml(item.patibility) + ": " + escapeHtml(item.type) + "-" + escapeHtml(item.showName));
            builder.append("</div>");
            builder.append("<img class='r_sign' src='file:///android_asset/images/yongyaocankao_jinru.png' />");
            builder.append("</div></a>");
        }
        builder.append("</div></div>");
        return builder.toString();
    }

    /**
     * The food taboo card has no more link and no row limit: every loaded taboo is listed.
     */
    private String buildFoodTabooCard(String type, List<FoodTaboo> lst) {
        if (TextUtils.isEmpty(type) || lst == null || lst.isEmpty()) return "";

        StringBuilder builder = new StringBuilder();
        builder.append("<div class='interactionWrapper'>");
        builder.append("<div class='flex-between interaction_top'>");
        builder.append("<div class='bold subTit'>").append(type).append("</div>");
        builder.append("</div>");
        builder.append("<div class='review_ul alter_height_auto'>");

        for (int i = 0; i < lst.size(); i++) {
            FoodTaboo item = lst.get(i);
            builder.append("<a class='review_li ' href='javascript:void(0)'>");
            // The id becomes a JSON string literal and is then HTML-encoded for the double-quoted
            // attribute. The browser decodes the entities back, so an id ab sits in the attribute
            // as &quot;ab&quot; and reaches yaoShiClick as ab.
            builder.append("<div class='flex-center' onClick=\"yaoShiClick(")
                    .append(TextUtils.htmlEncode(JSONObject.quote(item.tabooId)))
                    .append(");\">");
            builder.append("<img class='r_pic' src='file:///android_asset/images/warn2.png' />");
            builder.append("<div class='flex-item overflow-normal' >");
            builder.append("不宜合用: " + escapeHtml(item.foodName) + "-" + escapeHtml(item.parentDrugName));
            builder.append("</div>");
            builder.append("<img class='r_sign' src='file:///android_asset/images/yongyaocankao_jinru.png' />");
            builder.append("</div></a>");
        }
        builder.append("</div></div>");
        return builder.toString();
    }

    /**
     * HTML-encodes text for the cards; null becomes the visible text null instead of throwing.
     */
    private static String escapeHtml(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    // ========== 异步数据加载任务 ==========

    /**
     * 相互作用数据加载任务
     */
    public class InteractionLoadTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        public void onPreExecute() {
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            try {
                // Runs off the main thread. A JSONException yields null, which onPostExecute
                // treats as no interaction data.
                return AppCommonApi.getSingleDrugNameCheck(drugGenericName, "相互作用");
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(final JSONObject jsonInteraction) {
            // Runs on the main thread, as all three onPostExecute methods do, so the shared lists
            // and flags are only changed there.
            super.onPostExecute(jsonInteraction);
            if (jsonInteraction != null) {
                JSONArray strictArray = jsonInteraction.optJSONArray("seriousList");
                JSONArray highArray = jsonInteraction.optJSONArray("cautiousList");
                JSONArray middleArray = jsonInteraction.optJSONArray("attentionList");
                JSONArray tooArray = jsonInteraction.optJSONArray("contraindicationsList");

                // Grades are assigned per source array and appended in severity order:
                // contraindicationsList as 禁忌, seriousList as 严重, cautiousList as 谨慎,
                // attentionList as 注意. This way the two rows shown first come from the most severe
                // grades present. A missing array parses to an empty list.
                List<InteractionDetailBean> strictConfigBeans = parseInteractions(tooArray, "禁忌");
                List<InteractionDetailBean> highLiveConfigBeans = parseInteractions(strictArray, "严重");
                List<InteractionDetailBean> middleLiveConfigBeans = parseInteractions(highArray, "谨慎");
                List<InteractionDetailBean> flatLiveConfigBeans = parseInteractions(middleArray, "注意");

                interactionList.addAll(strictConfigBeans);
                interactionList.addAll(highLiveConfigBeans);
                interactionList.addAll(middleLiveConfigBeans);
                interactionList.addAll(flatLiveConfigBeans);
            }
            // Set even when the request failed, so a failure still lets the page render with this
            // section empty.
            interactionLoaded = true;
            renderPageIfReady();
        }
    }

    /**
     * 配伍禁忌数据加载任务
     */
    public class IncompatibilityLoadTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        public void onPreExecute() {
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            try {
                return AppCommonApi.getIncompatibilityList(drugBean.detailId);
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(final JSONObject result) {
            super.onPostExecute(result);
            // The response holds a count and an items object whose values are objects mapping keys
            // to arrays of rows. Rows are walked in key order and turned into Incompatibility
            // objects.
            if (result != null) {
                try {
                    // groupCount is read with optInt before items, so the header total is kept
                    // even if items is missing.
                    groupCount = result.optInt("count");
                    JSONObject itemsObj = result.getJSONObject("items");
                    Iterator<String> it = itemsObj.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        JSONObject innerObj = (JSONObject) itemsObj.get(key);
                        Iterator<String> innerIt = innerObj.keys();
                        while (innerIt.hasNext()) {
                            String innerKey = innerIt.next();
                            JSONArray array = (JSONArray) innerObj.get(innerKey);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.optJSONObject(i);
                                Incompatibility incompatibility = new Incompatibility(obj);
                                incompatibilityList.add(incompatibility);
                                if (incompatibilityList.size() > INCOMPATIBILITY_DISPLAY_LIMIT - 1) {
                                    break;
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A missing or non-object items field ends up here with no rows added, and the
                    // load is still marked done below.
                    e.printStackTrace();
                }
            }
            incompatibilityLoaded = true;
            renderPageIfReady();
        }
    }

    /**
     * 食忌数据加载任务
     */
    public class FoodTabooLoadTask extends AsyncTask<Void, Void, JSONArray> {
        @Override
        public void onPreExecute() {
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public JSONArray doInBackground(Void... params) {
            try {
                return AppCommonApi.getDrugFoodListForGeneralId(drugBean.detailId);
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(final JSONArray jsonData) {
            super.onPostExecute(jsonData);
            // Replaces the list with a freshly parsed one; on a null response it stays cleared.
            foodTabooList.clear();
            if (jsonData != null) {
                foodTabooList = parseFoodTaboos(jsonData);
            }
            foodTabooLoaded = true;
            renderPageIfReady();
        }
    }

    // ========== 辅助方法 ==========

    /**
     * 渲染页面 - 只有当所有数据都加载完成时才执行渲染
     */
    public final void renderPageIfReady() {
        // Each task calls this once when it finishes, and flags only ever become true. Only the
        // last of the three passes the check, so loadDetailPage runs once per initPage.
        if (interactionLoaded && incompatibilityLoaded && foodTabooLoaded) {
            // 所有数据加载完成，隐藏进度条并渲染页面
            progressView.setVisibility(View.GONE);
            loadDetailPage();
        }
    }


    /**
     * 解析相互作用数据
     */
    private List<InteractionDetailBean> parseInteractions(JSONArray array, String grade) {
        // Builds one InteractionDetailBean per element, each tagged with the given grade; a null
        // array yields an empty list.
        List<InteractionDetailBean> lst = new ArrayList<>();
        try {
            for (int j = 0; array != null && j < array.length(); j++) {
                JSONObject obj = array.optJSONObject(j);
                InteractionDetailBean bean = new InteractionDetailBean();
                DrugDrugCheck item = new DrugDrugCheck();
                // type 0 means a drug-drug pair and fills the two drug ids and names; any other
                // type fills the drug-food taboo fields instead.
                int type = obj.getInt("type");
                item.type = type;
                if (type == 0) {
                    item.dgDrugOneIdStr = obj.getString("drugCheckId");
                    item.dgDrugTwoIdStr = obj.getString("drugId");
                    item.dgDrugOneName = obj.getString("drugCheckName");
                    item.dgDrugTwoName = obj.getString("drugName");
                } else {
                    item.drugFoodTabooId = obj.getString("drugFoodTabooId");
                    item.drugFoodTabooName = obj.getString("drugFoodTabooName");
                    item.drugFoodTabooParentDrugName = obj.getString("drugFoodTabooParentDrugName");
                }
                item.dgGrade = grade;
                bean.base = item;
                lst.add(bean);
            }
        } catch (JSONException e) {
            // A missing required key or a non-object element ends parsing; the beans built before
            // it are still returned.
            e.printStackTrace();
        }
        return lst;
    }

    /**
     * 解析食忌数据
     */
    private List<FoodTaboo> parseFoodTaboos(JSONArray jsonData) {
        // Maps each element to a FoodTaboo with optString, so absent keys give empty strings
        // rather than errors.
        List<FoodTaboo> foodTabooList = new ArrayList<>();
        for (int i = 0; i < jsonData.length(); i++) {
            JSONObject obj = jsonData.optJSONObject(i);
            FoodTaboo foodTaboo = new FoodTaboo();

            foodTaboo.parentDrugName = obj.optString("chemParentDrugName");
            foodTaboo.tabooId = obj.optString("drugFoodTabooId");
            foodTaboo.parentDrugName = obj.optString("chemParentDrugName");
            foodTaboo.foodName = obj.optString("dftFood");

            foodTabooList.add(foodTaboo);
        }
        return foodTabooList;
    }

    /**
     * Wraps the cards in drug_tipWrapper, reads the asset template line by line, replaces each
     * ${content} placeholder with the fragment, and loads the result into the WebView.
     */
    private void loadDetailPage() {
        String infoHtml = buildDrugTipHtml();
        StringBuilder fullHtmlContent = new StringBuilder();
        fullHtmlContent.append("<div class='drug_tipWrapper'>");
        fullHtmlContent.append(infoHtml);
        fullHtmlContent.append("</div>");

        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            isr = new InputStreamReader(getResources().getAssets().open(HTML_TEMPLATE_FILE));
            br = new BufferedReader(isr);
            String line;
            StringBuilder tplContent = new StringBuilder();
            // readLine drops line breaks and they are not added back, so the template's lines are
            // joined directly.
            while ((line = br.readLine()) != null) {
                if (line.contains(CONTENT_PLACEHOLDER)) {
                    line = line.replace(CONTENT_PLACEHOLDER, fullHtmlContent.toString());
                }
                tplContent.append(line);
            }
            webView.loadDataWithBaseURL(null, tplContent.toString(), MIME_TYPE_HTML, ENCODING_UTF8, null);
        } catch (Exception e) {
            // A read failure is only logged, and the WebView does not get the page.
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) {
                    isr.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_review);
        // initPage needs the content view set first, because setupWebView looks up its views in
        // it.
        initPage();
    }
}
