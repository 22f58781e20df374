/*
 * Lets the user send free-text drug feedback, prefilled from the optional "name" intent extra.
 * Tapping submit starts a SubmitFeedbackTask that disables the button and shows the progress bar
 * while the text is posted. It then re-enables them and either closes the screen on success or
 * shows a toast with the server message or a generic error.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.http2.DeviceIdUtil;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.UserUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DrugFeedbackActivity extends BaseActivity implements View.OnClickListener {

    public EditText feedbackInput;
    public Button submitButton;
    public ProgressBar progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_feedback);
        setStatusBarLightMode();
        setTopTitle("药品反馈");
        feedbackInput = findViewById(R.id.text);
        progressBar = (ProgressBar)findViewById(R.id.progress);

        submitButton = (Button)findViewById(R.id.submit);
        submitButton.setOnClickListener(this);
        Intent intent = getIntent();

        CharSequence text = "";
        if (intent.hasExtra("name")) {
            text = intent.getCharSequenceExtra("name");
        }
        feedbackInput.setText(text);
    }

    @Override
    public void onClick(View v) {

        String feedbackText = feedbackInput.getEditableText().toString();
        // Empty input sends nothing; whitespace-only text is still submitted.
        if (TextUtils.isEmpty(feedbackText)) {
            return;
        }
        new SubmitFeedbackTask().execute(feedbackText);
    }

    public class SubmitFeedbackTask extends AsyncTask<String, Integer, JSONObject> {
        @Override
        public void onPreExecute() {
            submitButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public JSONObject doInBackground(String... args) {
            String feedbackText = args[0];
            // Without a logged-in user id the device id is sent instead, so anonymous feedback is
            // still tied to a device.
            String userId = UserUtils.getUserId();
            if (userId == null) {
                userId = DeviceIdUtil.INSTANCE.getDeviceId();
            }
            JSONObject ret = null;
            try {
                ret = AppCommonApi.saveDrugInfo(userId, feedbackText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }

        @Override
        public void onCancelled() {
            progressBar.setVisibility(View.GONE);
            submitButton.setEnabled(true);
        }

        @Override
        public void onPostExecute(JSONObject ret) {
            progressBar.setVisibility(View.GONE);
            submitButton.setEnabled(true);
            if (ret == null) {
                showToast("提交错误");
                return;
            }
            // A missing or false success flag falls through to the server's msg if present, and
            // otherwise to the generic error.
            if (ret.optBoolean("success")) {
                showToast("提交药物名称成功");
                finish();
            } else if (ret.has("msg")) {
                showToast(ret.optString("msg"));
            } else {
                showToast("提交错误");
            }
        }
    }
}
