/*
 * Fetches the antibacterial spectrum for one drug type off the UI thread, parses the JSON reply
 * with Gson, and renders it as HTML tables in a WebView. onCreate reads the category groups and
 * the first drug type from the intent, sets up the WebView and its JavaScript bridge, then starts
 * LoadDataTask. The task's result goes to buildPage, which builds a title fragment and a body
 * fragment and splices both into an asset template at two placeholders. The page script calls back
 * through the bridge to close the screen, open LevelThatActivity, or reload for another drug,
 * which overwrites the shared drugType field and runs a new task.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.AntibacterialSpectrumTableBean;
import com.ky.medical.reference.common.api.AppCommonApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.http2.StringUtils;
import app.reference.entry.SubCategory;
import app.reference.entry.SymbolMapper;

public class AntibacterialSpectrumWebActivity extends BaseActivity {

    public final static String MIME_TYPE = "text/html";
    public final static String ENCODING = "utf-8";
    /**
     * Markers in the asset template; buildPage replaces a marker only where it appears whole
     * within a single line returned by readLine.
     */
    public final static String PLACEHOLDER_TITLE = "${title}";
    public final static String PLACEHOLDER_CONTENT = "${content}";

    private WebView webView;
    private View noResultView;
    private ProgressBar progressBar;

    /**
     * Replaced in onCreate by the "data" intent extra; buildPage writes each group's name and its
     * items' names into the filter panel of the title bar.
     */
    private List<SubCategory> groups = new ArrayList<SubCategory>();
    /**
     * Drug type sent to the API; it is first set from the "name" extra and later set again by
     * kjpItemClick.
     */
    private String drugType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antibacterial_spectrum_web);
        setStatusBarLightMode();
        groups = (List<SubCategory>) getIntent().getSerializableExtra("data");
        drugType = getIntent().getStringExtra("name");

        // initViews must run first, because LoadDataTask touches progressBar in onPreExecute and
        // renders its result into webView.
        initViews();
        loadData();
    }

    private void loadData() {
        new LoadDataTask().execute();
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.webView);
        noResultView = findViewById(R.id.no_result);
        progressBar = (ProgressBar) findViewById(R.id.search_progress);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed so the page script can call the bridge, which is exposed under the
        // name "drugListener"; only its @JavascriptInterface methods are reachable from the page.
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(context), "drugListener");

        // The progress bar is also driven by LoadDataTask, so it stays visible from the start of
        // the request until the page has rendered.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void showData(AntibacterialSpectrumTableBean dataBean) {
        buildPage(dataBean);
    }

    /**
     * An AsyncTask instance can execute only once, so loadData builds a new task for every load.
     */
    private class LoadDataTask extends AsyncTask<Object, Integer, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Object... params) {
            String response = null;
            try {
                // Any exception is printed and dropped, leaving response null; onPostExecute
                // handles that like an empty reply by hiding the progress bar and leaving the
                // current page as it is.
                response = AppCommonApi.getAntibacterialSpectrumByDrugType(drugType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            // onPostExecute runs on the main thread, so parsing, building the HTML and reading the
            // asset in buildPage all happen there too.
            if (StringUtils.isNotEmpty(response)) {
                Gson gson = new Gson();
                AntibacterialSpectrumTableBean dataBean = gson.fromJson(response, AntibacterialSpectrumTableBean.class);
                showData(dataBean);
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The WebView calls these methods on its own background thread rather than on the main thread.
     */
    private class JsBridge {

        public JsBridge(Context context) {
            // Stores the given context in the activity's context field, which levelThatClick then
            // uses to build its Intent.
            AntibacterialSpectrumWebActivity.this.context = context;
        }

        @JavascriptInterface
        public void goBack() {
            AntibacterialSpectrumWebActivity.this.finish();
        }

        @JavascriptInterface
        public void kjpItemClick(String drug) {
            // Written on the bridge thread before the reload is posted; the new task reads it in
            // doInBackground. loadData is posted to the UI thread because AsyncTask must be
            // executed from there.
            drugType = drug;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            });
        }

        @JavascriptInterface
        public void levelThatClick() {
            Intent i = new Intent(context, LevelThatActivity.class);
            AntibacterialSpectrumWebActivity.this.startActivity(i);
        }

    }

    /**
     * Returns without changing the page when the bean is null. For drug names [A, B] and a
     * bacterium X that has only an (X, A, level) entry, X's row becomes a coloured cell holding
     * level followed by an empty cell.
     */
    private void buildPage(AntibacterialSpectrumTableBean dataBean) {
        int i;
        if (dataBean == null) {
            return;
        }
        // 标题栏
        StringBuilder title = new StringBuilder();
        title.append("<div class=\"back_sign\"></div>");
        title.append("<div>抗菌谱</div>");
        title.append("<div class=\"right_box\">");
        title.append(" <div class=\"help-btn\"></div>");
        title.append("<div class=\"kjp-screen-btn\"></div>");
        title.append("<div class=\"kjp-screen-wrap\">");
        title.append("<div class=\"kjp-screen-title\">抗菌谱</div>");
        // A separator goes between groups but not before the first, so three groups get two
        // separator lines.
        for (i = 0; i < groups.size(); i++) {
            if (i > 0) {
                title.append("<div class=\"kjp-screen-line\"></div>");
            }
            title.append("<div class=\"kjp-screen-name\">");
            title.append(escapeHtml(groups.get(i).name));
            title.append("</div>");
            title.append("<ul class=\"kjp-screen-list\">");
            for (int j = 0; j < groups.get(i).items.size(); j++) {
                title.append("<li>");
                title.append(escapeHtml(groups.get(i).items.get(j).name));
                title.append("</li>");
            }
            title.append("</ul>");
        }
        title.append("</div></div>");
        // 主体内容
        StringBuilder content = new StringBuilder();
        content.append("<div class=\"kjp-head flex-center\">");
        content.append("<div class=\"kjp-head-l\"></div>");
        content.append("<div class=\"kjp-head-tableWrap flex1\">");
        content.append("<table class=\"kjp-head-table\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\">");
        content.append("<tbody>");
        content.append("<tr>");
        // The header cells follow this list's order, and every body table below uses the same
        // order for its columns.
        List<String> drugNameList = dataBean.getData().getDrugNameList();
        for (i = 0; i < drugNameList.size(); i++) {
            content.append("<td>");
            content.append(escapeHtml(drugNameList.get(i)));
            content.append("</td>");
        }
        content.append("</tr></tbody></table></div></div>");

        List<AntibacterialSpectrumTableBean.DataBean.AntibacterialListBean> antibacterialList = dataBean.getData().getAntibacterialList();
        content.append("<div class=\"kjp-main flex1\">");
        for (i = 0; i < antibacterialList.size(); i++) {
            AntibacterialSpectrumTableBean.DataBean.AntibacterialListBean item = antibacterialList.get(i);
            String bacteriaType = item.getBacteriaType();
            content.append("<div class=\"kjp-title\">");
            content.append(escapeHtml(bacteriaType));
            content.append("</div>");
            content.append("<div class=\"kip-main-tableWrap flex flex-center\">");
            content.append("<div class=\"kipTable-types\">");
            content.append("<ul>");
            // A copy is taken because removeDuplicateBacteria removes in place; the cell lookup
            // below still scans the item's full list, duplicates included.
            List<AntibacterialSpectrumTableBean.DataBean.AntibacterialListBean.AntibacterialSpectrumListBean> bacteriaRareList = new ArrayList<>();
            bacteriaRareList.addAll(item.getAntibacterialSpectrumList());
            bacteriaRareList = removeDuplicateBacteria(bacteriaRareList);
            for (int j = 0; j < bacteriaRareList.size(); j++) {
                AntibacterialSpectrumTableBean.DataBean.AntibacterialListBean.AntibacterialSpectrumListBean bacteria = bacteriaRareList.get(j);
                // The label list and the table row both use the same length test (more than 7
                // characters gives "types-lone" here and "tr-lone" below), so each label keeps the
                // height of its row. An 8-character name gets both classes.
                if (bacteria.getMasBacteriaName().length() > 7) {
                    content.append("<li class=\"types-lone\">");
                } else {
                    content.append("<li>");
                }
                content.append(escapeHtml(bacteria.getMasBacteriaName()));
                content.append("</li>");
            }
            content.append("</ul></div>");
            content.append("<div class=\"kip-main-tableParent flex1\">");
            content.append("<table class=\"kip-main-table\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
            content.append("<tbody>");

            for (int j = 0; j < bacteriaRareList.size(); j++) {
                AntibacterialSpectrumTableBean.DataBean.AntibacterialListBean.AntibacterialSpectrumListBean bacteria = bacteriaRareList.get(j);
                // The row loop ends at the first null entry.
                if (bacteria == null) {
                    break;
                }
                content.append("");
                if (bacteria.getMasBacteriaName().length() > 7) {
                    content.append("<tr class=\"tr-lone\">");
                } else {
                    content.append("<tr>");
                }
                // Cells follow the column order of the header row built from drugNameList. The
                // first entry matching both this bacterium and that drug fills the cell, and an
                // empty cell stands in when none matches, so each row has one cell per drug.
                for (int z = 0; z < drugNameList.size(); z++) {
                    boolean found = false;
                    for (int k = 0; k < item.getAntibacterialSpectrumList().size() && !found; k++) {
                        AntibacterialSpectrumTableBean.DataBean.AntibacterialListBean.AntibacterialSpectrumListBean antibacterial = item.getAntibacterialSpectrumList().get(k);
                        String rareNameTitle = bacteria.getMasBacteriaName();
                        if (rareNameTitle.equals(antibacterial.getMasBacteriaName())) {
                            String drugNameTitle = drugNameList.get(z);
                            if (drugNameTitle.equals(antibacterial.getMasDrugName())) {
                                found = true;
                                content.append("<td ");
                                content.append("class='");
                                // The CSS class comes from SymbolMapper for the level; both values
                                // are escaped, and htmlEncode also encodes quotes, so the class
                                // value cannot break out of its single quotes.
                                content.append(escapeHtml(SymbolMapper.toColorClass(antibacterial.getMasAntibacterialLevel())));
                                content.append("'>");
                                content.append(escapeHtml(antibacterial.getMasAntibacterialLevel()));
                                content.append("</td>");
                            }
                        }
                    }
                    if (!found) {
                        content.append("<td></td>");
                    }
                }
                content.append("</tr>");
            }
            content.append("</tbody></table></div>");
            content.append("</div>");
        }
        content.append("</div>");

        InputStreamReader is = null;
        BufferedReader reader = null;
        try {
            is = new InputStreamReader(getResources().getAssets().open("antibacterial_spectrum.html"));
            reader = new BufferedReader(is);
            String line = null;
            final StringBuilder webContent = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                if (line.contains(PLACEHOLDER_TITLE)) {
                    line = line.replace(PLACEHOLDER_TITLE, title.toString());
                }
                if (line.contains(PLACEHOLDER_CONTENT)) {
                    line = line.replace(PLACEHOLDER_CONTENT, content.toString());
                }
                webContent.append(line);
            }
            // buildPage is called from onPostExecute on the UI thread, where runOnUiThread runs
            // the action at once rather than queuing it.
            runOnUiThread(() -> loadHtml(webContent));
        } catch (Exception e) {
            // If the template cannot be read, the exception is printed and the WebView keeps its
            // previous page.
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadHtml(StringBuilder content) {
        // Loads the string as UTF-8 HTML, with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, content.toString(), MIME_TYPE, ENCODING, null);
    }

    private static String escapeHtml(String text) {
        // A null value passes through unchanged, and appending a null String to a StringBuilder
        // writes the text "null".
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    //去除重复的细菌类型
    private List<AntibacterialSpectrumTableBean.DataBean.AntibacterialListBean.AntibacterialSpectrumListBean> removeDuplicateBacteria(List<AntibacterialSpectrumTableBean.DataBean.AntibacterialListBean.AntibacterialSpectrumListBean> bacteriaRareList) {
        // Keeps the first entry for each bacterium name. The inner loop runs backwards, so
        // removing index j never shifts an entry that is still to be checked. For [X, Y, X, Z, Y]:
        // at i=0 the X at index 2 is removed, giving [X, Y, Z, Y]; at i=1 the Y at index 3 is
        // removed, giving [X, Y, Z].
        for (int i = 0; i < bacteriaRareList.size(); i++) {
            for (int j = bacteriaRareList.size() - 1; j > i; j--) {
                if (bacteriaRareList.get(i).getMasBacteriaName().equals(bacteriaRareList.get(j).getMasBacteriaName())) {
                    bacteriaRareList.remove(j);
                }
            }
        }
        // Returns the same list object it was given, now changed in place.
        return bacteriaRareList;
    }
}
