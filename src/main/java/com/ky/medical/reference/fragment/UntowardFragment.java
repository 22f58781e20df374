/*
 * Shows a paged list of warning entries requested for the ids in the host activity's intent, and
 * opens a detail screen when one is tapped. onCreateView sets context and calls initView, which
 * builds the stores, image options and adapter and then starts a refresh. Each refresh or
 * load-more creates a LoadUntowardTask that captures offset, fetches PAGE_SIZE rows off the main
 * thread and then replaces or extends drugWarnings. The adapter renders drugWarnings and greys
 * titles that match readRecords; a tap records the entry in browseRecordStore and in readRecords.
 * offset, drugWarnings and readRecords are shared by the loading listener, the task and the
 * adapter.
 */
package com.ky.medical.reference.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.DrugWarnBean;
import com.ky.medical.reference.common.api.DrugrefImagesApi;
import com.ky.medical.reference.common.widget.CircleBitmapDisplayer;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.home.activity.NewsDetailActivity;

import app.http2.SystemUtil;

import app.storage.OrderedEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import cyvovik.DrugSearchDao;
import cyvovik.UserDao;

/**
 * 功能描叙：不良反应
 */
public class UntowardFragment extends BaseFragment {
    /**
     * 分页加载每页限量
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Backing list for the adapter; it is cleared only when a task started at offset 0 gets past
     * the network and error checks, and is appended to otherwise.
     */
    public ArrayList<DrugWarnBean> drugWarnings = new ArrayList<>();
    /**
     * Start row for the next request: set to 0 on refresh and to drugWarnings.size() on load-more,
     * then captured by each task when it is constructed; after two full pages it is 40.
     */
    public int offset = 0;
    public DrugSearchDao readRecordStore;

    /**
     * 阅读历史本地记录存储仓
     */
    public UserDao browseRecordStore;

    public LayoutInflater inflater;

    //图片下载器
    public ImageLoader imageLoader;
    public DisplayImageOptions displayOptions;

    public View emptyView;

    public Context context;
    public XRecyclerView listView;

    public DrugWarnAdapter adapter;

    /**
     * 已阅读的用户历史记录
     */
    public List<OrderedEntry> readRecords;

    /**
     * 请求列表使用的ids
     */
    public String ids;

    /**
     * 列表类型
     */
    public int listType;

    /**
     * Needs context to be set first, because the stores, the layout manager and the item colours
     * all use it; onCreateView assigns context before calling this.
     */
    private void initView(View parent) {
        // When the intent is null, ids stays null and is passed to the list request as is.
        if (getActivity().getIntent() != null) {
            ids = getActivity().getIntent().getStringExtra("ids");
            listType = getActivity().getIntent().getIntExtra("type", 0);
        }
        readRecordStore = new DrugSearchDao(context);
        browseRecordStore = new UserDao(context);
        /** 创建布局转换对象 */
        inflater = getLayoutInflater();

        initImageLoader();

        /**
         * 列表无数据提示
         */
        emptyView = parent.findViewById(R.id.layout_no_data);
        listView = (XRecyclerView) parent.findViewById(R.id.drug_warning_list_view);
        // 刷新进度样式编号
        listView.setRefreshProgressStyle(22);
        //设置布局管理器
        listView.setLayoutManager(new LinearLayoutManager(context));
        //设置是否可以上拉加载
        listView.setLoadingMoreEnabled(true);
        adapter = new DrugWarnAdapter();
        listView.setAdapter(adapter);
        // Both callbacks start the same task with the same action string; only offset differs, and
        // the task tells refresh from load-more by its captured offset.
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                new LoadUntowardTask("load_first").execute();
            }

            @Override
            public void onLoadMore() {
                // The next page starts right after the rows already held; with 20 rows loaded, the
                // request starts at row 20.
                offset = drugWarnings.size();
                new LoadUntowardTask("load_first").execute();
            }
        });
        listView.refresh();

        // Rows are bound only after a task finishes on the main thread, which is after initView
        // returns, so readRecords is set by then; highlightReadItem and the click handler call
        // methods on it, so it must not be null.
        readRecords = browseRecordStore.getReconDrugs();
    }

    /**
     * 初始化显示语句
     */
    public void initImageLoader() {
        //初始化显示语句
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.warning_default_icon)
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /** 加载对应在Fragment标签页的布局 */
        View parent = inflater.inflate(R.layout.fragment_drug_warnning, null);
        // Must be assigned before initView, which passes context to the stores and the layout
        // manager.
        context = getActivity();
        initView(parent);
        return parent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding here re-applies the read colouring, so an entry tapped before opening the
        // detail screen shows grey when the user comes back.
        adapter.notifyDataSetChanged();
    }

    /** 加载数据源的异步任务 */
    public class LoadUntowardTask extends AsyncTask<Void, Void, JSONObject> {
        public Exception error;
        public boolean hasNetwork = false;

        public String action;

        /**
         * Captured on the main thread at construction, so a later change to offset from another
         * refresh or load-more does not change which page this task requests or which indicator it
         * stops.
         */
        private final int pageOffset = offset;

        public LoadUntowardTask(String action) {
            this.action = action;
        }

        @Override
        public void onPreExecute() {
            /** 当前网络状态 */
            hasNetwork = SystemUtil.getNetworkType(context) != 0;
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            try {
                // Requests PAGE_SIZE rows starting at the offset taken when the task was created.
                // Any exception is kept in error and the result is null.
                return DrugrefImagesApi.getUntowardList(ids, pageOffset, PAGE_SIZE, 0);
            } catch (Exception e) {
                e.printStackTrace();
                error = e;
            }
            return null;
        }

        @Override
        public void onPostExecute(JSONObject result) {
            // The captured offset, not action, picks which indicator to stop: 0 ends
            // pull-to-refresh, and any other value ends load-more.
            if (pageOffset == 0) {
                listView.refreshComplete();//刷新延迟停止
            } else {
                listView.loadMoreComplete();//加载延迟停止
            }
            // With no network it returns after stopping the loading state, so the list, the empty
            // view and the offset stay as they were.
            if (!hasNetwork) {
                showToast("请检查您的网络");
                return;
            }

            // A request exception shows the empty view without hiding the list or changing its
            // rows.
            if (error != null) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            // Clearing happens only after the network and error checks, so a refresh that fails
            // keeps the old rows.
            if (pageOffset == 0) {
                drugWarnings.clear();
            }
            try {
                if (result != null) {
                    // opt gives null for a missing key, which isEmpty treats as success; a value
                    // that is not a string throws ClassCastException and goes to the catch below.
                    String errorMessage = (String) result.opt("err_msg");
                    if (TextUtils.isEmpty(errorMessage)) {
                        JSONArray dataList = result.optJSONArray("data_list");
                        // An empty page switches to the empty view only when no rows are held: a
                        // refresh that returns nothing does so, while load-more past the end keeps
                        // the existing rows visible.
                        if (dataList == null || dataList.length() == 0) {
                            if (drugWarnings.size() == 0) {
                                listView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            return;
                        }

                        // Rows are appended in the order received; if parsing fails partway, the
                        // rows added so far stay and the catch redraws the adapter with them.
                        for (int i = 0; i < dataList.length(); i++) {
                            JSONObject json = dataList.getJSONObject(i);
                            DrugWarnBean drugWarn = new DrugWarnBean(json);
                            drugWarnings.add(drugWarn);
                        }
                        listView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();

                    } else {
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * @param readRecords
     * @param item        判断当前项是否以读 如果以读则将该项设置成灰色
     */
    public void highlightReadItem(final List<OrderedEntry> readRecords,
                                  final DrugWarnAdapter.DrugWarnViewHolder vh, final DrugWarnBean item) {
        //浏览过的资讯变颜色
        if (readRecords.isEmpty() || readRecords.size() == 0) {
            return;
        }

        // Compares the item's contentid with each record's getTimestamp(), which the click handler
        // fills with contentid; any match greys the title, and the loop keeps running after a
        // match.
        for (int i = 0; i < readRecords.size(); i++) {
            /**
             * 顺序实体类对象
             */
            OrderedEntry record = readRecords.get(i);
            if (item.contentid == record.getTimestamp()) {
                vh.titleView.setTextColor(ContextCompat.getColor(context, R.color.col_text_aux));
            }
        }
    }

    /**
     * 列表数据适配器
     *
     */
    public class DrugWarnAdapter
            extends RecyclerView.Adapter<DrugWarnAdapter.DrugWarnViewHolder> {

        @NonNull
        @Override
        public DrugWarnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing parent with false gives the row the RecyclerView's layout params without
            // attaching it.
            View vh = inflater.inflate(R.layout.activity_drug_warnning_item_new, parent, false);
            return new DrugWarnAdapter.DrugWarnViewHolder(vh);
        }

        @Override
        public void onBindViewHolder(@NonNull DrugWarnViewHolder vh, final int index) {

            final DrugWarnBean item = drugWarnings.get(index);
            if (item != null) {
                /** 先初始化 clear ! 防止字体设置灰色的显示还原 */
                vh.titleView.setTextColor(ContextCompat.getColor(context, R.color.black));

                highlightReadItem(readRecords, vh, item);

                vh.titleView.setText("");
                if (!TextUtils.isEmpty(item.title)) {
                    vh.titleView.setText(item.title);
                }

                vh.dateView.setText("");
                if (!TextUtils.isEmpty(item.inputtime)) {
                    // inputtime is parsed as seconds and multiplied by 1000 for Date's
                    // milliseconds, so "1500" becomes 1,500,000 ms; text that is not numeric
                    // throws NumberFormatException from the bind.
                    long longTime = Long.parseLong(item.inputtime) * 1000;
                    Date date = new Date(longTime);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String timeStr = format.format(date);
                    vh.dateView.setText(timeStr);
                }
                // authorid is set to the literal only when drug_resource is 1 and is empty
                // otherwise; the entry is saved to the store and also added to readRecords, so the
                // next bind greys it without a reload.
                vh.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String authorid = "";
                        if (item.drug_resource == 1) {
                            authorid = "CFDA";
                        }
                        browseRecordStore.addReconDrug(item.contentid, authorid);

                        OrderedEntry entity = new OrderedEntry();
                        entity.setTimestamp(item.contentid);
                        readRecords.add(entity);
                        /** 创建详情页意图对象 */
                        Intent intent = NewsDetailActivity.newIntent(getContext(), item.contentid + "", "");
                        /** 启动详情页 */
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return drugWarnings.size();
        }

        /**
         * Ids equal positions, so they change whenever rows shift.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        public class DrugWarnViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView dateView;
            public View rootView;


            public DrugWarnViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.title_tv);
                rootView = itemView;
                dateView = (TextView) itemView.findViewById(R.id.drug_warning_publishdate_tv);
            }
        }
    }


}
