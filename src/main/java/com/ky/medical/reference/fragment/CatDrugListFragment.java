/*
 * Shows one category's entries as a paged list with pull-to-refresh and load-more, and reports a
 * tapped entry to the host through OnDrugSelectedListener. Each page comes from AppCommonApi in a
 * DrugListLoadTask. Its onPreExecute snapshots and resets the paging state, doInBackground fills
 * pageItems off the main thread, and onPostExecute merges them into items, advances page and sets
 * hasMore. The fragment and the task share page, hasMore, items and pageItems. Only one task is
 * kept in loadTask, and each new request cancels the previous one.
 */
package com.ky.medical.reference.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.IConfig;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.AppRecyclerView;

import androidx.annotation.NonNull;

import app.adapter.DrugCategoryAdapter2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

import app.http2.StringUtils;

import app.reference.entry.CategoryNode2;

/**
 * 药品分类列表fragment
 */
public class CatDrugListFragment extends BaseFragment implements IConfig {

    public AppRecyclerView recyclerView;
    public DrugCategoryAdapter2 adapter;
    /**
     * Every row loaded since the last first load or refresh. It stays null until a load succeeds
     * and is handed to the adapter after each successful load.
     */
    public List<CategoryNode2> items;
    public ProgressBar progressBar;

    public String categoryCode;
    public OnDrugSelectedListener listener;

    public DrugListLoadTask loadTask;
    /**
     * Holds only the rows of the latest request. doInBackground clears and refills it, and
     * onPostExecute appends it to items.
     */
    public List<CategoryNode2> pageItems = new ArrayList<>();

    /**
     * One-based number of the next page to request. It only advances after a successful, non-empty
     * page.
     */
    public int page = 1;
    public int pageSize = 20;
    public boolean hasMore = false; // 默认没有更多数据
    /**
     * Index of this fragment's tab in the host's tab list. It is passed back with each click so
     * the host knows which later tabs to drop.
     */
    public int tabIndex;


    private void initViews(View view) {
        recyclerView = (AppRecyclerView) view.findViewById(R.id.drug_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.removeItemDecorationAt(0);

        adapter = new DrugCategoryAdapter2(getActivity());
        recyclerView.setAdapter(adapter);
        // Clicks on a row are routed to onItemClick, which forwards them to the host listener.
        adapter.setListener(item -> {
            CatDrugListFragment.this.onItemClick(item);
        });

        progressBar = (ProgressBar) view.findViewById(R.id.drug_list_progress);
    }

    public static CatDrugListFragment newInstance(String categoryCode, int tabIndex) {
        CatDrugListFragment fragment = new CatDrugListFragment();
        // Kept in the arguments too, so a fragment the system re-creates reads them in onCreateView.
        Bundle args = new Bundle();
        args.putString("categoryCode", categoryCode);
        args.putInt("tabIndex", tabIndex);
        fragment.setArguments(args);
        fragment.categoryCode = categoryCode;
        fragment.tabIndex = tabIndex;
        return fragment;
    }


    /**
     * Each gesture cancels the running task before starting another. A cancelled AsyncTask skips
     * onPostExecute, so an older response cannot overwrite page, hasMore or items once a newer
     * request has begun.
     */
    public void initLoadListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 刷新任务
                if (loadTask != null) {
                    loadTask.cancel(true);
                }
                loadTask = new DrugListLoadTask("load_pull_refresh");
                loadTask.execute();
            }

            @Override
            public void onLoadMore() {
                // With hasMore false, a load-more gesture starts no request.
                if (hasMore) {
                    // 加载任务
                    if (loadTask != null) {
                        loadTask.cancel(true);
                    }
                    loadTask = new DrugListLoadTask("load_more");
                    loadTask.execute();
                }
            }
        });
    }


    public final void onItemClick(CategoryNode2 categoryNode2) {
        // The numeric id is sent as a string, and categoryCode is sent as the parent code with
        // this tab's index.
        listener.onItemSelected(categoryNode2.name, String.valueOf(categoryNode2.id), this.tabIndex, this.categoryCode);
        AnalyticsTracker.onEvent(DrugrefApplication.Instance,
                "sort_list_click", "药-分类-列表点击");
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(OnDrugSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cat_drug_list_fragment, container, false);
        // The arguments replace the fields set in newInstance, so a re-created fragment gets the
        // same code and index.
        categoryCode = getArguments().getString("categoryCode");
        tabIndex = getArguments().getInt("tabIndex");
        initViews(view);
        initLoadListener();
        // page stays 1 until a non-empty page arrives, so a view built before then starts a fresh
        // first load. Otherwise the items already held by this instance are bound again without a
        // request.
        if (page == 1) {
            // 第一次进入界面，加载第一页数据
            loadTask = new DrugListLoadTask("load_first");
            loadTask.execute();
        } else {
            // 视图重建时恢复已加载的数据
            adapter.setItems(items);
            recyclerView.setNoMore(!hasMore);
            recyclerView.setLoadingMoreEnabled(hasMore);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending onPostExecute from touching the views and adapter of a
        // destroyed fragment.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static interface OnDrugSelectedListener {
        void onItemSelected(String name, String id, int tabIndex, String parentCode);
    }

    /**
     * 药品名字加载器
     */
    public class DrugListLoadTask extends AsyncTask<Object, Integer, String> {

        /**
         * 加载类型
         * load_first 第一次加载
         * load_more  加载更多
         * load_pull_refresh   下拉刷新
         */
        public String loadType;
        /**
         * Snapshot of page and hasMore taken before the request, restored in onPostExecute if the
         * request fails.
         */
        private int previousPage;
        private boolean previousHasMore;
        public DrugListLoadTask(String loadType) {
            this.loadType = loadType;
        }

        /**
         * Runs on the main thread before the request. load_more keeps the current page, so it
         * fetches the next one, while the other two types restart from page 1.
         */
        @Override
        public void onPreExecute() {
            previousPage = page;
            previousHasMore = hasMore;
            if ("load_first".equals(loadType)) {
                // 第一次进入，显示加载的progressbar
                progressBar.setVisibility(View.VISIBLE);
                page = 1;
                hasMore = false;
            } else if ("load_pull_refresh".equals(loadType)) {
                // 下拉刷新操作
                page = 1;
                hasMore = false;
            }
        }

        @Override
        public String doInBackground(Object... objects) {
            try {
                // If the request or parsing throws, onPostExecute keeps the list and paging state
                // and tells the user. An empty page leads onPostExecute to set hasMore to false.
                pageItems.clear();
                JSONObject jsonObject = AppCommonApi.getListDrugCateLastPreparation(categoryCode, page, pageSize);
                JSONArray jsonArray = jsonObject.optJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.optJSONObject(i);
                    CategoryNode2 categoryNode = new CategoryNode2();
                    // A category code containing "Z" reads preparation name and id; any other code
                    // reads parent drug name and id.
                    if (categoryCode.contains("Z")) {
                        categoryNode.name = object.optString("preparationName");
                        categoryNode.id = object.optInt("preparationId");
                    } else {
                        categoryNode.name = object.optString("parentDrugName");
                        categoryNode.id = object.optInt("parentDrugId");
                    }

                    // detailId is left unset on the node when the response has none or an empty
                    // one.
                    String detailId = object.optString("detailId");
                    if (StringUtils.isNotEmpty(detailId)) {
                        categoryNode.detailId = object.optString("detailId");
                    }
                    pageItems.add(categoryNode);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return String.valueOf(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            // 停止加载, 进度条消失
            if ("load_first".equals(loadType)) {
                progressBar.setVisibility(View.GONE);
            } else if ("load_more".equals(loadType)) {
                recyclerView.loadMoreComplete();
            } else {
                recyclerView.refreshComplete();
            }
            // For example, a failed refresh from page 3: onPreExecute set page to 1, and here page
            // goes back to 3 and hasMore to its old value. items is untouched because it is only
            // cleared below.
            if (s != null) {
                // 加载失败，保留当前列表和分页状态
                page = previousPage;
                hasMore = previousHasMore;
                showToast("加载失败");
                return;
            }


            // Only first loads and refreshes start a new list; load_more appends to what is
            // already shown.
            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                if (items != null) {
                    items.clear();
                } else {
                    items = new ArrayList<>();
                }
            }


            // With pageSize 20, a page of 20 rows sets hasMore true and moves page from 1 to 2. A
            // page of 7 sets hasMore false and page still advances. An empty page leaves page
            // unchanged.
            if (pageItems != null && pageItems.size() > 0) {
                if (pageItems.size() < pageSize) {
                    hasMore = false; // 没有更多数据了
                } else {
                    hasMore = true; // 可能有更多数据
                }
                items.addAll(pageItems);
                page++;
            } else {
                hasMore = false; // 没有更多数据了
            }
            // The footer state and the load-more trigger both follow hasMore, so a short or empty
            // page stops further load-more gestures.
            recyclerView.setNoMore(!hasMore);
            if (!hasMore) {
                // 没有更多数据，不用再触发上拉加载数据了
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                recyclerView.setLoadingMoreEnabled(true);
            }
            adapter.setItems(items);

        }
    }
}
