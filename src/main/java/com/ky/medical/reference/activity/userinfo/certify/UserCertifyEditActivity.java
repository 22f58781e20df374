/*
 * Lets the user edit one value, a name, an email or a phone number, and hands it back to the
 * calling screen as an activity result. onCreate reads the starting text from the "edit" extra and
 * the kind of edit from the int "type" extra, then initViews sets up the header buttons and the
 * per-type title, hint and empty-input message. The confirm button trims the input, checks it for
 * the chosen type, and returns it in an "edit" extra with a result code equal to the type (0, 1 or
 * 6). The back button returns code 99 with no data. The click listeners read the fields set in
 * onCreate and initViews through the static getters at the end of the class.
 */
package com.ky.medical.reference.activity.userinfo.certify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;

import app.http2.StringUtils;

/**
 * 姓名、邮箱、手机号编辑页面
 */
public class UserCertifyEditActivity extends BaseActivity{

    /**
     * TYPE_NAME 姓名编辑
     * TYPE_EMAIL 邮箱编辑
     * TYPE_PHONE 手机编辑
     */
    public final int TYPE_NAME = 0;
    public final int TYPE_EMAIL = 1;
    /**
     * The phone type is 6, not 2, and the confirm handler uses these same numbers as result codes,
     * so they must stay distinct from each other and from the back code 99.
     */
    public final int TYPE_PHONE = 6;

    public EditText editText;

    public TextView rightButton;

    public String initialValue; //EditText的初始值
    /**
     * If the "type" extra is missing, onCreate sets this to Integer.MAX_VALUE, which matches no
     * case below. The title and hint are then left unchanged and hintText stays null.
     */
    public int inputType; //输入框的类型
    public String hintText;

    /**
     * 初始化视图内容。
     */
    private void initViews() {
        // This must run after setContentView because it looks up header views by id, and it is
        // also where rightButton gets assigned.
        setHeaderLeftButton();
        setStatusBarLightMode();
        editText = (EditText) findViewById(R.id.et_name_email);
        // The TYPE_ fields are final and set to constant values, which is why Java accepts them as
        // case labels here.
        switch (inputType) {
            case TYPE_NAME: //姓名
                setHeaderTitle("姓名");
                editText.setHint("请输入您的真实姓名，以便能尽快通过审核");
                editText.setText(initialValue);
                hintText = "请输入姓名";
                break;
            case TYPE_EMAIL: //邮箱
                setHeaderTitle("邮箱");
                editText.setHint("请输入您的真实邮箱，以便能尽快通过审核");
                editText.setText(initialValue);
                hintText = "请输入邮箱";
                break;
            case TYPE_PHONE: //手机
                setHeaderTitle("手机");
                editText.setHint("请输入您的手机号");
                editText.setText(initialValue);
                hintText = "请输入手机号";
                break;
        }

    }

    /**
     * 设置返回和确认按钮。
     */
    @Override
    public void setHeaderLeftButton() {
        ImageView leftButton = (ImageView) findViewById(R.id.account_user_info_edit_header_left);
        if (leftButton != null) {
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 99 with no data is the cancel signal, kept apart from the 0, 1 and 6
                    // used for a confirmed value.
                    setResult(99);
                    finish();
                }
            });
        }

        rightButton = (TextView) findViewById(R.id.account_user_info_edit_header_right);
        if (rightButton != null) {
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Trimming means input that is only spaces counts as empty and shows the
                    // per-type message, for example "请输入邮箱" when editing the email.
                    String input = getEditText(UserCertifyEditActivity.this).getText().toString().trim();
                    if (!TextUtils.isEmpty(input)) {
                        // The intent is never started; it only carries the "edit" extra back to
                        // the caller through setResult.
                        Intent intent = new Intent(getActivityContext(UserCertifyEditActivity.this), DoctorCertifyUserInfoEditActivity.class);
                        intent.putExtra("edit", input);
                        switch (getInputType(UserCertifyEditActivity.this)) {
                            case TYPE_NAME:
                                setResult(0, intent);
                                finish();
                                break;
                            case TYPE_EMAIL:
                                String editTextEmail = getEditText(UserCertifyEditActivity.this).getText().toString().trim();
                                // An invalid email keeps the page open with a toast and sets no
                                // result.
                                if (StringUtils.isEmail(editTextEmail)) {
                                    setResult(1, intent);
                                    finish();
                                } else {
                                    showToast("邮箱格式错误");
                                }
                                break;
                            case TYPE_PHONE:
                                String editTextPhone = getEditText(UserCertifyEditActivity.this).getText().toString().trim();
                                if (StringUtils.isMobile(editTextPhone)) {
                                    // A valid phone number returns code 6, the same value as
                                    // TYPE_PHONE.
                                    setResult(6, intent);
                                    finish();
                                } else {
                                    showToast("手机号格式错误");
                                }
                                break;
                        }
                    } else {
                        showToast(getHintText(UserCertifyEditActivity.this));
                    }

                }
            });
        }
    }

    @Override
    public void setHeaderTitle(String title){
        TextView tv = (TextView)findViewById(R.id.account_user_info_edit_header_title);
        if(tv != null){
            tv.setText(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_name_email_edit);
        // context is inherited from BaseActivity, and getActivityContext reads it when building
        // the result intent.
        context = this;
        //获取由前个Activity传递的参数，用于初始化视图。
        Intent intent = getIntent();
        if (intent != null) {
            initialValue = intent.getStringExtra("edit");
            inputType = intent.getIntExtra("type", Integer.MAX_VALUE); //编辑类型。
        }

        this.initViews();
    }

    /**
     * These static getters take the activity as a parameter so that the anonymous click listeners
     * can read its fields.
     */
    public static EditText getEditText(UserCertifyEditActivity userInfoEditActivity) {
        return userInfoEditActivity.editText;
    }

    public static String getHintText(UserCertifyEditActivity userInfoEditActivity) {
        return userInfoEditActivity.hintText;
    }

    public static int getInputType(UserCertifyEditActivity userInfoEditActivity) {
        return userInfoEditActivity.inputType;
    }

    public static Context getActivityContext(UserCertifyEditActivity userInfoEditActivity) {
        return userInfoEditActivity.context;
    }

}
