/*
 * Lists the user's visit history for one visit type in a pull-to-refresh recycler view, loading
 * 1-based pages of pageSize records through VisitLogLoadTask. The type comes from the arguments
 * set by newInstance and is passed to every task. Each load updates the shared visitLogs,
 * pageIndex and hasMore and switches the view's load-more state. It then recomputes the date-group
 * flags over the whole list before handing it to the adapter. The current task is kept in
 * loadTask, which is cancelled before a new one starts and when the fragment is destroyed.
 */
package com.ky.medical.reference.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.VisitLog;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.util.VisitLogUtil;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.AppRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.VisitLogAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class FootPrintFragment extends BaseFragment {
    public String tag;
    public int type = 1;
    public LinearLayout noDataLayout;  // 暂无数据
    public AppRecyclerView recyclerView;
    public ArrayList<VisitLog> visitLogs;
    public VisitLogAdapter adapter;
    public VisitLogLoadTask loadTask;
    public ProgressBar progressBar;
    /**
     * One-based number of the next page to request; first load and pull refresh reset it to 1.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public boolean hasMore = false;

    public static FootPrintFragment newInstance(int type) {
        FootPrintFragment fragment = new FootPrintFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        // Reads the type stored by newInstance; it stays fixed for the life of the fragment.
        this.type = getArguments().getInt("type");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_foot_print, container, false);
        progressBar = (ProgressBar)view.findViewById(R.id.data_list_progress);
        noDataLayout = (LinearLayout) view.findViewById(R.id.layout_no_data);
        this.recyclerView = (AppRecyclerView) view.findViewById(R.id.ptr);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.removeItemDecorationAt(0);
        adapter = new VisitLogAdapter(context, visitLogs);
        recyclerView.setAdapter(adapter);
        setupLoadingListener();
        // Starts the first load only while no page has been fetched yet. A recreated view is built
        // on the already loaded visitLogs and sends no new request.
        if(pageIndex == 1) {
            loadTask = new VisitLogLoadTask("load_first", type);
            loadTask.execute();
        }

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending result from being delivered after the fragment is gone.
        if(loadTask != null){
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * 设置刷新及加载更多的监听
     */
    public void setupLoadingListener(){
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener(){
            @Override
            public void onLoadMore() {
                // A load-more request is ignored when the last page was short, and onPostExecute
                // has already disabled load more in that case.
                if(hasMore) {
                    if(loadTask != null){
                        loadTask.cancel(true);
                    }
                    loadTask = new VisitLogLoadTask("load_more", type);
                    loadTask.execute();
                }
            }

            @Override
            public void onRefresh() {
                if(loadTask != null){
                    loadTask.cancel(true);
                }
                loadTask = new VisitLogLoadTask("load_pull_refresh", type);
                loadTask.execute();
            }
        });
    }

    public class VisitLogLoadTask extends AsyncTask<Object, Integer, JSONObject> {
        public String loadType;
        public int visitType;
        public Exception exception;

        public VisitLogLoadTask(String loadType, int visitType){
            this.loadType = loadType;
            this.visitType = visitType;
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            JSONObject response = null;
            try {
                // Any exception is stored and the task returns null, which onPostExecute then
                // passes to VisitLogUtil.
                response = DorvebexDrugApi.getVisitLogList(UserUtils.getUserId(), this.visitType, null, pageIndex, pageSize);

            } catch (Exception e) {
                exception = e;
            }
            return response;
        }

        @Override
        public void onPostExecute(JSONObject response) {
            // Skips all view updates when the fragment is no longer attached to an activity.
            if(getActivity() == null){
                return;
            }
            // Stops the indicator that matches the load type; any type other than load_first or
            // load_more is treated as a refresh.
            if("load_first".equals(loadType)){
                progressBar.setVisibility(View.GONE);
            } else if("load_more".equals(loadType)){
                recyclerView.loadMoreComplete();
            } else{

                recyclerView.refreshComplete();
            }

            ArrayList<VisitLog> visitLogList = null;
            try{
                visitLogList = VisitLogUtil.getVisitLogListFromJson(response);
            } catch (Exception e){
                // A parse failure shows its message and returns before the list, pageIndex or
                // hasMore change.
                showToast(e.getMessage());
                return;
            }

            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                if (visitLogs != null) {
                    visitLogs.clear();
                } else {
                    visitLogs = new ArrayList<>();
                }
            }

            if(visitLogList != null && visitLogList.size()>0) {
                // hasMore is true only for a full page. With pageSize 20, a page of 20 keeps load
                // more on, and a following page of 7 ends it.
                if(visitLogList.size() < pageSize){
                    hasMore = false;
                } else{
                    hasMore = true;
                }
                visitLogs.addAll(visitLogList);

                pageIndex++;
            } else {
                hasMore = false;
            }

            // The no-more footer and the load-more switch both follow hasMore.
            recyclerView.setNoMore(!hasMore);
            if (!hasMore){
                recyclerView.setLoadingMoreEnabled(false);

            }else {
                recyclerView.setLoadingMoreEnabled(true);
            }

            // The isNewDate flags are recomputed over the whole list on every load, so groups stay
            // correct after appends. The create_time values T1, T1, T2 give the second item 0 and
            // the third 1.
            if(visitLogs != null && visitLogs.size() != 0 ){
                String preDate = "";
                for(int i = 0; i < visitLogs.size(); i++){
                    VisitLog item = visitLogs.get(i);
                    if(item.create_time.equals(preDate)){
                        item.isNewDate = 0;
                    } else{
                        item.isNewDate = 1;
                    }
                    preDate = item.create_time;
                }
            }else {
                // The empty layout is hidden again only by a pull refresh in onPreExecute.
                noDataLayout.setVisibility(View.VISIBLE);
            }
            adapter.setVisitLogs(visitLogs);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPreExecute() {
            // First load and pull refresh restart at page 1 with hasMore cleared; load more keeps
            // the current page number.
            if("load_first".equals(loadType)) {
                progressBar.setVisibility(View.VISIBLE);
                pageIndex = 1;
                hasMore = false;
            } else if("load_pull_refresh".equals(loadType)) {
                noDataLayout.setVisibility(View.GONE);
                pageIndex = 1;
                hasMore = false;
            }
        }
    }
}
