/*
 * Lets the user pick a pregnancy or breastfeeding risk grade for a drug passed in the launching
 * intent, and submits that choice to the server. onCreate binds the views before loadIntentData
 * runs, because loading writes into tvHint and tvDrugName. The intent's introduction_type picks
 * the titles and the gradeType string, and the drug extra supplies the grade value and the name
 * shown. A radio selection sets selectedGrade, and the submit button runs AddGradeTask, which
 * sends user id, grade, gradeType and selectedGrade through AppCommonApi and closes the screen on
 * success.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.util.UserUtils;

import app.reference.entry.DrugDetail;
import app.reference.entry.DrugSummary;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGradeActivity extends BaseActivity {

    public Serializable drug;
    public int grade;
    public String gradeType;
    /**
     * -1 means nothing has been chosen yet; the radio listener sets 0, 1 or 2, and submitGrade
     * refuses to send while the value is negative.
     */
    public int selectedGrade = -1;
    public TextView tvSubmit, tvDrugName, tvHint;
    public RadioGroup radioGroup;

    public int introductionType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_grade);
        setStatusBarLightMode();

        initViews();
        loadIntentData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadIntentData();
    }

    /**
     * Any introduction_type other than 0 or 1 leaves the title, hint and gradeType untouched, so
     * gradeType stays null on a first load.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        // 0: pregnancy, 1: suckle
        introductionType = intent.getIntExtra("introduction_type", 0);
        drug = intent.getSerializableExtra("drug");
        if (introductionType == 0) {
            setHeaderTitle("妊娠分级及说明");
            tvHint.setText("此药物的妊娠期用药风险级别:");
            gradeType = "pregnancy";
        } else if (introductionType == 1) {
            setHeaderTitle("哺乳分级及说明");
            tvHint.setText("此药物的哺乳期用药风险级别:");
            gradeType = "suckle";
        }
        fillDrugName();
    }

    /**
     * The grade sent later comes from otcTag for a DrugDetail and from sortNo for a DrugSummary; a
     * null or other drug type leaves grade at its previous value and shows an empty name.
     */
    private void fillDrugName() {
        String st = "";
        if (drug != null) {
            if (drug instanceof DrugDetail) {
                DrugDetail override = (DrugDetail) this.drug;
                grade = override.otcTag;
                st = override.genericName;
            } else if (drug instanceof DrugSummary) {
                DrugSummary override = (DrugSummary) this.drug;
                grade = override.sortNo;
                st = override.genericName;
            }
        }
        tvDrugName.setText(st);
    }

    private void initViews() {
        tvSubmit = findViewById(R.id.tv_submit);
        tvDrugName = findViewById(R.id.tv_drug_name);
        tvHint = findViewById(R.id.tv_hint);
        radioGroup = findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than these three leave selectedGrade unchanged.
                if (checkedId == R.id.rb_s) selectedGrade = 0;
                if (checkedId == R.id.rb_cautious) selectedGrade = 1;
                if (checkedId == R.id.rb_none) selectedGrade = 2;
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitGrade();
            }
        });
    }

    public final void submitGrade() {
        if (selectedGrade < 0) {
            showToast("请选择分级信息");
            return;
        }
        new AddGradeTask().execute();
    }

    public class AddGradeTask extends AsyncTask<String, Integer, JSONObject> {
        @Override
        public void onPreExecute() {
            // Disabling the button keeps repeated taps from starting a second request while this
            // one runs; onPostExecute and onCancelled turn it back on.
            tvSubmit.setEnabled(false);
            showProgressDialog("", null);
        }

        @Override
        public JSONObject doInBackground(String... strings) {
            String uid = UserUtils.getUserId();
            try {
                return AppCommonApi.addGrade(uid, grade, gradeType, selectedGrade);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(JSONObject s) {
            hideProgressDialog();
            tvSubmit.setEnabled(true);
            if (s == null) {
                showToast("提交错误");
                return;
            }
            // A missing or non-true success field counts as failure, and the server's msg is shown
            // when present.
            if (s.optBoolean("success")) {
                showToast("添加分级信息成功");
                finish();
            } else {
                if (s.has("msg")) showToast(s.optString("msg"));
                else showToast("提交错误");
            }
        }

        @Override
        public void onCancelled() {
            hideProgressDialog();
            tvSubmit.setEnabled(true);
        }
    }

}
