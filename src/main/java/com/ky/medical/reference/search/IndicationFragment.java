/*
 * Lists the drugs for a keyword, filtered by one type code, and loads them in pages of 20 with
 * pull-to-refresh and load-more. Each load runs a DrugListLoadTask whose mode is load_first,
 * load_more or load_pull_refresh. In onPreExecute the mode decides whether page goes back to 1. In
 * onPostExecute it decides whether items is cleared before new rows are appended. The task and the
 * list callbacks share page, hasMore, items and loadTask, and each callback cancels the task in
 * loadTask before it starts the next. Tapping a row opens the drug detail screen and, when entryId
 * is positive, records the click in history.
 */
package com.ky.medical.reference.search;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.DrugDetailMoreNetActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.task.AddResultClickHistoryAsyncTask;
import com.ky.medical.reference.common.widget.PullToRefreshListView;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.seltavel.PagingListView;
import com.seltavel.PullToRefreshPagingListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.DrugListAdapter;

import drug.model.DrugNet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndicationFragment extends BaseFragment {
    public String keyword;
    public int type;
    public PullToRefreshPagingListView listView;
    public DrugListAdapter adapter;
    /**
     * Null until the first successful load creates it, and load_first sets it back to null before
     * fetching.
     */
    public List<DrugNet> items;
    public View progressView;
    public View noView;
    /**
     * True only when the last non-empty page came back with a full 20 rows.
     */
    public boolean hasMore;
    /**
     * The most recent load task. The refresh and load-more callbacks cancel it before replacing
     * it.
     */
    public DrugListLoadTask loadTask;
    /**
     * The next page to request, starting at 1. It goes up by one only after a non-empty page has
     * been appended.
     */
    public int page;
    /**
     * Read from the activity's "optInt" long extra, which is 0 when absent. History is recorded
     * only when this value is above 0.
     */
    public Long entryId;

    public IndicationFragment() {
        this.loadTask = null;
        this.page = 1;
        this.hasMore = false;
    }

    /**
     * Passes the values to the task in the order type, id, title, position, tag, then entryId and
     * four empty strings.
     */
    private void recordHistory(String type, String position, String id, String title, String tag) {
        (new AddResultClickHistoryAsyncTask(type, id, title, position, tag, this.entryId, "", "", "", "")).execute(new JSONObject[0]);
    }

    /**
     * Runs after bindViews, so the first load starts only once the list and progress views exist.
     * It throws NullPointerException if the fragment has no arguments, which happens when it was
     * not created through newInstance.
     */
    private void readArguments() {
        Bundle args = this.getArguments();
        this.type = args.getInt("type");
        this.keyword = args.getString("keyword");
        this.entryId = (Long) this.getActivity().getIntent().getLongExtra("optInt", 0L);
        this.loadTask = new DrugListLoadTask("load_first");
        this.loadTask.execute(new String[0]);
    }

    /**
     * The arguments bundle survives recreation of the fragment, so type and keyword are read from
     * it and not kept only in fields.
     */
    public static IndicationFragment newInstance(int type, String keyword) {
        IndicationFragment fragment = new IndicationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindViews(View view) {
        this.listView = (PullToRefreshPagingListView)view.findViewById(R.id.paging_list_view);
        this.progressView = view.findViewById(R.id.progress);
        // Paging stays off until a load comes back with a full page.
        this.listView.setHasMoreItems(false);
        this.noView = view.findViewById(R.id.no);
        // The adapter is built with items as it stands, which is null for a new fragment. Results
        // reach the adapter later through setItems.
        this.adapter = new DrugListAdapter(this.getContext(), this.items);
        this.listView.setAdapter(this.adapter);
        this.listView.setPagingableListener(new PagingListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without more pages, the list is told loading has finished with no new rows, so
                // its footer stops.
                if (IndicationFragment.this.hasMore) {
                    if (IndicationFragment.this.loadTask != null) {
                        IndicationFragment.this.loadTask.cancel(true);
                    }

                    IndicationFragment.this.loadTask = new IndicationFragment.DrugListLoadTask("load_more");
                    IndicationFragment.this.loadTask.execute(new String[0]);
                } else {
                    IndicationFragment.this.listView.onLoadComplete(false, (List)null);
                }

            }
        });
        this.listView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (IndicationFragment.this.loadTask != null) {
                    IndicationFragment.this.loadTask.cancel(true);
                }

                IndicationFragment.this.loadTask = new IndicationFragment.DrugListLoadTask("load_pull_refresh");
                IndicationFragment.this.loadTask.execute(new String[0]);
            }
        });
        // This check runs before readArguments starts the first task, so it only catches a task
        // still running from an earlier view. That task is cancelled and dropped.
        if (this.loadTask != null && this.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            this.loadTask.cancel(true);
            this.loadTask = null;
        }

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list positions are shifted by one against the item list
                DrugNet item = IndicationFragment.this.items.get(position - 1);
                // entryId is unboxed here. The position label joins the item's page value and its
                // index, so clicking list position 26 gives index 25 and a label ending in "_25".
                if (IndicationFragment.this.entryId > 0L) {
                    IndicationFragment.this.recordHistory("适应症", item.getPageValue() + "_" + (position - 1), item.getIdValue(), item.getName(), IndicationFragment.this.getTypeLabel(IndicationFragment.this.type));
                }

                // Opens the detail screen for the row's id whether or not history was recorded.
                IndicationFragment.this.startActivity(DrugDetailMoreNetActivity.newIntent(IndicationFragment.this.getActivity(), item.getIdValue(), false, ""));
            }
        });
    }

    /**
     * Maps a type code to the tag text recorded in history. Code -1 and any unknown code give the
     * default all label, and code 3 has a label of its own.
     */
    public final String getTypeLabel(int type) {
        String tag = "全部";
        if (type == -1) {
            tag = "全部";
        } else if (type == 0) {
            tag = "西药";
        } else if (type == 1) {
            tag = "中成药";
        } else if (type == 2) {
            tag = "医保";
        } else if (type == 3) {
            tag = "超说明书用药";
        }

        return tag;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.indication_fragment, container, false);
        this.bindViews(view);
        // Views are bound before the first load starts, because the task's callbacks touch
        // progressView, listView and noView.
        this.readArguments();
        return view;
    }

    public class DrugListLoadTask extends AsyncTask<String, Integer, JSONObject> {
        public String loadMode;

        public DrugListLoadTask(String loadMode) {
            this.loadMode = loadMode;
        }

        @Override
        public JSONObject doInBackground(String... params) {
            try {
                 // Asks for 20 rows of the current page. The same 20 is the threshold
                 // onPostExecute uses to set hasMore.
                 return AppCommonApi.getDrugListData(IndicationFragment.this.keyword, IndicationFragment.this.type, 20, IndicationFragment.this.page);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(JSONObject result) {
            // The full-screen spinner and the pull indicator are both cleared, whatever the mode
            // or outcome.
            IndicationFragment.this.progressView.setVisibility(View.GONE);
            IndicationFragment.this.listView.onRefreshComplete();
            // A null result shows the empty view and keeps items and page; after a failed refresh,
            // which has already reset page to 1, paging is turned off.
            if (result == null) {
                IndicationFragment.this.noView.setVisibility(View.VISIBLE);
                if ("load_pull_refresh".equals(this.loadMode)) {
                    IndicationFragment.this.hasMore = false;
                    IndicationFragment.this.listView.setHasMoreItems(false);
                }
            } else {
                // First loads and refreshes replace the list, while load_more appends to it.
                if ("load_first".equals(this.loadMode) || "load_pull_refresh".equals(this.loadMode)) {
                    if (IndicationFragment.this.items != null) {
                        IndicationFragment.this.items.clear();
                    } else {
                        IndicationFragment.this.items = new ArrayList();
                    }
                }

                List<DrugNet> medicine = new ArrayList();
                // The page number from the response is stored on every row, and it is 0 when the
                // field is missing.
                int page = result.optInt("page");

                try {
                    JSONArray jarray = result.getJSONArray("items");

                    for(int i = 0; i < jarray.length(); ++i) {
                        JSONObject jobject = jarray.getJSONObject(i);
                        String name = jobject.optString("genericName");
                        String corporationName = jobject.optString("corporationName");
                        String specification = jobject.optString("specification");
                        String id = jobject.optString("id");
                        String trademarkName = jobject.optString("trademarkName");
                        int yuanYanTag = jobject.optInt("yuanYanTag");
                        // The id string is passed as both of the first two constructor arguments.
                        medicine.add(new DrugNet(id, id, name, corporationName, "", false, yuanYanTag, page, ""));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    IndicationFragment.this.noView.setVisibility(View.VISIBLE);
                }

                // For example, 20 rows set hasMore and allow another load, while 7 rows end
                // paging. An empty response never advances page.
                if (medicine.size() > 0) {
                    // a full page means more items may follow
                    if (medicine.size() < 20) {
                        IndicationFragment.this.hasMore = false;
                    } else {
                        IndicationFragment.this.hasMore = true;
                    }

                    IndicationFragment.this.items.addAll(medicine);
                    IndicationFragment.this.page++;
                    IndicationFragment.this.listView.setHasMoreItems(IndicationFragment.this.hasMore);
                    IndicationFragment.this.listView.onLoadComplete(IndicationFragment.this.hasMore, medicine);
                } else {
                    IndicationFragment.this.hasMore = false;
                    IndicationFragment.this.listView.setHasMoreItems(IndicationFragment.this.hasMore);
                }

                // The empty view depends on the whole list, so an empty load_more still keeps the
                // earlier rows visible.
                if (IndicationFragment.this.items.size() == 0) {
                    IndicationFragment.this.noView.setVisibility(View.VISIBLE);
                } else {
                    IndicationFragment.this.noView.setVisibility(View.GONE);
                    IndicationFragment.this.adapter.setItems(IndicationFragment.this.items);
                }
            }

        }

        @Override
        public void onPreExecute() {
            // load_first clears items and resets page before the request, so doInBackground asks
            // for page 1. load_more changes neither and fetches the next page.
            if ("load_first".equals(this.loadMode)) {
                IndicationFragment.this.progressView.setVisibility(View.VISIBLE);
                IndicationFragment.this.items = null;
                IndicationFragment.this.page = 1;
            } else if ("load_pull_refresh".equals(this.loadMode)) {
                // A refresh keeps the full-screen spinner hidden; its progress ends through
                // onRefreshComplete.
                IndicationFragment.this.progressView.setVisibility(View.GONE);
                // A refresh starts again from page 1, as load_first does.
                IndicationFragment.this.page = 1;
            }

        }
    }
}
