/*
 * Loads the user's doctor groups in the background and shows them as an expandable list, with
 * every group opened once data arrives. The stored user token is read in onCreate and sent with
 * each list request. LoadListTask shows the progress view, fetches JSON off the UI thread, parses
 * it into groups and hands them to the shared adapter. Tapping a doctor opens the account page,
 * and an OK result from request code 0 starts a fresh load. Group expand and collapse events are
 * reported to analytics.
 */
package cn.dorvebex.emrandroid.mr.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import app.util.AppPrefs;
import app.util.SnackbarUtils;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.model2.Doctor;

import java.util.ArrayList;

import api.ApiClient;
import app.mr.adapter.MrGroupListAdapter;
import app.messages.MessageParser;
import com.ky.medical.reference.common.constant.ErrorType;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 分组列表
 */
public class MrListActivity extends BaseCompatActivity {

    /**
     * Holds the activity itself so the anonymous listeners can build intents and get the analytics
     * instance.
     */
    public Context context;
    /**
     * Read once in onCreate; it is an empty string when no token is stored, and it is passed on
     * every list request.
     */
    public String userToken;
    public MrGroupListAdapter adapter;
    public boolean openedSession = false;
    public ExpandableListView listView;
    /**
     * The current loader. It is replaced on each reload because an AsyncTask runs only once, and
     * onDestroy cancels it.
     */
    public LoadListTask loadTask;

    /**
     * Handed to the adapter at construction and dismissed in onDestroy.
     */
    public Dialog loadingDialog;
    public View progressView;
    public View headerRightView;
    public ImageView messageCountView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 0 reloads the list; other results and codes are
        // ignored. Code 0 is used when a doctor from the recommend or focus group is opened.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 0:
                    loadTask = new LoadListTask();
                    loadTask.execute();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mr_list);

        context = this;

        SharedPreferences userPrefs = AppPrefs.userPrefs;
        userToken = userPrefs.getString("user_token", "");

        // Views must be looked up before listeners are bound to them, and before the adapter is
        // attached to listView.
        initViews();

        bindListeners();

        adapter = new MrGroupListAdapter(this, loadingDialog);
        adapter.setImageLoader(ImageLoader.getInstance());
        listView.setAdapter(adapter);

        loadTask = new LoadListTask();
        loadTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // cancel(true) stops onPostExecute from running, so a late response cannot touch views of
        // a destroyed activity.
        if (loadTask != null){
            loadTask.cancel(true);
            loadTask = null;
        }

        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void initViews() {
        this.setHeaderTitleResId(R.string.mr_home_title);
        setupBackButton();

        headerRightView = findViewById(R.id.app_header_right);
        headerRightView.setVisibility(View.VISIBLE);

        messageCountView = (ImageView) findViewById(R.id.layout_message_count);

        progressView = findViewById(R.id.progress);

        listView = (ExpandableListView) findViewById(R.id.elv_data_list);
        // A null child divider draws no lines between children.
        listView.setChildDivider(null);
    }

    private void bindListeners() {

        headerRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openedSession = true;
                Intent intent = new Intent(context, QASessionListActivity.class);
                startActivity(intent);
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Object object = adapter.getChild(groupPosition, childPosition);
                // Only Doctor children open a page; taps on any other child object do nothing.
                if(null != object && object instanceof Doctor){
                    Doctor doctor = (Doctor) object;
                    MrGroupListAdapter.GroupItem groupItem = (MrGroupListAdapter.GroupItem) adapter.getGroup(groupPosition);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mr", doctor);
                    Intent intent = new Intent(context, MrAccountHomeActivity.class);
                    intent.putExtras(bundle);
                    // These two groups open for a result, so an OK return reloads the list.
                    // Doctors in other groups open without a reload.
                    if(groupItem.key.equals("mr_group_recommend") || groupItem.key.equals("mr_group_focus")){
                        startActivityForResult(intent, 0);
                    }else{
                        startActivity(intent);
                    }
                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });

        // 数据展开
        listView.setOnGroupExpandListener( new ExpandableListView.OnGroupExpandListener(){
            @Override
            public void onGroupExpand(int groupPosition) {
                // Position 0 is reported as the followed group, and every other position as
                // recommended.
                if(groupPosition == 0){
                    // 我关注的
                    SensorsDataAPI.sharedInstance(context).track("emr_follow_drop_down_click", null);
                }else{
                    // 推荐的
                    SensorsDataAPI.sharedInstance(context).track("emr_recom_drop_down_click", null);
                }
            }

        });

        // 数据收起
        listView.setOnGroupCollapseListener( new ExpandableListView.OnGroupCollapseListener(){
            @Override
            public void onGroupCollapse(int groupPosition) {
                if(groupPosition == 0){
                    // 我关注的
                    SensorsDataAPI.sharedInstance(context).track("emr_follow_close_click", null);
                }else{
                    // 推荐的
                    SensorsDataAPI.sharedInstance(context).track("emr_recom_close_click", null);
                }
            }

        });
    }

    /**
     * 列表后台加载
     */
    public class LoadListTask extends AsyncTask<Object, Integer, String> {

        /**
         * Set on the background thread and read in onPostExecute; when it is non-null, parsing is
         * skipped.
         */
        public Exception error;

        @Override
        public void onPreExecute() {
            progressView.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... params) {
            String jsonString = null;
            try {
                // Any exception is kept in error and the result stays null.
                jsonString = ApiClient.getMrList(userToken);
            } catch (Exception e) {
                error = e;
            }
            return jsonString;
        }

        @Override
        public void onPostExecute(String jsonString) {
            // The progress view is hidden before any branch, so it never stays on screen after a
            // load.
            progressView.setVisibility(View.GONE);
            if (error != null){
                SnackbarUtils.showSnackbarLevel(MrListActivity.this, error.getMessage(), ErrorType.NET);
                return;
            }
            // A null or empty body returns quietly and leaves the groups already shown.
            if (TextUtils.isEmpty(jsonString)){
                return;
            }
            ArrayList<MrGroupListAdapter.GroupItem> groups;
            try{
                // A parse failure shows a generic network message and keeps the old groups.
                groups = MessageParser.parseAttentionGroups(jsonString);
            }catch (Exception e){
                // JSON解析异常
                SnackbarUtils.showSnackbarLevel(MrListActivity.this, "网络异常", ErrorType.NET);
                return;
            }
            adapter.setGroups(groups);
            adapter.setSelectMode(true);
            adapter.notifyDataSetChanged();
            // Every group is expanded. For example, two groups give expandGroup(0) and
            // expandGroup(1), and each call also fires the expand listener's tracking.
            if(groups != null && groups.size() > 0){
                for(int i = 0 ; i < groups.size() ; i ++){
                    listView.expandGroup(i);
                }
            }
        }
    }
}
