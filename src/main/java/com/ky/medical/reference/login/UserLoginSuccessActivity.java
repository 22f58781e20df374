/*
 * Shown after login, this screen marks the first-login preference and offers to download expansion
 * data. The download button runs VersionCheckTask, which asks the server for the latest expansion
 * data version and compares it with the version stored through the DAO. A newer version opens a
 * confirm dialog whose upgrade button starts ExpandDataDownloadService and opens SettingActivity.
 * Every path here that finishes the screen sets RESULT_OK first; network or server errors and the
 * dialog's cancel button leave it open, and onDestroy cancels the running task and dismisses any
 * open dialog.
 */
package com.ky.medical.reference.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.SettingActivity;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.constant.ISharedPreferenceNames;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.db.bean.expand.DataVersion;
import com.ky.medical.reference.service.ExpandDataDownloadService;

import org.json.JSONException;
import org.json.JSONObject;

import cyvovik.DrugReferenceDao;
import database.CacheDatabase;
import app.http2.AppUtils;
import app.http2.DeviceIdUtil;
import app.http2.DialogHelper;
import app.http2.FileUtils;

/**
 * 登录成功页面
 *
 */

public class UserLoginSuccessActivity extends BaseActivity implements View.OnClickListener{

    public Button downloadButton;
    public Button skipButton;
    /**
     * Holds the latest check so that startVersionCheck and onDestroy can cancel it.
     */
    public VersionCheckTask versionCheckTask;
    public Dialog upgradeDialog;
    /**
     * The data-version DAO from the cache database; it is queried on the UI thread in
     * onPostExecute.
     */
    public DrugReferenceDao dataVersionDao;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_success);
        setStatusBarLightMode();

        dataVersionDao = CacheDatabase.getDrugReferenceDao(DrugrefApplication.Instance);

        // commit writes synchronously, so USER_LOGIN_FIRST is true before any view is built; it is
        // set again each time this screen is created.
        SharedPreferences.Editor editor = DrugrefApplication.configPrefs.edit();
        editor.putBoolean(ISharedPreferenceNames.USER_LOGIN_FIRST, true);
        editor.commit();

        initViews();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if(versionCheckTask != null){
            versionCheckTask.cancel(true);
        }
        // Dismissing here keeps the dialog's window from leaking when the activity is destroyed
        // while the dialog is showing.
        if(upgradeDialog != null && upgradeDialog.isShowing()){
            upgradeDialog.dismiss();
        }
    }

    public final void startVersionCheck(){
        // Each download click cancels any earlier task, then starts a new task and overwrites this
        // field. The current task is cancelled in onDestroy.
        if(versionCheckTask != null){
            versionCheckTask.cancel(true);
        }
        versionCheckTask = new VersionCheckTask();
        versionCheckTask.execute();
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        if(id == R.id.download){
            //检查扩展数据版本
            startVersionCheck();
        }else if(id == R.id.skip){
            // 跳过
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void initViews(){
        setHeaderTitle("登录成功");
        View leftButton = findViewById(R.id.app_header_left);
        // The null check lets a layout leave out the header's left button; when the button is
        // present it closes the screen with RESULT_OK, like the skip button.
        if(leftButton != null){
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }

        downloadButton = (Button) findViewById(R.id.download);
        skipButton = (Button) findViewById(R.id.skip);
        downloadButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
    }

    public class VersionCheckTask extends AsyncTask<String, String, JSONObject>{
        @Override
        public JSONObject doInBackground(String... params){
            try{
                // A logged-in user is identified by user id, otherwise by the device id.
                String userId = "";
                if(UserUtils.hasLogin()){
                    userId = UserUtils.getUserId();
                }else{
                    userId = DeviceIdUtil.INSTANCE.getDeviceId();
                }
                // The app version is passed as the second argument to checkExpandData.
                String ua = AppUtils.getAppVersion(DrugrefApplication.Instance);
                return AppCommonApi.checkExpandData(userId, ua);
            }catch(JSONException e){
            }
            return null;
        }

        @Override
        public void onPostExecute(JSONObject jsonObject){
            if(jsonObject == null){
                showToast("网络错误");
            }else{
                // The success flag must be true before data is read at all.
                if(jsonObject.optBoolean("success")){
                    JSONObject data = jsonObject.optJSONObject("data");
                    // 没有新数据
                    if(data == null || data.length() == 0){
                        showToast("您已经下载了最新扩展包");
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        // latest is final because the upgrade button's listener reads its url.
                        final DataVersion latest = new DataVersion(data);
                        DataVersion cur = null;

                        // A failing lookup leaves cur as null, and it is passed to isNewThan
                        // unchanged.
                        try{
                            cur = dataVersionDao.getDataVersion();
                        }catch(Exception e){
                        }

                        // 跟当前版本比较
                        boolean isNewVersion = latest.isNewThan(cur);
                        if(isNewVersion){
                            // 提示用户下载安装新版本
                            upgradeDialog = DialogHelper.createConfirmDialog(getContext(), "扩展数据更新", "发现新版本\n 版本:" + latest.dvVersionStr + "\n大小:" + FileUtils.formatFileSize(latest.dvFileSize), "取消", "升级",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            upgradeDialog.dismiss();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            upgradeDialog.dismiss();
                                            // The download service gets the url extra, then
                                            // settings opens and this screen finishes.
                                            Intent intent = new Intent(UserLoginSuccessActivity.this, ExpandDataDownloadService.class);
                                            intent.putExtra("url", latest.dvUrl);
                                            startService(intent);
                                            //跳转到设置界面
                                            startActivity(new Intent(UserLoginSuccessActivity.this, SettingActivity.class));
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                            upgradeDialog.show();
                        }else{
                            // 提示当前已经是最新版本了，关闭本页面
                            showToast("当前是最新的数据");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }else{
                    // A failed response shows the server's msg and keeps the screen open for a
                    // retry.
                    showToast(jsonObject.optString("msg"));
                }
            }
        }
    }
}
