/*
 * Shows one drug-compatibility record fetched by detailId, then checks whether related
 * instructions exist for its two drugs. DetailLoadTask loads the record in the background and
 * fills the title, status, type and drug lines, plus a list of detail rows for the fields that are
 * not empty. When that is done it starts RelatedCheckTask, which shows or hides the
 * related-instructions link. The incompatibility field, set by the first task, is shared with the
 * second task and with the link's click handler, which opens RelatedInstructionsActivity for both
 * drug ids.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.CommonUtil;

import drug.model.DrugNet;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class IncompatibilityDetailActivity extends BaseActivity {

    public TextView titleView;
    public TextView statusView;
    public TextView typeView;
    public TextView drug1View;
    public TextView drug2View;
    public TextView solventView;
    public TextView relatedInstructionsView;
    /**
     * Read from the "detailId" extra. It stays null if the extras are missing and is passed to the
     * API as it is.
     */
    public String detailId;
    public LinearLayout incompatibilityLayout;
    /**
     * Set in DetailLoadTask.onPostExecute. RelatedCheckTask and the related-instructions click
     * handler read it afterwards.
     */
    public Incompatibility incompatibility;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.incompatibility_detail_activity);
        CommonUtil.setWindowStatusBarColor(IncompatibilityDetailActivity.this, R.color.white);
        // The inherited context field is used later for inflating rows and building the
        // related-instructions intent.
        context = IncompatibilityDetailActivity.this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            detailId = extras.getString("detailId");
        }
        // Must run before setupRelatedInstructionsClick, because that method uses
        // relatedInstructionsView, which initViews assigns.
        initViews();
        setupRelatedInstructionsClick();
        new DetailLoadTask().execute();
    }

    public class DetailLoadTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        public JSONObject doInBackground(Void... params) {
            // Runs on the background thread. A null result leaves the screen unfilled and never
            // starts the related check.
            return AppCommonApi.getIncompatibilityDetail(detailId);
        }

        @Override
        public void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            if (jsonObject != null) {
                // The record sits under "detail". optJSONObject returns null when that key is
                // absent.
                JSONObject detailObject = jsonObject.optJSONObject("detail");
                incompatibility = new Incompatibility(detailObject);
                // 设置详情
                String title = "";
                // Solvent-stability records are titled "drug & solvent"; all other types are
                // titled "drug VS drug".
                if (incompatibility.type.contains("溶酶稳定性")) {
                    title = incompatibility.drugOneName + " & " + incompatibility.solvent;
                } else {
                    title = incompatibility.drugOneName + " VS " + incompatibility.drugTwoName;
                }
                titleView.setText(title);
                SpannableStringBuilder style = new SpannableStringBuilder(title);
                // Colors the three characters right after the first drug name. For the name "ABC"
                // in "ABC VS X", the span covers positions 3 to 6, which is " VS"; with " & " it
                // covers the whole separator.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color2D6)), incompatibility.drugOneName.length(), incompatibility.drugOneName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Replaces the plain title set above with the styled version.
                titleView.setText(style);

                // 设置状态
                if (incompatibility.patibility.contains("不可配")) {
                    statusView.setText("不可配伍");
                    statusView.setTextColor(getResources().getColor(R.color.colorF44));
                    statusView.setBackgroundResource(R.drawable.shape_white_f44343_round4_bg);
                } else {
                    statusView.setText("可配伍");
                    statusView.setTextColor(getResources().getColor(R.color.color52B));
                    statusView.setBackgroundResource(R.drawable.shape_white_52be6f_round4_bg);
                }
                // 配伍基础类型
                typeView.setText(incompatibility.type);
                // 药物1说明
                String drug1Content = incompatibility.drugOneName + "：" + incompatibility.drugOneSolution;
                SpannableStringBuilder style1 = new SpannableStringBuilder(drug1Content);
                // Colors the drug name and the full-width colon after it. For the name "ABC" the
                // span is 0 to 4.
                style1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color2D6)), 0, incompatibility.drugOneName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                drug1View.setText(style1);
                // 药物2说明
                String drug2Content = "";
                // The default of 3 covers the three-character "溶酶：" prefix used for
                // solvent-stability records. The other branch changes it to the second drug's name
                // length plus its colon.
                int end = 3;
                if (incompatibility.type.contains("溶酶稳定性")) {
                    drug2Content = "溶酶：" + incompatibility.solvent;
                } else {
                    drug2Content = incompatibility.drugTwoName + "：" + incompatibility.drugTwoSolution;
                    end = incompatibility.drugTwoName.length() + 1;
                    // The separate solvent line is filled only for records that are not
                    // solvent-stability and that have a solvent. For solvent-stability records the
                    // solvent already appears in the second drug line, and solventView is left
                    // untouched.
                    if (!TextUtils.isEmpty(incompatibility.solvent)) {
                        String content = "溶酶：" + incompatibility.solvent;
                        SpannableStringBuilder style3 = new SpannableStringBuilder(content);
                        // Colors only the three-character "溶酶：" label.
                        style3.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color2D6)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        solventView.setText(style3);
                    } else {
                        solventView.setVisibility(View.GONE);
                    }
                }
                SpannableStringBuilder style2 = new SpannableStringBuilder(drug2Content);
                style2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color2D6)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                drug2View.setText(style2);

                // LinkedHashMap keeps insertion order, so the rows always appear in the order
                // added here. Empty fields get no row.
                Map<String, String> detailMap = new LinkedHashMap<>();
                if (!TextUtils.isEmpty(incompatibility.physicalCompatibility)) {
                    detailMap.put("物理相容性", incompatibility.physicalCompatibility);
                }
                if (!TextUtils.isEmpty(incompatibility.chemicalStability)) {
                    detailMap.put("化学稳定性", incompatibility.chemicalStability);
                }
                if (!TextUtils.isEmpty(incompatibility.testEnvironment)) {
                    detailMap.put("贮存条件", incompatibility.testEnvironment);
                }
                if (!TextUtils.isEmpty(incompatibility.testTime)) {
                    detailMap.put("测试时长", incompatibility.testTime);
                }
                if (!TextUtils.isEmpty(incompatibility.testContainer)) {
                    detailMap.put("测试容器", incompatibility.testContainer);
                }
                if (!TextUtils.isEmpty(incompatibility.testMethod)) {
                    detailMap.put("测试方法", incompatibility.testMethod);
                }
                if (!TextUtils.isEmpty(incompatibility.ref)) {
                    detailMap.put("参考文献", incompatibility.ref);
                }
                Set<String> keys = detailMap.keySet();
                for (String key : keys) {
                    String content = detailMap.get(key);
                    // Each row is inflated without a parent and then appended to
                    // incompatibilityLayout by addView.
                    View itemView = LayoutInflater.from(IncompatibilityDetailActivity.this.context).inflate(R.layout.incompatibility_detail_item, null);
                    TextView tvIncompatibilityTitle = (TextView) itemView.findViewById(R.id.tvIncompatibilityTitle);
                    TextView tvIncompatibilityContent = (TextView) itemView.findViewById(R.id.tvIncompatibilityContent);
                    tvIncompatibilityTitle.setText(key);
                    tvIncompatibilityContent.setText(content);
                    incompatibilityLayout.addView(itemView);
                }
                // Started only after the record has loaded, because it needs both drug ids from
                // incompatibility.
                new RelatedCheckTask().execute();
            }
        }
    }

    public class RelatedCheckTask extends AsyncTask<Void, Void, List<DrugNet>> {
        @Override
        public List<DrugNet> doInBackground(Void... params) {
            try {
                // Sends both drug ids joined by a comma. A JSONException gives null, which hides
                // the link.
                return AppCommonApi.getDrugCheckRelatedDetail(incompatibility.drugOneId + "," + incompatibility.drugTwoId);
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(List<DrugNet> netList) {
            super.onPostExecute(netList);
            // The link shows only when at least one related entry comes back.
            if (netList != null && netList.size() > 0) {
                relatedInstructionsView.setVisibility(View.VISIBLE);
            } else {
                relatedInstructionsView.setVisibility(View.GONE);
            }
        }
    }

    private void initViews() {
        setHeaderLeftButton();
        setHeaderTitle("配伍禁忌");
        titleView = (TextView) findViewById(R.id.tvIncompatibilityDrug);
        relatedInstructionsView = (TextView) findViewById(R.id.tvRelevantInstructions);
        statusView = (TextView) findViewById(R.id.tvIncompatibilityStatus);
        typeView = (TextView) findViewById(R.id.tvIncompatibilityType);
        drug1View = (TextView) findViewById(R.id.tvDrug1);
        drug2View = (TextView) findViewById(R.id.tvDrug2);
        solventView = (TextView) findViewById(R.id.tvSolvent);
        incompatibilityLayout = (LinearLayout) findViewById(R.id.layoutIncompatibility);
    }

    private void setupRelatedInstructionsClick() {
        relatedInstructionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both drug ids of the loaded record to the related-instructions screen.
                Intent intent = RelatedInstructionsActivity.createIntent(context, incompatibility.drugOneId, incompatibility.drugTwoId);
                startActivity(intent);
            }
        });
    }
}
