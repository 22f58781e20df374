/*
 * Shows a paged, pull-to-refresh list of feed messages for the drug id passed in the launching
 * intent, and opens a tapped message in a web view with the user's token appended. Every load,
 * whether first, pull-to-refresh or load-more, runs as a LoadFeedTask that reads and writes the
 * activity's shared pageIndex, hasMore and items fields, so only one task is kept at a time and
 * starting a new one cancels the previous. The task fetches 20 messages per page in the
 * background, then on the UI thread either resets or extends items, updates the paging flags and
 * refreshes the adapter and the empty view.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.ky.medical.reference.common.constant.ErrorType;
import app.adapter.DrugFeedAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.model2.Message2;
import app.messages.MessageParser;
import app.util.AppPrefs;
import app.util.DeviceUtils;
import app.util.SnackbarUtils;

import cn.dorvebex.emrandroid.widget.PullToRefreshListView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.home.activity.ViewWebActivity;
import com.galvovik.listview.PagingListView;
import com.galvovik.listview.PullToRefreshPagingListView;

import java.util.ArrayList;

public class DrugFeedListActivity extends BaseActivity {

    /**
     * Read from the "drugId" intent extra; it is null if the extra is absent and is passed
     * unchanged to every page request.
     */
    public String drugId;

    /**
     * Stored user token, empty when none is saved; it is appended to each opened message URL.
     */
    public String token;

    public PullToRefreshPagingListView listView;
    public DrugFeedAdapter adapter;
    /**
     * Message list shared by the adapter and the tasks; it stays null until the first non-empty
     * response arrives, and first load and refresh clear it in place rather than replacing it.
     */
    public ArrayList<Message2> items;
    /**
     * Number of pages loaded so far; the next request asks for page pageIndex + 1.
     */
    public int pageIndex = 0;
    /**
     * True only when the last page came back full (20 items), which is what lets load-more start
     * another task.
     */
    public boolean hasMore = false;
    public LinearLayout noDataLayout;

    /**
     * The single in-flight load, kept so a newer load can cancel it; a cancelled AsyncTask skips
     * onPostExecute, so an older result cannot overwrite newer items or pageIndex.
     */
    public LoadFeedTask feedTask;
    public LinearLayout noDataAllLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_feed_list);
        setStatusBarLightMode();
        setHeaderTitle("e信使");
        setHeaderLeftButton();

        drugId = getIntent().getStringExtra("drugId");
        token = AppPrefs.userPrefs.getString("user_token","");

        listView = findViewById(R.id.paging_list_view);
        noDataLayout = findViewById(R.id.layout_no_data);
        noDataAllLayout = findViewById(R.id.layout_no_data_all);
        // screen params
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int padding = DeviceUtils.dpToPx(context, 0);

        // items is still null here; the list reaches the adapter later through adapter.setItems
        // after each load.
        adapter = new DrugFeedAdapter(DrugFeedListActivity.this,items);
        adapter.setImageLoader(ImageLoader.getInstance());
        listView.setAdapter(adapter);

        // load messages
        feedTask = new LoadFeedTask("load_first");
        feedTask.execute();

        // List view pull to refresh event
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (feedTask != null) {
                    feedTask.cancel(true);
                }
                feedTask = new LoadFeedTask("load_pull_refresh");
                feedTask.execute();
            }
        });

        // List view load more event
        listView.setPagingableListener(new PagingListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    if (feedTask != null) {
                        feedTask.cancel(true);
                    }
                    feedTask = new LoadFeedTask("load_more");
                    feedTask.execute();
                } else {
                    // With no more pages, the paging state is ended at once without sending a
                    // request.
                    listView.onLoadFinished(false, null);
                }
            }
        });

        // List view item click event
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are offset by one from items, so position 0 has no message and is
                // ignored, while position 3 opens items.get(2).
                int pos = position - 1;
                if (pos < 0) {
                    return;
                }

                Message2 item = items.get(pos);
                if (item == null) {
                    return;
                }

                openFeedDetail(item);
            }
        });
    }

    public final void openFeedDetail(Message2 item) {
        Intent intent = new Intent(DrugFeedListActivity.this, ViewWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title","e信使");
        // The token is joined with '&', so appUrl is expected to already contain a query string.
        bundle.putString("url", item.appUrl+"&token="+token);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public class LoadFeedTask extends AsyncTask<Object, Integer, String> {

        // error flag
        public Exception error;
        // load type
        public String loadType;

        public boolean networkAvailable = false;

        public LoadFeedTask(String loadType) {
            this.loadType = loadType;
        }

        @Override
        public void onPreExecute() {
            // A network type of 0 means no connection; the flag also decides whether
            // doInBackground sends a request at all.
            networkAvailable = DeviceUtils.getNetworkType(context) != 0;
            if (networkAvailable) {
                if ("load_first".equals(loadType)) {
                    // First load and refresh start over from page 1, while load-more keeps the
                    // current index.
                    pageIndex = 0;
                } else if ("load_pull_refresh".equals(loadType)) {
                    pageIndex = 0;
                }
            }
        }

        @Override
        public String doInBackground(Object... params) {
            String response = null;
            try {
                if (networkAvailable) {
                    // Pages are 1-based: pageIndex 0 requests page 1 with a page size of 20. Any
                    // exception is kept in error for the UI thread.
                    response = DrugrefImagesApi.getDoMrArticle(drugId,pageIndex+1,20);
                }
            } catch (Exception e) {
                error = e;
            }

            return response;
        }

        @Override
        public void onPostExecute(String response) {

            // 网络不可用
            if (!networkAvailable) {
                // Offline, the list keeps its items and paging state; only the refresh and load
                // indicators are closed.
                listView.completeRefresh();
                listView.onLoadFinished(hasMore, null);
                SnackbarUtils.showLevelContext(context,"网络连接不可用，请稍后再试",ErrorType.NET);
                return;
            }
            listView.completeRefresh();

            if (error != null) {
                listView.onLoadFinished(hasMore, null);
                SnackbarUtils.showLevelContext(context, error.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(response)) {
                // An empty body leaves items, hasMore and the empty view untouched.
                return;
            }

            ArrayList<Message2> responseItems = null;
            try {
                // A parse failure leaves responseItems null, which is then handled like an empty
                // page and ends paging.
                responseItems = MessageParser.parseMessageList(response);
            } catch (Exception e) {
                // ignore
            }

            // Clearing happens only after a response has arrived, so a failed refresh keeps the
            // old list on screen.
            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                if (items != null) {
                    items.clear();
                } else {
                    items = new ArrayList<>();
                }
            }

            // 有返回数据
            if (responseItems != null && responseItems.size() > 0) {
                // 判断是否还有可加载的历史消息
                if (responseItems.size() < 20) {
                    // A short page marks the end. For example, page 2 returning 7 items sets
                    // hasMore false, while 20 items set it true and raise pageIndex to 2, so the
                    // next load asks for page 3.
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                // 向列表添加历史消息
                items.addAll(responseItems);
                // page index
                pageIndex += 1;
                listView.onLoadFinished(hasMore, responseItems);
            } else {
                hasMore = false;
            }

            // 设置可加载标志
            listView.setHasMoreItems(hasMore);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            if(items == null ||items.size() == 0){
                noDataLayout.setVisibility(View.VISIBLE);
            }else{
                noDataLayout.setVisibility(View.GONE);
            }
        }
    }
}
