/*
 * Shows a paged list of herbal formulae for one category code, fetched with
 * AppCommonApi.getCateLastList and shown through HerbFormulaeAdapter in a pull-to-refresh list.
 * Each fetch runs in a LoadTask whose type string sets the flow. load_first and load_pull_refresh
 * reset page to 1 before the request and replace items afterward, while load_more keeps page and
 * appends. The background step fills the shared pageItems buffer, and onPostExecute merges it into
 * items, advances page, and sets hasMore from whether a full page came back. Clicking a formula
 * opens its detail screen, or the login flow when no user is logged in.
 */
package com.ky.medical.reference.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.HerbCrudeDrugDetailActivity;
import com.ky.medical.reference.bean.HerbFormulaeBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.IConfig;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.AppRecyclerView;

import app.adapter.HerbFormulaeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HerbFormulaeListFragment extends BaseFragment implements IConfig {
    public AppRecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Rows gathered across all pages and handed to the adapter after each load; null until
     * onCreateView creates it.
     */
    public List<HerbFormulaeBean> items;
    /**
     * Buffer for one request: cleared at the start of each background fetch, filled with that
     * page's rows, then copied into items on the main thread.
     */
    public List<HerbFormulaeBean> pageItems = new ArrayList<>();
    public HerbFormulaeAdapter formulaeAdapter;
    public String categoryCode;
    /**
     * The latest task; the refresh and load-more listeners cancel it before starting a new one, so
     * the older task's onPostExecute does not run and merge its rows into items.
     */
    public LoadTask loadTask;
    /**
     * Next page number to request, starting at 1; onPostExecute advances it only when a page
     * returned at least one row.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * True only when the last page came back full (pageSize rows); this is the only signal that
     * allows another load_more.
     */
    public boolean hasMore = false;

    public static HerbFormulaeListFragment newInstance(String str) {
        HerbFormulaeListFragment fragment = new HerbFormulaeListFragment();
        // Kept in the arguments too, so a fragment the system re-creates reads it in onCreateView.
        Bundle args = new Bundle();
        args.putString("categoryCode", str);
        fragment.setArguments(args);
        fragment.categoryCode = str;
        return fragment;
    }

    public HerbFormulaeListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.categoryCode = getArguments().getString("categoryCode");
        this.items = new ArrayList<>();
        View inflate = layoutInflater.inflate(R.layout.cat_drug_list_fragment, viewGroup, false);
        initView(inflate);
        initLoadingListener();
        // A new view loads the first page again, since items were just reset; load_first resets page.
        this.loadTask = new LoadTask("load_first");
        this.loadTask.execute(new Object[0]);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a running task
        // cannot touch progressBar or recyclerView after the view is gone.
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }
        super.onDestroyView();
    }

    public void initLoadingListener() {
        this.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (HerbFormulaeListFragment.this.loadTask != null) {
                    HerbFormulaeListFragment.this.loadTask.cancel(true);
                }
                HerbFormulaeListFragment.this.loadTask = new LoadTask("load_pull_refresh");
                HerbFormulaeListFragment.this.loadTask.execute(new Object[0]);
            }

            @Override
            public void onLoadMore() {
                // When hasMore is false the request is ignored; onPostExecute also turns load-more
                // off in that case, so this is a second guard.
                if (HerbFormulaeListFragment.this.hasMore) {
                    if (HerbFormulaeListFragment.this.loadTask != null) {
                        HerbFormulaeListFragment.this.loadTask.cancel(true);
                    }
                    HerbFormulaeListFragment.this.loadTask = new LoadTask("load_more");
                    HerbFormulaeListFragment.this.loadTask.execute(new Object[0]);
                }
            }
        });
    }

    private void initView(View view) {
        this.recyclerView = (AppRecyclerView) view.findViewById(R.id.drug_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setPullRefreshEnabled(true);
        this.recyclerView.removeItemDecorationAt(0);
        this.formulaeAdapter = new HerbFormulaeAdapter(getActivity(), this.categoryCode);
        this.recyclerView.setAdapter(this.formulaeAdapter);
        this.formulaeAdapter.setListener(new HerbFormulaeAdapter.OnFormulaClickListener() {
            @Override
            public void onFormulaClick(HerbFormulaeBean herbFormulaeBean, String treeCode) {
                // When no user is logged in, the login flow starts instead of the detail screen
                // and the click goes no further.
                if (!HerbFormulaeListFragment.this.isLoggedIn()) {
                    goLogin("", 12);
                    return;
                }
                Intent intent = new Intent(HerbFormulaeListFragment.this.getContext(), HerbCrudeDrugDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the formula name, its detail id under the key detealId,
                // and the tree code the adapter passed with the click.
                bundle.putString("name", herbFormulaeBean.getFormuleaName());
                bundle.putString("detealId", herbFormulaeBean.getDetailId());
                bundle.putString("treeCode", treeCode);
                intent.putExtras(bundle);
                HerbFormulaeListFragment.this.getContext().startActivity(intent);
            }
        });
        this.progressBar = (ProgressBar) view.findViewById(R.id.drug_list_progress);
    }

    public class LoadTask extends AsyncTask<Object, Integer, String> {
        public String loadType;

        public LoadTask(String loadType) {
            this.loadType = loadType;
        }

        @Override
        public void onPreExecute() {
            // Only the first load shows the progress bar. load_more changes nothing here, so it
            // fetches whatever page the last successful load advanced to.
            if ("load_first".equals(this.loadType)) {
                HerbFormulaeListFragment.this.progressBar.setVisibility(View.VISIBLE);
                HerbFormulaeListFragment.this.page = 1;
                HerbFormulaeListFragment.this.hasMore = false;
            } else if ("load_pull_refresh".equals(this.loadType)) {
                HerbFormulaeListFragment.this.page = 1;
                HerbFormulaeListFragment.this.hasMore = false;
            }
        }

        @Override
        public String doInBackground(Object... objArr) {
            try {
                // Cleared first so rows from the previous page never carry over. Any exception,
                // such as a missing items array, a row without name or detailId, or a network
                // error, stops parsing and is only printed; rows added before it stay in
                // pageItems. Every path returns null, so onPostExecute reads pageItems rather than
                // its argument.
                HerbFormulaeListFragment.this.pageItems.clear();
                JSONArray optJSONArray = AppCommonApi.getCateLastList(HerbFormulaeListFragment.this.categoryCode, HerbFormulaeListFragment.this.page, HerbFormulaeListFragment.this.pageSize, "").optJSONArray("items");
                for (int i = 0; i < optJSONArray.length(); i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    HerbFormulaeBean herbFormulaeBean = new HerbFormulaeBean();
                    herbFormulaeBean.setFormuleaName(optJSONObject.getString("name"));
                    herbFormulaeBean.setDetailId(optJSONObject.getString("detailId"));
                    HerbFormulaeListFragment.this.pageItems.add(herbFormulaeBean);
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(String str) {
            // All view work is skipped once the fragment is detached from its activity.
            if (HerbFormulaeListFragment.this.getActivity() != null) {
                HerbFormulaeListFragment.this.progressBar.setVisibility(View.GONE);
                if ("load_first".equals(this.loadType)) {
                    HerbFormulaeListFragment.this.progressBar.setVisibility(View.GONE);
                } else if ("load_more".equals(this.loadType)) {
                    HerbFormulaeListFragment.this.recyclerView.loadMoreComplete();
                } else {
                    HerbFormulaeListFragment.this.recyclerView.refreshComplete();
                }
                // First and refresh loads replace the list; load_more appends to it.
                if ("load_first".equals(this.loadType) || "load_pull_refresh".equals(this.loadType)) {
                    if (HerbFormulaeListFragment.this.items != null) {
                        HerbFormulaeListFragment.this.items.clear();
                    } else {
                        HerbFormulaeListFragment.this.items = new ArrayList<>();
                    }
                }
                // Worked example with pageSize 20: a page of 20 rows sets hasMore true and moves
                // page from 1 to 2. A later page of 7 rows is appended, sets hasMore false and
                // moves page to 3. An empty page leaves page unchanged and sets hasMore false.
                if (HerbFormulaeListFragment.this.pageItems == null || HerbFormulaeListFragment.this.pageItems.size() <= 0) {
                    HerbFormulaeListFragment.this.hasMore = false;
                } else {
                    if (HerbFormulaeListFragment.this.pageItems.size() < HerbFormulaeListFragment.this.pageSize) {
                        HerbFormulaeListFragment.this.hasMore = false;
                    } else {
                        HerbFormulaeListFragment.this.hasMore = true;
                    }
                    HerbFormulaeListFragment.this.items.addAll(HerbFormulaeListFragment.this.pageItems);
                    HerbFormulaeListFragment.this.page = HerbFormulaeListFragment.this.page + 1;
                }
                // The footer state and the load-more switch both follow hasMore, so a short or
                // empty page turns paging off until a refresh or first load runs again.
                HerbFormulaeListFragment.this.recyclerView.setNoMore(!HerbFormulaeListFragment.this.hasMore);
                if (!HerbFormulaeListFragment.this.hasMore) {
                    HerbFormulaeListFragment.this.recyclerView.setLoadingMoreEnabled(false);
                } else {
                    HerbFormulaeListFragment.this.recyclerView.setLoadingMoreEnabled(true);
                }
                // The same items list is passed every time; the adapter shows whatever it holds
                // after this merge.
                HerbFormulaeListFragment.this.formulaeAdapter.setItems(HerbFormulaeListFragment.this.items);
                HerbFormulaeListFragment.this.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
