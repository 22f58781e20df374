/*
 * Shows the second level of profession choices under the level1Id chosen on the first screen, and
 * saves the choice when no deeper level exists. It requires a stored login token; without one it
 * hands off to login2 and closes. ProfessionSubListTask loads the children of level1Id into the
 * list. Tapping an item stores its code as level2Id and runs ProfessionDetailTask, which fetches
 * that item's children: if there are any, the selection and the fetched list go to
 * UserInfoProfession3Activity; if none, SaveProfessionTask posts token, level1Id and level2Id with
 * saveUserInfoDetail and, on success, sets RESULT_OK and finishes. onDestroy cancels all three
 * tasks.
 */
package com.ky.medical.reference.activity.userinfo;

import android.app.Activity;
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

/**
 * 专业背景二级选择
 */
public class UserInfoProfession2Activity extends BaseActivity {

    private Context context;
    /**
     * Read once in onCreate and sent by SaveProfessionTask.
     */
    private String token;

    private ListView listView; // 列表容器
    private AccountInfoAdapter adapter; // 数据适配器
    private ArrayList<ProfessionInfo> professions; // 数据集合
    private ProfessionSubListTask task; // 列表加载
    private ProfessionInfo profession;
    /**
     * Looks up the children of the tapped item; replaced on every tap.
     */
    private ProfessionDetailTask nextTask; // 列表加载
    /**
     * Only created when the tapped item has no children.
     */
    private SaveProfessionTask saveTask;
    private View progressView; // 加载进度
    private LinearLayout noNetLayout; // 无网页面

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.account_user_info_list);
        this.context = this;

        // A missing key yields an empty string, which counts as not logged in.
        token = SharedManager.userConfig.getString("user_token", "");
        if (TextUtils.isEmpty(token)) {
            // Returns before the views and listeners are set up, so no task runs for a logged-out
            // user.
            login2("", -1);
            finish();
            return;
        }
        Intent bIntent = getIntent();
        if (bIntent != null) {
            Bundle extras = bIntent.getExtras();
            this.profession = (ProfessionInfo) extras.getSerializable("profession");
        }
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Set before the lookup so both the forward path and the save path use the tapped
                // code.
                profession.level2Id = professions.get(position).code;
                // Cancelling the earlier lookup keeps two quick taps from both navigating or
                // saving.
                if (nextTask != null) {
                    nextTask.cancel(true);
                }
                nextTask = new ProfessionDetailTask(String.valueOf(profession.level2Id));
                nextTask.execute();
            }
        });
        this.noNetLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (task != null) {
                    task.cancel(true);
                }
                task = new ProfessionSubListTask(String.valueOf(profession.level1Id));
                task.execute();
            }
        });
    }

    private void initViews() {
        setHeaderTitle("专业背景");
        setHeaderLeftButton();
        setStatusBarLightMode();
        listView = findViewById(R.id.us_list);
        adapter = new AccountInfoAdapter(context, professions);
        listView.setAdapter(adapter);
        progressView = findViewById(R.id.progress);
        noNetLayout = (LinearLayout) findViewById(R.id.layout_no_net);
        // String.valueOf turns the code into the request argument, e.g. a level1Id of 12 is sent
        // as "12".
        task = new ProfessionSubListTask(String.valueOf(profession.level1Id));
        task.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        // Each of the three tasks is cancelled so none of their onPostExecute methods touch this
        // destroyed activity.
        if (nextTask != null) {
            nextTask.cancel(true);
            nextTask = null;
        }
        if (saveTask != null) {
            saveTask.cancel(true);
            saveTask = null;
        }
    }

    class ProfessionSubListTask extends AsyncTask<Object, Integer, String> {

        private boolean networkAvailable = false;

        private String parentCode;

        private Exception error;

        public ProfessionSubListTask(String parentCode) {
            this.parentCode = parentCode;
        }

        @Override
        protected void onPreExecute() {
            // A network type of 0 counts as offline.
            networkAvailable = SystemUtil.getNetworkType(context) == 0 ? false : true;
            if (networkAvailable) {
                progressView.setVisibility(View.VISIBLE);
                noNetLayout.setVisibility(View.GONE);
            }
        }

        @Override
        protected String doInBackground(Object... params) {
            String jsonString = null;
            try {
                if (networkAvailable) {
                    jsonString = DorvebexUserApi.getProfessionList(parentCode);
                }

            } catch (Exception e) {
                // An empty reply with no exception is not turned into an error here; onPostExecute
                // just leaves the list as it is.
                error = e;
            }
            return jsonString;
        }

        @Override
        protected void onPostExecute(String result) {
            progressView.setVisibility(View.GONE);
            if (!networkAvailable) {
                noNetLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }

            try {
                // If parsing throws, professions keeps its earlier value and the adapter is
                // refreshed with that.
                professions = CarclassParser.parseProfessionList(result);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("服务器繁忙，请稍后再试");
            }
            adapter.setAccounts(professions);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Runs with no network check and no progress view; failures only appear as a toast of the
     * exception message.
     */
    class ProfessionDetailTask extends AsyncTask<Object, Integer, String> {

        private String professionCode;

        private Exception error;

        public ProfessionDetailTask(String professionCode) {
            this.professionCode = professionCode;
        }

        @Override
        protected String doInBackground(Object... params) {
            String jsonString = null;
            try {
                // The same list call as the sub-list load, with the tapped code as parent, so the
                // reply holds that item's children.
                jsonString = DorvebexUserApi.getProfessionList(professionCode);
            } catch (Exception e) {
                error = e;
            }
            return jsonString;
        }

        @Override
        protected void onPostExecute(String result) {
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }

            // Stays null when parsing throws, which the check below treats the same as an empty
            // list.
            ArrayList<ProfessionInfo> items = null;
            try {
                items = CarclassParser.parseProfessionList(result);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both a parse failure and an empty list lead to saving; e.g. a reply that parses to
            // zero items saves level1Id and level2Id directly.
            if (items != null && items.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("profession", profession);
                // The fetched children go along with the selection under "pro3List".
                bundle.putSerializable("pro3List", items);
                Intent intent = new Intent(context, UserInfoProfession3Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                return;
            } else {

                // A leaf item is saved with just the two level codes.
                saveTask = new SaveProfessionTask();
                saveTask.execute();
                return;
            }

        }
    }

    /**
     * 保存
     */
    class SaveProfessionTask extends AsyncTask<String, Integer, String> {

        private boolean networkAvailable = false;

        private Exception error;

        @Override
        protected void onPreExecute() {

            // Checked on the UI thread before doInBackground reads it.
            networkAvailable = SystemUtil.getNetworkType(context) == 0 ? false : true;
        }

        @Override
        protected String doInBackground(String... params) {
            String jsonString = null;
            try {
                if (networkAvailable) {
                    // The request carries the token plus both level codes under "profession" and
                    // "profession2".
                    HashMap<String, Object> data = new HashMap<String, Object>();
                    data.put("token", token);
                    data.put("profession", profession.level1Id);
                    data.put("profession2", profession.level2Id);

                    jsonString = DorvebexUserApi.saveUserInfoDetail(data, null);
                }

            } catch (Exception e) {
                error = e;
            }
            // An empty reply with no exception becomes a busy-server error, so onPostExecute only
            // parses a non-empty result.
            if (networkAvailable && error == null) {
                if (TextUtils.isEmpty(jsonString)) {
                    error = new Exception("服务器繁忙，请稍后再试");
                }
            }
            return jsonString;
        }

        @Override
        protected void onPostExecute(String result) {

            // Offline ends with a toast; nothing is sent.
            if (!networkAvailable) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                String tipStr = json.optString("err_msg");
                // optString gives an empty string when "err_msg" is absent, so only a non-empty
                // err_msg counts as failure and is shown.
                if (!TextUtils.isEmpty(tipStr)) {
                    showToast(json.getString("err_msg"));
                    return;
                }
                showToast("修改成功");
                // Reports success to whoever started this activity for a result.
                setResult(Activity.RESULT_OK); // 保存成功
                finish();
            } catch (Exception e) {
                // A reply that is not valid JSON lands here and its parse message is shown.
                showToast(e.getMessage());
            }
        }
    }

}
