/*
 * Shows a paged list of drug package-insert entries that match a name passed in the launching
 * Intent. initViews reads the name and type extras, wires the recycler view, and starts a first
 * LoadDrugsTask, while pull-to-refresh and load-more start further tasks tagged with a load-type
 * string. Each task fetches one page of 20 on a background thread and turns the JSON "items" into
 * DrugNet rows. Back on the main thread it replaces or extends the shared drugs list, updates page
 * and hasMore, and notifies DrugAdapter. Tapping a row opens the detail screen for that row's id.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.search.DrugSearchActivity;
import com.ky.medical.reference.view.AppRecyclerView;

import drug.model.DrugItem2;
import drug.model.DrugNet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按标签名查询的相关说明书药品列表
 */
public final class NewsLabelDrugActivity extends BaseActivity {
    
    /**
     * Backing list for DrugAdapter; only onPostExecute changes it, clearing it for first and
     * refresh loads and appending for load-more.
     */
    @NonNull public final List<DrugNet> drugs = new ArrayList<>();
    @Nullable  public ProgressBar progressBar;
    public AppRecyclerView recyclerView;
    public DrugAdapter adapter;
    /**
     * True when the last fetched page held at least 20 items; onLoadMore reads it to choose
     * between fetching again and switching load-more off.
     */
    public boolean hasMore;
    /**
     * Number of the last page merged into drugs, starting at 1; a load-more asks for page + 1, and
     * page only advances once that result reaches onPostExecute.
     */
    public int page = 1;
    /**
     * Search type sent to the API, read from the "type" extra and 0 when the Intent has none.
     */
    public int type;

    public static final class Companion {

        @NonNull
        public final Intent createIntent(@NonNull Context context, @NonNull String name) {
            Intent intent = new Intent(context, NewsLabelDrugActivity.class);
            intent.putExtra("name", name);
            return intent;
        }
    }

    @NonNull
    public static final Companion companion = new Companion();

    /**
     * Must run after setContentView, because every view here is found by id in that layout.
     */
    private final void initViews() {

        String name = getIntent().getStringExtra("name");
        type = getIntent().getIntExtra("type", 0);

        ImageView backBtn = (ImageView) findViewById(R.id.text_first);
        ImageView searchBtn = (ImageView) findViewById(R.id.search_1);
        recyclerView = (AppRecyclerView) findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.pb);
        // The back button starts MainTabsActivity instead of finishing this screen.
        backBtn.setOnClickListener(v-> openMainTabs(NewsLabelDrugActivity.this,v));
        searchBtn.setOnClickListener(v-> openSearch(NewsLabelDrugActivity.this,v));

        adapter = new DrugAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new LoadDrugsTask("load_pull_refresh").execute(name);
            }

            @Override
            public void onLoadMore() {
                if (hasMore) {
                    new LoadDrugsTask("load_more").execute(name);
                } else {
                    // With no further pages, load-more is turned off rather than sending a request
                    // that would return nothing new.
                    recyclerView.setLoadingMoreEnabled(false);
                }
            }
        });

        
        // The first load always starts from page 1.
        page = 1;
        new LoadDrugsTask("load_first").execute(name);
    }

    public static final void openMainTabs(NewsLabelDrugActivity activity, View view) {
        Intent intent = new Intent(activity.context, MainTabsActivity.class);
        intent.putExtra("type","20");
        activity.startActivity(intent);
    }

    public static final void openSearch(NewsLabelDrugActivity main, View view) {
        main.startActivity(new Intent(main.context, DrugSearchActivity.class));
    }

    /**
     * Opens DrugDetailMoreNetActivity for the given id; only the id is passed on.
     */
    private final void openDrugDetail(@NonNull String mId, @Nullable DrugItem2 mDrugItem) {
        String idValue = mId;
        Context context = getContext();
        Intent intent = DrugDetailMoreNetActivity.newIntent(context, idValue, false, null);
        startActivity(intent);
    }

    /**
     * loadType is "load_first", "load_pull_refresh" or "load_more"; any value other than the first
     * two is handled as load-more, both for the page it requests and for how it merges results.
     */
    public final class LoadDrugsTask extends AsyncTask<String, Void, List<DrugNet>> {
        @NonNull public final String loadType;

        public LoadDrugsTask(@NonNull String mLoadType) {
            super();
            this.loadType = mLoadType;
        }

        @Override
        @Nullable
        public List<DrugNet> doInBackground(@NonNull String... params) {
            String userId = UserUtils.getUserId();
            // For example, after two load-mores page is 3, so the next load-more requests page 4;
            // a refresh requests page 1 because onPreExecute has already reset page.
            int requestPage = "load_first".equals(loadType) || "load_pull_refresh".equals(loadType) ? page : page + 1;
            // The page size of 20 here matches the threshold of 20 that onPostExecute uses to set
            // hasMore.
            JSONObject result = AppCommonApi.getSearchData(userId, params[0], type, 20, requestPage, 0);
            List<DrugNet> drugs = new ArrayList<DrugNet>();

            // A null response gives an empty list rather than null, so onPostExecute still hides
            // the progress bar and ends the refresh and load-more indicators.
            if (result != null) {
                JSONArray drugList = result.optJSONArray("items");

                if (drugList != null && drugList.length() > 0) {
                    int i = 0;
                    for (int size = drugList.length(); i < size; ++i) {
                        JSONObject obj = drugList.optJSONObject(i);
                        String name = obj.optString("tradeName");
                        String genericName = obj.optString("genericName");
                        String corporationName = obj.optString("corporationName");
                        String id = obj.optString("id");
                        int yuanyan = obj.optInt("yuanYanTag");
                        //有商品名时显示为“商品名-通用名”
                        if(name != null && !TextUtils.isEmpty(name)) {
                            genericName = String.format("%s-%s", name, genericName);
                        }

                        // Only the id, display name, corporation and the yuanYanTag flag are
                        // filled; the other fields get empty or default values.
                        drugs.add(new DrugNet(id,"", genericName, corporationName, "", false, yuanyan, 0, ""));
                    }
                }

            }

            return drugs;
        }

        @Override
        @SuppressLint({"NotifyDataSetChanged"})
        public void onPostExecute(@Nullable List<DrugNet> result) {

            if (result != null) {
                // For example, 20 items set hasMore to true and 13 set it to false.
                hasMore = !result.isEmpty() && result.size() >= 20;
                // Load-more appends and advances page; first and refresh loads replace the whole
                // list.
                if (!"load_first".equals(loadType) && !"load_pull_refresh".equals(loadType)) {
                    page++;
                    drugs.addAll(result);
                } else {
                    drugs.clear();
                    drugs.addAll(result);
                }

                recyclerView.setLoadingMoreEnabled(hasMore);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Both completion calls run on every load, so the spinner for whichever gesture
                // started it stops.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onPreExecute() {

            if ("load_first".equals(this.loadType)) {
                if (progressBar != null) {
                    // The progress bar is shown only for the first load.
                    progressBar.setVisibility(View.VISIBLE);
                }

            } else if ("load_pull_refresh".equals(this.loadType)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Setting page here, before doInBackground reads it, makes a refresh fetch page 1.
                page = 1;
            }
        }
    }


    /**
     * Binds entries of the activity's drugs list to item_drug rows; item count and binding both
     * read that one list.
     */
    public final class DrugAdapter extends RecyclerView.Adapter<DrugAdapter.DrugViewHolder> {

        public final void onItemClick(NewsLabelDrugActivity activity, DrugNet drug, View view) {
            NewsLabelDrugActivity.openDrugDetail(activity, drug.getIdValue(), drug);
        }

        @Override
        public final void onBindViewHolder(@NonNull DrugViewHolder holder, int position) {
            DrugNet drug = drugs.get(position);
            // Any <sub> and </sub> tags in the name are removed before it is shown.
            holder.getNameView().setText(
                    drug.getDrugNameValue().replace("<sub>", "").replace("</sub>", ""));


            holder.getCorporationView().setText(drug.getCorporationValue());
            // The lock icon is always hidden on this screen.
            holder.getLockView().setVisibility(View.GONE);
            // The drug-type label is shown only when the yuanYanTag value is 1.
            holder.getDrugTypeView().setVisibility(drug.getYuanyanValue() == 1 ? View.VISIBLE : View.GONE);
            // The listener is set again on every bind, so a recycled row opens the drug it
            // currently shows.
            holder.itemView.setOnClickListener((v) -> onItemClick(NewsLabelDrugActivity.this, drug, v));
        }

        @Override
        @NonNull
        public DrugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View inflate = getLayoutInflater().inflate(R.layout.item_drug, parent, false);
            return new DrugViewHolder(inflate);
        }

        @Override
        public int getItemCount() {
            return drugs.size();
        }

        /**
         * Finds the four child views once per inflated row so binding does no lookups.
         */
        public final class DrugViewHolder extends RecyclerView.ViewHolder {
             @NonNull
            public final TextView nameView;
             @NonNull
            public final TextView corporationView;
             @NonNull
            public final View lockView;
             @NonNull
            public final TextView drugTypeView;

            public DrugViewHolder(@NonNull View itemView) {
                super(itemView);

                this.nameView = (TextView) itemView.findViewById(R.id.name);
                
                this.corporationView = (TextView) itemView.findViewById(R.id.corporation);
                this.lockView = itemView.findViewById(R.id.icLock);
                this.drugTypeView = (TextView) itemView.findViewById(R.id.drugType);
            }

             @NonNull
            public final TextView getNameView() {
                return this.nameView;
            }

             @NonNull
            public final TextView getCorporationView() {
                return this.corporationView;
            }

             @NonNull
            public final View getLockView() {
                return this.lockView;
            }

             @NonNull
            public final TextView getDrugTypeView() {
                return this.drugTypeView;
            }
        }
    }

 

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_instructions);
        // The header is set up before initViews starts the first load.
        setHeaderTitle("相关说明书");
        setHeaderLeftButton();
        initViews();
    }

    @NonNull
    public final List<DrugNet>  getDrugs() {
        return this.drugs;
    }

    /**
     * These static accessors take the activity as an argument and read or write its fields
     * directly.
     */
    public static final boolean getHasMore(NewsLabelDrugActivity mainActivity) {
        return mainActivity.hasMore;
    }

    public static final DrugAdapter getAdapter(NewsLabelDrugActivity mainActivity) {
        return mainActivity.adapter;
    }

    public static final int getPage(NewsLabelDrugActivity mainActivity) {
        return mainActivity.page;
    }

    public static final ProgressBar getProgressBar(NewsLabelDrugActivity mainActivity) {
        return mainActivity.progressBar;
    }

    public static final AppRecyclerView getRecyclerView(NewsLabelDrugActivity mainActivity) {
        return mainActivity.recyclerView;
    }

    public static final void setHasMore(NewsLabelDrugActivity mainActivity, boolean hasMore) {
        mainActivity.hasMore = hasMore;
    }

    public static final void setPage(NewsLabelDrugActivity mainActivity, int page) {
        mainActivity.page = page;
    }

    public static final void openDrugDetail(NewsLabelDrugActivity mainActivity, @NonNull String mId, @Nullable DrugItem2 mDrugItem) {
        mainActivity.openDrugDetail(mId, mDrugItem);
    }

    @NonNull
    public static final Intent newIntent(@NonNull Context context,@NonNull String name) {
        // Delegates to the companion, giving the same Intent as createIntent.
        return companion.createIntent(context, name);
    }
}
