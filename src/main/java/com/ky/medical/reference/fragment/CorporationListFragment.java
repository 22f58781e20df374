/*
 * Shows a paged, searchable list of drug corporations read through a local DAO, and opens a detail
 * screen for a tapped row. Every load goes through startLoading, which cancels any running
 * LoadCorporationsTask and starts a new one. The task reads the search text and the shared page on
 * the UI thread, asks the DAO for that window in the background, then swaps in the returned page
 * and clears or appends rows. Typing resets the page to offset 0, and tapping the footer row moves
 * the offset forward by one page before loading again.
 */
package com.ky.medical.reference.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.CorporationDetailActivity;
import com.ky.medical.reference.common.handler.ShowTostHandler;
import com.ky.medical.reference.db.bean.expand.DrugCorporation;
import com.ky.medical.reference.fragment.base.BaseFragment;

import app.adapter.DrugCorporationAdapter;

import database.CacheDatabase;
import datasource.DrugDetailException;

import cyvovik.DrugReferenceDao;

import java.util.ArrayList;
import java.util.List;

import paging.Page;

public class CorporationListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * The one list instance handed to the adapter; it is cleared and refilled in place so that
     * notifyDataSetChanged shows the new rows.
     */
    private List<DrugCorporation> corporations;
    private ListView listView;
    private DrugCorporationAdapter adapter;
    private DrugReferenceDao corporationRepo;
    private LoadCorporationsTask loadTask;
    private ProgressBar progressBar;
    /**
     * Paging state shared by the search box, the footer click and the task; each finished task
     * replaces it with the DAO's result.
     */
    private Page<DrugCorporation> page;
    private EditText searchInput;
    /**
     * Lets the background task post a warning, since it cannot show UI itself.
     */
    private ShowTostHandler  toastHandler;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toastHandler=new ShowTostHandler(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.corporation_list_fragment,null);
        corporations=new ArrayList<DrugCorporation>();
        listView = (ListView) v.findViewById(R.id.corporation_list_view);
        adapter=new DrugCorporationAdapter(getActivity(),corporations);
        listView.setAdapter(adapter);
        corporationRepo = CacheDatabase.getDrugReferenceDao(getActivity().getBaseContext());
        listView.setOnItemClickListener(this);
        progressBar=(ProgressBar)v.findViewById(R.id.corporation_progress);

        // The first load starts at offset 0 with 15 rows per page.
        page = new Page<DrugCorporation>();
        page.offset = 0;
        page.pageSize = 15;
        searchInput=(EditText)v.findViewById(R.id.corporation_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // a single character does not start a new search
                if(editable.toString()==null||editable.toString().length()==0||editable.toString().length()>=2) {
                    page = new Page<DrugCorporation>();
                    page.offset = 0;
                    page.total = 0;
                    page.pageSize = 15;
                    startLoading();
                }
            }
        });

        // Initial load with an empty query.
        startLoading();
        return v;
    }

    private void startLoading(){
        // AsyncTask does not call onPostExecute on a cancelled task, so a superseded search cannot
        // overwrite the newer one's rows.
        if(loadTask!=null){
            loadTask.cancel(true);
            loadTask=null;
        }
        loadTask=new LoadCorporationsTask();
        loadTask.execute();
    }

    class LoadCorporationsTask extends AsyncTask<Object,Integer,String>{

        /**
         * Both are captured in onPreExecute on the UI thread, so doInBackground never touches
         * views or the live page field.
         */
        private  String query;
        private Page<DrugCorporation> result;
        @Override protected String doInBackground(Object... objects) {
            try {
                // The returned Page replaces the shared one in onPostExecute, including items and
                // total. On DrugDetailException the old page stays, and the warning is posted
                // through the handler because this runs off the UI thread.
                result = corporationRepo.getCorporations(result,query);
            }catch (DrugDetailException de){
                toastHandler.sendIntMsg(R.string.warn_no_expand_db);
            }

            return null;
        }

        @Override protected void onPostExecute(String s) {
            page = result;
            // Offset 0 means a first load or a new search, so old rows go; later pages are
            // appended.
            if(page.offset==0){
                corporations.clear();
            }
            if(page!=null&&page.items!=null){
                corporations.addAll(page.items);
            }
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            // The footer stays while rows remain past the current window. With total 40 and
            // pageSize 15, offset 15 gives 40 > 30, so it is shown; offset 30 gives 40 > 45, which
            // is false, so it is hidden.
            if(corporations!=null&&page.total>page.offset+page.pageSize){
                adapter.setShowFooter(true);
            }else{
                adapter.setShowFooter(false);
            }
        }

        @Override protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            query=searchInput.getText().toString();
            result=page;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the last row is the footer that loads the next page
        if(adapter.isShowFooter()&&position==adapter.getCount()-1){
            // Moving the offset first means onPreExecute hands the DAO the next window, for
            // example 0 to 15. A non-zero offset makes onPostExecute append instead of clear.
            page.offset += page.pageSize;
            progressBar.setVisibility(View.VISIBLE);
            startLoading();
        }
        else{
            // Only DrugCorporation rows open details, passing their id as "dcId" and their display
            // name as "name".
            Object obj=parent.getAdapter().getItem(position);
            if(obj!=null&&obj instanceof DrugCorporation){
                DrugCorporation corp=(DrugCorporation)obj;
                Intent intent=new Intent(getActivity(), CorporationDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("dcId",corp.dcId);
                bundle.putString("name",corp.getShowName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
