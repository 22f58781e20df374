/*
 * Lists drug instructions for the name passed in the launching intent, fetching them from
 * AppCommonApi 20 at a time through LoadCompanyTask and showing them in a pull-to-refresh list via
 * CompanyAdapter. initView wires the list and starts the first load. Each task fetches on a
 * background thread using the current page, then on the main thread replaces or extends the shared
 * items list, advances page, updates hasMore and redraws the adapter. Tapping a row opens that
 * drug's detail screen, and the header text and search icon open other screens.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.search.DrugSearchActivity;
import com.ky.medical.reference.view.AppRecyclerView;

import drug.model.DrugItem2;
import drug.model.DrugNet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class CompanyRelatedInstructionsActivity extends BaseActivity {

    /**
     * Backing list shared by the adapter and the load task. In this class it is changed only in
     * onPostExecute on the main thread, which then calls notifyDataSetChanged.
     */
    public final List<DrugNet> items = new ArrayList();

    public static final Companion companion = new Companion();

    public CompanyAdapter adapter;
    /**
     * True when the last fetched page was full (20 entries). onLoadMore checks it before starting
     * another request.
     */
    public boolean hasMore;

    public ProgressBar progressBar;
    public AppRecyclerView recyclerView;
    /**
     * 1-based page number sent with the next request. It is reset to 1 before the first load and
     * on pull-to-refresh, and advanced after each result that arrives.
     */
    public int page = 1;

    private final void initView() {

            // Search key for every request on this screen. The loading listener below captures it,
            // so refresh and load-more reuse it.
            final String name = getIntent().getStringExtra("name");

            View textView = findViewById(R.id.text_first);
            ImageView imageView = (ImageView) findViewById(R.id.search_1);
            this.recyclerView = (AppRecyclerView) findViewById(R.id.recyclerView);
            this.progressBar = (ProgressBar) findViewById(R.id.pb);
            textView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    Intent intent = new Intent(context, MainTabsActivity.class);
                    intent.putExtra("type", "20");
                    startActivity(intent);
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    startActivity(new Intent(context, DrugSearchActivity.class));
                }
            });
            this.adapter = new CompanyAdapter();
            XRecyclerView xRecyclerView = this.recyclerView;
            CompanyAdapter companyAdapter = this.adapter;
            // The adapter is attached before any task starts, because onPostExecute calls
            // adapter.notifyDataSetChanged.
            xRecyclerView.setAdapter(companyAdapter);
            XRecyclerView xRecyclerView2 = this.recyclerView;
            xRecyclerView2.setLoadingMoreEnabled(true);
            XRecyclerView xRecyclerView3 = this.recyclerView;
            xRecyclerView3.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    new LoadCompanyTask("load_pull_refresh").execute(new String[]{name});
                }

                @Override
                public void onLoadMore() {
                    // When the last page was short, load-more is switched off instead of
                    // requesting an empty page. onPostExecute turns it back on when a later
                    // refresh returns a full page.
                    if (hasMore) {
                        new LoadCompanyTask("load_more").execute(new String[]{name});
                        return;
                    }
                    XRecyclerView listView = recyclerView;
                    listView.setLoadingMoreEnabled(false);
                }
            });
            // The first load shows the progress bar in onPreExecute and fetches page 1.
            this.page = 1;
            new LoadCompanyTask("load_first").execute(new String[]{name});

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_related_instructions);
        setStatusBarLightMode();
        setCyvoVikTitle("相关说明书");
        setHeaderLeftBackButton();
        initView();
    }

    /**
     * Callers build the launching intent here, so it carries the "name" extra that initView reads.
     */
    public static final Intent createIntent(Context context, String name) {
        return companion.buildIntent(context, name);
    }

    public final List<DrugNet> getItems() {
        return this.items;
    }

    public final void openDetail(String drugId, DrugItem2 item) {
        startActivity(DrugDetailMoreNetActivity.newIntent(getContext(), drugId, false, null));
    }

    public static final class Companion {

        public final Intent buildIntent(Context context, String name) {
            Intent intent = new Intent(context, CompanyRelatedInstructionsActivity.class);
            intent.putExtra("name", name);
            return intent;
        }
    }

    /**
     * Binds each entry of items to an item_drug row. Its count follows the shared list, so new
     * rows appear only after notifyDataSetChanged.
     */
    public final class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {

        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final TextView corporationView;
            public final TextView drugTypeView;
            public final View lockIcon;
            public final TextView nameView;
            public ViewHolder(View item) {
                super(item);
                this.nameView = (TextView) item.findViewById(R.id.name);
                this.corporationView = (TextView) item.findViewById(R.id.corporation);
                this.lockIcon = item.findViewById(R.id.icLock);
                this.drugTypeView = (TextView) item.findViewById(R.id.drugType);
            }


            public final TextView getCorporationView() {
                return this.corporationView;
            }

            public final TextView getDrugTypeView() {
                return this.drugTypeView;
            }

            public final View getLockIcon() {
                return this.lockIcon;
            }

            public final TextView getNameView() {
                return this.nameView;
            }
        }

        @Override
        public int getItemCount() {
            return getItems().size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DrugNet drugNet = getItems().get(position);
            String drugNameValue = drugNet.getDrugNameValue();
            // Strip subscript markup from the drug name
            holder.getNameView().setText(drugNameValue.replace("<sub>", "").replace("</sub>", ""));
            holder.getCorporationView().setText(drugNet.getCorporationValue());
            // The lock icon is hidden on every row of this list.
            holder.getLockIcon().setVisibility(View.GONE);
            // The drug type label is shown only when getYuanyanValue() is exactly 1. Any other
            // value hides it, which also resets recycled rows.
            holder.getDrugTypeView().setVisibility(drugNet.getYuanyanValue() == 1 ? View.VISIBLE : View.GONE);
            // The listener captures this row's DrugNet rather than its position, so a tap opens
            // the entry that was bound here.
            holder.itemView.setOnClickListener(v -> {
                openDetail(drugNet.getIdValue(), drugNet);
            });
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View inflate = getLayoutInflater().inflate(R.layout.item_drug, parent, false);
            return new ViewHolder(inflate);
        }

    }


    /**
     * Fetches one page for the name passed to execute. loadType is "load_first",
     * "load_pull_refresh" or "load_more", and it decides whether results replace or extend items.
     */
    public final class LoadCompanyTask extends AsyncTask<String, Void, List<DrugNet>> {

        public final String loadType;
        public LoadCompanyTask(String loadType) {
            super();
            this.loadType = loadType;
        }



        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void onPostExecute(List<DrugNet> queryResult) {
            // A null result comes from a JSONException; the list and page are left as they were,
            // and the progress bar and load indicators are ended.
            if (queryResult == null) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                Toast.makeText(CompanyRelatedInstructionsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // A full page means more results may follow
            hasMore = !queryResult.isEmpty() && queryResult.size() >= 20;
            // A refresh drops the old rows so entries are not shown twice, while load-more keeps
            // them and appends.
            if ("load_first".equals(this.loadType) ||
                    "load_pull_refresh".equals(this.loadType)) {
                getItems().clear();
                getItems().addAll(queryResult);
            } else {
                getItems().addAll(queryResult);
            }
            // page moves on after each result that arrives, never after a failed one, so the next
            // load-more asks for the page after the one just listed.
            page += 1;
            recyclerView.setLoadingMoreEnabled(hasMore);
            ProgressBar loadingBar = progressBar;
            if (loadingBar != null) {
                loadingBar.setVisibility(View.GONE);
            }
            // Both completion calls run whichever load finished, so the refresh header and the
            // load-more footer both stop spinning.
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onPreExecute() {
            if ("load_first".equals(this.loadType)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            } else if ("load_pull_refresh".equals(this.loadType)) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Pull-to-refresh restarts at page 1 here, before doInBackground reads page, so
                // the first page is fetched again.
                page = 1;
            }
        }

        @Override
        public List<DrugNet> doInBackground(String... item) {
            try {

                // The page size of 20 matches the full-page test in onPostExecute. item[0] is the
                // name captured in initView.
                return AppCommonApi.getCompanyRelatedDetail(item[0], page, 20);
            } catch (JSONException e) {
                e.printStackTrace();
                // Returning null instead of throwing lets onPostExecute report the failure with a
                // toast on the main thread.
                return null;
            }
        }
    }
}
