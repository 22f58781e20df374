/*
 * Shows a paged list of adverse-reaction warnings that DrugrefImagesApi.adverseReactionList
 * fetches in an AsyncTask. The task runs in one of three modes: "load_first", "load_more" or
 * "load_pull_refresh". The loadTask field holds it, and starting a refresh or load-more cancels
 * the one before. The page and loading fields are the paging state shared by the listeners and the
 * task. First load and refresh reset page to 0 and replace the items, while load-more appends.
 * Tapping a row opens AdverseReactionDetailActivity with that item's id, and onDestroy cancels any
 * pending task.
 */
package com.ky.medical.reference.activity.mytreasurechest.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.common.widget.PullToRefreshListView;
import com.seltavel.PagingListView;
import com.seltavel.PullToRefreshPagingListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.AdverseReactionAdapter;
import app.model.AdverseReactionItem;
import app.http2.SystemUtil;

public class AdverseReactionActivity extends SwipeBackActivity {

    /**
     * Items asked for per request. A response holding at least this many sets loading to true, so
     * the list offers one more page.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * The list the adapter was built over. Refreshes clear it and append to it in place rather
     * than replacing it, so the adapter keeps showing the same object.
     */
    public ArrayList<AdverseReactionItem> items;

    public Context context;
    public AdverseReactionAdapter adapter;

    public ProgressBar progressBar;
    public PullToRefreshPagingListView listView;

    public AdverseReactionLoadTask loadTask;

    /**
     * True only when the last page came back full. onLoadMore fetches nothing while it is false.
     */
    public boolean loading = false;

    /**
     * Zero-based index of the next page to request, raised by one after each non-empty page. For
     * example, after a first page of 20 it is 1, so load-more asks for page 1.
     */
    public int page = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adverse_reaction_activity);
        setStatusBarLightMode();
        context = this;
        items = new ArrayList<AdverseReactionItem>();
        initViews();
        bindListeners();
        loadTask = new AdverseReactionLoadTask("load_first");
        loadTask.execute();
    }

    private void initViews() {
        setHeaderTitle("不良反应警示");
        setHeaderLeftButton();
        progressBar = (ProgressBar) findViewById(R.id.progress);
        listView = (PullToRefreshPagingListView) findViewById(R.id.paging_list_view);
        adapter = new AdverseReactionAdapter(this, items);
        listView.setAdapter(adapter);
        // Starts with no "load more" footer until the first response tells the list whether more
        // pages exist.
        listView.onLoadComplete(false, null);
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the pull-to-refresh header
                if (position < 1) {
                    return;
                }
                Intent intent = new Intent(context, AdverseReactionDetailActivity.class);
                // Subtracting one skips the header row, so a tap at position 3 opens items.get(2).
                intent.putExtra("id", items.get(position - 1).id);
                startActivity(intent);
            }
        });
        listView.setPagingableListener(new PagingListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (loading) {
                    if (loadTask != null) {
                        // cancel(true) stops the old task's onPostExecute from running, so two
                        // responses never append to the list at once.
                        loadTask.cancel(true);
                    }
                    loadTask = new AdverseReactionLoadTask("load_more");
                    loadTask.execute();
                }
            }
        });
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loadTask != null) {
                    // A refresh cancels any load-more still running, so a stale page can't be
                    // appended after the list is reset.
                    loadTask.cancel(true);
                }
                loadTask = new AdverseReactionLoadTask("load_pull_refresh");
                loadTask.execute();
            }
        });
    }

    public class AdverseReactionLoadTask extends AsyncTask<String, Integer, JSONObject> {

        public String loadType;
        public boolean success = false;
        public Exception error;

        public AdverseReactionLoadTask(String loadType) {
            this.loadType = loadType;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The network check runs on the UI thread before the request. A network type of 0
            // counts as offline, and then doInBackground does nothing and onPostExecute shows the
            // network toast.
            success = SystemUtil.getNetworkType(context) != 0;
            if (success) {
                if ("load_first".equals(loadType)) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Only the first load shows the full-screen progress bar. Load-more keeps the
                    // current page value.
                    page = 0;
                }
                if ("load_pull_refresh".equals(loadType)) {
                    page = 0;
                }
            }
        }

        @Override
        public JSONObject doInBackground(String... params) {
            try {
                if (success) {
                    // Reads page as it is now. It is only advanced in onPostExecute, after a
                    // non-empty result.
                    return DrugrefImagesApi.adverseReactionList(page, PAGE_SIZE);
                }
            } catch (Exception e) {
                // The exception is kept so that onPostExecute, on the UI thread, can show its
                // message.
                error = e;
            }
            return null;
        }

        @Override
        public void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // The refresh spinner and the first-load progress bar are stopped before the error
            // checks, so they hide even when the load fails.
            if ("load_pull_refresh".equals(loadType)) {
                listView.onRefreshComplete();
            }
            if ("load_first".equals(loadType)) {
                progressBar.setVisibility(View.GONE);
            }
            if (!success) {
                showToast("请检查您的网络");
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            ArrayList<AdverseReactionItem> newItems = new ArrayList<AdverseReactionItem>();
            // A null result with no stored error (for example a null return from the API) changes
            // nothing and shows no message.
            if (result != null) {
                if (result.optBoolean("success")) {
                    JSONArray array = result.optJSONArray("data");
                    if (array != null && array.length() != 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonBook = array.optJSONObject(i);
                            newItems.add(new AdverseReactionItem(jsonBook));
                        }
                    }
                    // First load and refresh drop the old rows. Load-more keeps them and appends.
                    if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                        if (items != null) {
                            items.clear();
                        } else {
                            items = new ArrayList<AdverseReactionItem>();
                        }
                    }
                    // A full page means more items may follow
                    if (newItems.size() > 0) {
                        // For example, 20 new items set loading to true and move page from 0 to 1.
                        // 7 items set loading to false, and page still advances. An empty page
                        // also sets loading to false.
                        loading = newItems.size() >= PAGE_SIZE;
                        items.addAll(newItems);
                        page += 1;
                    } else {
                        loading = false;
                    }
                    // Passes whether more pages may follow, plus this batch, so the list can
                    // update its footer.
                    listView.onLoadComplete(loading, newItems);
                    adapter.notifyDataSetChanged();
                } else {
                    String resultMsg = result.optString("message");
                    showToast(resultMsg);
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a late result from touching the views of a destroyed activity.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

}
