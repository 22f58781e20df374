/*
 * Shows a paged list of recently updated drugs with pull-to-refresh and load-more. Each load runs
 * a LoadTask: onPreExecute resets paging for first or refresh loads, doInBackground fetches and
 * decrypts the current page, and onPostExecute parses it, fills drugList, advances page and
 * switches load-more on or off. Only the task in loadTask is tracked, and refresh or load-more
 * cancels it before starting a new one. Tapping an item opens a drug detail screen, or, for a
 * nonzero flag, a notice page that needs login; the cached login state is refreshed in onResume.
 */
package com.ky.medical.reference.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import drug.ui.DrugUpdateAdapter;

import analytics.AnalyticsTracker;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.search.DrugSearchActivity;
import com.ky.medical.reference.view.AppRecyclerView;

import app.util.CryptoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.model.DrugDetail;

import app.helper.ItemListParser;

import app.drug.DrugPermissionUtil;

import app.http2.UrlIntents;

public class DrugDataUpdateActivity extends BaseActivity {

    public AppRecyclerView recyclerView;

    public DrugUpdateAdapter adapter;

    public ProgressBar progressBar;

    public LinearLayout noDataLayout;

    /**
     * Null until the first parsed page; the adapter is built with null and receives the list
     * through setItems.
     */
    public ArrayList<DrugDetail> drugList;

    /**
     * A page shorter than this marks the end of the data.
     */
    public int pageSize = 20;

    /**
     * The next page to request; reset to 1 by first and refresh loads and incremented after each
     * non-empty page.
     */
    public int page = 1;

    public boolean hasMore = false;

    /**
     * Cached login state, refreshed in onResume and read by checkLogin.
     */
    public boolean loggedIn = true;

    /**
     * loadType is "load_first", "load_pull_refresh" or "load_more", and it selects both the reset
     * done before loading and the widget completed afterwards.
     */
    public class LoadTask extends AsyncTask<Object, Integer, String> {
        public String loadType;
        public Exception exception;

        public LoadTask(String loadType) {
            this.loadType = loadType;
        }

        /**
         * This runs on the UI thread before doInBackground, so resetting page here makes first and
         * refresh loads request page 1; load_more leaves page as it is.
         */
        @Override
        public void onPreExecute() {
            if ("load_first".equals(loadType)) {
                progressBar.setVisibility(View.VISIBLE);
                page = 1;
                hasMore = false;
            } else if ("load_pull_refresh".equals(loadType)) {
                noDataLayout.setVisibility(View.GONE);
                page = 1;
                hasMore = false;
            }
        }

        /**
         * Any failure is kept in exception and null is returned, which onPostExecute handles like
         * an empty response.
         */
        @Override
        public String doInBackground(Object... params) {
            String result = null;
            try {
                String encStr = DorvebexDrugApi.getUpdatedDrugsInRecent(page);
                if (!TextUtils.isEmpty(encStr)) {
                    result = CryptoUtils.decrypt(encStr, "bnpxN3EwRmg0N09kcFhzRQ");
                }
            } catch (Exception e) {
                exception = e;
            }
            return result;
        }

        /**
         * First loads hide the progress bar, load_more ends the footer, and any other type ends
         * the refresh header.
         */
        @Override
        public void onPostExecute(String result) {
            if ("load_first".equals(loadType)) {
                progressBar.setVisibility(View.GONE);
            } else if ("load_more".equals(loadType)) {
                recyclerView.loadMoreComplete();
            } else {
                recyclerView.refreshComplete();
            }

            // A null result shows the no-data layout and leaves the list, page and hasMore
            // unchanged.
            if (result == null) {
                noDataLayout.setVisibility(View.VISIBLE);
                return;
            }

            ArrayList<DrugDetail> list;

            // A parse failure shows its message as a toast and leaves the current list as it is.
            try {
                list = ItemListParser.parseList(result);
            } catch (Exception e) {
                showToast(e.getMessage());
                return;
            }

            // Only first and refresh loads clear the list; load_more appends to it.
            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                if (drugList != null) {
                    drugList.clear();
                } else {
                    drugList = new ArrayList<DrugDetail>();
                }
            }

            // With pageSize 20: page 1 returns 20 items, so hasMore is true and page becomes 2;
            // page 2 returns 7, so hasMore is false and page becomes 3; an empty page sets hasMore
            // false without advancing page.
            if (list != null && list.size() > 0) {
                if (list.size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }

                drugList.addAll(list);
                page++;
            } else {
                hasMore = false;
            }

            recyclerView.setNoMore(!hasMore);

            if (!hasMore) {
                recyclerView.setLoadingMoreEnabled(false);
            } else {
                recyclerView.setLoadingMoreEnabled(true);
            }

            // The no-data layout is shown here but never hidden here; only a pull refresh hides it
            // in onPreExecute.
            if (drugList == null || drugList.size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
            }

            // The adapter is handed the same list instance that later loads clear and refill.
            adapter.setItems(drugList);
            adapter.notifyDataSetChanged();
        }
    }

    public LoadTask loadTask;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_data_update);
        setStatusBarLightMode();
        setHeaderLeftButton();
        setCyvoVikTitle("数据更新");
        initViews();
    }

    private void initViews(){
        progressBar = (ProgressBar) this.findViewById(R.id.data_list_progress);
        noDataLayout = (LinearLayout) this.findViewById(R.id.layout_no_data);
        recyclerView = (AppRecyclerView) this.findViewById(R.id.ptr);

        findViewById(R.id.search_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,
                        DrugSearchActivity.class));
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.removeItemDecorationAt(0);
        adapter=new DrugUpdateAdapter(context,drugList);
        recyclerView.setAdapter(adapter);
        // page starts at 1, so the first load always runs when the views are set up.
        if(this.page==1){
            loadTask = new LoadTask("load_first");
            loadTask.execute();
        }
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        loggedIn = UserUtils.hasLogin();
    }


    /**
     * Load-more does nothing while hasMore is false. Cancelling the previous task means its result
     * goes to onCancelled instead of onPostExecute, so a stale page never reaches the list.
     */
    public void setupListeners(){
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    if(loadTask!=null) {
                        loadTask.cancel(true);
                    }
                    loadTask = new LoadTask("load_more");
                    loadTask.execute();
                }
            }

            @Override
            public void onRefresh() {
                if(loadTask!=null) {
                    loadTask.cancel(true);
                }
                // Hides the first-load spinner, since the refresh header shows progress during a
                // pull refresh.
                progressBar.setVisibility(View.GONE);
                loadTask = new LoadTask("load_pull_refresh");
                loadTask.execute();
            }
        });


        adapter.setListener(new DrugUpdateAdapter.UpdateClickListener() {
            @SuppressLint("UnsafeIntentLaunch")
            @Override
            public void onUpdateClick(String id, String name, int flag) {
                Map<String, String> params = new HashMap<>();
                params.put("detail", name);
                // The analytics event is sent before the branch, so clicks stopped by the login
                // check are counted too.
                AnalyticsTracker.onEvent(DrugrefApplication.Instance, "data_update_detail_click", "数据更新-详情点击", params);
                Intent intent;
                // Flag 0 opens the drug detail screen; any other flag opens the notice page for
                // that id, which requires login.
                if(flag==0) {
                    intent = DrugDetailMoreNetActivity.newIntent(context,
                            id,false,"");
                }else{
                    // When not logged in, the VIP check state is reset and the click ends without
                    // navigation.
                    if(!checkLogin()) {
                        DrugPermissionUtil.resetVipChecked();
                        return;
                    }
                    String url = "https://drugs.example/v2/native/notice/index?id="+ id;
                    intent = UrlIntents.createOpenUrlIntent(context, url);
                }
                startActivity(intent);
            }
        });
    }


    /**
     * Uses the cached state: when false it starts login with request code 12 and returns false, so
     * the current click is abandoned; after login, onResume refreshes loggedIn and the next click
     * goes through.
     */
    private boolean checkLogin() {
        if (!loggedIn) {
            login2("", 12);
        }
        return loggedIn;
    }
}
