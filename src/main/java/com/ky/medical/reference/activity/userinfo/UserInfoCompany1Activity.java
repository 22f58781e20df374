/*
 * Shows the first level of a three-screen picker that fills in a serializable CompanyInfo handed
 * from one activity to the next. On creation it reads that CompanyInfo from the launching intent
 * and starts a LoadTask with a null parent code. The task fetches a string through
 * DorvebexUserApi.getHospitalList on a background thread, and CarclassParser turns it into the
 * list rows. Tapping a row copies its id into company.sortOrder and passes the same object to
 * UserInfoCompany2Activity, which uses that id as its own parent code. This screen then finishes.
 */
package com.ky.medical.reference.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;

import app.adapter.DrugInfoAdapter;
import app.http2.SystemUtil;
import app.user.CompanyInfo;
import app.user.CarclassParser;

import java.util.ArrayList;

public class UserInfoCompany1Activity extends BaseActivity {

    public ListView listView;
    public DrugInfoAdapter adapter;
    /**
     * Rows shown in the list. Each successful parse replaces them, and the click handler indexes
     * them by the tapped position.
     */
    public ArrayList<CompanyInfo> regions;

    /**
     * The load in progress, kept so that a retry or onDestroy can cancel it before it is replaced.
     */
    public LoadTask loadTask;
    /**
     * Carries the picks made so far from screen to screen; this screen writes only sortOrder.
     */
    public CompanyInfo company;
    public View progressView;
    public LinearLayout noNetLayout;
    public Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_info_list);
        context = this;
        Intent intent = getIntent();
        if(intent != null)
            company = (CompanyInfo) intent.getExtras().getSerializable("company");
        // initViews must run first because it assigns listView and noNetLayout, which
        // bindListeners dereferences, and it also starts the first load.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's id becomes the parent code the next screen requests; for
                // example, tapping position 2 copies regions.get(2).id into sortOrder.
                company.sortOrder = regions.get(position).id;

                Bundle bundle = new Bundle();
                bundle.putSerializable("company", company);
                Intent intent = new Intent(context, UserInfoCompany2Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel any earlier task so that two loads don't race to update the list.
                if (loadTask != null) loadTask.cancel(true);
                // A null parent code requests the top level, the same as the initial load.
                loadTask = new LoadTask(null);
                loadTask.execute();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            // A cancelled AsyncTask skips onPostExecute, so no view or toast is touched after the
            // activity is destroyed.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    private void initViews() {
        setHeaderTitle("选择省市");
        setHeaderLeftButton();
        setStatusBarLightMode();

        listView = (ListView) findViewById(R.id.us_list);
        // The adapter starts with whatever regions holds and is refilled through setItems once
        // data arrives.
        adapter = new DrugInfoAdapter(context, regions);
        listView.setAdapter(adapter);

        progressView = findViewById(R.id.progress);
        noNetLayout = (LinearLayout) findViewById(R.id.layout_no_net);

        loadTask = new LoadTask(null);
        loadTask.execute();
    }


    public class LoadTask extends AsyncTask<Object, Integer, String> {
        /**
         * Set in onPreExecute, which AsyncTask runs on the UI thread before doInBackground, so the
         * background step reads the state checked at start.
         */
        public boolean connected = false;
        /**
         * Holds either the exception thrown by the request or one created for an empty reply;
         * onPostExecute toasts its message.
         */
        public Exception error;
        public String parentCode;


        public LoadTask(String parentCode) {
            this.parentCode = parentCode;
        }

        @Override
        public String doInBackground(Object... params) {
            String data = null;
            try {
                // Without a connection no request is made and null is returned, so onPostExecute
                // shows the no-network layout instead.
                if (connected) {
                    data = DorvebexUserApi.getHospitalList(parentCode);
                }
            } catch (Exception e) {
                error = e;
            }
            // An empty reply from a call that didn't throw is still treated as a failure; for
            // example, "" produces a toast rather than an empty list.
            if (connected && error == null && TextUtils.isEmpty(data)) {
                error = new Exception("服务器繁忙，请稍后再试");
            }
            return data;
        }

        @Override
        public void onPreExecute() {
            // 0 means no network connection
            connected = SystemUtil.getNetworkType(context) != 0;
            if (connected) {
                progressView.setVisibility(View.VISIBLE);
                noNetLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPostExecute(String data) {
            // Progress is hidden on every outcome, and then only one branch applies: offline,
            // failed, or data to show.
            progressView.setVisibility(View.GONE);
            if (!connected) {
                noNetLayout.setVisibility(View.VISIBLE);
            } else if (error != null) {
                showToast(error.getMessage());
            } else if (!TextUtils.isEmpty(data)) {
                try {
                    // If parsing throws, regions keeps its previous contents, and setItems below
                    // shows those again.
                    regions = CarclassParser.parseCompanyList(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙，请稍后再试");
                }
                adapter.setItems(regions);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
