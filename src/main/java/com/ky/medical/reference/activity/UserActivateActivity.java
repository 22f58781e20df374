/*
 * Lets a signed-in user enter an activation code and sends it through ActivateTask, an AsyncTask
 * that calls the remote activation API with the token, code, device id and user id. A successful
 * reply saves the code locally, marks the activity as activated and finishes it with RESULT_OK.
 * onDestroy then broadcasts an activation-change intent. onResume refreshes the nickname and sets
 * the certify button to certified, pending or clickable, and may click it once automatically when
 * the "auto" extra was set.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import analytics.AnalyticsTracker;
import app.http2.DeviceIdUtil;
import app.user.CertifyStatus;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.activity.userinfo.UserInfoActivity;
import com.ky.medical.reference.common.api.DorvebexUserCountSyncApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.mytab.activity.InvitingFriendActivity;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 激活码
 */
public class UserActivateActivity extends SwipeBackActivity {

    public EditText codeInput;
    public Button activateButton;
    public TextView nickView;
    /**
     * Set only after a successful activation; onDestroy checks it to decide whether to send the
     * broadcast.
     */
    public boolean activated = false;
    public ActivateTask activateTask;
    public Context context;
    public String userToken;
    public String activateFrom;
    public Button certifyButton;
    public boolean autoCertify = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activate);
        context = this;
        userToken = UserUtils.getUserToken();
        if (TextUtils.isEmpty(userToken)) {
            // With no token, login2 is called, but the rest of onCreate still runs and the views
            // are still set up.
            login2("", -1);
        }
        initViews();
        setupActivateButton();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            activateFrom = bundle.getString("activate_from");
        }

        autoCertify = getIntent().getBooleanExtra("auto", false);
    }

    private void setupActivateButton() {
        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank code and a missing token are each rejected with a toast before any
                // request is started.
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    showToast("激活码不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(UserUtils.getUserToken())) {
                    showToast("您尚未登录!");
                    return;
                }

                startActivation();
                HashMap<String, String> eventData = new HashMap<>();
                eventData.put("event_result", "activation");
                AnalyticsTracker.trackEvent(context, "account_home_VIP", "我的-获得专业版", eventData);
            }
        });
    }

    private void initViews() {
        setStatusBarLightMode();
        setHeaderTitle("获得专业版");
        setHeaderLeftButton();
        nickView = findViewById(R.id.tv_user_nick);
        String nickStr = UserUtils.getUserNick();
        //初始化用户昵称
        nickView.setText(nickStr);
        codeInput = findViewById(R.id.et_activate_code);
        activateButton = findViewById(R.id.btn_activate);
        findViewById(R.id.invite_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, String> eventData = new HashMap<>();
                eventData.put("event_result", "invitation");
                AnalyticsTracker.trackEvent(context, "account_home_VIP", "我的-获得专业版", eventData);

                Intent intent = new Intent(UserActivateActivity.this, InvitingFriendActivity.class);
                startActivity(intent);
            }
        });
        certifyButton = findViewById(R.id.btn_renzheng);
    }

    public final void startActivation() {
        // Cancels any earlier request first, so only the newest one can report back.
        if (activateTask != null) {
            activateTask.cancel(true);
            activateTask = null;
        }
        activateTask = new ActivateTask();
        // The argument order must match doInBackground's params[0..3]: token, code, device id,
        // user id.
        activateTask.execute(UserUtils.getUserToken(), codeInput.getText().toString().trim(), DeviceIdUtil.INSTANCE.getDeviceId(), UserUtils.getUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onPostExecute from running against an activity that has been
        // destroyed.
        if (activateTask != null) {
            activateTask.cancel(true);
            activateTask = null;
        }
        //发送Activate状态
        if (activated) {
            sendBroadcast(new Intent("com.ky.medical.reference.broadcast.BROADCAST_ACTIVATE_CHANGE"));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        String nickStr = UserUtils.getUserNick();
        // With no nickname the user is treated as signed out, and the screen closes.
        if (TextUtils.isEmpty(nickStr)) {
            finish();
            return;
        }
        //初始化用户昵称
        nickView.setText(nickStr);
        //初始化认证按钮
        if (UserUtils.getUserCertify().equals(CertifyStatus.CERTIFIED.getName())) {
            certifyButton.setText("已经通过认证");
            certifyButton.setEnabled(false);
        } else if (UserUtils.isCertifying()) {
            certifyButton.setText("已提交认证，请等待处理结果");
            certifyButton.setEnabled(false);
        } else {
            //认证按钮可用
            certifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> eventData = new HashMap<>();
                    eventData.put("event_result", "verification");
                    AnalyticsTracker.trackEvent(context, "account_home_VIP", "我的-获得专业版", eventData);

                    Intent intent = new Intent(UserActivateActivity.this, UserInfoActivity.class);
                    startActivity(intent);
                }
            });

            // autoCertify is cleared once used, so this click runs only once while the user is
            // uncertified.
            if (autoCertify) {
                autoCertify = false;
                certifyButton.performClick();
            }
        }
    }

    public class ActivateTask extends AsyncTask<String, Integer, String> {

        /**
         * Set on the background thread and read in onPostExecute; any exception from the API call
         * ends up here.
         */
        public Exception error;

        @Override
        public void onPreExecute() {
            activateButton.setEnabled(false);
            showToast("激活中,请稍候");
        }

        @Override
        public String doInBackground(String... params) {
            String result = null;
            try {
                result = DorvebexUserCountSyncApi.productUserActivate(params[0], params[1], params[2], params[3]);
            } catch (Exception e) {
                error = e;
            }
            // Returns null when the call failed; onPostExecute checks error before it looks at
            // this value.
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            activateButton.setEnabled(true);
            // A network or API failure shows the exception's message and leaves the screen open so
            // the user can retry.
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            try {
                JSONObject resultObject = new JSONObject(result);
                // A non-empty "err_msg" means the server rejected the code; anything else is
                // treated as success.
                if (!TextUtils.isEmpty(resultObject.optString("err_msg"))) {
                    String decoded = resultObject.getString("err_msg");
                    showToast(decoded);
                } else {
                    // 保存激活码到本地
                    UserUtils.saveProductActivationCode(codeInput.getText().toString());
                    activated = true;
                    showToast(resultObject.optString("success_msg"));
                    setResult(RESULT_OK);
                    finish();
                }
            } catch (Exception e) {
                // A null or unparsable response body ends up here and shows a generic retry
                // message.
                showToast("出错了,请重试");
            }
        }
    }

}
