/*
 * Lists the subcategories of one drug category code; tapping one opens CatDrugTabActivity with its
 * name and upper-cased tree code. The code is set by newInstance, written to the saved state, and
 * read back in onCreateView when the field is empty. startLoading runs LoadDrugCatsTask, which
 * refills the shared categories list in the background. For "Z" it uses three fixed entries, and
 * otherwise it uses the "items" array from AppCommonApi.getListDrugCat. onPostExecute hides the
 * progress bar, shows a toast on failure, and gives the list and a click handler to the adapter.
 */
package com.ky.medical.reference.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.fragment.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

import app.adapter.DrugCategoryAdapter2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.reference.entry.CategoryNode2;

public class DrugCatListFragment extends BaseFragment{
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Empty by default; onCreateView falls back to the saved state only when it is empty.
     */
    private String code="";
    private DrugCategoryAdapter2 adapter;
    /**
     * Written by the background task and read by onPostExecute; a new list is made for each
     * created view.
     */
    private List<CategoryNode2> categories;

    private LoadDrugCatsTask loadTask=null;


    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.drug_cat_list_fragment, container,false);
        categories=new ArrayList<>();
        initViews(v);
        // A fragment recreated by the system has the default empty code, so the value stored under
        // "code" in onSaveInstanceState is used instead.
        if(TextUtils.isEmpty(code))code=savedInstanceState.getString("code");
        startLoading();
        return v;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onPostExecute from running after the fragment is destroyed.
        if (loadTask!=null&&loadTask.getStatus()==AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask=null;
        }
        super.onDestroy();

    }

    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("code",code);
    }

    private void initViews(View v) {
        recyclerView=(RecyclerView)v.findViewById(R.id.cat_list_view);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter=new DrugCategoryAdapter2(getActivity());
        recyclerView.setAdapter(adapter);
        progressBar=(ProgressBar)v.findViewById(R.id.drug_cat_progress);
    }

    private void startLoading(){
        // Only the latest task is kept; an earlier one is cancelled so it cannot deliver its
        // result.
        if(loadTask!=null){
            loadTask.cancel(true);
            loadTask=null;
        }
        loadTask=new LoadDrugCatsTask();
        loadTask.execute();
    }


    class LoadDrugCatsTask extends AsyncTask<Object,Integer, JSONObject> {
        /**
         * Set in the background and read on the UI thread in onPostExecute to decide on the toast.
         */
        private boolean failed=false;
        @Override
        protected JSONObject doInBackground(Object... objects) {
            // Clearing first keeps repeated loads from duplicating rows; a null code leaves the
            // list empty.
            categories.clear();
            if(code==null){
                return null;
            }
            try {
                // the "Z" category has fixed subcategories
                if("Z".equals(code)){
                    // Built locally with no network call: tree codes Z01, Z03 and Z02 in this
                    // display order, none of them a leaf.
                    CategoryNode2 f1=new CategoryNode2();
                    f1.name="中药材";
                    f1.treeCode="Z01";
                    f1.leafNode=false;
                    CategoryNode2 f2=new CategoryNode2();
                    f2.name="方剂";
                    f2.treeCode="Z03";
                    f2.leafNode=false;
                    CategoryNode2 f3=new CategoryNode2();
                    f3.name="中成药";
                    f3.treeCode="Z02";
                    f3.leafNode=false;

                    categories.add(f1);
                    categories.add(f2);
                    categories.add(f3);

                    return null;
                }
                JSONObject result = AppCommonApi.getListDrugCat(code);
                // Each item supplies "catagoryName", "treeCode" and "leafNode". getBoolean throws
                // if "leafNode" is absent, which sets failed and keeps the rows already added.
                JSONArray items=result.optJSONArray("items");
                for(int i=0;i< items.length();i++){
                    JSONObject jsonObject=items.optJSONObject(i);
                    CategoryNode2 category=new CategoryNode2();
                    category.name=jsonObject.optString("catagoryName");
                    category.treeCode=jsonObject.optString("treeCode");
                    category.leafNode=jsonObject.getBoolean("leafNode");
                    categories.add(category);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed=true;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(JSONObject result) {

            progressBar.setVisibility(View.GONE);
            if(failed&&getContext()!=null){
                Toast.makeText(getContext(),"加载失败",Toast.LENGTH_SHORT).show();
            }
            if(categories==null){
                return;
            }

            // The click handler is set on every load, so taps always go to openDrugTab.
            adapter.setListener(LoadDrugCatsTask.this::openDrugTab);
            adapter.setItems(categories);
        }

        private void openDrugTab(CategoryNode2 node){
            Intent intent=new Intent(getContext(),CatDrugTabActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("name",node.name);
            // The tree code is upper-cased, so "z01" is passed on as "Z01".
            bundle.putString("code",node.treeCode.toUpperCase());
            intent.putExtras(bundle);
            startActivity(intent);
        }


    }

    public static DrugCatListFragment newInstance(String code) {

        DrugCatListFragment fragment = new DrugCatListFragment();
        // The code is stored on the field, not in arguments, and onSaveInstanceState keeps it
        // across recreation.
        fragment.code = code;
        return fragment;
    }
}
