/*
 * Lets the user choose between doctor and student certification. The user comes from the
 * "dorvebex_user" extra, or UserCertifyInfoTask fetches it, and a certified user sees "已通过认证："
 * followed by certifyInfo. Tapping either image hands the same user to the matching edit screen
 * and finishes this one; taps are ignored until user is known. onActivityResult passes 101 back to
 * the caller and closes the screen when the user is already certified or the child returned 101.
 */
package com.ky.medical.reference.activity.userinfo.certify;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONObject;

import analytics.AnalyticsTracker;
import app.drug.DrugPermissionUtil;
import app.user.CertifyStatus;
import app.user.UserInfo;

/**
 * 用户认证
 */

public class UserCertifyActivity extends BaseActivity {

    public static final int STATE_NONE = 0x00;

    public static final int STATE_PENDING = 0x01;

    public static final int STATE_REVIEWING = 0x02;

    public static final int STATE_REJECTED = 0x03;

    public static final int STATE_EXPIRED = 0x04;

    public static final int STATE_PARTIAL = 0x06;

    public static final int STATE_UNKNOWN = 0x07;

    public static final int STATE_DRAFT = 0x08;

    public TextView certifyInfoText;
    public ImageView doctorImage;
    public ImageView studentImage;

    public UserInfo user;
    public String token;

    public UserCertifyInfoTask userInfoTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_certify);
        context = this;
        token = SharedManager.userConfig.getString("user_token", "");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            user = (UserInfo) extras.getSerializable("dorvebex_user");
        }

        // Both setListeners and showCertifiedInfo use the view fields, so initViews has to run
        // first.
        initViews();
        setListeners();

        //如果没有传入用户数据，请求用户数据进行补全
        if (user == null) {
            userInfoTask = new UserCertifyInfoTask();
            userInfoTask.execute();
        } else {
            showCertifiedInfo();
        }
    }

    private void setListeners() {
        doctorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring taps until user is loaded means the edit screen always receives a
                // non-null user extra.
                if (user == null) {
                    return;
                }
                AnalyticsTracker.trackEvent(context,
                        "certify_identity_click", "药-认证-选择身份点击");
                Bundle bundle = new Bundle();
                bundle.putSerializable("dorvebex_user", user);
                Intent intent = new Intent(context,
                        DoctorCertifyUserInfoEditActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

        studentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user == null) {
                    return;
                }
                AnalyticsTracker.trackEvent(context,
                        "certify_identity_click", "药-认证-选择身份点击");
                Bundle bundle = new Bundle();
                bundle.putSerializable("dorvebex_user", user);
                Intent intent = new Intent(context,
                        StudentCertifyUserInfoEditActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initViews() {
        setHeaderTitle("选择身份");
        setHeaderLeftButton();

        setStatusBarLightMode();

        doctorImage = (ImageView) findViewById(R.id.image_certified_doctor);
        studentImage = (ImageView) findViewById(R.id.image_certified_student);
        certifyInfoText = (TextView) findViewById(R.id.tv_certify_info);
    }

    /**
     * 已认证时显示认证信息
     */
    public final void showCertifiedInfo() {
        // Only CERTIFIED makes the text visible; in every other status the view keeps the
        // visibility set by the layout.
        if (user.getCertifyStatus() == CertifyStatus.CERTIFIED) {
            certifyInfoText.setText("已通过认证：" + user.certifyInfo);
            certifyInfoText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求身份认证信息并刷新到页面
     */
    public class UserCertifyInfoTask extends AsyncTask<Object, Integer, String> {

        public Exception exception;

        @Override
        public String doInBackground(Object... arg0) {
            String result = null;
            try {
                result = DorvebexUserApi.getUserInfo(token, null);
            } catch (Exception e) {
                this.exception = e;
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            if (exception != null) {
                showToast(exception.getMessage());
                return;
            }
            if (TextUtils.isEmpty(result)) {
                return;
            }
            try {
                JSONObject json = new JSONObject(result);
                // Same handling as elsewhere: "20002" clears the login and sends the user to
                // login2 instead of loading the user.
                if (json.optString("result_code").equals("20002")) {
                    showToast(json.optString("err_msg"));
                    UserUtils.delLoginUser(DrugrefApplication.Instance);
                    DrugPermissionUtil.reset();
                    login2("", -1);
                    return;
                }
                user = new UserInfo(json.optJSONObject("data"));
                // Refreshes the certified text now that user has been filled from the response.
                showCertifiedInfo();
            } catch (Exception e) {
                showToast("网络错误");
            }
        }
    }

    /**
     * 已认证或返回认证结果时回传结果并关闭页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //已认证过
        if (user != null && ((user.certifyFlag.equals("Y")) || (!TextUtils.isEmpty(user.certifyInfo)))) {
            setResult(101);
            finish();
            return;
        }

        if (resultCode == 101) {
            user.certifyFlag = "Y";
            setResult(resultCode);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userInfoTask != null) {
            // With AsyncTask, cancelling makes the framework call onCancelled instead of
            // onPostExecute, so a late response does not touch the views of a destroyed activity.
            userInfoTask.cancel(true);
            userInfoTask = null;
        }
    }
}
