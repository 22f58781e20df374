/*
 * Shows a doctor's profile fields as the first step of certification. The UserInfo comes from the
 * "dorvebex_user" intent extra, or LoadUserInfoTask loads it with the stored token. Each field's
 * click listener leads to an editor, whose result comes back through onActivityResult keyed by
 * result code, updating both the view and user. The next step sends the possibly edited user on to
 * SelectActivity and closes this screen.
 */
package com.ky.medical.reference.certify;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ky.base.util.DialogUtils;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.api.ApiClient;
import app.util.AppPrefs;
import com.ky.medical.reference.model.UserInfo;

import org.json.JSONObject;

public class DoctorCertifyUserInfoEditActivity extends BaseActivity {

    private final String className = "DoctorCertifyUserInfoEditActivity";
    private Button nextButton;

    TextView nameText;
    TextView professionText;
    TextView carClassText;
    TextView companyText;
    private TextView certifyTipText;
    TextView emailText;
    TextView mobileText;

    /**
     * Set by showMessageDialog; each call builds a new dialog and replaces this reference.
     */
    Dialog dialog;

    /**
     * The profile being edited; set from the intent, by LoadUserInfoTask, or replaced and mutated
     * in onActivityResult.
     */
    UserInfo user;
    private String userToken;
    private LoadUserInfoTask loadUserInfoTask;

    // 显示提示对话框
    void showMessageDialog(String message) {
        // Uses the context field that onCreate sets to this activity, so it is only valid after
        // onCreate.
        dialog = DialogUtils.createDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.account_user_info_edit_dialog, null);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_account_user_info_dialog_bg);
        Button okButton = (Button) view.findViewById(R.id.us_dialog_btn_ok);
        ((TextView) view.findViewById(R.id.us_dialog_message)).setText(message);
        okButton.setOnClickListener(new DialogConfirmClickListener(this));
        dialog.setContentView(view);
        dialog.show();
    }

    // 进入下一步选择页面
    void startSelectActivity() {
        Bundle bundle = new Bundle();
        // The next page receives the current, possibly edited, user under the key dorvebex_user.
        bundle.putSerializable("dorvebex_user", user);
        // Launched with request code 3, then finish() takes this screen off the back stack.
        Intent intent = new Intent(context, SelectActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("from", "DoctorCertifyUserInfoEditActivity");
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_certify_doctor_one);
        context = this;

        // Falls back to an empty token when none is stored.
        userToken = AppPrefs.userPrefs.getString("user_token", "");

        Intent data = getIntent();
        Bundle bundle = data.getExtras();
        // Without the extra, user stays null and is fetched from the server below.
        if(bundle != null)
            user = (UserInfo)bundle.getSerializable("dorvebex_user");

        if(user == null){
            // Started before the views are looked up. This works because onPostExecute runs on the
            // main thread only after onCreate returns, when every view field is assigned.
            loadUserInfoTask = new LoadUserInfoTask();
            loadUserInfoTask.execute();
        }

        setHeaderTitle("认证医师");

        initHeaderButtons();

        initHeader();

        nameText = (TextView)findViewById(R.id.tv_name);
        companyText = (TextView)findViewById(R.id.tv_company);
        professionText = (TextView)findViewById(R.id.tv_profession);
        carClassText = (TextView)findViewById(R.id.tv_carclass);
        emailText = (TextView)findViewById(R.id.tv_email);
        mobileText = (TextView)findViewById(R.id.tv_mobile);
        nextButton = (Button)findViewById(R.id.btn_next);
        certifyTipText = (TextView)findViewById(R.id.user_info_certify_1);

        //显示个人信息
        showUserInfo();

        nameText.setOnClickListener(new NameClickListener(this));
        emailText.setOnClickListener(new EmailClickListener(this));
        mobileText.setOnClickListener(new MobileClickListener(this));
        companyText.setOnClickListener(new CompanyClickListener(this));
        carClassText.setOnClickListener(new CarClassClickListener(this));
        professionText.setOnClickListener(new ProfessionClickListener(this));

        //下一步按钮
        nextButton.setOnClickListener(new NextClickListener(this));

        certifyTipText.setOnClickListener(new CertifyTipClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            /**
             * 修改姓名
             */
            case 0:
                if (data != null) {
                    String name = data.getStringExtra("edit");
                    nameText.setText(name);
                    // The value is read back from the view, so the model matches exactly what is
                    // displayed.
                    user.name = nameText.getText().toString();
                }
                break;
            /**
             * 修改邮箱
             */
            case 1:
                if (data != null) {
                    String email = data.getStringExtra("edit");
                    emailText.setText(email);
                    user.email = emailText.getText().toString();
                }
                break;
            /**
             * 修改工作单位
             */
            case 2:
                if (data != null) {
                    UserInfo editedUser = (UserInfo) data.getSerializableExtra("dorvebex_user");
                    if ( editedUser != null )
                    {
                        // Replaces the whole user object, so earlier edits are kept only if
                        // editedUser carries them.
                        user = editedUser;
                        companyText.setText(user.company.name);
                    }
                }
                break;
            /**
             * 修改手机号
             */
            case 6:
                if (data != null) {
                    String mobile = data.getStringExtra("edit");
                    mobileText.setText(mobile);
                    user.mobile = mobileText.getText().toString();
                }
                break;
            case 101:
                // Marks the user as certified locally and passes code 101 up to the caller before
                // closing.
                user.certifyStatus = "Y";
                setResult(101);
                finish();
                break;
        }
    }

    private void showUserInfo(){
        if (user != null) {
            nameText.setText(user.name);
            // The full company name is preferred, and the short name is used only when it is null;
            // an empty full name is still shown. Requires company, profession and carClass to be
            // non-null.
            if (user.company.fullName != null) {
                companyText.setText(user.company.fullName);
            } else {
                companyText.setText(user.company.name);
            }
            professionText.setText(user.profession.name);
            carClassText.setText(user.carClass.title);
            emailText.setText(user.email);
            mobileText.setText(user.mobile);
        }
    }

    /**
     * Fetches the profile in the background with the stored token, then builds user from the
     * reply's "data" object and refreshes the fields. An exception shows its message, any parse
     * failure shows a generic toast, and an empty reply is ignored.
     */
    final class LoadUserInfoTask extends AsyncTask< Void, Void, String >
    {
        private Exception error;

        @Override
        protected final String doInBackground(Void... values)
        {
            return this.request();
        }

        private String request()
        {
            String result = null;
            try
            {
                // The second argument is passed as null.
                result = ApiClient.getUserInfo( userToken, null );
            }
            catch ( Exception e )
            {
                error = e;
            }
            return result;
        }

        @Override
        protected final void onPostExecute( String result )
        {
            if ( error != null ){
                showToast(error.getMessage());
            }else if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Replaces user with one built from "data", then fills the views.
                    user = new UserInfo(jsonObject.optJSONObject("data"));
                    showUserInfo();
                } catch (Exception e) {
                    showToast("网络错误");
                }

            }
        }
    }


}
