/*
 * Shows a paged list of drug manual entries for one generalId, loaded from AppCommonApi by an
 * AsyncTask, with pull-to-refresh and load-more. onCreateView restores generalId, initViews builds
 * the list and starts the first load, and initLoadingListener wires refresh and load-more to new
 * tasks. Each DrugLoadTask sets page and hasMore before running, fills pageItems in the
 * background, then merges them into drugList on the UI thread and advances page. The loadTask
 * field holds the latest task; refresh and load-more cancel it before starting another.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.AppRecyclerView;

import app.adapter.DrugSearchAdapter3;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RelatedManualsFragment extends BaseFragment {
    public AppRecyclerView recyclerView;
    public List<DrugSearchBean.ChildBean> drugList;

    public String generalId;

    public DrugSearchAdapter3 adapter;
    public ProgressBar progressBar;

    /**
     * Buffer for a single page, cleared at the start of every background run and read in
     * onPostExecute.
     */
    public List<DrugSearchBean.ChildBean> pageItems = new ArrayList<>();
    /**
     * Number of the next page to request; it starts at 1 and only grows after a non-empty page
     * arrives.
     */
    public int page = 1;
    public int pageSize = 20;
    public boolean hasMore = false;
    public DrugLoadTask loadTask;

    private void initViews(View baseView) {
        progressBar = (ProgressBar) baseView.findViewById(R.id.drug_list_progress);
        progressBar.setVisibility(View.GONE);
        recyclerView = baseView.findViewById(R.id.drug_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DrugSearchAdapter3(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setListener(this::onDrugClicked);

        // Page 1 means no page has been kept yet, so the view needs a fresh load. Otherwise the
        // view is being rebuilt after earlier loads and the kept drugList is shown again without a
        // network call.
        if (page == 1) {
            loadTask = new DrugLoadTask("load_first");
            loadTask.execute();
        } else if (drugList != null) {
            adapter.setItems(drugList);
            recyclerView.setNoMore(!hasMore);
            recyclerView.setLoadingMoreEnabled(hasMore);
        }
    }

    public static RelatedManualsFragment newInstance(String generalId) {
        RelatedManualsFragment fragment = new RelatedManualsFragment();
        // generalId is also put into the arguments so onCreateView can restore it when the
        // fragment is recreated through its no-argument constructor.
        fragment.generalId = generalId;
        Bundle args = new Bundle();
        args.putString("generalId", generalId);
        fragment.setArguments(args);
        return fragment;
    }

    private void startDrugDetail(DrugSearchBean.ChildBean bean) {
        // Opens the detail screen by detailId, then logs two analytics events for the same tap.
        context.startActivity(DrugDetailMoreNetActivity.newIntent(context, bean.detailId, false, ""));
        AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_classification_drug_details", "分类-药物详情");
        HashMap<String, String> map = new HashMap<>();
        map.put("detail", "drugs_classification_drug_details");
        AnalyticsTracker.trackEventWithParams(DrugrefApplication.getInstance(), "drug_details", "药物详情", map);

    }

    public void initLoadingListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A cancelled AsyncTask skips onPostExecute, so the earlier task's page is never
                // merged into the list.
                if (loadTask != null)
                    loadTask.cancel(true);
                loadTask = new DrugLoadTask("load_pull_refresh");
                loadTask.execute();
            }

            @Override
            public void onLoadMore() {
                // Once a short or empty page has cleared hasMore, load-more requests do nothing.
                if (hasMore) {
                    if (loadTask != null)
                        loadTask.cancel(true);
                    loadTask = new DrugLoadTask("load_more");
                    loadTask.execute();
                }
            }
        });
    }

    public class DrugLoadTask extends AsyncTask<Object, Integer, String> {

        public String loadType;

        public DrugLoadTask(String loadType) {
            this.loadType = loadType;
        }

        @Override
        public void onPreExecute() {
            // First load and refresh both restart at page 1; load_more leaves page as the last
            // onPostExecute set it.
            if ("load_first".equals(loadType)) {
                progressBar.setVisibility(View.VISIBLE);
                page = 1;
                hasMore = false;
            } else if ("load_pull_refresh".equals(loadType)) {
                page = 1;
                hasMore = false;
            }
        }

        @Override
        public String doInBackground(Object... params) {
            try {
                pageItems.clear();
                String currentLanguage = "";
                JSONObject data = AppCommonApi.getAllDrugDetailByGeneralId(generalId,
                        page,
                        pageSize, currentLanguage);
                // If "items" is absent, jsonArray is null and length() throws. The catch below
                // then leaves pageItems empty, which onPostExecute treats as no more data.
                JSONArray jsonArray = data.optJSONArray("items");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    String genericName = jsonObject.optString("genericName");
                    String tradeName = jsonObject.optString("tradeName");
                    String manufacturer = jsonObject.optString("corporationName");
                    String type = jsonObject.optString("instructionsType");
                    String specificationSimple = jsonObject.optString("specificationSimple");
                    // When both names are present they are joined, for example trade name "X" and
                    // generic name "Y" give "X-Y".
                    if (tradeName != null && !TextUtils.isEmpty(tradeName)) {
                        genericName = tradeName + "-" + genericName;
                    }
                    final DrugSearchBean.ChildBean item = new DrugSearchBean.ChildBean(
                            jsonObject.optString("detailId"),
                            genericName,
                            manufacturer,
                            type,
                            specificationSimple);
                    // Entries whose type is "simple" are dropped. The size check in onPostExecute
                    // counts only the kept entries.
                    if (!type.equals("simple")) {
                        pageItems.add(item);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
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

            // First load and refresh replace the list contents; load_more keeps them and appends.
            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                if (drugList != null) {
                    drugList.clear();
                } else {
                    drugList = new ArrayList<>();
                }
            }

            // With pageSize 20, a page of 20 kept items sets hasMore true and moves page from 1 to
            // 2. A page of 7 sets it false, and page still advances.
            if (pageItems != null && pageItems.size() > 0) {
                if (pageItems.size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                drugList.addAll(pageItems);
                page++;
            } else {
                hasMore = false;
            }

            // The footer shows "no more" and load-more is disabled whenever the last page was
            // short or empty.
            recyclerView.setNoMore(!hasMore);
            if (!hasMore) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                recyclerView.setLoadingMoreEnabled(true);
            }

            // A single result opens its detail page directly
            if (drugList.size() == 1) {
                // This check runs after every load, so a refresh that again yields exactly one
                // item opens the detail screen again.
                startDrugDetail(drugList.get(0));
            }
            // The adapter receives the drugList instance itself, which later loads clear and
            // refill.
            adapter.setItems(drugList);
        }
    }

    public final void onDrugClicked(DrugSearchBean.ChildBean childBean) {
        startDrugDetail(childBean);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.cat_drug_list_fragment, null);
        // After recreation the field is null while the arguments still carry the id set in
        // newInstance.
        if (generalId == null && getArguments() != null) {
            generalId = getArguments().getString("generalId");
        }
        initViews(baseView);
        initLoadingListener();
        return baseView;
    }
}
