/*
 * Shows the antibacterial spectrum and a recommendation summary for one drug or one bacterium,
 * named by the launching intent. initViews starts two AsyncTasks chosen by the "type" extra. The
 * spectrum task parses grouped entries into antibacterialSpectrumList and into per-level buckets,
 * then calls setupTabs to build filter tabs. The recommendation task fills the shared scheme list,
 * then either hands it to SchemeAdapter (intType above 2) or writes text from buildSummary into
 * the summary row. Both tasks toggle the same progress bar, and the plan dialog reads scheme at
 * click time.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.widget.view.KJPHorizontalScrollTabView;

import app.adapter.AntibacterialTitleAdapter2;
import app.adapter.SchemeAdapter;
import app.http2.StringUtils;
import app.reference.entry.AntibacterialEntry;
import app.reference.entry.IngredientItem;
import app.reference.entry.InstructionGroups;
import app.reference.entry.SubCategory;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抗菌谱列表
 */
public class AntibacterialSpectrumItemActivity extends BaseActivity {
    /**
     * Grouped spectrum shown under the "全部" tab: one SubCategory per response group, keyed by
     * "bacteriaType" or "drugType", appended by the spectrum task.
     */
    private List<SubCategory> antibacterialSpectrumList = new ArrayList<>();
    /**
     * Scratch list reused by every level tab: it is cleared and refilled with one SubCategory that
     * wraps that level's entries before it is passed to the adapter.
     */
    private List<SubCategory> dList = new ArrayList<>();
    /**
     * Recommendation sections added by the recommendation task. Each InstructionGroups holds its
     * items in one named list field (mechanisms, ingredients, usages, dosages, interactions or
     * warnings), and buildSummary chooses its prefix from that field.
     */
    private List<InstructionGroups> scheme = new ArrayList<>();
    /**
     * Query term for every request. When type is "药物" it is sent to the by-drug endpoints,
     * otherwise to the by-bacteria ones. It is also shown in the name row, and becomes the header
     * title in scheme mode.
     */
    private String drugName;
    /**
     * Parent id for opening RelatedManualsActivity from the name row; an empty value or the
     * literal text "null" disables that link.
     */
    private String drugParentId;
    /**
     * Chooses the by-drug ("药物") or by-bacteria tasks; it is also copied into each
     * AntibacterialEntry and passed to the list adapter.
     */
    private String type;
    /**
     * Layout mode: values above 2 select scheme mode, with SchemeAdapter in the list and the name
     * and summary rows hidden. It is 0 when the extra is absent.
     */
    private int intType;
    private TextView title;
    private TextView fangan;
    private RelativeLayout rlFangan;
    private RelativeLayout rlDrugName;
    private ProgressBar progress;
    private RecyclerView recyclerView;
    private AntibacterialTitleAdapter2 adapter;
    private SchemeAdapter schemeAdapter;
    private KJPHorizontalScrollTabView scrollView;
    private RelativeLayout slLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antibacterial_spectrum_item);
        // The extras are read before initViews, because initViews starts the tasks that use them.
        drugName = getIntent().getStringExtra("drug_name");
        type = getIntent().getStringExtra("type");
        drugParentId = getIntent().getStringExtra("drugParentId");
        intType = getIntent().getIntExtra("intType", 0);
        setStatusBarLightMode();
        setHeaderTitle("抗菌谱");
        setHeaderLeftButton();
        // initViews looks up views in the inflated layout, so it must follow setContentView.
        initViews();
    }

    private void initViews() {
        TextView drugNameTv = (TextView) findViewById(R.id.text_drug_name);

        title = (TextView) findViewById(R.id.tv_title);
        fangan = (TextView) findViewById(R.id.tv_fangan);
        rlFangan = (RelativeLayout) findViewById(R.id.layout_fangan);
        rlDrugName = (RelativeLayout) findViewById(R.id.rl_drug_name);
        progress = (ProgressBar) findViewById(R.id.progress);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        scrollView = (KJPHorizontalScrollTabView) findViewById(R.id.scroll_view);
        slLayout = (RelativeLayout) findViewById(R.id.sl_layout);

        drugNameTv.setText(drugName);


        // The link colour is applied under the same parent-id condition that the click handler
        // below checks.
        if(!TextUtils.isEmpty(drugParentId) && !"null".equals(drugParentId)){
            drugNameTv.setTextColor(context.getResources().getColor(R.color.color4B7));
        }
        drugNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty id or the text "null" makes the click do nothing.
                if(TextUtils.isEmpty(drugParentId) || "null".equals(drugParentId)){
                    return;
                }
                Intent intent = new Intent(context, RelatedManualsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("masDrugParentId", drugParentId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The dialog gets the scheme list as it stands at click time, holding whatever sections
        // the recommendation task has added so far.
        findViewById(R.id.layout_fangan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlanDialog(scheme);
            }
        });

        findViewById(R.id.text_antimicrobial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AntibacterialSpectrumItemActivity.this, AntibacterialSpectrumDetailActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.img_prompt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AntibacterialSpectrumItemActivity.this, LevelThatActivity.class);
                startActivity(intent);
            }
        });

        // Both tasks of the chosen pair start together and may finish in either order. Each hides
        // the shared progress bar when it finishes, so the first one to finish hides it while the
        // other may still be running.
        if (type.equals("药物")) {
            new SpectrumByDrugTask().execute();
            new RecommendationByDrugTask().execute();
        } else {
            new SpectrumByBacteriaTask().execute();
            new RecommendationByBacteriaTask().execute();
        }

        // onPostExecute runs on the main thread after this method returns, so the adapter or
        // schemeAdapter set below is already in place when the tasks deliver results.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // In scheme mode the list shows recommendation sections instead of spectrum groups.
        // adapter stays null here, which setupTabs and the tab click handler both check.
        if(intType > 2){
            schemeAdapter = new SchemeAdapter(context);
            recyclerView.setAdapter(schemeAdapter);
            rlDrugName.setVisibility(View.GONE);
            rlFangan.setVisibility(View.GONE);
            setHeaderTitle(drugName);
        }else{
            // The adapter starts with the still-empty shared list; setupTabs later pushes the
            // filled list through updateData.
            adapter = new AntibacterialTitleAdapter2(context, antibacterialSpectrumList, 0, type);
            recyclerView.setAdapter(adapter);
            rlDrugName.setVisibility(View.VISIBLE);

            adapter.setClickListener(new AntibacterialTitleAdapter2.OnKeyValueClickListener() {

                @Override
                public void onKeyValueClick(String name, String drugParentId) {
                    // A row whose id is empty or "null" does not navigate.
                    if(TextUtils.isEmpty(drugParentId) || drugParentId.equals("null")){
                       return;
                    }
                    Intent intent = new Intent(context, RelatedManualsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("masDrugParentId", drugParentId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 设置横向滚动的tab
     * @param titles 存放标题的列表
     * @param yes 有活性的列表
     * @param yestj 推荐的列表
     * @param notj  不推荐的列表
     * @param uncertain 不确定的列表
     * @param no 无活性的列表
     */
    private void setupTabs(ArrayList<String> titles, List<AntibacterialEntry> yes, List<AntibacterialEntry> yestj
            , List<AntibacterialEntry> notj, List<AntibacterialEntry> uncertain, List<AntibacterialEntry> no) {

        // Titles are added in a fixed order and only for non-empty buckets. For example, two "+"
        // entries and one "NA" entry give 全部, 有活性, 无活性, so index 2 means 无活性. The click handler
        // therefore looks tabs up by title, not by a fixed position.
        if (antibacterialSpectrumList.size() > 0)
            titles.add("全部");
        if (yes.size() > 0)
            titles.add("有活性");
        if (yestj.size() > 0)
            titles.add("推荐");
        if (notj.size() > 0)
            titles.add("不推荐");
        if (uncertain.size() > 0)
            titles.add("不确定");
        if (no.size() > 0)
            titles.add("无活性");

        // The list starts on the full grouped view, passed with "all", whereas the filter tabs
        // pass null with a single wrapped group.
        if(adapter != null){
            adapter.updateData(antibacterialSpectrumList, "all");
        }

        slLayout.setVisibility(View.VISIBLE);
        scrollView.showBottomLine(true);
        scrollView.setAllTitle(titles, 10, 24);
        // An analytics event for the 全部 tab is sent once while the tabs are set up, before any
        // click.
        HashMap<String, String> map = new HashMap<>();
        map.put("detail", "全部");
        AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "antibiogram_detail_tab_click", "抗菌谱详情页-顶部tab点击", map);
        // Each click sends its own analytics event with the clicked title, then swaps the list
        // contents.
        scrollView.setOnItemClick(index -> {
            HashMap<String, String> mapSuccess = new HashMap<>();
            mapSuccess.put("detail", titles.get(index));
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "antibiogram_detail_tab_click", "抗菌谱详情页-顶部tab点击", mapSuccess);
            // dList is reset on every click, so a filter tab shows exactly one SubCategory, not an
            // accumulation of earlier selections.
            dList.clear();
            // 方案模式下没有列表适配器
            if (adapter == null) {
                return;
            }
            // The wrapper is left without a name and just holds the chosen bucket's entries.
            SubCategory subCategory = new SubCategory();
            switch (titles.get(index)) {
                case "全部":
                    adapter.updateData(antibacterialSpectrumList, "all");
                    break;
                case "有活性":
                    subCategory.items = yes;
                    dList.add(subCategory);
                    adapter.updateData(dList, null);
                    break;
                case "推荐":
                    subCategory.items = yestj;
                    dList.add(subCategory);
                    adapter.updateData(dList, null);
                    break;
                case "不推荐":
                    subCategory.items = notj;
                    dList.add(subCategory);
                    adapter.updateData(dList, null);
                    break;
                case "不确定":
                    subCategory.items = uncertain;
                    dList.add(subCategory);
                    adapter.updateData(dList, null);
                    break;
                case "无活性":
                    subCategory.items = no;
                    dList.add(subCategory);
                    adapter.updateData(dList, null);
                    break;
            }
        });
    }

    /**
     * Loads one drug's spectrum against bacteria, grouped by bacterium type, sorts each entry into
     * a level bucket and builds the tabs.
     */
    private class SpectrumByDrugTask extends AsyncTask<Object, Integer, String> {

        @Override
        protected void onPreExecute() {
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                // Any exception becomes null, and onPostExecute treats that like an empty
                // response.
                return AppCommonApi.getAntibacterialSpectrumByDrugName(drugName);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @SuppressLint("SuspiciousIndentation")
        @Override
        protected void onPostExecute(String s) {
            // Without a usable response the spinner is hidden and no tabs are built, so the list
            // keeps its empty initial contents.
            if (!StringUtils.isNotEmpty(s)) {
                progress.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                // getJSONArray throws when "data" is missing or is not an array. The catch below
                // then skips setupTabs, but the spinner is still hidden afterwards.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList<String> titles = new ArrayList<>();
                List<AntibacterialEntry> yes = new ArrayList<>();
                List<AntibacterialEntry> yestj = new ArrayList<>();
                List<AntibacterialEntry> notj = new ArrayList<>();
                List<AntibacterialEntry> uncertain = new ArrayList<>();
                List<AntibacterialEntry> no = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    SubCategory subCategory = new SubCategory();
                    // optString yields "" for a missing key, so a nameless group is still added.
                    subCategory.name = object.optString("bacteriaType");
                    JSONArray spectrumList = object.optJSONArray("antibacterialSpectrumList");
                    List<AntibacterialEntry> lists = new ArrayList<>();

                    // The null check on spectrumList lets a group without a list still appear as
                    // an empty group.
                    for (int j = 0; spectrumList != null && j < spectrumList.length(); j++) {
                        AntibacterialEntry entry = new AntibacterialEntry();
                        entry.bacteriaName = spectrumList.optJSONObject(j).optString("masBacteriaName");
                        entry.level = spectrumList.optJSONObject(j).optString("masAntibacterialLevel");
                        entry.type = type;
                        lists.add(entry);
                    }
                    subCategory.items = lists;
                    antibacterialSpectrumList.add(subCategory);

                    // Levels map to buckets as follows: "+" 有活性, "++" 推荐, "0" 不推荐, "±" 不确定, "NA"
                    // 无活性. Any other level, including "" from a missing field, appears in the 全部
                    // view but in no filter tab.
                    for (int j = 0; j < lists.size(); j++) {
                        switch (lists.get(j).level) {
                            case "+":
                                yes.add(lists.get(j));
                                break;
                            case "++":
                                yestj.add(lists.get(j));
                                break;
                            case "0":
                                notj.add(lists.get(j));
                                break;
                            case "±":
                                uncertain.add(lists.get(j));
                                break;
                            case "NA":
                                no.add(lists.get(j));
                                break;
                        }
                    }
                }
                // setupTabs runs once, after every group is parsed, with an empty titles list for
                // it to fill.
                setupTabs(titles, yes, yestj, notj, uncertain, no);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Reached after both a successful parse and a caught JSONException.
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the bacteria a drug applies to, plus its references, into scheme and displays them.
     */
    private class RecommendationByDrugTask extends AsyncTask<Object, Integer, String>{

        @Override
        protected void onPreExecute() {
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                return AppCommonApi.getAntibacterialRecommendationByDrugName(drugName);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            if (!StringUtils.isNotEmpty(s)) {
                progress.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                // jsonObject is replaced by the inner "data" object. If that object is absent, the
                // method returns here, leaving scheme and the summary row unchanged.
                if ((jsonObject = jsonObject.optJSONObject("data")) == null){
                    return;
                }
                JSONArray applicableBacteria = jsonObject.optJSONArray("applicableBacteriaList");
                JSONArray references = jsonObject.optJSONArray("referencesList");

                // Each applicable bacterium keeps its name in category and its type in subCategory
                // inside the interactions field, and buildSummary renders it as name(type).
                if (applicableBacteria != null && applicableBacteria.length() > 0) {
                    InstructionGroups insGroups = new InstructionGroups();
                    List<IngredientItem> subCategoryItems = new ArrayList<>();
                    for (int i = 0 ; i < applicableBacteria.length() ; i++) {
                        JSONObject object = applicableBacteria.optJSONObject(i);
                        IngredientItem item = new IngredientItem();
                        item.category = object.optString("name");
                        item.subCategory = object.optString("type");
                        subCategoryItems.add(item);
                    }
                    insGroups.categoryName = "适用";
                    insGroups.interactions = subCategoryItems;
                    scheme.add(insGroups);
                }
                // References are plain strings stored in mechanism under the warnings field, the
                // same shape the by-bacteria task uses for its references.
                if (references != null && references.length() > 0) {
                    InstructionGroups insGroups = new InstructionGroups();
                    List<IngredientItem> subCategoryItems = new ArrayList<>();
                    for (int i = 0 ; i < references.length() ; i++) {
                        IngredientItem item = new IngredientItem();
                        item.mechanism = references.getString(i);
                        subCategoryItems.add(item);
                    }
                    insGroups.categoryName = "参考文献";
                    insGroups.warnings = subCategoryItems;
                    scheme.add(insGroups);
                }

                // In scheme mode the sections feed the list directly. Otherwise the summary row
                // appears under the title 适用菌种. For example, one bacterium "A" of type "G+" and
                // one reference "R" give "适用：A(G+)、参考文献：R".
                if(intType > 2){
                    // schemeAdapter exists only when initViews took the scheme branch, which the
                    // same intType test selects.
                    if(schemeAdapter != null){
                        schemeAdapter.setSchemes(scheme);
                    }
                }else {
                    rlFangan.setVisibility(View.VISIBLE);
                    title.setText("适用菌种");
                    fangan.setText(buildSummary());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Works like the by-drug spectrum task, but for a bacterium: groups are keyed by "drugType",
     * and each entry carries a drug name and parent id instead of a bacterium name.
     */
    private class SpectrumByBacteriaTask extends AsyncTask<Object, Integer, String> {

        @Override
        protected void onPreExecute() {
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                // Here the drugName field holds the bacterium name being queried.
                return AppCommonApi.getAntibacterialSpectrumByBacteriaName(drugName);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @SuppressLint("SuspiciousIndentation")
        @Override
        protected void onPostExecute(String s) {
            if (!StringUtils.isNotEmpty(s)) {
                progress.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList<String> titles = new ArrayList<>();
                List<AntibacterialEntry> yes = new ArrayList<>();
                List<AntibacterialEntry> yestj = new ArrayList<>();
                List<AntibacterialEntry> notj = new ArrayList<>();
                List<AntibacterialEntry> uncertain = new ArrayList<>();
                List<AntibacterialEntry> no = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    SubCategory subCategory = new SubCategory();
                    subCategory.name = object.optString("drugType");
                    JSONArray spectrumList = object.optJSONArray("antibacterialSpectrumList");
                    List<AntibacterialEntry> lists = new ArrayList<>();

                    for (int j = 0; spectrumList != null && j < spectrumList.length(); j++) {
                        AntibacterialEntry entry = new AntibacterialEntry();
                        entry.drugName = spectrumList.optJSONObject(j).optString("masDrugName");
                        entry.level = spectrumList.optJSONObject(j).optString("masAntibacterialLevel");
                        // The drug's parent id is kept on each entry alongside its name and level.
                        entry.drugParentId = spectrumList.optJSONObject(j).optString("masDrugParentId");
                        entry.type = type;
                        lists.add(entry);
                    }
                    subCategory.items = lists;
                    antibacterialSpectrumList.add(subCategory);

                    for (int j = 0; j < lists.size(); j++) {
                        // Same level-to-tab mapping as the by-drug task, so both screens offer
                        // identical filter tabs.
                        switch (lists.get(j).level) {
                            case "+":
                                yes.add(lists.get(j));
                                break;
                            case "++":
                                yestj.add(lists.get(j));
                                break;
                            case "0":
                                notj.add(lists.get(j));
                                break;
                            case "±":
                                uncertain.add(lists.get(j));
                                break;
                            case "NA":
                                no.add(lists.get(j));
                                break;
                        }
                    }
                }
                // Tabs are built only when the whole "data" array parsed without a JSONException.
                setupTabs(titles, yes, yestj, notj, uncertain, no);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Loads treatment recommendations for a bacterium as up to five scheme sections: first-choice
     * drugs, second-choice drugs, other effective drugs, explanations and references. A section is
     * added only when its array is present and non-empty.
     */
    private class  RecommendationByBacteriaTask extends AsyncTask<Object, Integer, String>{

        @Override
        protected void onPreExecute() {
            progress.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                return AppCommonApi.getAntibacterialRecommendationByBacteriaName(drugName);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @SuppressLint("SuspiciousIndentation")
        @Override
        protected void onPostExecute(String s) {
            if (!StringUtils.isNotEmpty(s)) {
                progress.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(s);
                if ((jsonObject = jsonObject.optJSONObject("data")) == null){
                    return;
                }
                JSONArray firstSelections = jsonObject.optJSONArray("firstSelectionList");
                JSONArray secondSelections = jsonObject.optJSONArray("secondSelectionList");
                JSONArray otherEffectiveDrugs = jsonObject.optJSONArray("otherEffectiveList");
                JSONArray explanations = jsonObject.optJSONArray("explanationList");
                JSONArray references = jsonObject.optJSONArray("referencesList");

                // Each drug item keeps the drug name in category and drugParentId in
                // ingredientName. Which list field is set (mechanisms, ingredients or usages)
                // marks the section kind, and buildSummary reads that field to choose 首选, 次选 or
                // 其他.
                if (firstSelections != null && firstSelections.length() > 0) {
                    InstructionGroups insGroups = new InstructionGroups();
                    List<IngredientItem> subCategoryItems = new ArrayList<>();
                    for (int i = 0 ; i < firstSelections.length() ; i++) {
                        JSONObject object = firstSelections.optJSONObject(i);
                        IngredientItem item = new IngredientItem();
                        item.category = object.optString("name");
                        item.ingredientName = object.optString("drugParentId");
                        subCategoryItems.add(item);
                    }
                    insGroups.categoryName = "首选药物";
                    insGroups.mechanisms = subCategoryItems;
                    scheme.add(insGroups);
                }
                if (secondSelections != null && secondSelections.length() > 0) {
                    InstructionGroups insGroups = new InstructionGroups();
                    List<IngredientItem> subCategoryItems = new ArrayList<>();
                    for (int i = 0 ; i < secondSelections.length() ; i++) {
                        JSONObject object = secondSelections.optJSONObject(i);
                        IngredientItem item = new IngredientItem();
                        item.category = object.optString("name");
                        item.ingredientName = object.optString("drugParentId");
                        subCategoryItems.add(item);
                    }
                    insGroups.categoryName = "次选药物";
                    insGroups.ingredients = subCategoryItems;
                    scheme.add(insGroups);
                }
                if (otherEffectiveDrugs != null && otherEffectiveDrugs.length() > 0) {
                    InstructionGroups insGroups = new InstructionGroups();
                    List<IngredientItem> subCategoryItems = new ArrayList<>();
                    for (int i = 0 ; i < otherEffectiveDrugs.length() ; i++) {
                        JSONObject object = otherEffectiveDrugs.optJSONObject(i);
                        IngredientItem item = new IngredientItem();
                        item.category = object.optString("name");
                        item.ingredientName = object.optString("drugParentId");
                        subCategoryItems.add(item);
                    }
                    insGroups.categoryName = "其他有效药物";
                    insGroups.usages = subCategoryItems;
                    scheme.add(insGroups);
                }
                // Explanations are plain strings stored in mechanism under the dosages field;
                // buildSummary appends them with no separator.
                if (explanations != null && explanations.length() > 0) {
                    InstructionGroups insGroups = new InstructionGroups();
                    List<IngredientItem> subCategoryItems = new ArrayList<>();
                    for (int i = 0 ; i < explanations.length() ; i++) {
                        IngredientItem item = new IngredientItem();
                        item.mechanism = explanations.getString(i);
                        subCategoryItems.add(item);
                    }
                    insGroups.categoryName = "说明";
                    insGroups.dosages = subCategoryItems;
                    scheme.add(insGroups);
                }
                if (references != null && references.length() > 0) {
                    InstructionGroups insGroups = new InstructionGroups();
                    List<IngredientItem> subCategoryItems = new ArrayList<>();
                    for (int i = 0 ; i < references.length() ; i++) {
                        IngredientItem item = new IngredientItem();
                        item.mechanism = references.getString(i);
                        subCategoryItems.add(item);
                    }
                    insGroups.categoryName = "参考文献";
                    insGroups.warnings = subCategoryItems;
                    scheme.add(insGroups);
                }

                // Outside scheme mode the row is titled 用药方案. For example, first-choice drugs A
                // and B plus one explanation T give the summary "首选：A、B、说明：T".
                if(intType > 2){
                    if(schemeAdapter != null){
                        schemeAdapter.setSchemes(scheme);
                    }
                }else{
                    rlFangan.setVisibility(View.VISIBLE);
                    title.setText("用药方案");
                    fangan.setText(buildSummary());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            progress.setVisibility(View.GONE);
        }
    }
    /**
     * Opens a bottom-aligned dialog that lists every scheme section through a new SchemeAdapter,
     * which also receives the dialog itself via setDialog.
     */
    private void showPlanDialog(List<InstructionGroups> scheme) {
        Dialog dialog = new Dialog(this);
        final View planView = LayoutInflater.from(this).inflate(R.layout.bottom_pop_item_kjp, null);
        // Gravity, full-width layout and a transparent background are applied to the window before
        // the content view is attached.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(planView);
        ImageView closeButton = planView.findViewById(R.id.img_close);
        RecyclerView listView = planView.findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(context));
        SchemeAdapter planAdapter = new SchemeAdapter(context);
        listView.setAdapter(planAdapter);
        planAdapter.setSchemes(scheme);
        planAdapter.setDialog(dialog);
        // The close icon only dismisses the dialog; scheme is left as it is.
        closeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        // After show, the window width is set to the display width in pixels from the default
        // Display.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }
    /**
     * Joins every scheme section into one line, in the order the tasks added them. Drug and
     * applicable items each end with "、", while explanation and reference strings are concatenated
     * with nothing between them. An empty scheme yields "".
     */
    private String buildSummary() {
        StringBuilder sb = new StringBuilder();
        // The tasks set one list field per group, but all six are checked. A group with several
        // set fields would therefore emit several prefixed parts, in the fixed order 首选, 次选, 其他,
        // 说明, 适用, 参考文献.
        for (InstructionGroups group : scheme) {
            List<IngredientItem> firstChoices = group.mechanisms;
            if(firstChoices != null && firstChoices.size()>0){
                sb.append("首选：");
                for (IngredientItem category : group.mechanisms) {
                    sb.append(category.category).append("、");
                }
            }
            List<IngredientItem> secondChoices = group.ingredients;
            if(secondChoices != null && secondChoices.size()>0){
                sb.append("次选：");
                for (IngredientItem category : group.ingredients) {
                    sb.append(category.category).append("、");
                }
            }
            List<IngredientItem> otherChoices = group.usages;
            if(otherChoices != null && otherChoices.size()>0){
                sb.append("其他：");
                for (IngredientItem category : group.usages) {
                    sb.append(category.category).append("、");
                }
            }
            List<IngredientItem> explanationItems = group.dosages;
            if(explanationItems != null && explanationItems.size()>0) {
                sb.append("说明：");
                for (IngredientItem category : group.dosages) {
                    sb.append(category.mechanism);
                }
            }
            List<IngredientItem> applicableItems = group.interactions;
            if(applicableItems != null && applicableItems.size()>0) {
                sb.append("适用：");
                for (IngredientItem category : group.interactions) {
                    // An item with category "A" and subCategory "G+" becomes "A(G+)" followed by
                    // "、".
                    sb.append(category.category + "(" + category.subCategory + ")");
                    sb.append("、");
                }
            }
            List<IngredientItem> referenceItems = group.warnings;
            if(referenceItems != null && referenceItems.size()>0) {
                sb.append("参考文献：");
                for (IngredientItem category : group.warnings) {
                    sb.append(category.mechanism);
                }
            }
        }
        return sb.toString();
    }

}
