/*
 * Error-report form for a named item. The intent carries a feedback type and a name, and the
 * screen shows the name and a three-column grid of selectable fields from a string array; picking
 * a field changes the hint in the text box. Submitting non-empty text disables the button and runs
 * SubmitFeedbackTask, which sends "field-name-text" under the type plus "纠错", using the user id or
 * else the device id. A missing or empty err_msg counts as success and closes the screen;
 * otherwise the message is shown and the button is enabled again.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ReviewErrorAdapter;
import app.http2.DeviceIdUtil;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.model.CrowdItem;

public class ReviewErrorActivity extends BaseActivity {
    public ReviewErrorAdapter adapter;
    public EditText contentEdit;
    public String drugName;
    /**
     * Holds one entry per field name with exactly one selected; the adapter shows it, and it is
     * rebuilt on each selection.
     */
    public List<CrowdItem> fieldItems = new ArrayList<>();
    public String feedbackType;
    public TextView nameView;
    public ProgressBar progressBar;
    public String selectedField;
    public Button submitButton;

    /**
     * pos indexes fieldItems, so a value outside the list throws; hints exist only for positions 0
     * to 4, and a higher position updates selectedField but keeps the previous hint.
     */
    public final void updateHint(int pos) {
        this.selectedField = this.fieldItems.get(pos).name;
        if (pos == 0) {
            this.contentEdit.setHint("请描述作用等级划分存在的问题，如：等级划分不正确，正确的内容应为...");
            return;
        }
        if (pos == 1) {
            this.contentEdit.setHint("请描述作用临床指导存在的问题，如：临床指导内容不正确，正确的内容应为...");
            return;
        }
        if (pos == 2) {
            this.contentEdit.setHint("请描述作用资料来源存在的问题，如：内容与资料来源不相符，正确内容应为...");
            return;
        }
        if (pos == 3) {
            this.contentEdit.setHint("请描述作用资料说明存在的问题，如：资料说明内容与资料不符，正确内容应为...");
        } else if (pos == 4) {
            this.contentEdit.setHint("请描述作用机制说明存在的问题，如：机制说明内容不正确，正确内容应为...");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_error);
        setStatusBarLightMode();
        setHeaderTitle("纠错");
        setHeaderLeftButton();
        initViews();
        loadFields();
    }

    /**
     * The "type" and "name" keys set here are the ones initViews reads.
     */
    public static Intent createIntent(Context ctx, String type, String name) {
        Intent intent = new Intent(ctx, ReviewErrorActivity.class);
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putString("name", name);
        intent.putExtras(b);
        return intent;
    }

    private void initViews() {
        Intent intent = getIntent();
        this.feedbackType = intent.getStringExtra("type");
        this.drugName = intent.getStringExtra("name");
        this.contentEdit = (EditText) findViewById(R.id.feedback_et_content);
        this.nameView = (TextView) findViewById(R.id.text_name);
        this.submitButton = (Button) findViewById(R.id.submit);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.nameView.setText(this.drugName);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected; spaces alone still count as a description.
                if (ReviewErrorActivity.this.contentEdit.getText().toString().length() <= 0) {
                    ReviewErrorActivity.this.showToast("请填写描述信息");
                } else {
                    // Disabling the button blocks duplicate submits until onPostExecute enables it
                    // again.
                    ReviewErrorActivity.this.submitButton.setEnabled(false);
                    new SubmitFeedbackTask().execute(new Object[0]);
                }
            }
        });
    }

    public final void loadFields() {
        final String[] names = getResources().getStringArray(R.array.field_names);
        for (int i = 0; i < names.length; i++) {
            CrowdItem f = new CrowdItem();
            f.name = names[i];
            // The first field starts selected, and updateHint(0) sets selectedField, so a submit
            // without tapping still names a field; field_names must therefore not be empty.
            f.selected = i == 0;
            this.fieldItems.add(f);
        }
        updateHint(0);
        XRecyclerView xRecyclerView = (XRecyclerView) findViewById(R.id.recycler);
        xRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        ReviewErrorAdapter reviewErrorAdapter = new ReviewErrorAdapter(this.context, this.fieldItems, new ReviewErrorAdapter.OnErrorSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Every item is rebuilt so that exactly one is selected, e.g. position 2 of five
                // names marks only the third.
                ReviewErrorActivity.this.fieldItems.clear();
                for (int i = 0; i < names.length; i++) {
                    CrowdItem f = new CrowdItem();
                    f.name = names[i];
                    f.selected = i == position;
                    ReviewErrorActivity.this.fieldItems.add(f);
                }
                ReviewErrorActivity.this.adapter.setItems(ReviewErrorActivity.this.fieldItems);
                ReviewErrorActivity.this.updateHint(position);
            }
        });
        this.adapter = reviewErrorAdapter;
        xRecyclerView.setAdapter(reviewErrorAdapter);
    }

    public class SubmitFeedbackTask extends AsyncTask<Object, Integer, JSONObject> {
        public SubmitFeedbackTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ReviewErrorActivity.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            // Without a logged-in user id the device id is sent instead.
            String userId = UserUtils.getUserId();
            if (userId == null) {
                userId = DeviceIdUtil.INSTANCE.getDeviceId();
            }
            // Fields "A", name "B" and text "C" give "A-B-C"; the text box is read here on the
            // background thread.
            String drugValue = ReviewErrorActivity.this.selectedField + "-" + ReviewErrorActivity.this.drugName + "-" + ReviewErrorActivity.this.contentEdit.getText().toString();
            return AppCommonApi.drugFeedback(userId, ReviewErrorActivity.this.feedbackType + "纠错", drugValue, ReviewErrorActivity.this.context);
        }

        @Override
        public void onPostExecute(JSONObject ret) {
            // The bar is hidden before the result is checked, so it disappears on
            // every outcome.
            ReviewErrorActivity.this.progressBar.setVisibility(View.GONE);
            ReviewErrorActivity.this.submitButton.setEnabled(true);
            try {
                // isNull covers both a missing key and a JSON null, so either counts as success
                // along with an empty string.
                if (ret.isNull("err_msg") || TextUtils.isEmpty(ret.getString("err_msg"))) {
                    ReviewErrorActivity.this.showToast("提交成功");
                    ReviewErrorActivity.this.finish();
                } else {
                    ReviewErrorActivity.this.showToast(ret.getString("err_msg"));
                }
            } catch (Exception e) {
                // Any failure here, including a null result, is shown to the user as its exception
                // message.
                ReviewErrorActivity.this.showToast(e.getMessage());
            }
        }
    }
}
