/*
 * Shows the guideline list for a drug. onCreate reads the ingredient data, trade name and kos id
 * from the intent extras, then starts GuidelineTask, which fetches the guideline JSON off the main
 * thread, parses it with Gson and passes the entries to a GuidelineAdapter, or shows the no-result
 * view instead. The header search button opens DrugGuideSearchActivity with the kos id, or with
 * the ingredient data when the kos id is empty. addVisitLog builds a browse record and posts it
 * through VisitLogTask.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.GuidelineBean;
import com.ky.medical.reference.bean.VisitLog;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.view.AppRecyclerView;

import app.adapter.GuidelineAdapter;
import app.util.CryptoUtils;

import java.util.List;

import app.http2.DebugLog;

public class DrugGuideActivity extends BaseActivity {

	public AppRecyclerView		guideList;			// 指南列表
	public String				ingredientData;		// 成分数据
	public VisitLogTask			visitLogTask;
	public GuidelineTask		guidelineTask;

	public ProgressBar			progressBar;		// 中心进度条
	public View					noGuideText;		// 没有相关结果

	public String				kosId;
	public String				drugName	= "";	// 药品商品名

	/**
	 * A record is sent only when a user id is present. It uses type 3, with ingredientData as both
	 * id and add1 and the trade name as title.
	 */
	private void addVisitLog() {
		String userId = UserUtils.getUserId();
		if (!TextUtils.isEmpty(userId)) {
			VisitLog visitLog = new VisitLog();
			visitLog.type = 3;
			visitLog.id = ingredientData;
			visitLog.userId = userId;
			visitLog.title = drugName;
			visitLog.add1 = ingredientData;
			visitLogTask = new VisitLogTask(visitLog);
			visitLogTask.execute();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.drug_guide);
		setStatusBarLightMode();
		setHeaderTitle("指南描述");
		setHeaderLeftButton();

		// Without extras the method returns before any view is bound and before the task starts,
		// so the screen stays empty.
		final Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return;
		}

		guideList = (AppRecyclerView) findViewById(R.id.drug_guide_list);
		progressBar = (ProgressBar) findViewById(R.id.drug_guide_progress);
		noGuideText = findViewById(R.id.no_guide_text);
		View searchButton = findViewById(R.id.app_header_right_search);
		searchButton.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_search));
		searchButton.setVisibility(View.VISIBLE);
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(DrugGuideActivity.this, DrugGuideSearchActivity.class);
				// without a kos id the search goes by the ingredient ids that listed these guides
				intent.putExtra("kosId", TextUtils.isEmpty(kosId) && ingredientData != null ? ingredientData : kosId);
				startActivity(intent);

			}
		});
		guideList.setPullRefreshEnabled(false);
		guideList.setLoadingMoreEnabled(false);
		ingredientData = bundle.getString("ingredientData");
		drugName = bundle.getString("name");
		// The two-argument getString makes kosId "" rather than null when the extra is missing, so
		// the search fallback's isEmpty check and the API call see an empty string.
		kosId = bundle.getString("kosId", "");

		// The task starts only after the three fields are set, because doInBackground reads kosId
		// and ingredientData directly from the activity.
		guidelineTask = new GuidelineTask();
		guidelineTask.execute();

	}

	public class GuidelineTask extends AsyncTask<Object, Integer, String> {

		/**
		 * Set on the background thread and read in onPostExecute, where it alone decides whether
		 * the no-result view is shown for a failed request.
		 */
		public Exception	exception;

		@Override
		public void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			noGuideText.setVisibility(View.GONE);
		}

		@Override
		public String doInBackground(Object... params) {
			String responseString = null;
			try {
				// Any failure is stored in exception and the method returns null.
				responseString = DorvebexDrugApi.guideline(kosId, ingredientData);
			} catch (Exception e) {
				exception = e;
			}
			return responseString;
		}

		@Override
		public void onCancelled() {
			progressBar.setVisibility(View.GONE);
			noGuideText.setVisibility(View.GONE);
		}

		@Override
		public void onPostExecute(String result) {
			progressBar.setVisibility(View.GONE);
			if (exception != null) {
				noGuideText.setVisibility(View.VISIBLE);
			} else if (TextUtils.isEmpty(result)) {
				return;
			} else {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				GuidelineBean guidelineBean;
				try {
					guidelineBean = gson.fromJson(result, GuidelineBean.class);
				} catch (com.google.gson.JsonParseException e) {
					noGuideText.setVisibility(View.VISIBLE);
					return;
				}
				// A missing or empty data_list is treated the same as no result.
				if (guidelineBean.getData_list() != null && guidelineBean.getData_list().size() > 0) {
					List<GuidelineBean.DataListBean> data_list = guidelineBean.getData_list();
					GuidelineAdapter adapter = new GuidelineAdapter(DrugGuideActivity.this, data_list,"");
					guideList.setLayoutManager(new LinearLayoutManager(DrugGuideActivity.this));
					guideList.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				} else {
					noGuideText.setVisibility(View.VISIBLE);
				}

			}
		}

	}

	// 记录浏览
	public class VisitLogTask extends AsyncTask<Object, Integer, String> {

		public VisitLog visitLog;

		public VisitLogTask(VisitLog visitLog) {
			this.visitLog = visitLog;
		}

		@Override
		public String doInBackground(Object... params) {
			String responseString = null;
			try {
				// Failures are only logged, so a failed visit log never changes the screen.
				String result = DorvebexDrugApi.addVisitLog(visitLog);
				if (!TextUtils.isEmpty(result)) {
					responseString = CryptoUtils.decrypt(result, "bnpxN3EwRmg0N09kcFhzRQ");
				}
			} catch (Exception e) {
				DebugLog.logInfo(tag, e);
			}

			return responseString;
		}

	}
}
