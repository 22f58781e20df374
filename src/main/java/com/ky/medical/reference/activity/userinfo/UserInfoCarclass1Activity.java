/*
 * Lets the user pick a first-level title from a server-loaded list, then hands the choice on to
 * the second-level screen. The CarClass received under the "carclass" extra is filled with the
 * picked code and name and passed on the same way, and this screen then finishes itself. Loading
 * runs in CarclassListTask, which starts once when the list is set up and again from the
 * no-network layout. Only the latest task is kept, and onDestroy cancels it.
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

import app.adapter.UserInfoAdapter;
import app.user.CarClass;
import app.user.CarclassParser;
import app.http2.SystemUtil;

import java.util.ArrayList;

/**
 * 选择一级职称
 */
public class UserInfoCarclass1Activity extends BaseActivity {

    public Context context;
    public CarClass selectedCarclass;

    public ListView listView;
    public UserInfoAdapter adapter;
    public ArrayList<CarClass> carclassList;
    public CarclassListTask loadTask;

    public View progressView;
    public LinearLayout noNetLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_info_list);
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must hold a CarClass, since onItemClick writes into selectedCarclass
            // rather than creating one.
            selectedCarclass = (CarClass) intent.getExtras().getSerializable("carclass");
        }

        initListView();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    private void initListView() {
        setHeaderTitle("职称");
        setHeaderLeftButton();
        setStatusBarLightMode();

        listView = (ListView) findViewById(R.id.us_list);
        // carclassList has not been loaded yet; onPostExecute later hands the parsed list to the
        // adapter with setItems.
        adapter = new UserInfoAdapter(context, carclassList);
        listView.setAdapter(adapter);

        progressView = findViewById(R.id.progress);
        noNetLayout = (LinearLayout) findViewById(R.id.layout_no_net);

        // This screen passes a null query, while UserInfoCarclass2Activity passes the first-level
        // code.
        loadTask = new CarclassListTask(null);
        loadTask.execute();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes carclassList, the same list last given to the adapter.
                selectedCarclass.code = carclassList.get(position).code;
                selectedCarclass.carClass = carclassList.get(position).name;
                //跳转到二级职称选择页面
                Bundle bundle = new Bundle();
                bundle.putSerializable("carclass", selectedCarclass);
                Intent intent = new Intent(context, UserInfoCarclass2Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Because this screen finishes here, going back from the second-level screen does
                // not return to this list.
                finish();
            }
        });

        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old task is cancelled before a new one starts, which leaves only one task
                // updating the progress view, retry layout and adapter.
                if (loadTask != null)
                    loadTask.cancel(true);
                loadTask = new CarclassListTask(null);
                loadTask.execute();
            }
        });
    }

    public class CarclassListTask extends AsyncTask<Object, Integer, String> {
        public Exception exception;
        public boolean networkAvailable = false;
        public String query;

        public CarclassListTask(String query) {
            this.query = query;
        }

        @Override
        public void onPreExecute() {
            // Network state is read once on the UI thread, and a type of 0 counts as offline. In
            // that case doInBackground skips the request and returns null.
            networkAvailable = SystemUtil.getNetworkType(context) != 0;
            if (networkAvailable) {
                progressView.setVisibility(View.VISIBLE);
                noNetLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public String doInBackground(Object... params) {
            String response = null;
            try {
                if (networkAvailable) {
                    response = DorvebexUserApi.getCarclassList(query);
                }
            } catch (Exception e) {
                // The failure is kept so that onPostExecute can show its message on the UI thread.
                exception = e;
            }
            return response;
        }

        @Override
        public void onPostExecute(String response) {
            progressView.setVisibility(View.GONE);

            // Checks run in order: offline shows the retry layout, a caught exception shows its
            // message, and an empty response leaves the list as it was.
            if (!networkAvailable) {
                noNetLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (exception != null) {
                showToast(exception.getMessage());
                return;
            }
            if (TextUtils.isEmpty(response)) {
                return;
            }
            try {
                // If parsing throws, carclassList keeps its earlier value and the adapter is
                // refreshed with that.
                carclassList = CarclassParser.parse(response);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("服务器繁忙，请稍后再试");
            }
            adapter.setItems(carclassList);
            adapter.notifyDataSetChanged();
        }
    }
}
