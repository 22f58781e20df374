/*
 * Loads the antibacterial spectrum categories from the server and lists them, opening a web detail
 * screen when an entry is tapped. onCreate builds the adapter over the antibacterialTypes list
 * before LoadTypesTask starts. The task's onPostExecute appends parsed categories to that same
 * list and hands it to the adapter. A sub-item tap runs checkPermission; on a true result it
 * passes the whole category list and the tapped name to AntibacterialSpectrumWebActivity, and on a
 * false result it shows the network tip.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;

import app.adapter.AntibacterialTitleAdapter;
import app.reference.entry.AntibacterialEntry;
import app.reference.entry.SubCategory;
import app.http2.StringUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntibacterialSpectrumDetailActivity extends BaseActivity {

    /**
     * Filled only by LoadTypesTask; it is both the adapter's data and the extra sent to the web
     * screen.
     */
    public List<SubCategory> antibacterialTypes = new ArrayList<>();
    public AntibacterialTitleAdapter adapter;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antibacterial_spectrum_detail);
        setStatusBarLightMode();
        setHeaderTitle("抗菌谱");
        setHeaderLeftButton();

        initRecyclerView();
        new LoadTypesTask().execute();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AntibacterialTitleAdapter(context, antibacterialTypes, 1, "");
        recyclerView.setAdapter(adapter);
        adapter.setListener(new AntibacterialTitleAdapter.OnSubItemClickListener() {
            @Override
            public void onSubItemClick(final String name, String drugId) {
                checkPermission((Consumer<Boolean>) checkFunction -> {
                    if (checkFunction) {
                        Intent intent = new Intent(AntibacterialSpectrumDetailActivity.this, AntibacterialSpectrumWebActivity.class);
                        // The field holds an ArrayList, which implements Serializable, so this
                        // cast succeeds for the list itself.
                        intent.putExtra("data", (Serializable) antibacterialTypes);
                        intent.putExtra("name", name);
                        startActivity(intent);
                    } else {
                        showNetworkTip();
                    }
                });
            }
        });
    }

    public class LoadTypesTask extends AsyncTask<Object, Integer, String> {
        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... objects) {
            try {
                return AppCommonApi.drugTypeList();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // A null or empty response only hides the spinner, leaving the list as it was.
            if (!StringUtils.isNotEmpty(s)) {
                progressBar.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject object = new JSONObject(s);
                // A missing data array throws JSONException, which skips setGroups; the spinner is
                // still hidden after the catch.
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    SubCategory category = new SubCategory();
                    category.name = obj.optString("antibacterialType");
                    JSONArray typeArray = obj.optJSONArray("drugTypeList");
                    List<AntibacterialEntry> subList = new ArrayList<>();
                    // The null check turns a missing drugTypeList into an empty item list. For
                    // example, {"antibacterialType":"A","drugTypeList":["b","c"]} gives a
                    // SubCategory named A with two entries, b and c.
                    for (int j = 0; typeArray != null && j < typeArray.length(); j++) {
                        AntibacterialEntry entry = new AntibacterialEntry();
                        entry.name = typeArray.optString(j);
                        subList.add(entry);
                    }
                    category.items = subList;
                    antibacterialTypes.add(category);
                }
                adapter.setGroups(antibacterialTypes);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressBar.setVisibility(View.GONE);
        }
    }

}
