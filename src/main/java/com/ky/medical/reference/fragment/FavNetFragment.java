/*
 * Shows the user's server-side favorites of one type in a pull-to-refresh paging list, fetched 20
 * records at a time by FavLoadTask. Every first load, refresh and load-more goes through the
 * shared loadTask field, which is cancelled before a replacement starts. Each result updates the
 * shared favorites list, pageIndex and hasMore before the list goes to the adapter. Records get a
 * date-group flag that carries on across pages. Tapping a record routes by its main and sub
 * resource type to a detail screen, and a long press confirms and then runs DeleteFavoriteTask
 * against the server.
 */
package com.ky.medical.reference.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.constant.UserFavoriteTypeEnum;
import com.ky.medical.reference.common.task.QuickLoginUnionCheckTask;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.PullToRefreshListView;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.home.activity.NewsDetailActivity;
import com.seltavel.PagingListView;
import com.seltavel.PullToRefreshPagingListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.FootprintAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

import app.http2.AppUtils;
import app.http2.DateFormatter;
import app.http2.DeviceIdUtil;
import app.http2.DialogHelper;
import app.http2.StringUtils;
import app.http2.UrlIntents;

import app.storage.FavoriteRecord;

/**
 * 收藏记录列表
 */
@MLinkRouter(keys = "q")
public class FavNetFragment extends BaseFragment {

    public View progressView;
    /**
     * Records from all loaded pages. It is null until the first load result arrives, and each
     * first load sets it back to null before refilling it.
     */
    public List<FavoriteRecord> favorites;
    public PullToRefreshPagingListView pagingListView;
    public View noDataView;
    public Dialog dialog = null;
    /**
     * The single load in flight. Each new load cancels the previous one, so a cancelled task's
     * result is not delivered to onPostExecute and cannot be appended.
     */
    public FavLoadTask loadTask = null;
    public String favoriteType;
    public FootprintAdapter adapter;
    /**
     * Zero-based page counter. The request offset is pageIndex * 20, and the counter only advances
     * when a page actually returns records.
     */
    public int pageIndex = 0;
    /**
     * True only when the last page came back full with 20 records; onLoadMore checks it before
     * starting a new request.
     */
    public boolean hasMore = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_net_favorite, container, false);

        initView(view);
        loadInitialData();

        return view;
    }

    /**
     * 加载数据
     */
    private void loadInitialData() {


        // Reads the type that newInstance stored and falls back to the drug type when it is
        // missing or empty. FavLoadTask sends this value and also uses it to decide how each
        // description is built.
        this.favoriteType = getArguments().getString("type");
        if(TextUtils.isEmpty(this.favoriteType)){
            this.favoriteType = UserFavoriteTypeEnum.drug.name();
        }

        loadTask = new FavLoadTask("load_first");
        loadTask.execute();
    }

    /**
     * Passes the favorite type through the arguments bundle under the key "type", which
     * loadInitialData reads when the view is created.
     */
    public static FavNetFragment newInstance(String favoriteType) {
        FavNetFragment favNetFragment = new FavNetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", favoriteType);
        favNetFragment.setArguments(bundle);
        return favNetFragment;
    }
    private void initView(View view) {
        pagingListView = view.findViewById(R.id.paging_list_view);
        progressView = view.findViewById(R.id.progress);
        // Paging starts disabled; FavLoadTask turns it on only after a full page arrives.
        pagingListView.setHasMoreItems(false);
        noDataView = view.findViewById(R.id.no);
        // The adapter starts with whatever favorites holds now, which is null before the first
        // load; later loads hand it the list through setFootprints.
        adapter = new FootprintAdapter(getContext(), favorites);
        pagingListView.setAdapter(adapter);
        //加载更多
        pagingListView.setPagingableListener(new PagingListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without more pages the widget is told loading finished with no new items, which
                // ends its load-more state.
                if (hasMore) {
                    if (loadTask != null)
                        loadTask.cancel(true);

                    loadTask = new FavLoadTask("load_more");
                    loadTask.execute();
                } else
                    pagingListView.onLoadComplete(false, null);
            }
        });
        //下拉刷新
        pagingListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loadTask != null)
                    loadTask.cancel(true);

                loadTask = new FavLoadTask("load_pull_refresh");
                loadTask.execute();
            }
        });
        // Cancels a task still running from an earlier view creation; loadInitialData then starts
        // a fresh first load.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
        //点击事件
        pagingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of the list indices, so the row at position 1 is
                // favorites.get(0).
                FavoriteRecord favorite = favorites.get(position - 1);
                String resId = favorite.fid;

                // FavLoadTask stores the main resource type in count and the sub type in priority.
                // Main type 12 with sub type 1 opens drug detail, 12 with 2 opens the notice page,
                // and main type 1 with sub type 1 or 4 opens news detail. Any other combination
                // does nothing.
                int main_type = favorite.count;
                int sub_type = favorite.priority;
                if(main_type == 12){
                    // 药物详情
                    if(sub_type == 1){        // 药品

                        HashMap<String, String> map = new HashMap<>();
                        map.put("detail", "account_home_Collection_drugs");
                        AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_details", "药物详情", map);

                        startActivity(DrugDetailMoreNetActivity.newIntent(context, resId, false, ""));
                    }else if(sub_type == 2){
                        // A logged-out user gets the quick login check instead of the page. The
                        // analytics event below is sent in both branches.
                        if (!UserUtils.hasLogin()) {
                            // 未登录则进行登录认证
                            deviceId = DeviceIdUtil.INSTANCE.getDeviceId();
                            new QuickLoginUnionCheckTask(loginHandler, "", 12).execute(deviceId, AppUtils.getAppInfo(context));
                        } else {

                            String url = "https://notice.example/v2/native/notice/index?id=" + resId;
                            Intent intent = UrlIntents.createOpenUrlIntent(context,  url);
                            if (intent != null)
                                startActivity(intent);
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("detail", "account_home_Collection_Medication");
                        AnalyticsTracker.trackEvent(DrugrefApplication.getInstance(), "drug_notice", "用药须知", map);
                    }

                }else if(main_type == 1){

                    if(  sub_type == 4   ||   sub_type   == 1  ){
                        Intent guide = NewsDetailActivity.newIntent(getContext(), resId, "");
                        startActivity(guide);

                    }

                }
            }
        });
        pagingListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Final so the delete button's listener can capture the long-pressed record.
                final FavoriteRecord record = favorites.get(position - 1);
                dialog = DialogHelper.createTwoButtonDialog(getContext(), "确认删除", "确定要删除收藏记录？",
                        "取消", "删除",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion runs in the background; the record leaves the list only
                                // after the task reports success.
                                DeleteFavoriteTask task = new DeleteFavoriteTask(record);
                                task.execute();

                                dialog.dismiss();
                            }
                        });
                dialog.show();
                // Returning true consumes the long press, so a normal item click does not also
                // fire.
                return true;
            }
        });

    }

    /**
     * Deletes one favorite on the server, identified by its resource id plus main and sub type,
     * and then removes it from the local list.
     */
    public class DeleteFavoriteTask extends AsyncTask<String, Integer, Boolean> {

        public FavoriteRecord favorite;

        public DeleteFavoriteTask(FavoriteRecord record) {
            this.favorite = record;
        }

        @Override
        public Boolean doInBackground(String... params) {
            try {
                String userId = UserUtils.getUserId();
                // delCollect returns true when the server refuses the delete.
                return !AppCommonApi.delCollect(userId, this.favorite.fid, this.favorite.count, this.favorite.priority);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSON error is reported as a failed delete.
            return false;
        }

        @Override
        public void onPostExecute(Boolean success) {
            if (success) {
                // The record is removed from the same list the adapter is then given, so the row
                // disappears without a reload.
                favorites.remove(favorite);
                adapter.setFootprints(favorites);

                showToast("删除收藏数据成功");
            } else
                showToast("删除收藏数据失败");
        }
    }

    /**
     * Fetches one page of favorites and merges it into the fragment's state. The loadType is
     * load_first, load_pull_refresh or load_more, and it decides whether the list is reset first.
     */
    public class FavLoadTask extends AsyncTask<String, Integer, JSONObject> {

        public String loadType;
        public boolean loaded = false;

        public FavLoadTask(String loadType) {
            this.loadType = loadType;
        }

        @Override
        public JSONObject doInBackground(String... params) {
            JSONObject jsonObject = null;
            try {
                // Page size is 20 and the offset is pageIndex * 20, so pageIndex 2 asks for the
                // records at offsets 40 to 59.
                jsonObject =  AppCommonApi.getCollectList(UserUtils.getUserToken(),favoriteType,pageIndex * 20,20);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        public void onPostExecute(JSONObject jsonObject) {
            progressView.setVisibility(View.GONE);
            pagingListView.onRefreshComplete();
            // A failed request shows the empty view and leaves the list, pageIndex and hasMore
            // unchanged.
            if (jsonObject == null) {
                noDataView.setVisibility(View.VISIBLE);
                return;
            }
            // First load and pull refresh replace the list; load more keeps it and appends.
            if ("load_first".equals(loadType) || "load_pull_refresh".equals(loadType)) {
                if (favorites != null) {
                    favorites.clear();
                } else
                    favorites = new ArrayList<>();
            }
            // This local list shadows the field and holds only the new page; the field is reached
            // as FavNetFragment.this.favorites.
            List<FavoriteRecord> favorites = new ArrayList<>();
            try {
                JSONArray datalist  = jsonObject.getJSONArray("data_list");
                // prevDate starts from the last record already listed, so a date group continues
                // across page boundaries.
                String prevDate = FavNetFragment.this.favorites.isEmpty() ? "" : FavNetFragment.this.favorites.get(FavNetFragment.this.favorites.size() - 1).remark;

                for(int i=0; i<datalist.length();i++){
                    FavoriteRecord favorite = new FavoriteRecord();
                    JSONObject item = datalist.getJSONObject(i);

                    favorite.fid = item.optString("resource_id");
                    favorite.id = item.optInt("id");
                    favorite.remark = DateFormatter.formatDate(item.optString("date_active"));
                    JSONObject info =  item.optJSONObject("info");
                    String name = info.optString("title");
                    String trade_name = info.optString("trade_name");
                    favorite.extra1 = trade_name ;
                    // For drugs the description is the trade name plus the first dash-separated
                    // part of the title. For example, title "A-B" with trade name "T" gives "T-A",
                    // and without a trade name it gives just "A".
                    if( favoriteType.equals(UserFavoriteTypeEnum.drug.name())){
                        //  药品
                        String[] arr =  name.split("-");

                        favorite.desc = StringUtils.isNotEmpty(favorite.extra1) ? (favorite.extra1 + "-" + arr[0]) : arr[0]  ;
                    }else {
                        favorite.desc = name ;
                    }

                    String company = favorite.extra2 = info.optString("company");

                    // When the server sends no company, the second dash-separated part of the
                    // title is used. So "A-B" gives "B", and a title without a dash gives an empty
                    // company.
                    if(TextUtils.isEmpty(company)){
                        String[] arr = name.split("-");
                        company = arr.length > 1 ? arr[1] : "";
                    }

                    favorite.extra2 = company;
                    favorite.count = item.optInt("resource_main_type");
                    favorite.priority = item.optInt("resource_sub_type");


                    // Status 1 marks the first record of a new date group and 0 marks a record
                    // that continues the previous one. Dates D1, D1, D2 give 1, 0, 1 when D1
                    // differs from the last listed record.
                    if(favorite.remark.equals(prevDate)){
                        favorite.status = 0;
                    }else{
                        favorite.status = 1;
                    }
                    prevDate = favorite.remark;

                    favorites.add(favorite);
                }

            } catch (JSONException e) {

                // Records parsed before the JSON error stay in the local list and are still
                // appended below.
                noDataView.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }

            if (favorites.size() > 0) {
                // A short page ends paging. With 45 records, offsets 0 and 20 return full pages,
                // offset 40 returns 5, and hasMore turns false.
                if (favorites.size() < 20 ){
                    hasMore = false;
                }else{

                    hasMore = true;
                }
                FavNetFragment.this.favorites.addAll(favorites);

                // The counter advances only after records were appended, so an empty page leaves
                // the next request at the same offset.
                pageIndex++;
                pagingListView.setHasMoreItems(hasMore);
                pagingListView.onLoadComplete(hasMore, favorites);
            } else {
                hasMore = false;
                pagingListView.setHasMoreItems(false);
            }
            // The adapter receives the list only when it has records; otherwise the empty view is
            // shown.
            if (FavNetFragment.this.favorites.size() == 0)
                noDataView.setVisibility(View.VISIBLE);
            else
                adapter.setFootprints(FavNetFragment.this.favorites);
        }

        @Override
        public void onPreExecute() {
            // A first load shows the spinner, discards the list and restarts at page zero. A pull
            // refresh also restarts at page zero but keeps the old rows until the result clears
            // them. Load more changes nothing here.
            if ("load_first".equals(loadType)) {
                progressView.setVisibility(View.VISIBLE);
                favorites = null;
                pageIndex = 0;
            } else if ("load_pull_refresh".equals(loadType)) {
                progressView.setVisibility(View.GONE);
                pageIndex = 0;
            }
        }
    }


}
