/*
 * Shows one food–drug taboo record whose id arrives in the "id" extra, as FoodTabooActivity sends
 * it. onCreate binds the text views and starts a FoodTabooDetailTask. The task fetches the record
 * through AppCommonApi.drugFoodDetail and fills the views from the reply's "data" object. Without
 * an id, no views are bound and no request is made. The explanation views are shown only when the
 * explanation holds real text.
 */
package com.ky.medical.reference.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.SwipeBackActivity;
import com.ky.medical.reference.common.api.AppCommonApi;

import org.json.JSONException;
import org.json.JSONObject;

import app.http2.StringUtils;

/**
 * 药食禁忌详情
 */
public class FoodTabooDetailActivity extends SwipeBackActivity {

    /**
     * textExplainText is never filled; only its visibility changes, together with explainText's.
     */
    public TextView foodText, drugText, clinicalText, explainText,
            textExplainText,
            resourceText, gradeText;

    public String tabooId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_taboo_detail);
        setStatusBarLightMode();
        setTopTitle("药食禁忌");

        Bundle bunde = getIntent().getExtras();
        // Returning here leaves the view fields null and starts no task, so the layout is shown
        // unfilled.
        if (bunde == null || !bunde.containsKey("id")) {
            return;
        }
        tabooId = bunde.getString("id");

        foodText = findViewById(R.id.food);
        drugText = findViewById(R.id.drug);
        clinicalText = findViewById(R.id.clinical);
        explainText = findViewById(R.id.explain);
        textExplainText = findViewById(R.id.text_explain);
        resourceText = findViewById(R.id.resource);
        gradeText = findViewById(R.id.grade);

        new FoodTabooDetailTask().execute();

    }

    public class FoodTabooDetailTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... voids) {
            try {
                return AppCommonApi.drugFoodDetail(tabooId);
            } catch (Exception e) {
                // A request failure is returned as null.
                return null;
            }
        }

        @Override
        public void onPostExecute(String string) {
            super.onPostExecute(string);

            // A null from the API and a caught request exception both end here, leaving the views
            // at their layout defaults.
            if (string == null) {
                return;
            }

            try {
                JSONObject object = new JSONObject(string);
                JSONObject data = object.optJSONObject("data");
                // A reply without an object under "data" leaves the views unfilled.
                if (data == null) {
                    return;
                }
                // optString yields "" for a missing key, so absent fields show as blank text.
                foodText.setText(data.optString("dftFood"));
                drugText.setText(data.optString("chemParentDrugName"));
                clinicalText.setText(data.optString("dftClinical"));
                explainText.setText(data.optString("dftExplain"));
                resourceText.setText(data.optString("dftEvidenceResource"));
                gradeText.setText(data.optString("dftSeverityLevel"));

                boolean isExist = false;
                // Android's optString returns the text "null" for a JSON null, hence the last
                // test; for example, null gives "null" and is hidden, "" is hidden, and any other
                // text is shown.
                if (data.optString("dftExplain") != null &&
                        StringUtils.isNotEmpty(data.optString("dftExplain"))
                        && !data.optString("dftExplain").equals("null")) {
                    isExist = true;
                }

                textExplainText.setVisibility(isExist ? View.VISIBLE : View.GONE);
                explainText.setVisibility(isExist ? View.VISIBLE : View.GONE);


            } catch (JSONException e) {
                // A malformed reply is rethrown unchecked, so it escapes onPostExecute on the UI
                // thread instead of being ignored.
                throw new RuntimeException(e);
            }
        }
    }
}
