/*
 * Shows the drugs for one department and disease, both taken from the extras that
 * DeptDiseaseActivity sets, and opens a drug list for a tapped row. onCreate reads the extras,
 * builds the list and runs LoadDrugsTask. The task fetches and decrypts the reply on a background
 * thread, maps its JSON with Gson and hands the rows to the adapter. A search icon in the header
 * opens the drug search screen.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.DeptDiseaseDrugBean;
import com.ky.medical.reference.bean.DeptDiseaseDrugBean.DataBean;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.search.DrugSearchActivity;

import app.adapter.DrugCategoryAdapter;
import app.http2.StringUtils;
import app.util.CryptoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeptDiseaseDrugActivity extends BaseActivity {

    /**
     * Request parameters, both from the launching bundle; the background thread reads them when it
     * sends the request.
     */
    public String deptName, diseaseName;
    /**
     * Rows behind catAdapter; the click handler reads them by position.
     */
    public List<DataBean> drugs = new ArrayList<>();
    public DrugCategoryAdapter catAdapter;
    public RecyclerView catList;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dept_disease_drug);
        setStatusBarLightMode();
        setHeaderLeftButton();
        Bundle bundle = getIntent().getExtras();
        // With no extras there is nothing to query, so the screen closes.
        if (bundle == null) {
            this.finish();
            return;
        }
        deptName = bundle.getString("deptName");
        if (deptName == null) {
            return;
        }
        diseaseName = bundle.getString("diseaseName");
        // The disease name is also used as the header title.
        if (diseaseName != null) {
            setHeaderTitle(diseaseName);
        }
        // 初始化视图
        initViews();
        new LoadDrugsTask().execute();
    }

    private void initViews() {
        catList = findViewById(R.id.cat_list_view);
        catList.setLayoutManager(new LinearLayoutManager(context));
        catAdapter = new DrugCategoryAdapter(context, drugs);
        catList.setAdapter(catAdapter);
        progressBar = findViewById(R.id.drug_cat_progress);

        ImageView image = findViewById(R.id.app_header_right);
        image.setVisibility(View.VISIBLE);
        image.setBackgroundResource(R.drawable.ic_search);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DrugSearchActivity.class);
                startActivity(intent);
            }
        });
        // Sends the tapped row's drug id as generalId and its name as drugName to
        // DrugListActivity.
        catAdapter.setListener(new DrugCategoryAdapter.OnItemClickListener() {
            @SuppressLint("UnsafeIntentLaunch")
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, DrugListActivity.class);
                bundle.putString("generalId", drugs.get(position).getDrugId());
                bundle.putString("drugName", drugs.get(position).getDrugName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs the drug request for deptName and diseaseName off the main thread and fills the list on
     * the main thread.
     */
    public class LoadDrugsTask extends AsyncTask<Object, Integer, String> {
        public Exception error;

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... option) {
            String decodeText = null;
            try {
                String responseText = DorvebexDrugApi.getDrugListInDisease(deptName, diseaseName);
                if (!TextUtils.isEmpty(responseText)) {
                    // Any exception is kept in error and leaves decodeText null, which
                    // onPostExecute reports, then treats as an empty response.
                    decodeText = CryptoUtils.decrypt(responseText, "bnpxN3EwRmg0N09kcFhzRQ");
                }
            } catch (Exception e) {
                error = e;
            }
            return decodeText;
        }

        @Override
        public void onPostExecute(String result) {
            // An empty reply or a caught exception closes the screen; a toast appears only when an
            // exception was stored.
            if (!StringUtils.isNotEmpty(result)) {
                if (error != null) {
                    error.printStackTrace();
                    showToast("加载失败");
                }
                DeptDiseaseDrugActivity.this.finish();
                progressBar.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The JSONObject step rejects text that is not a JSON object before Gson maps it;
                // a JSONException leaves the list as it was.
                DeptDiseaseDrugBean bean = new Gson().fromJson(jsonObject.toString(), DeptDiseaseDrugBean.class);
                // drugs is replaced by the parsed list so later clicks index the same rows the
                // adapter now shows.
                drugs = bean.getData();
                catAdapter.setItems(drugs);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressBar.setVisibility(View.GONE);
        }
    }


}
