/*
 * Post-login screen that finishes immediately if the LOGIN_SUCCESS_SHOWN key is already in
 * configPrefs. Otherwise it records that key and offers to download an extension package or skip.
 * Download runs DownloadExtensionTask, which calls ExtensionApi.checkExtensionUpdate with the
 * session token when logged in, or else the device id, plus the app version. A package newer than
 * the stored one brings up a confirm dialog showing version and size, and confirming hands it to
 * DownloadExtensionPackageTask. An empty data object or a package that is not newer ends with a
 * toast and finish.
 */
package com.ky.medical.reference.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.http2.DialogHelper;
import app.http2.FileUtils;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.UserSession;
import com.ky.medical.reference.constant.PrefKeys;
import com.ky.medical.reference.data.DataAccess;
import com.ky.medical.reference.data.dao.ExtensionDao;
import com.ky.medical.reference.data.model.extension.ExtensionPackage;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginSuccessActivity extends BaseActivity implements View.OnClickListener {

    private ExtensionDao extensionStore;
    /**
     * 下载扩展包
     */
    private DownloadExtensionTask downloadTask;

    private Button downloadButton, skipButton;

    Dialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_success);
        initHeader();
        setHeaderTitle("登录成功");
        // contains tests only whether the key exists, so any stored value, even false, makes the
        // screen close at once.
        if (DrugrefApplication.configPrefs.contains(PrefKeys.LOGIN_SUCCESS_SHOWN)) {
            // On this path the buttons are never wired and extensionStore stays null, so the
            // download task cannot run.
            finish();
        } else {
            extensionStore = DataAccess.getExtensionDao(DrugrefApplication.Instance);
            // 标示已经显示过登录成功页面了，再次登录成功的时候就不会显示了
            SharedPreferences.Editor spe = DrugrefApplication.configPrefs.edit();
            spe.putBoolean(PrefKeys.LOGIN_SUCCESS_SHOWN, true);
            // commit writes synchronously, so the flag is stored before the buttons are set up.
            spe.commit();
            downloadButton = (Button) findViewById(R.id.download);
            skipButton = (Button) findViewById(R.id.skip);
            downloadButton.setOnClickListener(this);
            skipButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download:
                downloadTask = new DownloadExtensionTask();
                downloadTask.execute();
                break;
            case R.id.skip:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    final class DownloadExtensionTask extends AsyncTask<Object, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Object... params) {
            return fetchExtensionInfo();
        }

        @Override
        protected void onPostExecute(JSONObject json) {
            // json is null when fetchExtensionInfo caught a JSONException or the API returned
            // nothing, and that case is reported as a network error.
            if (json == null) {
                showToast("网络错误");
                return;
            }
            boolean success = json.optBoolean("success");
            if (!success) {
                showToast(json.optString("msg"));
            } else {
                JSONObject data = json.optJSONObject("data");
                // A missing or empty data object means there is nothing to download, and the
                // screen closes.
                if (null == data || data.length() == 0) {
                    showToast("您已经下载了最新扩展包");
                    finish();
                    return;
                }
                ExtensionPackage oldPackage = null;
                final ExtensionPackage newPackage = new ExtensionPackage(data);
                // Any exception here leaves oldPackage null, and that null is what isNewerThan
                // then receives.
                try {
                    oldPackage = extensionStore.getCurrentPackage();
                } catch (Exception ignored) {
                }
                if (newPackage.isNewerThan(oldPackage)) {
                    updateDialog = DialogHelper.createConfirmDialog(
                            UserLoginSuccessActivity.this,
                            "扩展数据更新",
                            "发现新版本\n" + " " + "版本:" + newPackage.version + "\n大小:"
                                    + FileUtils.formatFileSize(newPackage.size),
                            "取消", "升级",
                            new DialogInterface.OnClickListener() {
                                // Cancel adds no action of its own; the screen stays open, so the
                                // user can still skip or check again.
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The download task receives this activity, and this screen is
                                    // not finished when the download starts.
                                    DownloadExtensionPackageTask downTask = new DownloadExtensionPackageTask(
                                            UserLoginSuccessActivity.this);
                                    downTask.execute(newPackage);
                                }
                            });
                    updateDialog.show();
                } else {
                    showToast("当前是最新的数据");
                    finish();
                }
            }
        }

        private JSONObject fetchExtensionInfo() {

            JSONObject json = null;
            try {
                // The same parameter carries the session token for a logged-in user and the device
                // id otherwise.
                String deviceId = UserSession.isLoggedIn() ? UserSession.getUserToken()
                        : com.ky.common.util.DeviceUtils.getDeviceId(DrugrefApplication.Instance);
                String version = com.ky.common.util.DeviceUtils.getAppVersion(DrugrefApplication.Instance);
                json = com.ky.medical.reference.common.api.ExtensionApi.checkExtensionUpdate(deviceId, version);
            } catch (JSONException e) {
            }
            return json;
        }
    }
}
