/*
 * Shows a paged list of branch entries fetched as JSON from AppCommonApi, 20 per page, and opens
 * BranchPSDetailActivity when one is tapped. initViews starts the first PageLoadTask and wires the
 * list's load-more and pull-to-refresh callbacks to start further tasks. Each new task cancels the
 * previous one held in loadTask. Each task requests the shared page counter in the background.
 * Back on the main thread it appends the parsed beans to items, advances page and updates hasMore,
 * which decides whether later load-more requests are made.
 */
package com.ky.medical.reference.clinical;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BranchAdapter;
import app.http2.SystemUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.BranchPSBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.AppRecyclerView;

import androidx.annotation.NonNull;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BranchPharmaceuticalSocietyFragment extends BaseFragment {
    public BranchAdapter adapter;
    public AppRecyclerView recyclerView;
    /**
     * Zero-based index of the next page to request. The first and refresh loads reset it to 0, and
     * it is incremented only after a page with at least one item is appended.
     */
    public int page = 0;
    public int pageSize = 20;
    /**
     * Decides whether onLoadMore starts a task. A page shorter than pageSize sets it to false.
     */
    public boolean hasMore = false;
    public ArrayList<BranchPSBean> items = new ArrayList<>();
    /**
     * Scratch list, refilled by each parse before its contents are appended to items.
     */
    public ArrayList<BranchPSBean> newItems = new ArrayList<>();
    /**
     * Holds the latest load task so it can be cancelled before the next one
     * starts. The first load is stored here too, so a refresh can cancel it.
     */
    public PageLoadTask loadTask;

    public final void initViews(View rootView) {
        // first data load
        loadTask = new PageLoadTask("load_first");
        // Started before the views exist. onPostExecute is delivered on the main thread after this
        // synchronous setup returns, so recyclerView and adapter are assigned by the time it uses
        // them.
        loadTask.execute();
        // set up the list
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BranchAdapter(context);
        recyclerView.setAdapter(adapter);

        adapter.setListener((title, bid) -> {

            HashMap<String, String> map = new HashMap<>();
            map.put("detail", "CACM");
            // Tags the click with the detail value "CACM", where the clinical pathway list sends
            // "wjw" under the same event name.
            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "account_path_detail_click", "我的-临床路径-内容详情点击", map);

            Intent intent = new Intent(context, BranchPSDetailActivity.class);
            intent.putExtra("id",bid);
            startActivity(intent);
        });

        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // With no more pages, the spinner is stopped at once instead of issuing a request.
                if (hasMore) {
                    if (loadTask != null) {
                        // A cancelled AsyncTask skips onPostExecute, so an older page cannot be
                        // appended after the newer task's result.
                        loadTask.cancel(true);
                    }
                    loadTask = new PageLoadTask("load_more");
                    loadTask.execute();
                } else {
                    recyclerView.loadMoreComplete();
                }

            }

            @Override
            public void onRefresh() {
                if (loadTask != null) {
                    loadTask.cancel(true);
                }
                loadTask = new PageLoadTask("load_pull_refresh");
                loadTask.execute();
            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout_id = R.layout.layout_list;

        View rootView = inflater.inflate(layout_id, container, false);
        initViews(rootView);
        return rootView;
    }

    public class PageLoadTask extends AsyncTask<Object, Integer, String> {
        public boolean isNetworkOk = false;
        public String mode;
        public Exception error;

        public PageLoadTask(String mode) {
            this.mode = mode;
        }

        // runs in background thread
        @Override
        public String doInBackground(Object... objects) {
            String jsonResponse = null;
            try {
                jsonResponse = AppCommonApi.getBranchPharmaceuticalSociety(page, pageSize);
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            return jsonResponse;
        }

        @Override
        public void onPreExecute() {
            // Sampled on the main thread before the request. A network type of 0 is treated as
            // offline and only produces a toast after the request returns.
            isNetworkOk = SystemUtil.getNetworkType(context) != 0;
            // First and refresh loads restart from page 0. load_more keeps the current page, so
            // the request continues where the list ends.
            if ("load_first".equals(mode)) {
                page = 0;
                hasMore = false;
            } else if ("load_pull_refresh".equals(mode)) {
                page = 0;
                hasMore = false;
            }
        }

        // runs in main looper thread
        @Override
        public void onPostExecute(String response) {
            // stop animating
            if (!"load_first".equals(mode)) {
                // The first load has no pull or load-more animation running, so only the other two
                // modes stop one.
                if ("load_more".equals(mode)) {
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
            }
            // clear old items when loading first or refreshing
            if ("load_first".equals(mode) || "load_pull_refresh".equals(mode)) {
                if (items != null) {
                    items.clear();
                } else {
                    items = new ArrayList<>();
                }
            }

            // check network condition
            if (!isNetworkOk) {
                showToast("请检查您的网络");
                return;
            }
            // A request that threw ends here without a message. Only a missing network shows a
            // toast.
            if (error != null) {
                return;
            }


            // check response
            if (TextUtils.isEmpty(response)) {
                return;
            }
            // handle results
            try {
                newItems.clear();
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonData = jsonObject.optJSONObject("data");
                if (jsonData == null) {
                    return;
                }
                JSONArray jsonArray = jsonData.optJSONArray("items");
                int length = jsonArray == null ? 0 : jsonArray.length();
                // An absent or empty items array returns before hasMore, page or the adapter
                // change.
                if (length == 0) {
                    return;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                    BranchPSBean item = new BranchPSBean(jsonItem);
                    newItems.add(item);
                }

                // With pageSize 20, a page of 20 items sets hasMore to true and moves page from 0
                // to 1. A page of 7 sets hasMore to false, which turns off load-more, so
                // onLoadMore would only stop the spinner.
                if (newItems == null || newItems.size() <= 0) {
                    // empty data
                    hasMore = false;
                } else {
                    // has data
                    if (newItems.size() < pageSize) {
                        // no more data to load
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    items.addAll(newItems);
                    page++;
                }
                // The footer state and the load-more switch both follow hasMore, so the list stops
                // asking for pages after a short page.
                recyclerView.setNoMore(!hasMore);
                if (!hasMore) {
                    recyclerView.setLoadingMoreEnabled(false);
                } else {
                    recyclerView.setLoadingMoreEnabled(true);
                }
                // The whole accumulated list is handed to the adapter each time, not only the new
                // page.
                adapter.setItems(items);

            } catch (JSONException e) {
                // A malformed response is logged and dropped.
                e.printStackTrace();
            }
        }
    }
}
