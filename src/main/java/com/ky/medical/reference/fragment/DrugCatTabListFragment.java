/*
 * Shows one tab's list of drug categories. onCreateView sets up a RecyclerView with a
 * DrugCategoryAdapter2, restores code and tabIndex from saved state when code is empty, and starts
 * a CategoryLoadTask. The task fills the shared categories list in the background, either with
 * three fixed nodes for the "Z" code or from the items array returned by
 * AppCommonApi.getListDrugCat. On the UI thread it hides the progress bar and hands the list to
 * the adapter. Taps on an item reach the CategorySelectListener through notifySelected, together
 * with this fragment's tabIndex.
 */
package com.ky.medical.reference.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.fragment.base.BaseFragment;

import app.adapter.DrugCategoryAdapter2;
import app.reference.entry.CategoryNode2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrugCatTabListFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    /**
     * Category code sent to the API; when it is empty in onCreateView, it is read back from saved
     * state.
     */
    public String code;
    /**
     * Recreated empty in every onCreateView, filled by the background task and then handed to the
     * adapter.
     */
    public List<CategoryNode2> categories;
    public DrugCategoryAdapter2 adapter;
    /**
     * Only one task is kept; startLoading cancels the previous one before it starts another.
     */
    public CategoryLoadTask loadTask;

    public DrugCatTabListFragment() {
        this.code = "";
        this.loadTask = null;
    }

    /**
     * tabIndex tells the host which tab the chosen category came from.
     */
    public interface CategorySelectListener {
        void select(CategoryNode2 categoryNode, int tabIndex);
    }

    public CategorySelectListener listener;
    public int tabIndex;

    public void setListener(CategorySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Sets code and tabIndex as plain fields, not arguments. Both are written to the saved
     * state in onSaveInstanceState.
     */
    public static DrugCatTabListFragment newInstance(String code, int tabIndex) {
        DrugCatTabListFragment listFragment = new DrugCatTabListFragment();
        listFragment.code = code;
        listFragment.tabIndex = tabIndex;
        return listFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drug_cat_list_fragment, container, false);
        categories = new ArrayList<>();

        initViews(view);

        // An empty code means the fields were not set through newInstance, as after the system
        // recreates the fragment, so both values come from the keys written in
        // onSaveInstanceState; tabIndex keeps its current value when its key is absent.
        if (TextUtils.isEmpty(code)) {
            code = savedInstanceState.getString("code");
            tabIndex = savedInstanceState.getInt("tabIndex", tabIndex);
        }

        startLoading();

        return view;
    }

    @Override
    public void onDestroy() {
        // Only a task still in the RUNNING state is cancelled; cancel(true) may interrupt the
        // background thread, and onPostExecute is then not called.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("code", this.code);
        outState.putInt("tabIndex", this.tabIndex);

    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.cat_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        adapter = new DrugCategoryAdapter2(getActivity());
        recyclerView.setAdapter(adapter);
        progressBar = view.findViewById(R.id.drug_cat_progress);
    }

    private void startLoading() {
        // Cancelling the earlier load keeps two tasks from filling categories at the same time.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new CategoryLoadTask();
        loadTask.execute();
    }

    public class CategoryLoadTask extends AsyncTask<Object, Integer, JSONObject> {

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public JSONObject doInBackground(Object... objects) {
            // Cleared first so that a reload replaces the previous result instead of appending to
            // it.
            categories.clear();
            // With a null code nothing is loaded, and the adapter receives an empty list.
            if (code == null) {
                return null;
            }

            try {

                // The "Z" code needs no network call: three fixed non-leaf nodes are added in this
                // order, with tree codes Z01, Z03 and Z02.
                if ("Z".equals(code)) {
                    CategoryNode2 node1 = new CategoryNode2();
                    node1.name = "中药材";
                    node1.treeCode = "Z01";
                    node1.leafNode = false;
                    CategoryNode2 node2 = new CategoryNode2();
                    node2.name = "方剂";
                    node2.treeCode = "Z03";
                    node2.leafNode = false;
                    CategoryNode2 node3 = new CategoryNode2();
                    node3.name = "中成药";
                    node3.treeCode = "Z02";
                    node3.leafNode = false;
                    categories.add(node1);
                    categories.add(node2);
                    categories.add(node3);
                    return null;
                }

                JSONObject resultData = AppCommonApi.getListDrugCat(code);

                JSONArray items = resultData.optJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    CategoryNode2 node = new CategoryNode2();
                    node.name = item.optString("catagoryName");
                    node.treeCode = item.optString("treeCode");
                    // Unlike the optString reads above, getBoolean throws when leafNode is missing
                    // or not a boolean, and the catch then ends the loop, so only earlier nodes
                    // remain; if item 3 of 5 lacks it, two nodes are shown.
                    node.leafNode = item.getBoolean("leafNode");
                    categories.add(node);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(JSONObject jsonObject) {
            progressBar.setVisibility(View.GONE);
            if (categories == null) {
                return;
            }

            // The adapter's listener is set again on every completed load, and each tap is
            // forwarded through notifySelected.
            adapter.setListener(categoryNode -> notifySelected(categoryNode));
            adapter.setItems(categories);
        }

        /**
         * Sends the outer fragment's tabIndex along with the node, so a single listener can serve
         * several tabs.
         */
        public final void notifySelected(CategoryNode2 categoryNode) {
            listener.select(categoryNode, tabIndex);
        }
    }
}
