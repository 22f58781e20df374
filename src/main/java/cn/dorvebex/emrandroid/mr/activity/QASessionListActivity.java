/*
 * Shows a paged list of chat sessions for the stored user token, fetched ten at a time. onCreate
 * builds the views and listeners, then starts a first load; pull-to-refresh and a footer click
 * start a refresh or a load-more, each cancelling the running task first. All three use one
 * LoadSessionTask type, whose loadType string chooses which indicator to show and hide and whether
 * results replace or extend the shared sessions list. pageIndex is shared state: a refresh resets
 * it to zero before the request, and each non-empty page advances it by one.
 */
package cn.dorvebex.emrandroid.mr.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppPrefs;
import app.util.SnackbarUtils;

import com.ky.medical.reference.common.constant.ErrorType;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;
import cn.dorvebex.emrandroid.widget.PullToRefreshListView;

import app.mr.adapter.QaSessionAdapter;
import app.model2.ChatSession;
import app.messages.MessageParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import api.ApiClient;

import java.util.ArrayList;

import org.json.JSONObject;

public class QASessionListActivity extends BaseCompatActivity {

    /**
     * Null until the first non-empty page arrives; set to null again on first load or refresh, and
     * extended on load-more.
     */
    private ArrayList<ChatSession> sessions;
    private QaSessionAdapter adapter;
    private PullToRefreshListView listView;
    private View progressView;
    private TextView loadMoreText;
    private LinearLayout footerView, loadingMoreView;
    private TextView emptyView;
    private Context context;
    private LoadSessionTask loadTask;
    /**
     * Count of pages loaded so far; the request offset is pageIndex * 10, so after two pages the
     * next request starts at 20.
     */
    private int pageIndex = 0;
    private String userToken;
    private Handler handler = new Handler();

    private void bindListeners() {
        // 列表item点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list header, so data rows are shifted by one; the footer's
                // clicks are handled by its own listener.
                if (position == 0 || view == footerView) {
                    return;
                }

                // For example, position 3 maps to sessions index 2.
                int index = position - 1;
                final ChatSession chatSession = sessions.get(index);
                if (chatSession == null) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("mr", chatSession.doctor);
                Intent intent = new Intent(context, UserQAListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

                // Two seconds after opening the conversation, the unread count is cleared locally
                // on the captured session so its badge is gone when the user comes back.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatSession.oneSessionUnread = 0;
                        sessions.set(index, chatSession);
                        adapter.notifyDataSetChanged();
                    }
                }, 2000);

            }
        });

        // listview顶部下拉刷新
        listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A task still running is cancelled and its indicator hidden here, because a
                // cancelled AsyncTask does not run onPostExecute, which would otherwise hide it.
                if (loadTask != null) {
                    resetLoadIndicator(loadTask);
                    loadTask.cancel(true);
                }

                /**
                 * 开始刷新任务
                 */
                loadTask = new LoadSessionTask("load_pull_refresh");
                loadTask.execute();
            }
        });

        // listview加载更多
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cancel-and-reset as for refresh, so only one load runs and its loader is
                // the only one visible.
                if (loadTask != null) {
                    resetLoadIndicator(loadTask);
                    loadTask.cancel(true);
                }

                loadTask = new LoadSessionTask("load_more");
                loadTask.execute();
            }
        });

    }

    /**
     * Hides whichever indicator the given task turned on in its onPreExecute, chosen by its
     * loadType; called just before that task is cancelled.
     */
    private void resetLoadIndicator(LoadSessionTask task) {
        // A finished task has already reset its own indicator; resetting it again would close
        // the header of the pull refresh that is starting now.
        if (task.getStatus() == AsyncTask.Status.FINISHED) {
            return;
        }
        String loadType = task.loadType;
        if ("load_first".equals(loadType)) {
            progressView.setVisibility(View.GONE);
        } else if ("load_more".equals(loadType)) {
            loadingMoreView.setVisibility(View.GONE);
            loadMoreText.setVisibility(View.VISIBLE);
        } else if ("load_pull_refresh".equals(loadType)) {
            listView.completeRefresh();
        }
    }

    private void initViews() {
        setHeaderTitle("私信");
        setupBackButton();
        progressView = findViewById(R.id.progress);
        emptyView = findViewById(R.id.tv_noresult);
        listView = findViewById(R.id.plv_data_list);
        listView.setAdapter(adapter);
        footerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_footer, listView, false);
        loadingMoreView = footerView.findViewById(R.id.layout_loading_more);
        loadMoreText = footerView.findViewById(R.id.tv_load_more);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mr_qa_session_list);
        // This must be set before initViews, which uses context to inflate the footer.
        context = this;

        // Falls back to an empty string when no token is stored.
        userToken = AppPrefs.userPrefs.getString("user_token", "");

        initViews();
        bindListeners();

        // sessions may still be null here; the adapter receives a list later through setSessions.
        adapter = new QaSessionAdapter(context, sessions);
        adapter.setImageLoader(ImageLoader.getInstance());
        listView.setAdapter(adapter);

        /**
         * 开始加载数据
         */
        loadTask = new LoadSessionTask("load_first");
        loadTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with interruption stops the task from reaching onPostExecute and touching
        // views after the activity is gone.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    class LoadSessionTask extends AsyncTask<Object, Integer, String> {
        /**
         * Set on the background thread when the request throws, then read in onPostExecute to show
         * a network error instead of parsing.
         */
        private Exception error;
        private String loadType;

        public LoadSessionTask(String loadType) {
            this.loadType = loadType;
        }

        @Override
        protected String doInBackground(Object... params) {
            String jsonStr = null;
            try {
                // Reads pageIndex on the background thread; onPreExecute has already reset it for
                // a refresh.
                jsonStr = ApiClient.getQaSessionList(userToken, pageIndex * 10, 10);
            } catch (Exception e) {
                error = e;
            }
            return jsonStr;
        }

        @Override
        protected void onPreExecute() {
            // 第一次加载
            if ("load_first".equals(loadType)) {
                progressView.setVisibility(View.VISIBLE);
            } else if ("load_pull_refresh".equals(loadType)) {
                progressView.setVisibility(View.GONE);
                // A refresh restarts from offset 0, and this runs before doInBackground reads
                // pageIndex.
                pageIndex = 0;
            } else if ("load_more".equals(loadType)) {
                loadMoreText.setVisibility(View.GONE);
                loadingMoreView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(String text) {
            if ("load_first".equals(loadType)) {
                progressView.setVisibility(View.GONE);
            } else if ("load_more".equals(loadType)) {
                loadingMoreView.setVisibility(View.GONE);
                loadMoreText.setVisibility(View.VISIBLE);
                listView.setSelectionfoot();
            } else if ("load_pull_refresh".equals(loadType)) {
                listView.completeRefresh();
            }
            // Indicators are reset above before these checks, so they are hidden even on error; a
            // null or empty response leaves the current list unchanged.
            if (error != null) {
                SnackbarUtils.showSnackbarLevel(QASessionListActivity.this, error.getMessage(), ErrorType.NET);
                return;
            } else if (TextUtils.isEmpty(text)) {
                return;
            }
            ArrayList<ChatSession> tempSessions;
            try {
                JSONObject resultObject = new JSONObject(text);
                boolean status = resultObject.optBoolean("success");
                // A failed response with a non-empty msg goes to the catch below and is shown;
                // with an empty msg, parsing continues anyway.
                if (!status) {
                    String message = resultObject.optString("msg");
                    if (!TextUtils.isEmpty(message)) {
                        throw new Exception(message);
                    }
                }

                tempSessions = MessageParser.parseEmrList(text);
            } catch (Exception e) {
                SnackbarUtils.showInfo(QASessionListActivity.this, e.getMessage());
                return;
            }

            /**
             * 如果是第一次加载或者下拉刷新数据，需要重新生成list对象
             */
            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                // Dropping the list makes the new page replace the old rows; if that page is
                // empty, sessions stays null and the empty view is shown.
                sessions = null;
            }

            /**
             * 如果返回的记录比0大
             */
            if (tempSessions != null && tempSessions.size() > 0) {
                // A page shorter than ten is taken as the last, so the footer is removed; for
                // example 7 results remove it, while 10 results add it only if it is not already
                // there, which avoids a duplicate footer.
                if (tempSessions.size() < 10) {
                    listView.removeFooterView(footerView);
                } else if (listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footerView);
                }

                if (sessions == null) {
                    sessions = new ArrayList<>();
                }

                sessions.addAll(tempSessions);
                // Advances only on a non-empty page, so an empty load-more leaves the offset where
                // it was.
                pageIndex++;
            } else {
                listView.removeFooterView(footerView);
            }

            if (sessions == null || sessions.size() == 0) {
                listView.setEmptyView(emptyView);
            }

            // The adapter is handed the current reference because sessions may have been replaced
            // by a new list above.
            adapter.setSessions(sessions);
            adapter.notifyDataSetChanged();
        }
    }

}
