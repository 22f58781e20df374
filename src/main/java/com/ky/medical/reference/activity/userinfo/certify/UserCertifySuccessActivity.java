/*
 * Shows the screen after certification, with three buttons: view the certification, edit profile
 * details, and edit the licence. onCreate reads the "type" string extra into certifyType, then
 * finds the three buttons, then attaches their listeners. Each button opens another activity and
 * finishes this one. The two edit buttons choose a student or doctor screen from certifyType; any
 * other value, including null, makes the click do nothing.
 */
package com.ky.medical.reference.activity.userinfo.certify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

public class UserCertifySuccessActivity extends BaseActivity {

    public TextView certifyButton;
    public TextView infoEditButton;
    public TextView licenceEditButton;
    public Context activityContext;
    public String certifyType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.account_certify_success);
        activityContext = this;

        //获取由前个Activity传递过来的参数。
        Intent intent = getIntent();
        if (intent != null) {
            // certifyType is expected to be "student" or "doctor" for the edit buttons to react.
            certifyType = intent.getExtras().getString("type");
        }

        initViews();
        // The listeners must be bound after initViews, because bindClickListeners calls methods on
        // the buttons that initViews looks up.
        bindClickListeners();
    }

    private void initViews() {
        //设置页头。
        setHeaderLeftButton();
        setTitle("认证");
        setStatusBarLightMode();

        certifyButton = (TextView) findViewById(R.id.user_info_certify_1);
        infoEditButton = (TextView) findViewById(R.id.user_info_certify_2);
        licenceEditButton = (TextView) findViewById(R.id.user_info_certify_3);
    }

    private void bindClickListeners() {
        //查看认证
        certifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivityContext(UserCertifySuccessActivity.this), UserCertifyActivity.class);
                startActivity(intent);
                // finish removes this page from the back stack, so pressing back on the
                // certification page does not return here.
                finish();
            }
        });

        //编辑资料
        infoEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals accepts null, so a missing type matches neither branch and the
                // click is ignored.
                if (TextUtils.equals(getCertifyType(UserCertifySuccessActivity.this), "student")) {
                    Intent intent = new Intent(getActivityContext(UserCertifySuccessActivity.this), StudentCertifyUserInfoEditActivity.class);
                    startActivity(intent);
                    finish();
                } else if (TextUtils.equals(getCertifyType(UserCertifySuccessActivity.this), "doctor")) {
                    Intent intent = new Intent(getActivityContext(UserCertifySuccessActivity.this), DoctorCertifyUserInfoEditActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        //编辑证件
        licenceEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The licence button uses the same student or doctor test as the edit button, but
                // opens the licence-edit screens instead.
                if (TextUtils.equals(getCertifyType(UserCertifySuccessActivity.this), "student")) {
                    Intent intent = new Intent(getActivityContext(UserCertifySuccessActivity.this), StudentLicenceEditActivity.class);
                    startActivity(intent);
                    finish();
                } else if (TextUtils.equals(getCertifyType(UserCertifySuccessActivity.this), "doctor")) {
                    Intent intent = new Intent(getActivityContext(UserCertifySuccessActivity.this), DoctorOccupationLicenceEditActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    public static Context getActivityContext(UserCertifySuccessActivity userCertifySuccessActivity) {
        return userCertifySuccessActivity.activityContext;
    }

    /**
     * Gives the anonymous listeners access to the type string read in onCreate.
     */
    public static String getCertifyType(UserCertifySuccessActivity userCertifySuccessActivity) {
        return userCertifySuccessActivity.certifyType;
    }
}
