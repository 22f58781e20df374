/*
 * Shows a paged, pull-to-refresh list of drug products for one general id, loaded from
 * AppCommonApi by a background AsyncTask. onCreateView restores generalId and listMode from the
 * arguments. initViews builds the adapter and starts the first load only while pageIndex is 1;
 * otherwise it re-shows the adapterItems kept on the fragment. The refresh and load-more callbacks
 * cancel any running task and start a new one. Each LoadDrugsTask saves the paging state in
 * onPreExecute and fills fetchedItems in the background. In onPostExecute it either restores the
 * saved state on failure, or appends the results, advances pageIndex and sets hasMore.
 */
package com.ky.medical.reference.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.DrugCorpAdapter;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.AppRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

public class CatDrugCorporationsFragment extends BaseFragment {
    public AppRecyclerView recyclerView;
    public ProgressBar progressBar;
    public DrugCorpAdapter adapter;
    /**
     * Scratch list for one page. doInBackground clears and fills it, and onPostExecute copies it
     * into adapterItems.
     */
    public List<DrugSearchBean.ChildBean> fetchedItems = new ArrayList<>();
    /**
     * All loaded pages, accumulated across load-more calls. It is null until the first successful
     * load and lives on the fragment, so it outlasts a recreated view.
     */
    public List<DrugSearchBean.ChildBean> adapterItems;
    /**
     * The next page to request, starting at 1. It is incremented only after a non-empty page
     * arrives.
     */
    public int pageIndex = 1;
    /**
     * Page size sent to the server. It is also the threshold for hasMore: a page shorter than this
     * ends paging.
     */
    public int pageSize = 20;
    public boolean hasMore = false;
    public String generalId, listMode;
    /**
     * The only task kept; a new load cancels it before replacing it.
     */
    public LoadDrugsTask currentTask;

    /**
     * Values are set both on the fields and in the arguments. onCreateView reads the arguments
     * again, so they survive when the framework recreates the fragment without calling
     * newInstance.
     */
    public static CatDrugCorporationsFragment newInstance(String generalId, String listMode) {
        CatDrugCorporationsFragment fragment = new CatDrugCorporationsFragment();
        fragment.listMode = listMode;
        fragment.generalId = generalId;
        Bundle args = new Bundle();
        args.putString("generalId", generalId);
        args.putString("listMode", listMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cat_drug_list_fragment, null);
        Bundle args = getArguments();
        if (args != null) {
            generalId = args.getString("generalId");
            listMode = args.getString("listMode");
        }
        initViews(view);
        initLoadListener();
        return view;
    }

    private void initViews(View view) {
        progressBar = view.findViewById(R.id.drug_list_progress);
        progressBar.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.drug_list);
        LinearLayoutManager layoutmanageWanfa = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutmanageWanfa);
        adapter = new DrugCorpAdapter(getActivity());
        adapter.setListener(new DrugCorpAdapter.OnCorpClickListener() {
            @Override
            public void onItemClick(DrugSearchBean.ChildBean item, String functionId) {
                openDrugDetail(item);
            }
        });
        recyclerView.setAdapter(adapter);
        // pageIndex stays 1 until a non-empty page has loaded. A recreated view with pageIndex
        // above 1 therefore reuses adapterItems instead of fetching again.
        if (pageIndex == 1) {
            currentTask = new LoadDrugsTask("load_first");
            currentTask.execute();
        } else if (adapterItems != null) {
            adapter.setItems(adapterItems);
            recyclerView.setNoMore(!hasMore);
            recyclerView.setLoadingMoreEnabled(hasMore);
        }
    }

    public void initLoadListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (currentTask != null) {
                    // cancel(true) stops the older task's onPostExecute from running, so only the
                    // newest task updates the list.
                    currentTask.cancel(true);
                }
                currentTask = new LoadDrugsTask("load_pull_refresh");
                currentTask.execute();
            }

            @Override
            public void onLoadMore() {
                // When hasMore is false, load-more requests start no task.
                if (hasMore) {
                    if (currentTask != null) {
                        currentTask.cancel(true);
                    }
                    currentTask = new LoadDrugsTask("load_more");
                    currentTask.execute();
                }
            }
        });
    }

    public class LoadDrugsTask extends AsyncTask<Object, Integer, String> {
        public String taskType;
        private int previousPageIndex;
        private boolean previousHasMore;

        /**
         * 初始化临时值
         *
         * @param taskType 加载类型
         */
        public LoadDrugsTask(String taskType) {
            this.taskType = taskType;
        }

        /**
         * 初始化临时条件
         */
        @Override
        public void onPreExecute() {
            // The current state is saved before anything changes so onPostExecute can roll it back
            // on failure. load_more keeps pageIndex, so it requests the next page.
            previousPageIndex = pageIndex;
            previousHasMore = hasMore;
            if ("load_first".equals(taskType)) {
                progressBar.setVisibility(View.VISIBLE);
                pageIndex = 1;
                hasMore = false;
            } else if ("load_pull_refresh".equals(taskType)) {
                pageIndex = 1;
                hasMore = false;
            }
        }

        /**
         * 加载数据
         */
        @Override
        public String doInBackground(Object... objects) {
            try {
                // Cleared first so the list holds only this run's page.
                fetchedItems.clear();
                JSONObject jsonObjectSearchList = AppCommonApi
                        .getAllDrugDetailByGeneralId(generalId, pageIndex, pageSize, listMode);
                JSONArray jsonArraySearchListItems = jsonObjectSearchList
                        .optJSONArray(listMode.contains("Z") ? "detailList" : "items");
                for (int i = 0; i < jsonArraySearchListItems.length(); i++) {
                    JSONObject info = jsonArraySearchListItems.optJSONObject(i);
                    String genericName = info.optString("genericName");
                    if (TextUtils.isEmpty(genericName)) {
                        genericName = info.optString("name");
                    }
                    String tside = info.optString("tradeName");
                    if (TextUtils.isEmpty(tside)) {
                        tside = info.optString("trademarkName");
                    }
                    String productTitle = genericName;
                    String corporationName = info.optString("corporationName");
                    String instructionsType = info.optString("instructionsType");
                    String specificationSimple = info.optString("specificationSimple");
                    if (tside != null && !TextUtils.isEmpty(tside)) {
                        // Example: trade name "A" and generic name "B" give "A-B". With no trade
                        // name, the title is just the generic name.
                        productTitle = tside + "-" + genericName;
                    }
                    String detailId = info.optString("detailId");
                    DrugSearchBean.ChildBean drugSearchBean = new DrugSearchBean.ChildBean(detailId, productTitle,
                            corporationName, instructionsType, specificationSimple);
                    // Items whose instructionsType is "simple" are dropped. The hasMore check
                    // later counts the list after this filter.
                    if (!instructionsType.equals("simple")) {
                        fetchedItems.add(drugSearchBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception text becomes a non-null result, which onPostExecute treats as
                // failure.
                return String.valueOf(e);
            }
            // The result is null unless the load failed. The outcome is carried in fetchedItems.
            return null;
        }

        /**
         * 数据加载后的状态
         */
        @Override
        public void onPostExecute(String result) {
            // Every branch hides the progress bar and ends the matching refresh or load-more
            // indicator before checking the result.
            progressBar.setVisibility(View.GONE);
            if ("load_first".equals(taskType)) {
                progressBar.setVisibility(View.GONE);
            } else if ("load_more".equals(taskType)) {
                recyclerView.loadMoreComplete();
            } else {
                recyclerView.refreshComplete();
            }
            if (result != null) {
                // 加载失败，保留当前列表和分页状态
                pageIndex = previousPageIndex;
                hasMore = previousHasMore;
                showToast("加载失败");
                return;
            }

            // First load and pull-to-refresh replace the list; load_more appends to it.
            if ("load_first".equals(taskType) || "load_pull_refresh".equals(taskType)) {
                if (adapterItems != null) {
                    adapterItems.clear();
                } else {
                    adapterItems = new ArrayList<>();
                }
            }
            if (fetchedItems != null && fetchedItems.size() > 0) {
                // Example: 20 items set hasMore true and move pageIndex from 1 to 2; 7 items set
                // hasMore false. An empty page also sets hasMore false and leaves pageIndex
                // unchanged.
                if (fetchedItems.size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                adapterItems.addAll(fetchedItems);
                pageIndex++;
            } else {
                hasMore = false;
            }
            // Footer state follows hasMore, so load-more is disabled once the last page is
            // reached.
            recyclerView.setNoMore(!hasMore);
            if (!hasMore) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                recyclerView.setLoadingMoreEnabled(true);
            }

            // 只有一条结果时直接打开详情
            if (adapterItems.size() == 1) {
                openDrugDetail(adapterItems.get(0));
            }
            adapter.setItems(adapterItems);
        }
    }

    /**
     * Starts the detail activity with the item's detailId, then logs one plain analytics event and
     * one event with a detail parameter.
     */
    public final void openDrugDetail(DrugSearchBean.ChildBean item) {
        context.startActivity(DrugDetailMoreNetActivity.newIntent(context, item.detailId, false, ""));
        AnalyticsTracker.onEvent(DrugrefApplication.Instance, "drugs_classification_drug_details", "分类-药物详情");
        HashMap<String, String> params = new HashMap<>();
        params.put("detail", "drugs_classification_drug_details");
        AnalyticsTracker.onEventWithParams(DrugrefApplication.getInstance(), "drug_details", "药物详情", params);
    }
}
