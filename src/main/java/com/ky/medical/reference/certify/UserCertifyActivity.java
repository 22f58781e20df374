/*
 * Lets the user choose between doctor and student certification. The user info comes from the
 * "dorvebex_user" extra or from LoadUserInfoTask; when the user is certified, showCertifiedInfo
 * shows the certification text. Each role screen receives userInfo as it stands at the moment of
 * the tap. When a role screen returns, onActivityResult closes this screen with result 101 if the
 * user already counts as certified or if the role screen reported 101.
 */
package com.ky.medical.reference.certify;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import app.util.AppPrefs;
import com.ky.medical.reference.model.CertifyStatus;
import com.ky.medical.reference.model.UserInfo;
import com.ky.medical.reference.network.ApiClient;

import org.json.JSONObject;

/**
 * 医药专家/学生 认证
 */
public class UserCertifyActivity extends BaseActivity {

    private String userToken;
    private LoadUserInfoTask loadTask;
    /**
     * Comes from the "dorvebex_user" extra or, when absent, the server; it may still be null when a
     * role is tapped.
     */
    UserInfo userInfo;

    private ImageView doctorButton, studentButton;
    private TextView certifyInfoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_certify);
        context = this;

        userToken = AppPrefs.userPrefs.getString("user_token", "");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userInfo = (UserInfo) extras.getSerializable("dorvebex_user");
        }

        setHeaderTitle("选择身份");
        initHeader();
        initHeaderRight();

        doctorButton = (ImageView) findViewById(R.id.image_certified_doctor);
        studentButton = (ImageView) findViewById(R.id.image_certified_student);
        certifyInfoView = (TextView) findViewById(R.id.tv_certify_info);

        doctorButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DoctorCertifyUserInfoEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dorvebex_user", userInfo);
                intent.putExtras(bundle);
                // Request codes 1 and 2 tell the roles apart, but onActivityResult does not look
                // at the request code.
                startActivityForResult(intent, 1);
            }
        });

        studentButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StudentCertifyUserInfoEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dorvebex_user", userInfo);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            }
        });

        // The load starts after the listeners are set. A tap before it completes passes a null
        // userInfo, and the student screen then loads the info itself.
        if (userInfo == null) {
            loadTask = new LoadUserInfoTask();
            loadTask.execute();
        } else {
            showCertifiedInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Already certified means certifyFlag is "Y" or certifyInfo has any text. In that case 101
        // is returned whatever the role screen sent back.
        if (userInfo != null && (userInfo.certifyFlag.equals("Y") || !TextUtils.isEmpty(userInfo.certifyInfo))) {
            setResult(101);
            finish();
        } else {
            if (resultCode == 101) {
                if (userInfo != null) {
                    userInfo.certifyFlag = "Y";
                }
                setResult(resultCode);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the running fetch. A cancelled AsyncTask does not get
        // onPostExecute, so the views are not touched after destroy.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * Expects a non-null userInfo, which both callers ensure. The text stays hidden unless the
     * status is CERTIFIED.
     */
    private void showCertifiedInfo() {
        if (userInfo.getCertifyStatus() == CertifyStatus.CERTIFIED) {
            certifyInfoView.setText("已通过认证：" + userInfo.certifyInfo);
            certifyInfoView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressWarnings("rawtypes")
    final class LoadUserInfoTask extends AsyncTask {

        private Exception error;

        @Override
        protected final Object doInBackground(Object... params) {
            return loadUserInfoFromServer();
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final void onPostExecute(Object result) {
            String result1 = (String) result;
            if (error != null) {
                showToast(error.getMessage());
            } else {
                if (!TextUtils.isEmpty(result1)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result1);
                        userInfo = new UserInfo(jsonObject.optJSONObject("data"));

                        showCertifiedInfo();
                    } catch (Exception e) {
                        showToast("网络错误");
                    }
                }
            }
        }

        private String loadUserInfoFromServer() {
            String result = null;
            try {
                result = ApiClient.getUserInfo(userToken, null);
            } catch (Exception e) {
                error = e;
            }
            return result;
        }
    }
}
