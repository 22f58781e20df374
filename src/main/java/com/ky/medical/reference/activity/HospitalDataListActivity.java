/*
 * Lists the record titles from one local database, chosen by the key extra, and opens
 * HospitalDataDetailActivity for a tapped entry. onCreate binds a PrescriptionListAdapter to the
 * items list, which loadData refills through LoadItemsTask. Titles are fetched off the UI thread
 * into fetchedItems, then copied into items on the UI thread before the adapter is notified.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.common.handler.ShowTostHandler;

import app.adapter.PrescriptionListAdapter;
import database.CacheDatabase;
import app.http2.StringUtils;
import app.model.DrugInfo;
import cyvovik.DrugDao;

import java.util.ArrayList;
import java.util.List;

public class HospitalDataListActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener {

    /**
     * Backs the adapter directly, so it is changed only on the UI thread and followed by
     * notifyDataSetChanged.
     */
    public List<DrugInfo> items;
    /**
     * Written by the background task and read in onPostExecute; if the fetch throws, it keeps its
     * previous value, which starts as null.
     */
    public List<DrugInfo> fetchedItems;
    public ListView listView;
    public ProgressBar progressBar;
    public String key;
    public PrescriptionListAdapter adapter;
    public DrugDao loader;
    public ShowTostHandler toastHandler;
    public LoadItemsTask loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hospital_chufangji_list);
        setStatusBarLightMode();

        // title
        Intent intent = getIntent();
        key = intent.getStringExtra("key");
        String itemName = intent.getStringExtra("displayName");

        if (StringUtils.isEmpty(key)) {
            finish();
        }
        toastHandler = new ShowTostHandler(this);

        setTopTitle(itemName);
        items = new ArrayList<DrugInfo>();

        listView = (ListView) findViewById(R.id.chufangji_list_view);
        adapter = new PrescriptionListAdapter(this, items);
        listView.setAdapter(adapter);
        loader = CacheDatabase.getDrugDao(getBaseContext(), key);
        listView.setOnItemClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.chufangji_progress);
        loadData();
    }

    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        Object obj = adapter.getAdapter().getItem(position);
        // Only DrugInfo rows open the detail screen; the same key is forwarded so the detail reads
        // from the same database.
        if (obj != null && obj instanceof DrugInfo) {
            DrugInfo item = (DrugInfo) obj;
            Intent intent = new Intent(HospitalDataListActivity.this, HospitalDataDetailActivity.class);
            intent.putExtra("id", item.id);
            intent.putExtra("key", key);
            intent.putExtra("displayName", item.name);
            startActivity(intent);
        }
    }

    public final void loadData() {
        // Cancelling the previous task keeps its onPostExecute from running, so only the newest
        // load updates the list.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new LoadItemsTask();
        loadTask.execute();
    }

    public class LoadItemsTask extends AsyncTask<Object, Integer, String> {

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... arg0) {
            try {
                fetchedItems = loader.listDrugTitles();
            } catch (Exception e) {
                // The failure is reported through the handler's toast message because this runs
                // off the UI thread; the list is then filled from whatever fetchedItems already
                // held.
                toastHandler.sendTextMsg("加载处方集数据错误");
            }
            return null;
        }

        @Override
        public void onPostExecute(String v) {
            // Clearing first means a null fetchedItems shows an empty list.
            items.clear();
            if (fetchedItems != null) {
                items.addAll(fetchedItems);
            }
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }

}
