/*
 * Lets a user report an error about a factory or drug record, identified by an int id, together
 * with a contact detail. onCreate reads the id, optional type and name from the intent extras and
 * sets the title, plus the input hint for non-factory types. onClick requires both the error text
 * and the contact to be filled. SaveErrorTask then posts them with the id and type in the
 * background. The submit button stays locked and a progress bar shows until a result or
 * cancellation.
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

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitErrorActivity extends SwipeBackActivity implements View.OnClickListener {
    /** 厂家纠错 */
    public static final int ERROR_TYPE_FACTORY = 0;

    /**
     * Any type extra other than ERROR_TYPE_FACTORY switches the screen to drug-error wording.
     */
    public int errorType = ERROR_TYPE_FACTORY;
    // 纠错对象对应的id
    public int errorId;
    public EditText contentEdit;
    public TextView submitButton;
    public ProgressBar progressBar;
    public TextView drugNameView;

    public EditText contactEdit;

    @Override
    public void onClick(View v) {
        String msg = contentEdit.getEditableText().toString();
        String contact = contactEdit.getText().toString();

        if (TextUtils.isEmpty(msg)) {
            showToast("请输入纠错内容");
            return;
        } else if (TextUtils.isEmpty(contact)) {
            showToast("请输入您的联系方式");
            return;
        }

        // Message and contact are passed in this order and read back as params[0] and params[1].
        new SaveErrorTask().execute(msg, contact);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cor_error);

        setStatusBarLightMode();

        Intent intent = getIntent();
        if (!intent.hasExtra("id")) {
            finish();
        }

        if (intent.hasExtra("type")) {
            errorType = getIntent().getIntExtra("type", ERROR_TYPE_FACTORY);
        }

        errorId = getIntent().getIntExtra("id", 0);
        contentEdit = (EditText) findViewById(R.id.text);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        drugNameView = (TextView) findViewById(R.id.tv_drug_name);
        submitButton = (TextView) findViewById(R.id.button);
        submitButton.setVisibility(View.VISIBLE);

        contactEdit = (EditText) findViewById(R.id.et_contact);

        submitButton.setOnClickListener(this);

        String name = "";
        if (intent.hasExtra("name")) {
            name = getIntent().getStringExtra("name");
        }

        // Factory reports put the name in the title; other types use a fixed drug title and a more
        // specific input hint.
        if (errorType == ERROR_TYPE_FACTORY) {
            setTopTitle("厂家纠错:" + name);
        } else {
            setTopTitle("药品纠错");
            contentEdit.setHint("请输入药物的具体错误信息");
            drugNameView.setText(String.format("药品名称:%s", name));
            drugNameView.setVisibility(View.GONE);
        }

    }

    /**
     * 提交纠错信息
     */
    public class SaveErrorTask extends AsyncTask<String, Integer, JSONObject> {


        @Override
        public JSONObject doInBackground(String... params) {
            String msg = params[0];
            String contact = params[1];
            String userId = UserUtils.getUserId();
            try {
                // A JSONException is logged and becomes a null result, which onPostExecute reports
                // as a generic failure.
                return AppCommonApi.saveError(userId, errorId, msg, contact, errorType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            // The button stays disabled while the request runs; onPostExecute and onCancelled both
            // re-enable it.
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

            // Only a true success flag closes the screen; otherwise the server's msg is shown when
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
            // Cancellation restores the button and progress bar just as a finished request does,
            // so the form stays usable.
            progressBar.setVisibility(View.GONE);
            submitButton.setEnabled(true);
        }
    }
}
