/*
 * Second step of the school picker. It uses the schoolType chosen on the previous screen as the
 * keyword for another list, then appends a manual-entry row with id -1. Tapping a real row saves
 * schoolType and schoolLevel with the stored user token through SaveSchoolTask; on success the
 * screen closes with RESULT_OK. Tapping the manual row forwards the SchoolInfo to
 * UserInfoEditActivity instead. Without a stored token the screen sends the user to login and
 * closes before any view or task is set up. onDestroy cancels both tasks.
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

import app.adapter.OtherAccountInfoAdapter;
import app.http2.SystemUtil;
import app.user.SchoolInfo;

import app.user.CarclassParser;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.SharedManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class UserInfoSchool2Activity extends BaseActivity {

    private Context context;
    /**
     * Read once in onCreate and sent with every save request.
     */
    private String token;

    private ListView listView;
    private View progressView;
    private LinearLayout noNetLayout;
    private OtherAccountInfoAdapter adapter;

    private ArrayList<SchoolInfo> schools;
    private SchoolInfo school;

    private SchoolListTask loadTask;
    /**
     * Separate from loadTask, so a save can run while a list reload is pending.
     */
    private SaveSchoolTask saveTask;

    private void bindListeners(){

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // schoolLevel is set before branching, so the edit screen also receives it, as -1.
                school.schoolLevel = schools.get(i).id;
                // -1 is the "enter by hand" entry
                if (school.schoolLevel == -1){
                    Bundle bundle = new Bundle();
                    // Passes type 5 together with the SchoolInfo whose schoolLevel is already -1.
                    bundle.putInt("type",5);
                    bundle.putSerializable("school",school);
                    Intent intent = new Intent(context, UserInfoEditActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }else {
                    if (saveTask!=null){
                        // A second tap while a save is pending cancels the first, so only the
                        // latest choice's result is shown.
                        saveTask.cancel(true);
                    }
                    saveTask = new SaveSchoolTask();
                    saveTask.execute();
                }
            }
        });

        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loadTask!=null){
                    loadTask.cancel(true);
                }
                // The keyword is schoolType as decimal text; for example, schoolType 3 is sent as
                // "3".
                loadTask = new SchoolListTask(String.valueOf(school.schoolType));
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
        loadTask = new SchoolListTask(String.valueOf(school.schoolType));
        loadTask.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_info_list);

        this.context = this;

        // The empty default makes a missing key behave the same as a logged-out user.
        token = SharedManager.userConfig.getString("user_token", "");
        if (TextUtils.isEmpty(token)) {
            login2("",-1);
            finish();
            // Returning here skips reading the intent and starting the load, because the screen is
            // already finishing.
            return;
        }

        Intent intent = getIntent();
        if (intent!=null){
            // The extras must hold the SchoolInfo from the first screen, with schoolType already
            // set.
            school = (SchoolInfo)intent.getExtras().getSerializable("school");
        }

        initViews();
        bindListeners();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask!=null){
            loadTask.cancel(true);
            loadTask = null;
        }
        if (saveTask!=null){
            saveTask.cancel(true);
            saveTask = null;
        }
    }

    private class SchoolListTask extends AsyncTask<Object,Integer,String>{

        boolean online = false;
        private String keyword;

        private Exception error;

        public SchoolListTask(String keyword){
            this.keyword = keyword;
        }

        @Override
        protected void onPreExecute() {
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
            // Unlike the first screen, an empty reply is not turned into an error: onPostExecute
            // then returns with no toast, and the manual row is not added.
            return result;
        }

        @Override
        protected void onPostExecute(final String result) {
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
                schools = CarclassParser.parseSchoolList(result);
            }catch (Exception e){
                e.printStackTrace();
                // Clearing schools drops any earlier list, so the fallback below starts from an
                // empty list.
                schools = null;
                showToast("服务器繁忙，请稍后再试");
            }

            // A null parse result becomes an empty list, so the manual-entry row is always
            // offered. Its id of -1 is what the click handler checks. If parsing throws, that
            // row is still added.
            if (schools==null) schools = new ArrayList<>();
            SchoolInfo info = new SchoolInfo();
            info.id = -1L;
            info.name = "其他（手动填写）";
            schools.add(info);

            adapter.setAccounts(schools);
            adapter.notifyDataSetChanged();
        }
    }

    private class SaveSchoolTask extends AsyncTask<String, Integer, String>{

        boolean online = false;

        private Exception error;

        @Override
        protected void onPreExecute() {
            online = SystemUtil.getNetworkType(context) != 0;
        }

        @Override
        protected String doInBackground(String... params) {
            String result = null;
            try {
                if(online) {
                    final HashMap<String, Object> valueParams = new HashMap<String, Object>();
                    valueParams.put("token",token);
                    // The server fields "school" and "school2" receive schoolType and schoolLevel
                    // respectively.
                    valueParams.put("school", school.schoolType);
                    valueParams.put("school2", school.schoolLevel);
                    result = DorvebexUserApi.saveUserInfoDetail(valueParams, null);
                }
            } catch (Exception e) { error = e; }
            // An empty reply with no exception is turned into an error, so result is non-empty
            // whenever the JSON parse below runs.
            if (online && error==null && TextUtils.isEmpty(result))
                error = new Exception("服务器繁忙，请稍后再试");
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (!online) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                return;
            }

            try {
                // A reply that is not JSON throws, and the exception message is shown in the catch
                // below.
                JSONObject jsonResult = new JSONObject(result);
                // A non-empty err_msg means the server rejected the save; its text is shown and
                // the screen stays open.
                if (!TextUtils.isEmpty(jsonResult.optString("err_msg"))) {
                    showToast(jsonResult.getString("err_msg"));
                    return;
                }
                showToast("修改成功");
                // RESULT_OK tells the caller that the school was saved.
                setResult(Activity.RESULT_OK);
                finish();
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }

}
