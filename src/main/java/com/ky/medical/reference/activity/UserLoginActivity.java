/*
 * Login screen: it reads an account id and password, checks READ_PHONE_STATE before reading a
 * device id, and sends all three to UserApi.login in a background task. A response without err_msg
 * and with a non-empty token becomes a UserInfo. That object is saved through the user DAO with
 * loginState 1 and copied into AppPrefs.userPrefs. The screen then opens UserLoginSuccessActivity
 * and finishes with RESULT_OK. The task also compares the stored activity code with the returned
 * one, and onDestroy broadcasts an activate-change intent when the task flagged a change. The
 * register and forgotten-password links open their flows with request code 0.
 */
package com.ky.medical.reference.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.UserSession;
import app.util.AppPrefs;
import com.ky.medical.reference.data.DataAccess;
import com.ky.medical.reference.data.model.user.UserInfo;

import org.json.JSONObject;

public class UserLoginActivity extends BaseActivity {

    /**
     * At most one login request is kept; doLogin cancels the previous one before starting another.
     */
    LoginTask loginTask;
    EditText userIdInput, passwordInput;
    private TextView loginView, registerView, forgetPwdView;
    private Context appContext;
    /**
     * Set only by a successful login in LoginTask and read only in onDestroy, so the broadcast
     * goes out when the screen is torn down, including right after the finish() that follows
     * success.
     */
    private boolean activateChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login);
        initHeader();
        View header = this.findViewById(R.id.header);
        header.setBackgroundResource(android.R.color.transparent);

        // The application instance, not this activity, is the context later handed to the user
        // DAO.
        appContext = DrugrefApplication.Instance;

        initWindowStyle();

        userIdInput = (EditText) this.findViewById(R.id.et_userid);
        passwordInput = (EditText) this.findViewById(R.id.et_passwd);

        loginView = (TextView) this.findViewById(R.id.tv_login);
        registerView = (TextView) this.findViewById(R.id.tv_reg);
        forgetPwdView = (TextView) this.findViewById(R.id.tv_forget_passwd);

        loginView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                checkPermissionAndLogin();
            }
        });
        registerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(UserLoginActivity.this, UserRegStep1Activity.class), 0);
            }
        });
        forgetPwdView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(UserLoginActivity.this, UserForgetPwdStep1Activity.class), 0);
            }
        });
    }

    // 登录需要读取设备信息，未授权时先申请权限
    private void checkPermissionAndLogin() {
        // Request code 1 ties the permission prompt to the case handled in
        // onRequestPermissionsResult, which calls doLogin once permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            doLogin();
        } else {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_PHONE_STATE }, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginTask != null) {
            loginTask.cancel(true);
            loginTask = null;
        }
        if (activateChanged) {
            sendBroadcast(new Intent("com.ky.medical.reference.broadcast.BROADCAST_ACTIVATE_CHANGE"));
        }
    }

    /**
     * The id and password are trimmed but not checked for emptiness here; whatever remains is
     * passed to the request unchanged.
     */
    final void doLogin() {
        String deviceId = com.ky.common.util.DeviceUtils.getDeviceId(this);
        String id = userIdInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        if (loginTask != null) {
            loginTask.cancel(true);
            loginTask = null;
        }
        loginTask = new LoginTask();
        // The argument order id, password, deviceId must match the args[0], args[1], args[2] order
        // that requestLogin passes to UserApi.login.
        loginTask.execute(id, password, deviceId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults array is treated the same as a denial, so login never
                // starts without the permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doLogin();
                } else{
                    Log.e(logTag, "Permission Denied");
                    showToast("手机设备信息权限被拒绝. 请授权使用手机设备信息！");
                }
                return;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
        }

    }

    private final class LoginTask extends AsyncTask<String, Object[], String> {

        private Exception error;

        @Override
        protected void onPreExecute() {
            // Blocks repeat taps while the request is in flight; onPostExecute restores
            // clickability before it looks at the result.
            loginView.setClickable(false);
        }

        @Override
        protected String doInBackground(String... params) {
            return requestLogin(params);
        }

        @Override
        protected void onPostExecute(String responseJson) {
            loginView.setClickable(true);
            if (error != null) {
                showToast(error.getMessage());
            } else {
                try {
                    JSONObject responseJsonObject = new JSONObject(responseJson);
                    // optString yields an empty string when err_msg is absent, so only a present,
                    // non-empty message is shown as an error.
                    String errmsg = responseJsonObject.optString("err_msg");
                    if (!TextUtils.isEmpty(errmsg)) {
                        errmsg = responseJsonObject.getString("err_msg");
                        showToast(errmsg);
                    } else {
                        UserInfo data = new UserInfo(responseJsonObject);
                        String token = data.token;
                        // An empty token with no err_msg falls through silently: nothing is saved,
                        // no toast appears and the screen stays open.
                        if (!TextUtils.isEmpty(token)) {

                            String oldActivityCode = UserSession.getActivityCode();
                            String newActivityCode = data.activityCode;
                            // A change is flagged only when exactly one of the old and new codes
                            // is empty. For example, old "" with new "A" gives true, while old "A"
                            // with new "B" gives false because both are non-empty.
                            if (TextUtils.isEmpty(oldActivityCode) && !TextUtils.isEmpty(newActivityCode)) {
                                activateChanged = true;
                            } else if (!TextUtils.isEmpty(oldActivityCode) && TextUtils.isEmpty(newActivityCode)) {
                                activateChanged = true;
                            } else {
                                activateChanged = false;
                            }
                            // The user is saved with loginState 1 and mirrored into AppPrefs.userPrefs
                            // under the keys below.
                            data.loginState = 1;
                            DataAccess.getUserDao(appContext).saveUser(data);
                            SharedPreferences.Editor editUser = AppPrefs.userPrefs.edit();
                            editUser.putString("user_id", data.userId);
                            editUser.putString("user_nick", data.nick);
                            editUser.putString("user_avatar", data.avatar);
                            editUser.putString("user_token", token);
                            editUser.putString("user_email", data.email);
                            editUser.putString("is_certify", data.certifyStatus);
                            editUser.putString("activity_code", data.activityCode);
                            editUser.putInt("is_email_bind", data.emailBind);
                            editUser.putBoolean("yishi_flag", data.yishiFlag);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background.
                            editUser.apply();
                            Log.d(logTag, "login success and user nick is " + data.nick);
                            // The success screen is started before this one finishes, so the user
                            // lands on it directly after login.
                            startActivity(new Intent(UserLoginActivity.this, UserLoginSuccessActivity.class));
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    showToast(e.getMessage());
                }
            }
        }

        private String requestLogin(String... args) {
            String response = null;
            try {
                // Any exception is stored in error and leaves response null; onPostExecute checks
                // error before parsing.
                response = com.ky.medical.reference.common.api.UserApi.login(args[0], args[1], args[2]);
            } catch (Exception e) {
                error = e;
            }
            return response;
        }

    }

}
