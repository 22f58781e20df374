/*
 * Shows one tab of drug-search results in an XRecyclerView. The overview tab only displays the
 * groups handed in by the parent DrugBriefFragment; a category tab fetches its own pages. LoadTask
 * calls AppCommonApi.getSearchData with the keywords, the numeric type derived from the tab title
 * and the current page. It parses the response with the method matching the title, appends the
 * items to that category's list and exposes the list through its ExpandableGroup. The page
 * counter, hasMore and cachedTrees are shared by the loading listener, the task and
 * onActivityCreated, and result clicks are forwarded back to the parent fragment.
 */
package com.ky.medical.reference.search;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.bean.HerbPrescriptionDrugBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import app.binding3.FragmentSearchTabBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

import app.reference.entry.CategoryNode2;
import app.reference.entry.KnowledgeItem;

import drug.model.DiseaseItem;
import drug.model.DrugInstructionNet;
import drug.model.DrugItem2;
import drug.model.DrugNoticeNet;
import drug.model.Group;
import drug.model.IngredientNet;
import drug.model.InstructionItem;

import app.ui.tree.ExpandableGroup;
import app.ui.tree.SearchResultAdapter;

/**
 * 各tab
 */
public final class SearchTabFragment extends BaseFragment {
    /**
     * Set only by LoadTask.onPostExecute: true when the last page came back full (20 items). It
     * decides whether a load-more event fetches another page or switches load-more off.
     */
    public boolean hasMore;
    public FragmentSearchTabBinding binding;

    public SearchResultAdapter mAdapter;
    /**
     * Holds the trees last shown by a category tab, so onActivityCreated can show them again
     * without a request when the view is rebuilt on the same instance. Each successful load clears
     * it and adds back at most this tab's one tree, and only when that tree's list is non-empty.
     */
    public List<ExpandableGroup<Group, DrugItem2>> cachedTrees = new ArrayList<>();

    // 成分
    public List<DrugItem2> ingredientList = new ArrayList<>();
    // 说明书
    public List<DrugItem2> instructionList = new ArrayList<>();
    // FDA说明书
    public List<DrugItem2> fdaInstructionList = new ArrayList<>();
    // 用药须知
    public List<DrugItem2> medNoticeList = new ArrayList<>();
    // 适应症
    public List<DrugItem2> indicationList = new ArrayList<>();
    // 中药材
    public List<DrugItem2> herbList = new ArrayList<>();
    // 方剂
    public List<DrugItem2> prescriptionList = new ArrayList<>();
    public final List<DrugItem2> drugClassList = new ArrayList<>();
    public final List<DrugItem2> knowledgeList = new ArrayList<>();

    /**
     * Each group wraps the list field declared above it, so the lists must be declared before
     * these initializers. The lists must also never be reassigned later, only cleared and refilled
     * in place, or a group would keep showing the old list.
     */
    public ExpandableGroup<Group, DrugItem2> instructionTree = new ExpandableGroup<>(new Group("说明书", R.mipmap.ic_search_item_alias, false, 0), instructionList);
    public ExpandableGroup<Group, DrugItem2> fdaInstructionTree = new ExpandableGroup<>(new Group("FDA说明书", R.mipmap.ic_search_item_alias, false, 0), fdaInstructionList);
    public ExpandableGroup<Group, DrugItem2> medNoticeTree = new ExpandableGroup<>(new Group("用药须知", R.mipmap.ic_search_item_alias, false, 0), medNoticeList);
    public ExpandableGroup<Group, DrugItem2> indicationTree = new ExpandableGroup<>(new Group("适应症", R.mipmap.ic_search_item_disease, false, 0), indicationList);
    public ExpandableGroup<Group, DrugItem2> ingredientTree = new ExpandableGroup<>(new Group("成分", R.mipmap.ic_search_item_ingredient, false, 0), ingredientList);
    public ExpandableGroup<Group, DrugItem2> herbTree = new ExpandableGroup<>(new Group("中药材", R.mipmap.ic_crude, false, 0), herbList);
    public ExpandableGroup<Group, DrugItem2> prescriptionTree = new ExpandableGroup<>(new Group("方剂", R.mipmap.ic_crude, false, 0), prescriptionList);
    public ExpandableGroup<Group, DrugItem2> drugClassTree = new ExpandableGroup<>(new Group("药类", R.mipmap.ic_crude, false, 0), drugClassList);
    public ExpandableGroup<Group, DrugItem2> knowledgeTree = new ExpandableGroup<>(new Group("知识库", R.mipmap.ic_crude, false, 0), knowledgeList);

    /**
     * Next page to request, starting at 1. It advances after every non-null response and is reset
     * to 1 before a first load or a pull-to-refresh; for example, after two successful loads from
     * a fresh start it is 3.
     */
    public int page = 1;
    public String keywords;
    public String tip;
    public String titleName;
    /**
     * Result of mapTitleToType: 0 marks the overview tab, and any other value is a single category
     * this fragment fetches itself.
     */
    public int titleType;
    public DrugBriefFragment fragment;
    /**
     * Read only on the overview path, where it must be non-null or requireNonNull throws.
     */
    public List<? extends ExpandableGroup<Group, DrugItem2>> dataListTree;
    /**
     * Passed to the adapter with every data set and used to shift item-click positions.
     */
    public ExpandableGroup<Group, DrugItem2> specialColumnTree;

    /**
     * Leaves every reference field null and titleType at 0, so an instance built this way takes
     * the overview path with a null dataListTree.
     */
    public SearchTabFragment() {
    }

    /**
     * titleName must be non-null, because mapTitleToType switches on it. str becomes the search
     * keywords and tipci the tip shown alongside them.
     */
    public SearchTabFragment(DrugBriefFragment fragment, List<? extends ExpandableGroup<Group, DrugItem2>> dataListTree, ExpandableGroup<Group, DrugItem2> specialColumnTree, String str, String titleName, String tipci) {
        this.fragment = fragment;
        this.keywords = str;
        this.titleName = titleName;
        this.tip = tipci;
        this.titleType = mapTitleToType(titleName);
        this.dataListTree = dataListTree;
        this.specialColumnTree = specialColumnTree;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment host attaches the returned root itself.
        binding = FragmentSearchTabBinding.inflate(inflater, container, false);
        return requireBinding().getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because it creates mAdapter, which applyTrees and LoadTask both
        // use.
        initView();
        // Overview tab: shows the groups supplied by the parent and never loads. Pull-to-refresh
        // and load-more stay off, as initView left them.
        if (titleType == 0) {
            applyTrees(Objects.requireNonNull(dataListTree));
        } else {
            // Category tabs page through the search API, so both gestures are switched on here.
            requireBinding().recyclerView.setLoadingMoreEnabled(true);
            requireBinding().recyclerView.setPullRefreshEnabled(true);
            requireBinding().recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onLoadMore() {
                    // With hasMore false the load-more footer is switched off instead of another
                    // request being issued.
                    if (hasMore) {
                        new LoadTask("load_more").execute();
                    } else {
                        requireBinding().recyclerView.setLoadingMoreEnabled(false);
                    }
                }

                @Override
                public void onRefresh() {
                    // onPreExecute resets page to 1 before this task's request is made.
                    new LoadTask("load_pull_refresh").execute();
                }
            });

            // Non-empty only when this instance already loaded data, for example when its view was
            // destroyed and created again; the earlier results are then shown without a request.
            if (cachedTrees.size() > 0) {
                applyTrees(cachedTrees);
            } else {
                // Reset so a first load always asks for page 1, even if earlier loads advanced the
                // counter.
                page = 1;
                new LoadTask("load_first").execute();
            }
        }
    }

    public final FragmentSearchTabBinding getBinding() {
        return binding;
    }

    public final void setBinding(FragmentSearchTabBinding binding) {
        this.binding = binding;
    }

    /**
     * Throws NullPointerException if called before onCreateView has set the binding.
     */
    public final FragmentSearchTabBinding requireBinding() {
        return Objects.requireNonNull(binding);
    }

    /**
     * Turns the tab title into the numeric category sent to the search API; any title not listed,
     * including the overview tab's, gives 0. For example, "药类" gives 8 and "FDA说明书" gives 10.
     */
    public final int mapTitleToType(String titleName) {
        switch (titleName) {
            case "说明书":
                return 1;
            case "用药须知":
                return 2;
            case "适应症":
                return 3;
            case "成分":
                return 4;
            case "中药材":
                return 5;
            case "方剂":
                return 6;
            case "药类":
                return 8;
            case "知识库":
                return 9;
            case "FDA说明书":
                return 10;
            default:
                return 0;
        }
    }

    /**
     * Fetches one page for the current tab. mLoadType is "load_first", "load_pull_refresh" or
     * "load_more": the first two replace the shown results, and the last appends to them.
     */
    public final class LoadTask extends AsyncTask<Object, Integer, JSONObject> {
        public final String mLoadType;

        public LoadTask(String loadType) {
            mLoadType = loadType;
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            // Any exception from the request is printed and becomes a null result, which
            // onPostExecute treats as a failed load.
            JSONObject response = null;
            try {
                // Reads keywords, titleType and page as they stand when the background step runs.
                // 20 is the page size, and the hasMore test in onPostExecute uses the same number.
                response = AppCommonApi.getSearchData(UserUtils.getUserId(), keywords, titleType, 20, page, 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return response;
        }

        @Override
        public void onPostExecute(JSONObject response) {
            // On failure only the indicators are ended; the lists, page and hasMore keep their
            // values, so the next load-more or refresh asks for the same page again.
            if (response == null) {
                requireBinding().progress.setVisibility(View.GONE);
                requireBinding().recyclerView.refreshComplete();
                requireBinding().recyclerView.loadMoreComplete();
                return;
            }
            // Cleared before the switch so it ends up holding just this tab's tree, or nothing if
            // the tab has no results.
            cachedTrees.clear();
            LinkedHashSet<DrugItem2> extra;
            // Only full reloads empty the lists; a load-more keeps them so the new page is
            // appended after the earlier ones.
            if ("load_first".equals(mLoadType) || "load_pull_refresh".equals(mLoadType)) {
                instructionList.clear();
                fdaInstructionList.clear();
                medNoticeList.clear();
                indicationList.clear();
                ingredientList.clear();
                prescriptionList.clear();
                herbList.clear();
                drugClassList.clear();
                knowledgeList.clear();
            }
            // At most one case matches. A title outside these cases leaves cachedTrees empty,
            // though the overview tab never starts this task.
            switch (titleName) {
                case "说明书": {
                    extra = parseInstructions(response);
                    // A full page means more may follow: 20 items gives true, while 19 items, or
                    // an empty set from a failed parse, gives false. page advances whatever the
                    // count, and every case below follows the same steps.
                    hasMore = extra.size() > 0 && extra.size() >= 20;
                    page++;
                    instructionList.addAll(extra);
                    // Called right after the backing list grows and before the tree is added to
                    // cachedTrees and handed to the adapter.
                    instructionTree.syncAllFromVisible();
                    if (instructionList.size() > 0) {
                        cachedTrees.add(instructionTree);
                    }
                }
                break;
                case "FDA说明书": {
                    // Same steps as the instruction case, but the items are built as
                    // InstructionItem, which has no specification field.
                    extra = parseFdaInstructions(response);
                    hasMore = extra.size() > 0 && extra.size() >= 20;
                    page++;
                    fdaInstructionList.addAll(extra);
                    fdaInstructionTree.syncAllFromVisible();
                    if (fdaInstructionList.size() > 0) {
                        cachedTrees.add(fdaInstructionTree);
                    }
                }
                break;
                case "用药须知": {
                    extra = parseMedNotices(response);
                    hasMore = extra.size() > 0 && extra.size() >= 20;
                    page++;
                    medNoticeList.addAll(extra);
                    medNoticeTree.syncAllFromVisible();
                    if (medNoticeList.size() > 0) {
                        cachedTrees.add(medNoticeTree);
                    }
                }
                break;
                case "适应症": {
                    extra = parseIndications(response);
                    hasMore = extra.size() > 0 && extra.size() >= 20;
                    page++;
                    indicationList.addAll(extra);
                    indicationTree.syncAllFromVisible();
                    if (indicationList.size() > 0) {
                        cachedTrees.add(indicationTree);
                    }
                }
                break;
                case "成分": {
                    extra = parseIngredients(response);
                    hasMore = extra.size() > 0 && extra.size() >= 20;
                    page++;
                    ingredientList.addAll(extra);
                    ingredientTree.syncAllFromVisible();
                    if (ingredientList.size() > 0) {
                        cachedTrees.add(ingredientTree);
                    }
                }
                break;
                case "方剂": {
                    extra = parsePrescriptions(response);
                    hasMore = extra.size() > 0 && extra.size() >= 20;
                    page++;
                    prescriptionList.addAll(extra);
                    prescriptionTree.syncAllFromVisible();
                    if (prescriptionList.size() > 0) {
                        cachedTrees.add(prescriptionTree);
                    }
                }
                break;
                case "中药材": {
                    extra = parseHerbBeans(response);
                    hasMore = extra.size() > 0 && extra.size() >= 20;
                    page++;
                    herbList.addAll(extra);
                    herbTree.syncAllFromVisible();
                    if (herbList.size() > 0) {
                        cachedTrees.add(herbTree);
                    }
                }
                break;
                case "药类": {
                    extra = parseCategoryTree(response);
                    hasMore = extra.size() > 0 && extra.size() >= 20;
                    page++;
                    drugClassList.addAll(extra);
                    drugClassTree.syncAllFromVisible();
                    if (drugClassList.size() > 0) {
                        cachedTrees.add(drugClassTree);
                    }
                }
                break;
                case "知识库": {
                    extra = parseKnowledge(response);
                    hasMore = extra.size() > 0 && extra.size() >= 20;
                    page++;
                    knowledgeList.addAll(extra);
                    knowledgeTree.syncAllFromVisible();
                    if (knowledgeList.size() > 0) {
                        cachedTrees.add(knowledgeTree);
                    }
                }
                break;
            }
            // A short page switches the footer off, so onLoadMore is not called again until a
            // refresh brings back a full page and turns it back on.
            requireBinding().recyclerView.setLoadingMoreEnabled(hasMore);
            // Re-sends the whole accumulated list each time, not only the page just loaded.
            applyTrees(cachedTrees);
            requireBinding().progress.setVisibility(View.GONE);
            if (requireBinding().recyclerView != null) {
                // Both the refresh and the load-more indicators are ended regardless of mLoadType.
                requireBinding().recyclerView.refreshComplete();
            }
            if (requireBinding().recyclerView != null) {
                requireBinding().recyclerView.loadMoreComplete();
            }
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the page reset below is seen by
            // the request. A first load shows the full progress view, a pull-refresh hides it, and
            // load_more changes nothing here.
            if ("load_first".equals(mLoadType)) {
                requireBinding().progress.setVisibility(View.VISIBLE);
            } else if ("load_pull_refresh".equals(mLoadType)) {
                requireBinding().progress.setVisibility(View.GONE);
                page = 1;
            }
        }
    }

    private void initView() {
        // Both gestures start off; onActivityCreated turns them on only for category tabs.
        requireBinding().recyclerView.setPullRefreshEnabled(false);
        requireBinding().recyclerView.setLoadingMoreEnabled(false);
        mAdapter = new SearchResultAdapter(getContext());
        requireBinding().recyclerView.setAdapter(mAdapter);
        // Logs the analytics event and then asks the parent fragment to run a new search for the
        // clicked keyword.
        mAdapter.setOnMoreClickListener(keyword -> {
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "searchresults_still_search_click", "搜索结果页-仍搜索关键词点击");
            fragment.search(keyword, 1);
        });
        // Result clicks are forwarded with this tab's titleName so the parent's listener knows
        // which category the item came from; nothing happens if no listener is set.
        mAdapter.setOnChildClickListener((DrugItem2 item, String keyword) -> {
            DrugBriefFragment.ItemClickListener listener = fragment.getItemClickListener();
            if (listener != null) {
                listener.onItemClick(item, keyword, titleName);
            }
        });
        // Extra events from the adapter are passed on unchanged to the parent's tab listener, if
        // one is set.
        mAdapter.setExtraListener((String s, String value) -> {
            SearchResultAdapter.OnExtraListener listener = fragment.getTabListener();
            if (listener != null) {
                listener.onExtra(s, value);
            }
        });
        // the overview lists a special column first, as a group without a tab of its own
        mAdapter.setOnItemClickListener(position -> fragment.selectPage(specialColumnTree.getChildren().isEmpty() ? position : position - 1));
        // Opens the search feedback screen; the null check skips this once the fragment is no
        // longer attached to an activity.
        requireBinding().emptyLayout.submitDrug.setOnClickListener(v -> {
            Context activity = getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(getActivity(), SearchFeedbackActivity.class));
            }
        });
    }

    /**
     * Each parse method reads "page" (0 when absent) and the "items" array, and tags every item
     * with that page and its index i. A missing "items" key or a non-object entry stops parsing
     * and keeps the items built so far. Here the name joins the parent name and the generic name:
     * parent "A" and generic "B" give "A>B", and a missing field contributes an empty string.
     */
    public final LinkedHashSet<DrugItem2> parseCategoryTree(JSONObject response) {
        int nPage = response.optInt("page");
        LinkedHashSet<DrugItem2> extra = new LinkedHashSet<>();
        try {
            JSONArray items = response.getJSONArray("items");
            for (int i = 0, size = items.length(); i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                int id = item.optInt("id");
                String categoryTreeCode = item.optString("categoryTreeCode");
                String categoryTreeParentName = item.optString("categoryTreeParentName");
                String genericName = item.optString("genericName");
                boolean categoryTreeLeafNode = item.optBoolean("categoryTreeLeafNode");

                CategoryNode2 node = new CategoryNode2();
                node.detailId = String.valueOf(id);
                node.name = categoryTreeParentName + ">" + genericName;
                node.code = categoryTreeCode;
                node.leafNode = categoryTreeLeafNode;
                node.page = nPage;
                node.pos = i;
                extra.add(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Crude-herb entries keep only the id, read as a string, and the generic name.
     */
    public final LinkedHashSet<DrugItem2> parseHerbBeans(JSONObject response) {
        int nPage = response.optInt("page");
        LinkedHashSet<DrugItem2> extra = new LinkedHashSet<>();
        try {
            JSONArray items = response.getJSONArray("items");
            for (int i = 0, size = items.length(); i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String id = item.optString("id");
                String genericName = item.optString("genericName");

                HerbCurdeDrugBean node = new HerbCurdeDrugBean();
                node.genericId = id;
                node.genericName = genericName;
                node.page = nPage;
                node.pos = i;
                extra.add(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Each disease item gets its name plus the fixed values "" and 1, along with the page and the
     * index.
     */
    public final LinkedHashSet<DrugItem2> parseIndications(JSONObject response) {
        int nPage = response.optInt("page");
        LinkedHashSet<DrugItem2> extra = new LinkedHashSet<>();
        try {
            JSONArray items = response.getJSONArray("items");
            for (int i = 0, size = items.length(); i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String name = item.optString("name");

                DiseaseItem node = new DiseaseItem(name, "", 1, nPage, i);
                extra.add(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Keeps the brand, generic and maker names, yuanYanTag (0 when absent) and the short
     * specification; two constructor slots are filled with empty strings.
     */
    public final LinkedHashSet<DrugItem2> parseInstructions(JSONObject response) {
        int nPage = response.optInt("page");
        LinkedHashSet<DrugItem2> extra = new LinkedHashSet<>();
        try {
            JSONArray items = response.getJSONArray("items");
            for (int i = 0, size = items.length(); i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String id = item.optString("id");
                String trademarkName = item.optString("trademarkName");
                String genericName = item.optString("genericName");
                String corporationName = item.optString("corporationName");
                int yuanYanTag = item.optInt("yuanYanTag");
                String specificationSimple = item.optString("specificationSimple");
                DrugInstructionNet node = new DrugInstructionNet(id, trademarkName, "", genericName, "", corporationName, specificationSimple, yuanYanTag, nPage, i);
                extra.add(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Same fields as parseInstructions except specificationSimple, built as InstructionItem.
     */
    public final LinkedHashSet<DrugItem2> parseFdaInstructions(JSONObject response) {
        int nPage = response.optInt("page");
        LinkedHashSet<DrugItem2> extra = new LinkedHashSet<>();
        try {
            JSONArray items = response.getJSONArray("items");
            for (int i = 0, size = items.length(); i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String id = item.optString("id");
                String trademarkName = item.optString("trademarkName");
                String genericName = item.optString("genericName");
                String corporationName = item.optString("corporationName");
                int yuanYanTag = item.optInt("yuanYanTag");
                InstructionItem node = new InstructionItem(id, trademarkName, "", genericName, "", corporationName, yuanYanTag, nPage, i);
                extra.add(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Fields land under different names: department goes to title, entryId (0 when absent) to
     * sortIndex, the page number to level and the index to rank.
     */
    public final LinkedHashSet<DrugItem2> parseKnowledge(JSONObject response) {
        int nPage = response.optInt("page");
        LinkedHashSet<DrugItem2> extra = new LinkedHashSet<>();
        try {
            JSONArray items = response.getJSONArray("items");
            for (int i = 0, size = items.length(); i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String name = item.optString("name");
                String department = item.optString("department");
                int entryId = item.optInt("entryId");
                KnowledgeItem node = new KnowledgeItem();
                node.name = name;
                node.title = department;
                node.sortIndex = entryId;
                node.level = nPage;
                node.rank = i;
                extra.add(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Only the id and the generic name are kept for each notice.
     */
    public final LinkedHashSet<DrugItem2> parseMedNotices(JSONObject response) {
        int nPage = response.optInt("page");
        LinkedHashSet<DrugItem2> extra = new LinkedHashSet<>();
        try {
            JSONArray items = response.getJSONArray("items");
            for (int i = 0, size = items.length(); i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String id = item.optString("id");
                String genericName = item.optString("genericName");
                DrugNoticeNet node = new DrugNoticeNet(id, genericName, nPage, i);
                extra.add(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Same shape as parseMedNotices, built as IngredientNet.
     */
    public final LinkedHashSet<DrugItem2> parseIngredients(JSONObject response) {
        int nPage = response.optInt("page");
        LinkedHashSet<DrugItem2> extra = new LinkedHashSet<>();
        try {
            JSONArray items = response.getJSONArray("items");
            for (int i = 0, size = items.length(); i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String id = item.optString("id");
                String genericName = item.optString("genericName");

                IngredientNet node = new IngredientNet(id, genericName, nPage, i);
                extra.add(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * Same fields as parseHerbBeans, built as HerbPrescriptionDrugBean.
     */
    public final LinkedHashSet<DrugItem2> parsePrescriptions(JSONObject response) {
        int nPage = response.optInt("page");
        LinkedHashSet<DrugItem2> extra = new LinkedHashSet<>();
        try {
            JSONArray items = response.getJSONArray("items");
            for (int i = 0, size = items.length(); i < size; i++) {
                JSONObject item = items.getJSONObject(i);
                String id = item.optString("id");
                String genericName = item.optString("genericName");

                HerbPrescriptionDrugBean node = new HerbPrescriptionDrugBean();
                node.genericId = id;
                node.genericName = genericName;
                node.page = nPage;
                node.pos = i;
                extra.add(node);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }

    /**
     * The raw List cast lets the wildcard-typed list reach setData. Callers pass either
     * dataListTree or cachedTrees, and mAdapter must already exist, so this can only run after
     * initView. The keywords and tip are re-sent with every data set.
     */
    public final void applyTrees(List<? extends ExpandableGroup<Group, DrugItem2>> trees) {
        mAdapter.setData((List) trees, titleName, specialColumnTree);
        mAdapter.setKeywords(keywords, tip);
    }
}
