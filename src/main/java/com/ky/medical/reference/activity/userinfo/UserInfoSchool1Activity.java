/*
 * First step of a two-screen school picker. It loads a school list in the background with a null
 * keyword and shows it in a list. Tapping a row copies that row's id into schoolType on the
 * SchoolInfo received from the launching intent, forwards the object to UserInfoSchool2Activity
 * and closes this screen. SchoolListTask checks connectivity first; when offline it shows the
 * no-network layout, and tapping that layout cancels any running task and starts a new one.
 * onDestroy cancels the task.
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

import app.adapter.OtherAccountInfoAdapter;
import app.http2.SystemUtil;
import app.user.SchoolInfo;

import app.user.CarclassParser;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;

import java.util.ArrayList;

public class UserInfoSchool1Activity extends BaseActivity {

    /**
     * Set to the activity itself in onCreate before initViews, because the adapter and the task
     * read it.
     */
    private Context context;

    private ListView listView;
    private View progressView;
    private LinearLayout noNetLayout;
    private OtherAccountInfoAdapter adapter;

    /**
     * Null until the first successful parse; the adapter starts with this value and is later given
     * the parsed list through setAccounts.
     */
    private ArrayList<SchoolInfo> schools;
    /**
     * The object from the launching intent; the click handler fills schoolType and forwards this
     * same object.
     */
    private SchoolInfo school;

    private SchoolListTask loadTask;

    private void bindListeners(){

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // Position i indexes schools because that same list is what onPostExecute hands to
                // the adapter.
                school.schoolType = schools.get(i).id;
                bundle.putSerializable("school",school);
                Intent intent = new Intent(context, UserInfoSchool2Activity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing takes this screen off the back stack, so going back from the next
                // screen does not return to this list.
                finish();
            }
        });

        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadTask!=null){
                    // The old task is cancelled before it is replaced, so an earlier load cannot
                    // deliver its result after the retry.
                    loadTask.cancel(true);
                }
                loadTask = new SchoolListTask(null);
                loadTask.execute();
            }
        });

    }

    private void initViews() {
        setHeaderTitle("学校");
        setHeaderLeftButton();
        setStatusBarLightMode();
        listView = (ListView) findViewById(R.id.us_list);
        adapter = new OtherAccountInfoAdapter(context,schools);
        listView.setAdapter(adapter);
        progressView = findViewById(R.id.progress);
        noNetLayout = findViewById(R.id.layout_no_net);
        // The first list is requested with a null keyword, while the second screen passes
        // schoolType.
        loadTask = new SchoolListTask(null);
        loadTask.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_info_list);

        this.context = this;

        Intent intent = getIntent();
        if (intent!=null){
            // The extras must hold a SchoolInfo under "school"; it is the object the click handler
            // fills in.
            school = (SchoolInfo)intent.getExtras().getSerializable("school");
        }

        // initViews must run first because the listeners attach to views it looks up.
        initViews();
        bindListeners();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask!=null){
            // With cancel(true), AsyncTask skips onPostExecute, so no UI update reaches a
            // destroyed activity.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    private class SchoolListTask extends AsyncTask<Object,Integer,String>{

        /**
         * Set on the UI thread in onPreExecute and read later by doInBackground and onPostExecute.
         */
        boolean online = false;
        private String keyword;

        private Exception error;

        public SchoolListTask(String keyword){
            this.keyword = keyword;
        }

        @Override
        protected void onPreExecute() {
            // Any network type other than 0 counts as online; offline leaves the progress view and
            // the no-network layout untouched until onPostExecute.
            online = SystemUtil.getNetworkType(context) != 0;
            if (online) {
                progressView.setVisibility(View.VISIBLE);
                noNetLayout.setVisibility(View.GONE);
            }
        }

        @Override
        protected String doInBackground(Object... params) {
            String result = null;
            try {
                if (online){
                    result = DorvebexUserApi.getSchoolList(keyword);
                }
            } catch (Exception e) {
                error = e;
            }
            // An online call that returns "" or null without throwing becomes an error, so the
            // user sees a toast instead of an unchanged list.
            if (online && error==null && TextUtils.isEmpty(result))
                error = new Exception("服务器繁忙，请稍后再试");
            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
            // Hidden first so that every outcome below leaves the spinner off.
            progressView.setVisibility(View.GONE);
            if (!online){
                noNetLayout.setVisibility(View.VISIBLE);
                return;
            }
            if (error!=null){
                showToast(error.getMessage());
                return;
            }

            if (TextUtils.isEmpty(result)){
                return;
            }

            try {
                // If parsing throws, the user is told and the list is left as it was.
                schools = CarclassParser.parseSchoolList(result);
            }catch (Exception e){
                e.printStackTrace();
                showToast("服务器繁忙，请稍后再试");
                return;
            }
            adapter.setAccounts(schools);
            adapter.notifyDataSetChanged();
        }
    }

}
