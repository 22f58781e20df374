/*
 * Lets the user pick a gender with two radio buttons and saves it to the profile. onCreate needs a
 * stored token and reads the current value from the "edit" extra, and initViews marks the matching
 * option. Each option's checked listener restyles both options and flips the other button; when
 * its own button becomes checked it starts SaveGenderTask with "男" or "女". The task maps that
 * label to 0 or 1, posts it with the token, and on a reply without err_msg returns RESULT_OK and
 * closes.
 */
package com.ky.medical.reference.activity.userinfo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.DorvebexUserApi;
import com.ky.medical.reference.common.constant.SharedManager;

import app.http2.SystemUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 编辑-性别
 */
public class UserInfoRadioActivity extends BaseActivity {

    public ImageView maleImage, femaleImage;
    public TextView maleText, femaleText;
    public RadioButton maleRadio, femaleRadio;

    public String token;
    /**
     * Label of the current gender from the caller; only "男" or "女" preselects an option, and any
     * other value, including null, leaves both unchecked.
     */
    public String gender;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user_info_radio);
        // Must be set before initViews, which resolves colours through context.
        context = this;
        token = SharedManager.userConfig.getString("user_token", "");
        // Without a stored token the user is sent to log in and the screen closes before views or
        // listeners exist.
        if (TextUtils.isEmpty(token)) {
            login2("", -1);
            finish();
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            gender = intent.getStringExtra("edit");
        }
        // initViews runs before bindListeners, so checking the preset option there does not fire a
        // save.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        // The two listeners mirror each other: checking one unchecks the other, and an uncheck
        // checks the other. For example, checking male while female is on fires female's listener
        // with false, which sets male checked again, a no-op, so one option stays selected.
        maleRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    maleImage.setBackgroundResource(R.drawable.shape_account_user_info_gender_blue_blue_bg);
                    maleText.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                    femaleText.setTextColor(ContextCompat.getColor(context, R.color.text_light_color));
                    femaleRadio.setChecked(false);

                    // Each new selection starts a fresh task; the field holds only the latest one,
                    // which onDestroy cancels.
                    saveTask = new SaveGenderTask();
                    saveTask.execute("男");
                } else {
                    // Unchecked branch clears this option's highlight and hands the main colour to
                    // the other option's label.
                    maleImage.setBackgroundResource(0);
                    femaleText.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                    maleText.setTextColor(ContextCompat.getColor(context, R.color.text_light_color));
                    femaleRadio.setChecked(true);
                }
            }
        });
        femaleRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    femaleImage.setBackgroundResource(R.drawable.shape_account_user_info_gender_blue_blue_bg);
                    femaleText.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                    maleText.setTextColor(ContextCompat.getColor(context, R.color.text_light_color));
                    maleRadio.setChecked(false);

                    saveTask = new SaveGenderTask();
                    saveTask.execute("女");
                } else {
                    femaleImage.setBackgroundResource(0);
                    maleText.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                    femaleText.setTextColor(ContextCompat.getColor(context, R.color.text_light_color));
                    maleRadio.setChecked(true);
                }
            }
        });
    }

    private void initViews() {
        setHeaderLeftButton();
        setHeaderTitle("性别");
        setStatusBarLightMode();

        maleImage = (ImageView) findViewById(R.id.us_gender_image_male);
        maleText = (TextView) findViewById(R.id.us_gender_text_male);
        maleRadio = (RadioButton) findViewById(R.id.us_gender_radio_male);
        femaleImage = (ImageView) findViewById(R.id.us_gender_image_female);
        femaleText = (TextView) findViewById(R.id.us_gender_text_female);
        femaleRadio = (RadioButton) findViewById(R.id.us_gender_radio_female);
        // Preset styling only colours the chosen label and clears the other option's background;
        // with no listeners attached yet, nothing is saved here.
        if (TextUtils.equals(gender, "男")) {
            maleRadio.setChecked(true);
            femaleImage.setBackgroundResource(0);
            maleText.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        } else if (TextUtils.equals(gender, "女")) {
            femaleRadio.setChecked(true);
            maleImage.setBackgroundResource(0);
            femaleText.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        }
    }

    public SaveGenderTask saveTask;
    public class SaveGenderTask extends AsyncTask<String, Integer, String> {

        public Exception error;
        public boolean connected = false;
        @Override
        public void onPreExecute() {
            connected = (SystemUtil.getNetworkType(context) != 0);
        }

        @Override
        public String doInBackground(String... params) {
            String result = null;
            try {
                if (connected) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("token", token);

                    // Label to code: "男" becomes 0 and "女" becomes 1. Any other label throws, is
                    // caught below and its message is shown as the toast.
                    if (TextUtils.equals(params[0], "男")) {
                        map.put("gender", 0);
                    } else if (TextUtils.equals(params[0], "女")) {
                        map.put("gender", 1);
                    } else {
                        throw new Exception("请选择性别");
                    }
                    result = DorvebexUserApi.saveUserInfoDetail(map, null);
                }
            } catch (Exception e) {
                error = e;
            }
            // A connected call that neither threw nor returned a body becomes an error, so
            // onPostExecute shows the busy message rather than parsing null.
            if (connected && error == null && TextUtils.isEmpty(result)) {
                error = new Exception("服务器繁忙，请稍后再试");
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            if (!connected) {
                showToast("网络连接不可用，请稍后再试");
                return;
            }
            if (error != null) {
                showToast(error.getMessage());
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                // Success means err_msg is absent or empty; a body that is not JSON falls into the
                // catch and its exception message is shown.
                if (!TextUtils.isEmpty(jsonObject.optString("err_msg"))) {
                    showToast(jsonObject.getString("err_msg"));
                    return;
                }
                showToast("修改成功");
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
                showToast(e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the task stops its onPostExecute from running, so it cannot show toasts or
        // finish after the activity is gone.
        super.onDestroy();
        if (saveTask != null) {
            saveTask.cancel(true);
            saveTask = null;
        }
    }
}
