/*
 * Lists the crude herbs of one category, read from the local DrugSearchDao instead of the network.
 * Each view creation starts a HerbCrudeLoadTask: it shows the progress bar, queries the DAO in the
 * background into loadedItems, then copies the result into items. It finishes by attaching a new
 * HerbCrudeAdapter. There is no paging and pull-to-refresh is turned off, so the list is loaded
 * once per view.
 */
package com.ky.medical.reference.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.bean.HerbCurdeDrugBean;
import com.ky.medical.reference.common.util.IConfig;
import com.ky.medical.reference.fragment.base.BaseFragment;
import com.ky.medical.reference.view.AppRecyclerView;

import androidx.annotation.NonNull;

import app.adapter.HerbCrudeAdapter;

import java.util.ArrayList;
import java.util.List;

import cyvovik.DrugSearchDao;

/**
 * 中草药分类列表fragment
 */
public class CatHerbCrudeDrugListFragment extends BaseFragment implements IConfig {

    public AppRecyclerView recyclerView;
    public List<HerbCurdeDrugBean> items;
    public ProgressBar progressBar;

    public String categoryCode;

    /**
     * Result of the most recent DAO query, written on the background thread and read in
     * onPostExecute.
     */
    public List<HerbCurdeDrugBean> loadedItems;
    public DrugSearchDao dataSource;

    private void initViews(View view) {
        recyclerView = (AppRecyclerView) view.findViewById(R.id.drug_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(false);

        progressBar = (ProgressBar) view.findViewById(R.id.drug_list_progress);
    }

    public static CatHerbCrudeDrugListFragment newInstance(String categoryCode) {
        CatHerbCrudeDrugListFragment fragment = new CatHerbCrudeDrugListFragment();
        // categoryCode is kept only in this field and is not put into the fragment arguments.
        fragment.categoryCode = categoryCode;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A new list and DAO are created on every view creation, and a fresh task is started
        // below.
        items = new ArrayList<>();
        dataSource = new DrugSearchDao(getActivity());
        View view = inflater.inflate(R.layout.cat_drug_list_fragment, container, false);
        initViews(view);

        // 开启加载任务
        HerbCrudeLoadTask herbCrudeLoadTask = new HerbCrudeLoadTask();
        herbCrudeLoadTask.execute();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 药品名字加载器
     */
    public class HerbCrudeLoadTask extends AsyncTask<Object, Integer, String> {

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... objects) {
            try {
                // If the query throws, the error is only printed and loadedItems keeps its earlier
                // value, which is null on the first load.
                loadedItems = dataSource.queryCrudeHerbs(categoryCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // Once the fragment is detached there is no activity for the adapter, so the result is
            // dropped.
            if (getActivity() == null) {
                return ;
            }
            items.clear();
            if (loadedItems != null && loadedItems.size() > 0) {
                items.addAll(loadedItems);
            }
            // A new adapter is attached on every load rather than updating an existing one.
            HerbCrudeAdapter herbCrudeAdapter = new HerbCrudeAdapter(getActivity(), items);
            recyclerView.setAdapter(herbCrudeAdapter);
            progressBar.setVisibility(View.GONE);
        }
    }
}
