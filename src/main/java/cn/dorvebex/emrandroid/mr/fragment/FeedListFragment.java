package cn.dorvebex.emrandroid.mr.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.AppPrefs;
import app.util.DeviceUtils;
import app.util.SnackbarUtils;

import com.ky.medical.reference.common.constant.ErrorType;

import api.ApiClient;

import app.messages.MessageParser;
import app.model2.Message2;
import app.mr.adapter.FeedAdapter;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseLazyFragment;
import cn.dorvebex.emrandroid.mr.activity.GoldTaskListActivity;
import cn.dorvebex.emrandroid.mr.activity.MessageDetailActivity;
import cn.dorvebex.emrandroid.mr.activity.MrListActivity;
import cn.dorvebex.emrandroid.widget.FixedTabsWithTipView;
import cn.dorvebex.emrandroid.widget.PullToRefreshListView;

import com.galvovik.listview.PagingListView;
import com.galvovik.listview.PullToRefreshPagingListView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FeedListFragment extends BaseLazyFragment {

    public FixedTabsWithTipView tabsView;
    public PullToRefreshPagingListView listView;
    public LinearLayout noDataView;
    public LinearLayout noDataAllView;
    public Button gotoFocusButton;
    public View progressView;
    public FeedAdapter adapter;
    public FeedLoadTask feedTask;
    public MessageCountTask countTask;
    public ArrayList<Message2> items;
    public String token;
    public String feedType;
    public Activity activity;
    public int page = 0;
    public boolean hasMore;
    public boolean viewCreated;

    public static String goldTaskListAction = "GoldCoinTaskListAction";

    public FeedListFragment() {
    }

    public static FeedListFragment newInstance(String feedType) {
        FeedListFragment f = new FeedListFragment();
        Bundle args = new Bundle();
        args.putString("feed_type", feedType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == MessageDetailActivity.RESULT_REFRESH) {
            if (clickedPosition > 0) {
                Message2 message = items.get(clickedPosition-1);
                message.listPackageFlag = 0;
                items.set(clickedPosition-1, message);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = getActivity();
        Bundle args = getArguments();
        feedType = args.getString("feed_type");

        SharedPreferences sp = AppPrefs.prefs;
        token = sp.getString("user_token", "");
    }

    @Override
    public void onLazyLoad() {
        if (viewCreated && visible && page == 0) {
            feedTask = new FeedLoadTask("load_first", feedType);
            feedTask.execute();
            countTask = new MessageCountTask();
            countTask.execute();
        }
    }

    public void loadInitial() {
        feedTask = new FeedLoadTask("load_first", feedType);
        feedTask.execute();
        countTask = new MessageCountTask();
        countTask.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mr_feed_list_fm, container, false);
        progressView = view.findViewById(R.id.progress);
        noDataView = (LinearLayout) view.findViewById(R.id.layout_no_data);
        listView = (PullToRefreshPagingListView) view.findViewById(R.id.paging_list_view);
        listView.setHasMoreItems(false);

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int padding = DeviceUtils.dpToPx(activity, 0);
        int contentWidth = screenWidth - padding;
        adapter = new FeedAdapter(activity, items, contentWidth, feedType);
        adapter.setImageLoader(ImageLoader.getInstance());
        listView.setAdapter(adapter);

        taskIcon = (ImageView) view.findViewById(R.id.iv_maili_task);
        noDataAllView = (LinearLayout) view.findViewById(R.id.layout_no_data_all);
        gotoFocusButton = (Button) view.findViewById(R.id.btn_goto_focus);

        bindListeners();
        viewCreated = true;
        onLazyLoad();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (feedTask != null) {
            feedTask.cancel(true);
            feedTask = null;
        }
        if (countTask != null) {
            countTask.cancel(true);
            countTask = null;
        }
    }

    public boolean scrolling = false;
    public boolean settled = false;
    public int clickedPosition;
    public ImageView taskIcon;
    private void bindListeners() {
        taskIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoldTaskListActivity.class);
                startActivity(intent);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 去掉header的1个position
                int clickPos = position - 1;
                if (clickPos < 0) {
                    return;
                }
                final Message2 message = items.get(clickPos);
                if (message == null) {
                    return;
                }
                clickedPosition = position;
                openMessageDetail(message, position);
                if ("unread".equals(feedType)) {
                    SensorsDataAPI.sharedInstance(activity).track("emr_unreadlist_click", null);
                }
            }
        });
        // 下拉刷新
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (feedTask != null) {
                    feedTask.cancel(true);
                }
                feedTask = new FeedLoadTask("load_pull_refresh", feedType);
                feedTask.execute();
            }
        });
        // 滚动加载更多
        listView.setPagingableListener(new PagingListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    if (feedTask != null) {
                        feedTask.cancel(true);
                    }
                    feedTask = new FeedLoadTask("load_more", feedType);
                    feedTask.execute();
                }
                else {
                    listView.onLoadFinished(false, null);
                }
            }
        });

        gotoFocusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MrListActivity.class);
                startActivity(intent);
            }
        });
    }

    public Handler handler = new Handler();

    public final void openMessageDetail(final Message2 message, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", message);
        bundle.putString("from", feedType);
        if ("unread".equals(feedType)) {
            bundle.putString("push_type", "feed_recommend");
        }
        else if ("all".equals(feedType)) {
            bundle.putString("push_type", "feed_all");
        }
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtras(bundle);

        if (message.listPackageFlag == 1) {
            startActivityForResult(intent, 0);
        }
        else {
            startActivity(intent);
        }
        if (message.isRead == 0)  {
            final int index = position-1;
            // 2秒后更新消息预览为已读
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateTabCount();
                    message.isRead = 1;
                    items.set(index, message);
                    adapter.notifyDataSetChanged();
                }
            }, 2000);
        }
    }

    public final void updateTabCount() {
        tabsView = (FixedTabsWithTipView) activity.findViewById(R.id.tab_view);
        final List<Integer> counts = tabsView.getCounts();
        if (counts != null && counts.size() > 0) {
            if (feedType.equals("unread")) {
                int unreadCount = counts.get(1);
                if (unreadCount > 0) {
                    counts.set(1, unreadCount-1);
                }
            }
            else if (feedType.equals("award")) {
                int awardCount = counts.get(2);
                if (awardCount > 0) {
                    counts.set(2, awardCount-1);
                }
            }
            tabsView.post(new Runnable() {
                @Override
                public void run() {
                    tabsView.setAllCount(counts);
                }
            });
        }
    }

    public class FeedLoadTask extends AsyncTask<Object, Integer, String> {
        public Exception error;
        public String loadType;
        public String feedType;
        public boolean networkAvailable = false;

        public FeedLoadTask(String loadType, String feedType) {
            this.loadType = loadType;
            this.feedType = feedType;
        }

        @Override
        public void onPreExecute() {
            networkAvailable = DeviceUtils.getNetworkType(activity) != 0;
            if (!networkAvailable) {
                return;
            }
            if ("load_first".equals(loadType)) {
                progressView.setVisibility(View.VISIBLE);
                page = 0;
            }
            else if ("load_pull_refresh".equals(loadType)) {
                progressView.setVisibility(View.GONE);
                page = 0;
            }
        }

        @Override
        public String doInBackground(Object... params) {
            String json = null;
            try {
                if (networkAvailable) {
                    json = ApiClient.getFeedList(token, feedType, page+1, 20);
                }
            }
            catch (Exception e) {
                error = e;
            }
            return  json;
        }

        @Override
        public void onPostExecute(String result) {
            if (!networkAvailable) {
                SnackbarUtils.showSnackbarLevel(activity, "网络连接不可用，请稍后再试", ErrorType.NET);
                return;
            }
            progressView.setVisibility(View.GONE);
            listView.completeRefresh();
            if (error != null) {
                SnackbarUtils.showSnackbarLevel(activity, error.getMessage(), ErrorType.NET);
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }
            ArrayList<Message2> feeds = null;
            try {
                feeds = MessageParser.parseMessageInfoList(result);
            }
            catch (Exception e) {
            }
            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                if (items != null) {
                    items.clear();
                }
                else {
                    items = new ArrayList<>();
                }
            }
            if (feeds != null && feeds.size() > 0) {
                if (feeds.size() < 20) {
                    hasMore = false;
                }
                else {
                    hasMore = true;
                }
                items.addAll(feeds);
                page++;
                listView.onLoadFinished(hasMore, feeds);
            } else {
                hasMore = false;
            }
            listView.setHasMoreItems(hasMore);
            adapter.setFeeds(items);
            adapter.notifyDataSetChanged();
            if (items != null && items.size() != 0) {
                noDataAllView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
            }
            else {
                if ("all".equals(feedType)) {
                    noDataAllView.setVisibility(View.VISIBLE);
                }
                else {
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public class MessageCountTask extends AsyncTask<Object, Integer, String> {
        public Exception error;
        public boolean networkAvailable = false;

        @Override
        public void onPreExecute() {
            networkAvailable = DeviceUtils.getNetworkType(activity) != 0;
        }

        @Override
        public String doInBackground(Object... params) {
            String json = null;
            try {
                if (networkAvailable) {
                    json = ApiClient.getMessageCount(token);
                }
            }
            catch (Exception e) {
                error = e;
            }
            if (networkAvailable && error == null && TextUtils.isEmpty(json)) {
                error = new Exception("服务器繁忙，请稍后再试");
            }
            return  json;
        }

        @Override
        public void onPostExecute(String result) {
            if (!networkAvailable) {
                return;
            }
            if (error != null) {
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }
            try {
                JSONObject response = new JSONObject(result);
                if (!response.optBoolean("success")) {
                    String message = response.optString("msg");
                    if (!TextUtils.isEmpty(message)) {
                        SnackbarUtils.showInfo(activity, message);
                        return;
                    }
                }
                JSONObject msgObj = response.optJSONObject("datalist");
                int messageCount = msgObj.optInt("message_count");
                if (messageCount > 0) {
                    taskIcon.setVisibility(View.VISIBLE);
                    final Animation taskSlideOut =  AnimationUtils.loadAnimation(activity,R.anim.mr_fat_slide_out_right);
                    final Animation taskSlideIn =  AnimationUtils.loadAnimation(activity,R.anim.mr_fat_slide_in_right);
                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int scrollState) {
                            switch (scrollState) {
                                case SCROLL_STATE_FLING:
                                    break;
                                case SCROLL_STATE_TOUCH_SCROLL:
                                    if (scrolling == false) {
                                        //界面开始滚动了
                                        taskSlideIn.cancel();
                                        taskIcon.startAnimation(taskSlideOut);
                                    }
                                    scrolling = true;
                                    settled = false;
                                    break;
                                case SCROLL_STATE_IDLE:
                                    if (settled == false) {
                                        //界面停止滚动了.
                                        taskSlideOut.cancel();
                                        taskIcon.startAnimation(taskSlideIn);
                                    }
                                    scrolling = false;
                                    settled = true;
                                    break;
                            }
                        }

                        @Override
                        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                        }
                    });
                }
            }
            catch (Exception e) {
            }
        }
    }
}
