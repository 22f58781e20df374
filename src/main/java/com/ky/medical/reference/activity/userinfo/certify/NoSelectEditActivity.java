/*
 * Shows one text field whose header title and empty-input hint depend on the type extra. Both
 * header buttons start the edit screen for that type with userInfo under "dorvebex_user" and then
 * finish this one. The right button first checks the input and stores it in userInfo. onCreate
 * must read type and userInfo before initViews, whose setHeaderLeftButton call binds both buttons.
 */
package com.ky.medical.reference.activity.userinfo.certify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import app.user.UserInfo;

/**
 * Free-text entry for a company name (type 2) or a school name (type 7). The value is written into
 * userInfo, which is then handed back to the doctor or student edit screen as "dorvebex_user".
 */
public class NoSelectEditActivity extends BaseActivity {
    // 跳转类型 2：单位 7：学校
    public final int doctorType = 2;
    /**
     * type defaults to Integer.MAX_VALUE when the extra is missing. That value matches neither
     * case, so no title is set and both buttons do nothing.
     */
    public final int studentType = 7;
    public int type;

    public UserInfo userInfo;
    public EditText inputEdit;
    public TextView headerRightView;
    // 学生、单位提示不同
    public String hintText;
    public EditText secondaryEdit;

    private void initViews() {

        setStatusBarLightMode();

        inputEdit = (EditText)findViewById(R.id.edit);

        setHeaderLeftButton();

        // Any type other than 2 or 7 leaves the title unset and hintText null.
        switch (type) {
            case doctorType:
                setHeaderTitle("单位");
                hintText = "请输入单位";
                break;
            case studentType:
                setHeaderTitle("学校");
                hintText = "请输入学校";
                break;
        }
    }

    @Override
    public void setHeaderLeftButton() {
        ImageView headerLeftView = (ImageView)findViewById(R.id.account_user_info_edit_header_left);
        // The null checks let this run against a layout that lacks either header view.
        if (headerLeftView != null) {
            headerLeftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();

                    switch (type) {
                        case doctorType: {
                            bundle.putSerializable("dorvebex_user", userInfo);
                            Intent intent = new Intent(context, DoctorCertifyUserInfoEditActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            break;
                        }
                        case studentType: {
                            bundle.putSerializable("dorvebex_user", userInfo);
                            Intent intent = new Intent(context, StudentCertifyUserInfoEditActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            break;
                        }
                    }
                }
            });
        }

        headerRightView = (TextView)findViewById(R.id.account_user_info_edit_header_right);
        if (headerRightView != null) {
            headerRightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String inputEditText = inputEdit.getText().toString().trim();

                    // Emptiness is checked on the trimmed text, the same value that is stored.
                    if (TextUtils.isEmpty(inputEditText)) {
                        showToast(hintText);
                    } else {
                        Bundle bundle = new Bundle();

                        switch (type) {
                            case doctorType: {
                                // Requires userInfo and its company object to have arrived in the
                                // extra. The trimmed text replaces remark.
                                userInfo.company.remark = inputEdit.getText().toString().trim();
                                bundle.putSerializable("dorvebex_user", userInfo);
                                Intent intent = new Intent(context, DoctorCertifyUserInfoEditActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                                break;
                            }
                            case studentType: {
                                // Requires userInfo.school to be present. The trimmed text
                                // replaces schoolRemark.
                                userInfo.school.schoolRemark = inputEdit.getText().toString().trim();
                                bundle.putSerializable("dorvebex_user", userInfo);
                                Intent intent = new Intent(context, StudentCertifyUserInfoEditActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setHeaderTitle(String title) {
        TextView headerTitleView = (TextView)findViewById(R.id.account_user_info_edit_header_title);
        if (headerTitleView != null) {
            headerTitleView.setText(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.account_no_select_edit);

        // 保存上下文引用
        context = this;

        // 恢复参数
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", Integer.MAX_VALUE);
            // userInfo is whatever the caller placed under "dorvebex_user". The header buttons
            // pass this same object on to the next screen.
            Bundle bundle = intent.getExtras();
            userInfo = (UserInfo)bundle.getSerializable("dorvebex_user");
        }

        // 初始化视图
        initViews();
    }
}
