/*
 * Lists drug warning items for the ids and type passed in the intent, paging 20 at a time through
 * DrugrefImagesApi.getDrugWarnList. onCreate sets up the recycler view, starts the first load,
 * then registers the pull-to-refresh and load-more listeners. Each load is a LoadDrugWarnTask
 * whose mode string ("load_first", "load_pull_refresh" or "load_more") decides whether paging
 * state is reset and the list cleared. The task and the activity share pageIndex, hasMore,
 * dataList and currentTask, and only one task is kept as current. Tapping an item opens
 * NewsDetailActivity for its content id.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.DrugWarnBean;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.home.activity.NewsDetailActivity;
import com.ky.medical.reference.view.AppRecyclerView;

import app.adapter.DrugWarningAdapter;
import app.http2.DebugLog;
import app.http2.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrugWarningAndIndicationListActivity extends BaseActivity {

    public AppRecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Zero-based number of the next page to request. It advances by one only after a non-empty
     * page is added.
     */
    public int pageIndex = 0;
    public int pageSize = 20;
    public boolean hasMore = false;
    public List<DrugWarnBean> dataList = new ArrayList<>();
    public List<DrugWarnBean> tempList = new ArrayList<>();
    public String ids;
    public DrugWarningAdapter adapter;
    public LoadDrugWarnTask currentTask;
    public String type;

    private void initRecyclerView() {
        recyclerView = (AppRecyclerView) findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) findViewById(R.id.drug_list_progress);
        ids = getIntent().getStringExtra("ids");
        type = getIntent().getStringExtra("type");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.removeItemDecorationAt(0);
        adapter = new DrugWarningAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new DrugWarningAdapter.OnWarningClickListener() {
            @Override
            public void onWarningClick(DrugWarnBean bean) {
                Intent intent;
                // Items of type "xynew" open with the "newdrug_info" tag, and all others pass an
                // empty tag. Appending "" turns contentid into a string.
                if (bean.type.equals("xynew")) {
                    intent = NewsDetailActivity.newIntent(context, bean.contentid + "", "newdrug_info");
                } else {
                    intent = NewsDetailActivity.newIntent(context, bean.contentid + "", "");
                }

                startActivity(intent);
            }
        });
    }

    public class LoadDrugWarnTask extends AsyncTask<Void, Void, JSONObject> {

        public boolean hasNetwork = false;
        public Exception exception;
        public String loadMode;

        public LoadDrugWarnTask(String loadMode) {
            this.loadMode = loadMode;
        }

        @Override
        public void onPreExecute() {
            // Network type 0 means no connection. The flag is only checked after the request
            // returns, so the request is still attempted offline.
            hasNetwork = SystemUtil.getNetworkType(context) != 0;
            if ("load_first".equals(loadMode)) {
                progressBar.setVisibility(View.VISIBLE);
                // First load and refresh start over at page 0, while load_more keeps the current
                // pageIndex so the next page is fetched.
                pageIndex = 0;
                hasMore = false;
            } else if ("load_pull_refresh".equals(loadMode)) {

                pageIndex = 0;
                hasMore = false;

            }
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            try {

                // Runs off the UI thread with pageIndex as it was when the task began. Any
                // exception is kept in the exception field rather than thrown, and null is
                // returned.
                JSONObject jsonObject = DrugrefImagesApi.getDrugWarnList(ids, pageIndex, pageSize, 0, type);
                return jsonObject;
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
            }
            return null;
        }

        @Override
        public void onPostExecute(JSONObject result) {
            // Stops whichever spinner this mode started: the progress bar for a first load, the
            // footer for load more, the header for a refresh.
            progressBar.setVisibility(View.GONE);
            if("load_first".equals(loadMode)) {
                progressBar.setVisibility(View.GONE);
            }else if("load_more".equals(loadMode)){
                recyclerView.loadMoreComplete();
            } else {
                recyclerView.refreshComplete();
            }


            // For first load and refresh only, old rows are dropped here, before the network and
            // error checks. load_more appends to what is already there.
            if ("load_first".equals(loadMode) || "load_pull_refresh".equals(loadMode)) {
                if (dataList != null) {
                    dataList.clear();
                } else {
                    dataList = new ArrayList<>();
                }
            }

            DebugLog.logInfo(tag, "DrugWarningTask");
            if (!hasNetwork) {
                showToast("请检查您的网络");
                return;
            }

            if (exception != null) {
                showToast("加载失败，请稍后重试");
                return;
            }

            if (result != null) {
                try {
                    tempList.clear();
                    String errMsg = (String) result.opt("err_msg");
                    // Rows are parsed only when err_msg is absent or empty. A non-empty err_msg
                    // leaves the paging flags as they were.
                    if (TextUtils.isEmpty(errMsg)) {

                        JSONArray dataListArray = result.optJSONArray("data_list");

                        // An empty or missing page ends paging: load-more is turned off and the
                        // adapter gets the list as it stands.
                        if(dataListArray==null||dataListArray.length()==0){
                            hasMore = false;
                            recyclerView.setNoMore(true);
                            recyclerView.setLoadingMoreEnabled(false);
                            adapter.setWarnings(dataList);
                            return;
                        }

                        for (int i = 0; i < dataListArray.length(); i++) {
                            JSONObject jsonObject = dataListArray.getJSONObject(i);
                            DrugWarnBean drugWarnBean = new DrugWarnBean(jsonObject);
                            tempList.add(drugWarnBean);
                        }

                        if (tempList != null && tempList.size() > 0) {

                            // A full page means more may follow. For example, 20 rows with
                            // pageSize 20 give hasMore true and pageIndex 1, while 7 rows give
                            // hasMore false.
                            if (tempList.size() < pageSize) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }

                            dataList.addAll(tempList);
                            pageIndex++;

                        } else {
                            hasMore = false;
                        }
                        // The footer's no-more state and the load-more switch both follow hasMore,
                        // so the next onLoadMore fires only after a full page came back.
                        recyclerView.setNoMore(!hasMore);
                        if (!hasMore) {
                            recyclerView.setLoadingMoreEnabled(false);
                        }else {
                            recyclerView.setLoadingMoreEnabled(true);
                        }
                        adapter.setWarnings(dataList);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void loadFirstPage() {
        currentTask = new LoadDrugWarnTask("load_first");
        currentTask.execute();
    }

    public void setLoadListener() {

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A task cancelled with cancel(true) does not have its result delivered to
                // onPostExecute, so a stale page cannot mix into the refreshed list.
                if (currentTask != null) {
                    currentTask.cancel(true);
                }

                currentTask = new LoadDrugWarnTask("load_pull_refresh");
                currentTask.execute();
            }

            @Override
            public void onLoadMore() {
                // Load-more does nothing once hasMore is false, leaving the last page as the end
                // of the list.
                if (hasMore) {
                    if (currentTask != null) {
                        currentTask.cancel(true);
                    }
                    currentTask = new LoadDrugWarnTask("load_more");
                    currentTask.execute();
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_indication_list);
        setStatusBarLightMode();
        setToolbarTitle("相关信息");
        setHeaderLeftBackButton();
        initRecyclerView();
        loadFirstPage();
        setLoadListener();
    }
}
