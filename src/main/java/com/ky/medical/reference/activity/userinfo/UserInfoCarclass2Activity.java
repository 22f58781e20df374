/*
 * Lets the user pick a second-level title under the first-level code chosen on the previous
 * screen, then saves both titles to the server. onCreate first requires a stored user token;
 * without one it starts login and finishes before any view is set up. CarclassListTask loads the
 * list for selectedCarclass.code, and the no-network layout restarts it. A tap stores the picked
 * name as carClass2 and starts SaveUserInfoTask, which posts the token, title and title2. On
 * success the screen reports RESULT_OK and finishes; on failure it shows a toast and stays open.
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
import com.ky.medical.reference.common.constant.SharedManager;

import app.adapter.UserInfoAdapter;
import app.user.CarClass;
import app.user.CarclassParser;
import app.http2.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 选择二级职称并保存
 */
public class UserInfoCarclass2Activity extends BaseActivity {

    public Context context;
    public CarClass selectedCarclass;

    public ListView listView;
    public UserInfoAdapter adapter;
    public ArrayList<CarClass> carclassList;
    public CarclassListTask loadTask;

    public View progressView;
    public LinearLayout noNetLayout;

    public String token;
    public SaveUserInfoTask saveTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_info_list);
        context = this;

        // An empty token returns early, so the list and tasks are never created, and onDestroy
        // then finds loadTask null and does nothing.
        token = SharedManager.userConfig.getString("user_token", "");
        if (TextUtils.isEmpty(token)) {
            login2("", -1);
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            // selectedCarclass must arrive from the first-level screen with code and carClass set,
            // because the list query uses code and the save posts carClass.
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
        adapter = new UserInfoAdapter(context, carclassList);
        listView.setAdapter(adapter);

        progressView = findViewById(R.id.progress);
        noNetLayout = (LinearLayout) findViewById(R.id.layout_no_net);

        // The first-level code, as text, is the query for this list.
        loadTask = new CarclassListTask(String.valueOf(selectedCarclass.code));
        loadTask.execute();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // carClass2 is set before the task starts, since doInBackground reads it from
                // selectedCarclass.
                selectedCarclass.carClass2 = carclassList.get(position).name;
                if (saveTask != null) {
                    // A save that has not finished yet is cancelled, so its onPostExecute will not
                    // run and only the latest tap's result is shown.
                    saveTask.cancel(true);
                }
                saveTask = new SaveUserInfoTask();
                saveTask.execute();
            }
        });

        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadTask != null)
                    loadTask.cancel(true);
                loadTask = new CarclassListTask(String.valueOf(selectedCarclass.code));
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
            // A network type of 0 counts as offline; the progress view and retry layout change
            // only when online.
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
                exception = e;
            }
            return response;
        }

        @Override
        public void onPostExecute(String response) {
            progressView.setVisibility(View.GONE);

            // Offline shows the retry layout, a caught exception shows its message, and an empty
            // response leaves the list unchanged.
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
                // On a parse failure carclassList keeps its previous value, and the adapter is
                // refreshed with it.
                carclassList = CarclassParser.parse(response);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("服务器繁忙，请稍后再试");
            }
            adapter.setItems(carclassList);
            adapter.notifyDataSetChanged();
        }
    }

    public class SaveUserInfoTask extends AsyncTask<String, Integer, String> {
        public Exception exception;
        public boolean networkAvailable = false;

        @Override
        public void onPreExecute() {
            // Only the network check happens here; no progress view is shown while saving.
            networkAvailable = SystemUtil.getNetworkType(context) != 0;
        }

        @Override
        public String doInBackground(String... params) {
            String response = null;
            try {
                if (networkAvailable) {
                    // The post carries the token read in onCreate and both title names; the codes
                    // are not sent.
                    HashMap<String, Object> postParams = new HashMap<String, Object>();
                    postParams.put("token", token);
                    postParams.put("title", selectedCarclass.carClass);
                    postParams.put("title2", selectedCarclass.carClass2);
                    response = DorvebexUserApi.saveUserInfoDetail(postParams, null);
                }
            } catch (Exception e) {
                exception = e;
            }
            // A call that neither throws nor returns a body is turned into an error. For example,
            // when online with no exception and a response of "", the toast shows the busy-server
            // message.
            if (networkAvailable && exception == null && TextUtils.isEmpty(response)) {
                exception = new Exception("服务器繁忙，请稍后再试");
            }
            return response;
        }

        @Override
        public void onPostExecute(String response) {
            // Offline is reported here by a toast, not by the retry layout that the list uses.
            if (!networkAvailable) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if (exception != null) {
                showToast(exception.getMessage());
                return;
            }

            try {
                // Any non-empty err_msg is shown and the screen stays open, while {"err_msg":""}
                // or a body without err_msg counts as success. Invalid JSON lands in the catch and
                // shows the parser's message.
                JSONObject jsonResult = new JSONObject(response);
                if (!TextUtils.isEmpty(jsonResult.optString("err_msg"))) {
                    showToast(jsonResult.getString("err_msg"));
                    return;
                }
                showToast("修改成功");
                // RESULT_OK is set before finish so that it is delivered as this activity's
                // result.
                setResult(RESULT_OK);
                finish();
            } catch (Exception ex) {
                showToast(ex.getMessage());
            }
        }
    }
}
