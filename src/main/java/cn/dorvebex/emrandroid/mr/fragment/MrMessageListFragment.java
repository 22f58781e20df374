/*
 * Shows a doctor's home-page messages in pages of PAGE_SIZE, loaded by a background task whose
 * loadType picks the indicator and the request page. The page field is shared between the fragment
 * and its tasks: it is read in the background and advances only after a successful "load_more". A
 * load_more appends new sections while skipping headers that are already shown; other loads
 * replace the list. Each response also updates flags on the Doctor. When the message count is
 * zero, the list is hidden behind a tip, and for an unfollowed doctor the host activity's follow
 * buttons change as well. reload() and a result from an unread message's detail screen both start
 * a fresh "load_first".
 */
package cn.dorvebex.emrandroid.mr.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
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
import cn.dorvebex.emrandroid.mr.activity.MrAccountHomeActivity;
import cn.dorvebex.emrandroid.support.recyclerview.layoutmanager.ABaseLinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;

import scroll.ScrollListener;
import scroll.EdgeCallback;

import org.json.JSONObject;

/**
 * 医生主页动态分页
 */

public class MrMessageListFragment extends BaseFragment implements MessageListAdapter.ItemClickListener {
    /**
     * Sent as the page size with every request.
     */
    public static final int PAGE_SIZE = 20;

    public RecyclerView recyclerView;
    public View progressView;

    public MessageListAdapter adapter;
    public ArrayList<MessageListAdapter.MessageSection> items;

    public String userToken;
    public Doctor mr;
    /**
     * Zero-based index of the last page merged into items. Example: first load requests page 1;
     * load_more requests 2 and on success sets page to 1; the next load_more requests 3.
     */
    public int page = 0;
    public Activity activity;

    public LinearLayout loadingMoreFooter;   // 加载更多布局
    public LinearLayout loadingMoreLayout;
    public TextView loadMoreText;

    public MessageListTask task;

    /**
     * Set to 1 in openDetail when an unread message is opened.
     */
    public int resultFlag = 0;
    /**
     * Shown in place of the list by showNoFollowTip and hidden again by reload.
     */
    public TextView noFollowTip;

    /**
     * A null or empty tip is built from a string resource with managerName and the attention count
     * followed by "条"; the text is parsed as HTML, so markup in it renders.
     */
    public void showNoFollowTip(String tip) {
        recyclerView.setVisibility(View.GONE);
        if(TextUtils.isEmpty(tip)) {
            tip = getResources().getString(R.string.mr_no_follow_tip, mr.managerName, mr.attentionMessageCount + "条");
        }
        noFollowTip.setText(Html.fromHtml(tip));
        noFollowTip.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the list's visibility at once, before the new data arrives.
     */
    public void reload() {
        if(task != null) {
            task.cancel(true);
        }
        task = new MessageListTask("load_first", mr.userId);
        task.execute();
        noFollowTip.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes from openDetail for unread messages; resultCode and data are
        // ignored and the list is fetched again from the first page.
        switch (requestCode) {
            case 0:
                task = new MessageListTask("load_first", mr.userId);
                task.execute();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the bundle from newInstance; the Doctor under "mr" supplies userId and the
        // flags updated below.
        mr = (Doctor) getArguments().getSerializable("mr");
        activity = getActivity();
        userToken = AppPrefs.userPrefs.getString("user_token", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mr_message_list_fm, container, false);
        initViews(view);
        initPlaceholder();

        ABaseLinearLayoutManager linearLayoutManager = new ABaseLinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        linearLayoutManager.attachScrollHelper(recyclerView, new EdgeCallback() {
            @Override
            public void onTopWhenScrollIdle(RecyclerView recyclerView) {
                Log.d(className, "onTopWhenScrollIdle...");
            }

            @Override
            public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
                Log.d(className, "onBottomWhenScrollIdle...");
                if(task != null){
                    // cancel(true) makes the old task skip onPostExecute, so its page is never
                    // merged.
                    task.cancel(true);
                }

                // Since page moves only after success, repeated bottom events before a success all
                // ask for the same page.
                task = new MessageListTask("load_more", mr.userId);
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

        // items is still null here; rows appear once onPostExecute calls setSections.
        adapter = new MessageListAdapter(activity,items,null,null);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // create the message list background task
        task = new MessageListTask("load_first", mr.userId);
        task.execute();

        // 神策-用户首页
        SensorsDataAPI.sharedInstance(activity)
                .track("emr_user_info_click", null);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a late result from touching views of the destroyed fragment.
        if(task != null){
            task.cancel(true);
            task = null;
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes items directly and must match the adapter's order; a null section is
        // ignored.
        MessageListAdapter.MessageSection item = items.get(position);
        if (item == null) return;
        openDetail(item, position);
    }

    private void openDetail(MessageListAdapter.MessageSection item, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",item.message);
        // Adds a "push_type" extra of "feed_e_home" beside the message.
        bundle.putString("push_type", "feed_e_home");

        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtras(bundle);
        // Unread messages open for a result with request code 0, which onActivityResult answers
        // with a reload.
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

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent and not attached to the list here; only its inner views'
        // visibility changes.
        loadingMoreFooter = (LinearLayout) inflater.inflate(R.layout.list_footer, null);
        loadingMoreLayout =  (LinearLayout) loadingMoreFooter.findViewById(R.id.layout_loading_more);
        loadMoreText = (TextView) loadingMoreFooter.findViewById(R.id.tv_load_more);

        noFollowTip =  (TextView) view.findViewById(R.id.tv_no_follow_tip);
    }

    private void initPlaceholder() {
    }

    public static MrMessageListFragment newInstance(Doctor mr) {
        MrMessageListFragment f = new MrMessageListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mr", mr);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Background work fetches one page; onPreExecute and onPostExecute run on the main thread and
     * update views, page and items.
     */
    public class MessageListTask extends AsyncTask<Object, Integer, String> {

        public String loadType;
        public long mrId;
        public Exception error;

        public MessageListTask(String loadType, long mrId){
            this.loadType = loadType;
            this.mrId = mrId;
        }

        @Override
        public void onPreExecute() {
            if ("load_first".equals(loadType)){
                progressView.setVisibility(View.VISIBLE);
            } else if ("load_pull_refresh".equals(loadType)){
                progressView.setVisibility(View.GONE);
                // Resetting on the main thread before the background step makes this request
                // compute page 1.
                page = 0;
            } else if("load_more".equals(loadType)){
                loadMoreText.setVisibility(View.GONE);
                loadingMoreLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public String doInBackground(Object... p) {
            String content = null;
            try{
                // page is read on the background thread. page+1 turns the zero-based index into
                // the API's 1-based page; load_more asks for the page after it.
                int requestPage = "load_more".equals(loadType) ? page + 2 : page + 1;
                content = ApiClient.getMrMessageList(userToken, mrId, requestPage, PAGE_SIZE);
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
            // A stored exception wins over any content and is shown as a network-level snackbar.
            if(error != null){
                SnackbarUtils.showSnackbarLevel(getActivity(), error.getMessage(), ErrorType.NET);
            } else if(!TextUtils.isEmpty(content)){
                try{
                    JSONObject json = new JSONObject(content);
                    // A failure with an empty "msg" is not thrown and is parsed like a success.
                    if(!json.optBoolean("success")){
                        String errmsg = json.optString("msg");
                        if(!TextUtils.isEmpty(errmsg)){
                            throw new Exception(errmsg);
                        }
                    }
                    // Held apart until the code below decides whether to merge or replace.
                    ArrayList<MessageListAdapter.MessageSection> newItems = MessageParser.parseEmrDynamicBrief(content,1);
                    JSONObject messageData = json.optJSONObject("datalist");
                    // Copies the response's flags and texts into this fragment's Doctor.
                    mr.closeQaFlag = messageData.optInt("close_qa_flag");
                    mr.hideQaFlag = messageData.optInt("hide_qa_flag");
                    mr.introduction = messageData.optString("introduction");
                    mr.emrBackground = messageData.optString("emr_background");

                    // Each count defaults to 0 when absent; for example iNoRead 3 and iIsRead 0
                    // give 3, so no tip is shown.
                    int messageCount = messageData.optInt("iNoRead", 0) + messageData.optInt("iIsRead", 0);
                    // Not followed with no messages: the list gives way to the default tip, and
                    // the activity's follow buttons switch to "add". The message menu is hidden
                    // only when the host is MrAccountHomeActivity.
                    if(mr.isAttentionFlag == 0) {
                        if(messageCount == 0) {
                            showNoFollowTip(null);
                            activity.findViewById(R.id.tv_follow_add).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.tv_follow_cancel).setVisibility(View.GONE);
                            if(activity instanceof MrAccountHomeActivity) {
                                ((MrAccountHomeActivity)activity).setMessageMenuVisible(false);
                            }
                        }
                    } else {
                        if(messageCount == 0) {
                            // Followed but with no messages: a fixed text replaces the default
                            // tip.
                            showNoFollowTip("正在更新 敬请期待");
                        }
                    }

                    // Only a load_more with an existing list merges; any other load replaces items
                    // and leaves page unchanged.
                    if("load_more".equals(loadType) && items != null) {
                        // Every page repeats the unread and read headers; one already shown is
                        // not added again.
                        for (MessageListAdapter.MessageSection section : newItems) {
                            // Only viewType 0 sections are matched, so every other section is
                            // always appended. Example: if items holds a viewType 0 section titled
                            // T, a new viewType 0 section titled T is skipped.
                            boolean shownHeader = false;
                            for (MessageListAdapter.MessageSection shown : items) {
                                shownHeader |= section.viewType == 0 && shown.viewType == 0 && TextUtils.equals(section.title, shown.title);
                            }
                            if (!shownHeader) {
                                items.add(section);
                            }
                        }
                        // Advances once per merged page, so the next load_more asks for the
                        // following page.
                        page++;
                    } else {
                        items = newItems;
                    }
                    // The adapter receives the merged or replaced list and redraws all rows.
                    adapter.setSections(items);
                    adapter.notifyDataSetChanged();
                }catch(Exception e){
                    // JSON errors and server "msg" texts both end up in this info snackbar.
                    SnackbarUtils.showInfo(getActivity(), e.getMessage());
                }
            }
        }
    }


}
