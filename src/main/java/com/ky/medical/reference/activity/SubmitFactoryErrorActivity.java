/*
 * Sends a user's free-text correction about a factory record, identified by the int id extra, and
 * closes on success. onCreate reads the id, optional type and name and titles the screen from
 * them. onClick hands non-empty text to SaveFactoryErrorTask, which posts it in the background
 * with the id and type. While the request runs, the submit button is disabled and a progress bar
 * shows.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.UserUtils;

import app.http2.DeviceIdUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitFactoryErrorActivity extends SwipeBackActivity implements View.OnClickListener {
    /** 厂家纠错 */
    public static final int ERROR_TYPE_FACTORY = 0;

    /**
     * Defaults to the factory type; a type extra with any other value switches the title, hint and
     * name label to drug wording.
     */
    public int errorType = ERROR_TYPE_FACTORY;
    // 对应的id
    public int factoryId;
    public EditText contentEdit;
    public TextView submitButton;
    public ProgressBar progressBar;
    public TextView drugNameView;

    @Override
    public void onClick(View v) {
        String msg = contentEdit.getEditableText().toString();
        // Empty input returns silently, without any toast.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        new SaveFactoryErrorTask().execute(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cor_factory_error);

        setStatusBarLightMode();

        Intent intent = getIntent();
        if (!intent.hasExtra("id")) {
            finish();
        }

        if (intent.hasExtra("type")) {
            errorType = getIntent().getIntExtra("type", ERROR_TYPE_FACTORY);
        }

        factoryId = getIntent().getIntExtra("id", 0);
        contentEdit = (EditText) findViewById(R.id.text);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        drugNameView = (TextView) findViewById(R.id.tv_drug_name);
        submitButton = (TextView) findViewById(R.id.button);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(this);

        String name = "";
        if (intent.hasExtra("name")) {
            name = getIntent().getStringExtra("name");
        }

        if (errorType == ERROR_TYPE_FACTORY) {
            setTopTitle("厂家纠错:" + name);
        } else {
            setTopTitle("药品纠错");
            contentEdit.setHint("请输入药物的具体信息");
            drugNameView.setText("药品名称:" + name);
        }

    }

    /**
     * 提交纠错信息
     */
    public class SaveFactoryErrorTask extends AsyncTask<String, Integer, JSONObject> {


        @Override
        public JSONObject doInBackground(String... params) {
            String msg = params[0];
            String userId = UserUtils.getUserId();
            // Without a logged-in user id the device id is sent instead.
            if (userId == null) {
                userId = DeviceIdUtil.INSTANCE.getDeviceId();
            }
            try {
                // A JSONException is logged and yields null, which onPostExecute reports as a
                // generic failure.
                return AppCommonApi.saveError(userId, factoryId, msg, errorType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            // Disabling the button blocks a second submit while this one runs; onPostExecute and
            // onCancelled both re-enable it.
            submitButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(JSONObject jsonObject) {
            progressBar.setVisibility(View.GONE);
            submitButton.setEnabled(true);
            if (jsonObject == null) {
                showToast("提交错误");
                return;
            }

            // A true success flag closes the screen; otherwise the server's msg field is shown if
            // present, else a generic failure text.
            if (jsonObject.optBoolean("success")) {
                showToast("提交纠错信息成功");
                finish();
            } else if (jsonObject.has("msg")) {
                showToast(jsonObject.optString("msg"));
            } else {
                showToast("提交错误");
            }
        }

        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
            submitButton.setEnabled(true);
        }
    }
}
