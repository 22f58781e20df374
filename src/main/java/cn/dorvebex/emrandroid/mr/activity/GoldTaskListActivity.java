/*
 * Lists the reading tasks that earn points and opens a message when a row is tapped. Each onResume
 * cancels any running load and starts a fresh LoadTaskListTask. That task fetches the list in the
 * background with the stored user token. On the UI thread it then either reports an error or
 * replaces the adapter's data. The tasks field is shared between the loader, which swaps it out,
 * and the click listener, which reads it by position.
 */
package cn.dorvebex.emrandroid.mr.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.AppPrefs;
import app.util.SnackbarUtils;

import com.ky.medical.reference.common.constant.ErrorType;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;

import app.model2.Message2;
import app.model2.Survey;
import app.mr.adapter.GoldTaskAdapter;
import api.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 麦粒任务：可获得麦粒的消息列表，已阅读的标为“已阅读”，点击去阅读该消息
 */
public class GoldTaskListActivity extends BaseCompatActivity {

    /**
     * Replaced as a whole, never edited in place, after each successful load. The click listener
     * reads it by row position, so it has to stay in step with the adapter.
     */
    public ArrayList<Survey> tasks = new ArrayList<>();
    public GoldTaskAdapter adapter;
    public ListView listView;
    public View progressView;
    public TextView emptyView;
    private LoadTaskListTask loadTask;
    private String userToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mr_gold_task_list);
        context = this;
        // Read once at creation, so AppPrefs.initPrefs must have run first. A missing token is
        // sent as "".
        userToken = AppPrefs.userPrefs.getString("user_token", "");

        setHeaderTitle("麦粒任务");
        setupBackButton();
        progressView = findViewById(R.id.progress);
        emptyView = findViewById(R.id.tv_noresult);
        listView = findViewById(R.id.lv_data_list);
        adapter = new GoldTaskAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the id is handed on; MessageDetailActivity works from that id alone.
                Message2 message = new Message2();
                message.id = tasks.get(position).id;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", message);
                Intent intent = new Intent(context, MessageDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 返回本页时刷新，已读的任务显示为“已阅读”
        if (loadTask != null) {
            // Cancelling means an older, slower response never reaches onPostExecute, because a
            // cancelled AsyncTask calls onCancelled instead. So it cannot overwrite a newer list.
            loadTask.cancel(true);
        }
        loadTask = new LoadTaskListTask();
        loadTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a load still in flight from touching views after the screen is gone.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    class LoadTaskListTask extends AsyncTask<Object, Integer, String> {
        private Exception error;

        @Override
        protected void onPreExecute() {
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Object... params) {
            try {
                return ApiClient.getGoldTaskList(userToken);
            } catch (Exception e) {
                // The exception is kept here because views may only be touched from onPostExecute
                // on the UI thread.
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(String text) {
            progressView.setVisibility(View.GONE);
            if (error != null) {
                // Transport failures get the red network-error style. A server refusal or a parse
                // problem further down uses the plain style.
                SnackbarUtils.showSnackbarLevel(GoldTaskListActivity.this, error.getMessage(), ErrorType.NET);
                return;
            } else if (TextUtils.isEmpty(text)) {
                // An empty body changes nothing: the old list stays and no message appears.
                return;
            }
            ArrayList<Survey> list = new ArrayList<>();
            try {
                JSONObject resultObject = new JSONObject(text);
                // success:false shows the server's msg and leaves the current list as it was.
                if (!resultObject.optBoolean("success")) {
                    SnackbarUtils.showInfo(GoldTaskListActivity.this, resultObject.optString("msg"));
                    return;
                }
                JSONArray array = resultObject.optJSONArray("datalist");
                // A missing datalist gives an empty list. That counts as success and clears the
                // rows.
                for (int i = 0; array != null && i < array.length(); i++) {
                    list.add(new Survey(array.optJSONObject(i)));
                }
            } catch (Exception e) {
                SnackbarUtils.showInfo(GoldTaskListActivity.this, e.getMessage());
                return;
            }
            tasks = list;
            // The "no result" view is linked only after the first successful parse. Until then, an
            // empty list does not show it.
            listView.setEmptyView(emptyView);
            adapter.setTasks(tasks);
            adapter.notifyDataSetChanged();
        }
    }
}
