/*
 * Shows the first level of profession choices for the user's profile. onCreate reads a
 * ProfessionInfo from the "profession" extra, sets up the list, and starts a ProfessionListTask
 * that fetches the top-level list with a null code, parses it and hands it to the adapter. Tapping
 * an item writes that item's code into level1Id of the same ProfessionInfo, passes it to
 * UserInfoProfession2Activity and closes this screen. When offline, the no-network layout is
 * shown, and tapping it restarts the fetch; onDestroy cancels any running task.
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

import app.adapter.AccountInfoAdapter;
import app.user.CarclassParser;
import app.user.ProfessionInfo;
import app.http2.SystemUtil;

import java.util.ArrayList;

/**
 * 专业背景一级选择
 */
public class UserInfoProfession1Activity extends BaseActivity {

    /**
     * Holds the activity itself so the task and the anonymous listeners can reach it, since `this`
     * inside them is the inner object.
     */
    private Context context;

    private ListView listView; // 列表容器
    private AccountInfoAdapter adapter; // 数据适配器
    /**
     * Stays null until a load parses successfully; click positions index into it, so it must be
     * the same list the adapter was given.
     */
    private ArrayList<ProfessionInfo> professions; // 数据集合
    private ProfessionListTask task; // 列表加载
    /**
     * The selection carried through the profession screens; only level1Id is filled in here.
     */
    private ProfessionInfo profession;
    private View progressView; // 加载进度
    private LinearLayout noNetLayout; // 无网页面

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.account_user_info_list);
        this.context = this;
        Intent bIntent = getIntent();
        if (bIntent != null) {
            Bundle extras = bIntent.getExtras();
            // The object is changed and forwarded later, so the caller must put a ProfessionInfo
            // under "profession".
            this.profession = (ProfessionInfo) extras.getSerializable("profession");
        }
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The position matches the list index because setAccounts received this same list.
                profession.level1Id = professions.get(position).code;
                Bundle bundle = new Bundle();
                bundle.putSerializable("profession", profession);
                Intent intent = new Intent(context, UserInfoProfession2Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
        this.noNetLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancelling the old load first stops two tasks from writing professions and the
                // adapter; a cancelled AsyncTask does not run onPostExecute.
                if (task != null) {
                    task.cancel(true);
                }
                // A null code asks for the top-level list, the same request as the first load.
                task = new ProfessionListTask(null);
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
        // Started only after progressView and noNetLayout are found, because onPreExecute and
        // onPostExecute use both.
        task = new ProfessionListTask(null);
        task.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onPostExecute from touching the views of a destroyed activity.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    class ProfessionListTask extends AsyncTask<Object, Integer, String> {

        /**
         * Decided on the UI thread in onPreExecute and read by both later stages.
         */
        private boolean networkAvailable = false;

        private String professionCode;

        private Exception error;

        public ProfessionListTask(String professionCode) {
            this.professionCode = professionCode;
        }

        @Override
        protected void onPreExecute() {
            // A network type of 0 counts as offline; any other value counts as online.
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
                    jsonString = DorvebexUserApi.getProfessionList(professionCode);
                }

            } catch (Exception e) {
                // Saved rather than thrown so onPostExecute can show its message on the UI thread.
                error = e;
            }
            // A reply that is empty but raised no exception is also turned into an error with a
            // busy-server message.
            if (networkAvailable && error == null) {
                if (TextUtils.isEmpty(jsonString)) {
                    error = new Exception("服务器繁忙，请稍后再试");
                }
            }
            return jsonString;
        }

        @Override
        protected void onPostExecute(String result) {
            progressView.setVisibility(View.GONE);
            // Checks run in order: offline, then error, then empty result, each ending the update.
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

}
