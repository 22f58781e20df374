/*
 * Shows one doctor's debate messages in a vertical list, loaded through a background task.
 * onCreate reads the Doctor that newInstance stored in the arguments, and the user token from
 * preferences. onCreateView wires the views, adapter and scroll helper, then starts a "load_first"
 * task. Scrolling to the bottom and going idle starts a "load_more" task. Every task sends only
 * the token and the doctor's userId, then replaces the items with the parsed response and copies
 * "datalist" flags into the Doctor. The single task field is cancelled before load_more replaces
 * it and again in onDestroy.
 */
package cn.dorvebex.emrandroid.mr.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.mr.adapter.MessageListAdapter;
import app.messages.MessageParser;
import app.model2.Doctor;
import app.util.AppPrefs;
import app.util.SnackbarUtils;

import com.ky.medical.reference.common.constant.ErrorType;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.base.BaseFragment;
import cn.dorvebex.emrandroid.mr.activity.MessageDetailActivity;
import cn.dorvebex.emrandroid.support.recyclerview.layoutmanager.ABaseLinearLayoutManager;

import java.util.ArrayList;

import scroll.ScrollListener;
import scroll.EdgeCallback;

import org.json.JSONObject;

/**
 * Acts as the adapter's click listener, so tapping a row opens MessageDetailActivity for that
 * section.
 */
public class MrDebateListFragment extends BaseFragment implements MessageListAdapter.ItemClickListener {
    public RecyclerView recyclerView;
    public View progressView;

    public MessageListAdapter adapter;
    /**
     * Starts null and is replaced as a whole after each successful parse; the adapter sees the new
     * list only through setSections.
     */
    public ArrayList<MessageListAdapter.MessageSection> items;

    public String userToken;
    public Doctor mr;
    public Context context;

    public LinearLayout loadingMoreFooter;   // 加载更多布局
    public LinearLayout loadingMoreLayout;
    public TextView loadMoreText;

    /**
     * Holds the latest task; load_more and onDestroy cancel whatever is stored here before
     * replacing or dropping it.
     */
    public DebateListTask task;

    /**
     * Set to 1 in openDetail when an unread message is opened.
     */
    public int resultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the bundle from newInstance; the Doctor under "mr" supplies the userId for
        // every request.
        mr = (Doctor) getArguments().getSerializable("mr");
        context = getActivity();
        // Falls back to an empty token when none is saved, and the request is still made with it.
        userToken = AppPrefs.userPrefs.getString("user_token", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mr_message_list_fm, container, false);
        initViews(view);
        initPlaceholder();

        ABaseLinearLayoutManager linearLayoutManager = new ABaseLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // 使用 attachScrollHelper() 方法对 RecyclerView 做 helper 处理
        linearLayoutManager.attachScrollHelper(recyclerView, new EdgeCallback() {
            @Override
            public void onTopWhenScrollIdle(RecyclerView recyclerView) {
                Log.d(className, "onTopWhenScrollIdle...");
            }

            @Override
            public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
                Log.d(className, "onBottomWhenScrollIdle...");
                // cancel(true) may interrupt the running request; a cancelled AsyncTask runs
                // onCancelled instead of onPostExecute, so its stale result is not shown.
                if(task != null){
                    task.cancel(true);
                }
                task = new DebateListTask("load_more", mr.userId);
                task.execute();
            }
        });
        linearLayoutManager.getScrollHelper().addListener(recyclerView, new ScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);

        // items is still null here, so the list stays empty until the first task's onPostExecute
        // calls setSections.
        adapter = new MessageListAdapter(context,items,null,null);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // create the message list background task
        task = new DebateListTask("load_first", mr.userId);
        // Started only after the adapter is attached, because onPostExecute updates that adapter.
        task.execute();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a late result from reaching the views of a destroyed fragment; clearing
        // the field drops the reference.
        if(task != null){
            task.cancel(true);
            task = null;
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes items directly, so it must match the adapter's section order; a null
        // section does nothing.
        MessageListAdapter.MessageSection item = items.get(position);
        if (item == null) return;
        openDetail(item, position);
    }

    public final void openDetail(MessageListAdapter.MessageSection item, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",item.message);

        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtras(bundle);
        // Unread messages (isRead == 0) open with request code 0 so a result can come back; read
        // ones open without a result.
        if(item.message.isRead == 0) {
            resultFlag = 1;
            startActivityForResult(intent, 0);
        } else {
            startActivity(intent);
        }
    }

    private void initViews(View view) {

        progressView = view.findViewById(R.id.progress);
        recyclerView =  (RecyclerView) view.findViewById(R.id.rv_scrollableview);
        recyclerView.setHasFixedSize(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent and never added to the list here; the task only toggles its
        // inner views' visibility.
        loadingMoreFooter = (LinearLayout) inflater.inflate(R.layout.list_footer, null);
        loadingMoreLayout =  (LinearLayout) loadingMoreFooter.findViewById(R.id.layout_loading_more);
        loadMoreText = (TextView) loadingMoreFooter.findViewById(R.id.tv_load_more);
    }

    private void initPlaceholder() {
    }

    /**
     * Arguments survive fragment recreation, which onCreate depends on to restore the Doctor.
     */
    public static MrDebateListFragment newInstance(Doctor mr) {
        MrDebateListFragment f = new MrDebateListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mr", mr);
        f.setArguments(bundle);
        return f;
    }

    /**
     * doInBackground runs off the main thread; onPreExecute and onPostExecute run on it and touch
     * views. loadType selects the indicator: "load_first" uses progressView, "load_more" swaps the
     * footer text for its loading layout.
     */
    public class DebateListTask extends AsyncTask<Object, Integer, String> {

        public String loadType;
        public long mrId;
        /**
         * Written in the background and read in onPostExecute; when set, it wins over any content.
         */
        public Exception error;

        public DebateListTask(String loadType, long mrId){
            this.loadType = loadType;
            this.mrId = mrId;
        }

        @Override
        public void onPreExecute() {
            if ("load_first".equals(loadType)){
                progressView.setVisibility(View.VISIBLE);
            } else if ("load_pull_refresh".equals(loadType)){
                progressView.setVisibility(View.GONE);
            } else if("load_more".equals(loadType)){
                loadMoreText.setVisibility(View.GONE);
                loadingMoreLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public String doInBackground(Object... p) {
            String content = null;
            try{
                // No page is passed, so every load type fetches the same list.
                content = ApiClient.getMrDebateList(userToken, mrId);
            }catch(Exception e){
                error = e;
            }
            return content;
        }

        @Override
        public void onPostExecute(String content) {
            if ("load_first".equals(loadType)){
                progressView.setVisibility(View.GONE);
            } else if("load_more".equals(loadType)){
                loadingMoreLayout.setVisibility(View.GONE);
                loadMoreText.setVisibility(View.VISIBLE);
            } else if ("load_pull_refresh".equals(loadType)){
            }
            // Indicators are reset first, so they stop spinning even when the request failed.
            if(error != null){
                SnackbarUtils.showSnackbarLevel(getActivity(), error.getMessage(), ErrorType.NET);
            } else if(!TextUtils.isEmpty(content)){
                try{
                    JSONObject json = new JSONObject(content);
                    // A failure with an empty "msg" is not thrown; for example
                    // {"success":false,"msg":""} still goes on to parsing.
                    if(!json.optBoolean("success")){
                        String errmsg = json.optString("msg");
                        if(!TextUtils.isEmpty(errmsg)){
                            // Caught just below and shown as an info snackbar instead of the
                            // network-level one.
                            throw new Exception(errmsg);
                        }
                    }
                // Replaces items outright, for load_more as well as first load.
                items = MessageParser.parseEmrDynamicFull(content,2);
                    // If "datalist" is absent or not an object, this is null and the doctor fields
                    // are left as they were.
                    JSONObject messageData = json.optJSONObject("datalist");
                    if (messageData != null) {
                        mr.closeQaFlag = messageData.optInt("close_qa_flag");
                        mr.hideQaFlag = messageData.optInt("hide_qa_flag");
                        mr.introduction = messageData.optString("introduction");
                        mr.emrBackground = messageData.optString("emr_background");
                    }
                    // notifyDataSetChanged redraws every row rather than only the changed ones.
                    adapter.setSections(items);
                    adapter.notifyDataSetChanged();
                }catch(Exception e){
                    // JSON parse errors and server "msg" texts both end up in this snackbar.
                    SnackbarUtils.showInfo(getActivity(), e.getMessage());
                }
            }
        }
    }


}
