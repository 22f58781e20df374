/*
 * Shows a list of third-level profession entries handed over by the caller and saves the picked
 * one to the user's profile. onCreate needs a stored token, then reads the current ProfessionInfo
 * and the list from the intent extras before building views and listeners. Tapping a row writes
 * its code into the shared profession object and starts SaveProfessionTask, which posts all three
 * levels and, on a reply without err_msg, returns RESULT_OK and closes. ProfessionListTask is
 * started only from the no-network layout; it refetches the children of level2Id and swaps them
 * into the adapter.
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

import app.adapter.AccountInfoAdapter;
import app.user.CarclassParser;
import app.user.ProfessionInfo;
import app.http2.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class UserInfoProfession3Activity extends BaseActivity {

    public View progressView;
    public LinearLayout noNetLayout;

    public ListView listView;
    public AccountInfoAdapter adapter;
    public ProfessionListTask loadTask;

    public Context context;
    public String token;
    /**
     * Both start as the same list from the intent extras; only professions is replaced when
     * ProfessionListTask parses a new list, and the adapter and row clicks read professions.
     */
    public ArrayList<ProfessionInfo> professions, professionList;

    /**
     * Selection shared across the profession screens: level1Id and level2Id arrive from the
     * caller, and level3Id is set on tap just before saving.
     */
    public ProfessionInfo profession;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_info_list);
        context = this;
        token = SharedManager.userConfig.getString("user_token", "");
        // With no stored token the user is sent to log in and the screen closes before any view is
        // built, so the code below can rely on token being non-empty.
        if (TextUtils.isEmpty(token)) {
            login2("", -1);
            finish();
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // The listeners and the adapter read these values, so the caller is expected to pass
            // both the "profession" and "pro3List" extras.
            profession = (ProfessionInfo) bundle.getSerializable("profession");
            professions = professionList = (ArrayList<ProfessionInfo>) bundle.getSerializable("pro3List");
        }
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes professions, the list the adapter currently shows, so after a
                // reload the code comes from the new list. A save still running is cancelled so
                // only the latest tap can finish the screen.
                profession.level3Id = professions.get(position).code;
                if (saveTask != null) {
                    saveTask.cancel(true);
                }
                saveTask = new SaveProfessionTask();
                saveTask.execute();
            }
        });

        // 处理无网络
        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadTask != null) {
                    loadTask.cancel(true);
                }
                // Retry path: reloads the children of the current level2Id, cancelling any earlier
                // load first.
                loadTask = new ProfessionListTask(String.valueOf(profession.level2Id));
                loadTask.execute();
            }
        });
    }

    private void initViews() {
        setHeaderTitle("专业背景");
        setHeaderLeftButton();
        setStatusBarLightMode();

        listView = (ListView) findViewById(R.id.us_list);
        adapter = new AccountInfoAdapter(context, professions);
        listView.setAdapter(adapter);

        progressView = findViewById(R.id.progress);
        noNetLayout = (LinearLayout) findViewById(R.id.layout_no_net);
        adapter.setAccounts(professions);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the profession list under parentCode; the outcome reaches the UI thread through
     * connected, error and the returned string.
     */
    public class ProfessionListTask extends AsyncTask<Object, Integer, String> {

        public String parentCode;
        public boolean connected = false;
        public Exception error;
        public ProfessionListTask(String parentCode) {
            this.parentCode = parentCode;
        }

        @Override
        public void onPreExecute() {
            // getNetworkType returns 0 when offline; then the progress and no-net views stay as
            // they are and doInBackground skips the request.
            connected = (SystemUtil.getNetworkType(context) != 0);
            if (connected) {
                progressView.setVisibility(View.VISIBLE);
                noNetLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public String doInBackground(Object... params) {
            String result = null;
            try {
                if (connected) {
                    result = DorvebexUserApi.getProfessionList(parentCode);
                }
            } catch (Exception e) {
                // The exception is kept rather than thrown so onPostExecute, on the UI thread, can
                // show its message.
                error = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            progressView.setVisibility(View.GONE);
            // Checks run in order: offline shows the retry layout, a caught error shows its
            // message, and an empty body changes nothing.
            if (!connected) {
                noNetLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (error != null) {
                showToast((error.getMessage()));
                return;
            }
            if (TextUtils.isEmpty(result)) return;
            try {
                // If parsing throws, professions keeps its previous value, so the adapter below is
                // refreshed with the old list.
                professions = CarclassParser.parseProfessionList(result);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("服务器繁忙，请稍后再试");
            }
            adapter.setAccounts(professions);
            adapter.notifyDataSetChanged();
        }
    }

    public SaveProfessionTask saveTask;
    public class SaveProfessionTask extends AsyncTask<String, Integer, String> {

        public Exception error;
        public boolean connected = false;

        @Override
        public void onPreExecute() {
            connected = (SystemUtil.getNetworkType(context) != 0);
        }

        @Override
        public String doInBackground(String... params) {
            String result = null;
            try {
                if (connected) {
                    // The request always carries all three levels together with the token, not
                    // just the level changed here.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("token", token);

                    map.put("profession", profession.level1Id);
                    map.put("profession2", profession.level2Id);
                    map.put("profession3", profession.level3Id);

                    result = DorvebexUserApi.saveUserInfoDetail(map, null);
                }
            } catch (Exception e) {
                error = e;
            }
            // A connected call that neither threw nor returned a body becomes an error, so
            // onPostExecute shows the busy message instead of parsing null.
            if (connected && error == null && TextUtils.isEmpty(result)) {
                error = new Exception("服务器繁忙，请稍后再试");
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            if (!connected) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A reply counts as success when err_msg is missing or empty; a body that is not
                // JSON lands in the catch and its exception message is shown.
                if (!TextUtils.isEmpty(jsonObject.optString("err_msg"))) {
                    showToast(jsonObject.getString("err_msg"));
                    return;
                }
                showToast("修改成功");
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling both tasks stops their onPostExecute from running, so neither touches views
        // or calls finish after the activity is gone.
        super.onDestroy();
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        if (saveTask != null) {
            saveTask.cancel(true);
            saveTask = null;
        }
    }
}
