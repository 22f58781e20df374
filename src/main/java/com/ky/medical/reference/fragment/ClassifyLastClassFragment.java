/*
 * Shows a paged drug list for one last-level category, fetched from a network API on a background
 * task, with pull-to-refresh and load-more. onCreateView calls initViews, which starts the first
 * load while pageIndex is 1 and otherwise re-shows items already held in adapterData. Each
 * LoadClassifyTask saves the paging state in onPreExecute and fetches one page into fetchedItems
 * off the main thread. In onPostExecute it either restores the saved state on error, or replaces
 * or extends adapterData, advances pageIndex and recomputes hasMore. Tapping an item, or getting a
 * single result, opens the detail screen for logged-in users and records analytics and click
 * history.
 */
package com.ky.medical.reference.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.task.AddResultClickHistoryAsyncTask;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.AppRecyclerView;

import app.adapter.DrugCorpAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

/**
 * 分类最后一级的药品列表
 */
public class ClassifyLastClassFragment extends BaseFragment {

    public ProgressBar progressBar;

    public AppRecyclerView recyclerView;

    public DrugCorpAdapter adapter;

    public String keyword;
    public String classId;

    public String firstLevelName;
    public String secondLevelName;
    public String thirdLevelName;
    public String fourthLevelName;
    public String fifthLevelName;
    public Long categoryId;

    /*
     * page
     */
    public int pageIndex = 1;
    /**
     * Also marks the end of the data: a page that yields fewer than pageSize kept items sets
     * hasMore to false.
     */
    public int pageSize = 20;
    public boolean hasMore = false;

    /**
     * Only the latest task is held here; refresh and load-more cancel it before starting a new
     * one.
     */
    public LoadClassifyTask loadTask;

    /**
     * Holds only the page from the latest request; doInBackground clears it first and
     * onPostExecute reads it on the main thread.
     */
    public List<DrugSearchBean.ChildBean> fetchedItems = new ArrayList<>();
    /**
     * Stays null until a first or refresh load succeeds; that path creates it or clears it, and
     * load_more appends to it.
     */
    public List<DrugSearchBean.ChildBean> adapterData;

    public static ClassifyLastClassFragment newInstance(String classId, String keyword,
                                                        String firstLevelName, String secondLevelName,
                                                        String thirdLevelName, String fourthLevelName, String fifthLevelName,
                                                        Long categoryId) {

        ClassifyLastClassFragment fragment = new ClassifyLastClassFragment();
        fragment.keyword = keyword;
        fragment.classId = classId;

        fragment.firstLevelName = firstLevelName;
        fragment.secondLevelName = secondLevelName;
        fragment.thirdLevelName = thirdLevelName;
        fragment.fourthLevelName = fourthLevelName;
        fragment.fifthLevelName = fifthLevelName;
        fragment.categoryId = categoryId;
        return fragment;
    }

    private void initViews(View rootView) {
        progressBar = rootView.findViewById(R.id.drug_list_progress);
        progressBar.setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.drug_list);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DrugCorpAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setListener(new DrugCorpAdapter.OnCorpClickListener() {
            @Override
            public void onItemClick(DrugSearchBean.ChildBean item, String clickPosition) {
                openDrugDetail(item, clickPosition);
            }
        });

        // Once a page has loaded, pageIndex is past 1, so a rebuilt view re-shows adapterData
        // instead of fetching again.
        if (pageIndex == 1) {
            loadTask = new LoadClassifyTask("load_first");
            loadTask.execute();
        } else if (adapterData != null) {
            adapter.setItems(adapterData);
            recyclerView.setNoMore(!hasMore);
            recyclerView.setLoadingMoreEnabled(hasMore);
        }
    }

    /**
     * 加载监听
     */
    public void bindLoadingListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // cancel(true) makes AsyncTask skip onPostExecute for the old task, so only the
                // new task updates the list.
                if (loadTask != null) loadTask.cancel(true);
                loadTask = new LoadClassifyTask("load_pull_refresh");
                loadTask.execute();
            }

            @Override
            public void onLoadMore() {
                // Load-more does nothing once the last page came back short or empty.
                if (hasMore) {
                    if (loadTask != null) loadTask.cancel(true);
                    loadTask = new LoadClassifyTask("load_more");
                    loadTask.execute();
                }
            }
        });
    }

    public class LoadClassifyTask extends AsyncTask<Object, Integer, String> {

        public String loadType;
        /**
         * Snapshot of the paging state taken before any reset, used to roll back if the request
         * fails.
         */
        private int previousPageIndex;
        private boolean previousHasMore;

        public LoadClassifyTask(String loadType) {
            this.loadType = loadType;
        }

        @Override
        public void onPreExecute() {
            previousPageIndex = pageIndex;
            previousHasMore = hasMore;
            // The first load and a refresh both restart from page 1; load_more keeps the current
            // pageIndex, which the last success already advanced.
            if ("load_first".equals(loadType)) {
                progressBar.setVisibility(View.VISIBLE);

                pageIndex = 1;
                hasMore = false;
            } else if ("load_pull_refresh".equals(loadType)) {
                pageIndex = 1;
                hasMore = false;
            }
        }

        @Override
        public String doInBackground(Object... params) {
            try {
                fetchedItems.clear();

                // Uses the pageIndex value set on the main thread in onPreExecute.
                JSONObject json = AppCommonApi.getClassifyLastClass(classId, pageIndex, pageSize, keyword);

                // If "items" is missing, optJSONArray returns null, length() throws, and the task
                // reports "error".
                JSONArray arrayData = json.optJSONArray("items");
                for (int index = 0; index < arrayData.length(); index++) {
                    JSONObject item = arrayData.optJSONObject(index);
                    String drugName = item.optString("genericName");
                    // Falls back to "name" when genericName is empty, and likewise to
                    // trademarkName for the brand.
                    if (TextUtils.isEmpty(drugName)) {
                        drugName = item.optString("name");
                    }
                    String brand = item.optString("tradeName");
                    if (TextUtils.isEmpty(brand)) brand = item.optString("trademarkName");
                    String corpName = item.optString("corporationName");
                    String type = item.optString("instructionsType");
                    String size = item.optString("specificationSimple");
                    // With a brand the shown name is brand-generic, e.g. tradeName "A" and
                    // genericName "B" give "A-B".
                    if (!(brand == null || TextUtils.isEmpty(brand))) {
                        drugName = brand + "-" + drugName;
                    }
                    DrugSearchBean.ChildBean child = new DrugSearchBean.ChildBean(item.optString("detailId"), drugName, corpName, type, size);
                    // Entries whose instructionsType is "simple" are left out, so the page count
                    // used for hasMore counts only kept items.
                    if (!(type.equals("simple")))
                        fetchedItems.add(child);

                }
            } catch (Exception exception) {
                // On a network or parse error, onPostExecute keeps the current list and paging
                // state and tells the user that loading failed.
                exception.printStackTrace();
                return "error";
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            if ("load_first".equals(loadType)) {
                progressBar.setVisibility(View.GONE);
            } else if ("load_more".equals(loadType)) {
                recyclerView.loadMoreComplete();
            } else {
                recyclerView.refreshComplete();
            }

            // A non-null result means the fetch failed: pageIndex and hasMore return to their
            // snapshot, e.g. a failed refresh from page 3 stays on page 3, and the list is left
            // unchanged.
            if (result != null) {
                pageIndex = previousPageIndex;
                hasMore = previousHasMore;
                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                return;
            }

            // First load and refresh replace the whole list; load_more appends to it.
            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                if (adapterData != null)
                    adapterData.clear();
                else
                    adapterData = new ArrayList<>();
            }

            // Example with pageSize 20: 20 kept items set hasMore true and move pageIndex from 1
            // to 2; 7 kept items set hasMore false.
            if (fetchedItems != null && fetchedItems.size() > 0) {
                if (fetchedItems.size() < pageSize) hasMore = false;
                else hasMore = true;

                adapterData.addAll(fetchedItems);

                pageIndex++;
            } else {
                hasMore = false;
            }
            recyclerView.setNoMore(!hasMore);
            if (!hasMore) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                recyclerView.setLoadingMoreEnabled(true);
            }

            // When the whole list holds exactly one drug, its detail opens at once with click
            // position "1".
            if ((adapterData.size()) == 1) {
                openDrugDetail(adapterData.get(0), "1");
            }
            adapter.setItems(adapterData);
        }
    }

    /**
     * 打开药物详情
     */
    public final void openDrugDetail(final DrugSearchBean.ChildBean item, final String clickPosition) {
        // Users who are not logged in get the login screen instead of the detail.
        if (!isLoggedIn()) {
            goLogin("", 12); // 打开登录窗口
        } else {
            context.startActivity(DrugDetailMoreNetActivity.newIntent(context, item.detailId, false, ""));

            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_classification_drug_details", "分类-药物详情");   //分类药品详情
            HashMap<String, String> eventMapValue = new HashMap<>();
            eventMapValue.put("detail", "drugs_classification_drug_details");
            AnalyticsTracker.trackEventWithParams(DrugrefApplication.getInstance(), "drug_details", "药物详情", eventMapValue);

            // History is written only when a category path exists; after the first page loads
            // pageIndex is 2, so clicking row "3" records "1_3".
            if (!TextUtils.isEmpty(firstLevelName)) {
                (new AddResultClickHistoryAsyncTask(firstLevelName, secondLevelName,
                        thirdLevelName, fifthLevelName, fourthLevelName, categoryId,
                        (pageIndex - 1) + "_" + clickPosition, "说明书", item.name, item.detailId)).execute();
            }
        }
    }

    /**
     * 创建视图
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cat_drug_list_fragment, null);


        initViews(rootView);

        // Must run after initViews, because recyclerView is assigned there.
        bindLoadingListener();

        return rootView;
    }
}
