/*
 * Lets the user pick up to five drugs by prefix search and then checks them for interactions or
 * for incompatibilities, chosen by the "type" extra, which defaults to the interaction type.
 * Typing runs SearchTask, and tapping a result moves it into selectedDrugs. The submit button, or
 * a tapped history row through dispatchCheck, starts one of three background tasks by type and
 * drug count: a single-drug check, a single-drug incompatibility lookup, or a multi-drug check.
 * Each task shows the shared searchProgress bar, then either shows a "nothing found" or
 * same-ingredient dialog or opens a detail screen. History rows are stored under code 0 for the
 * interaction type and 1 for any other type.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.BaseDrugNet;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.bean.InteractionDetailBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.util.CommonUtil;
import com.ky.medical.reference.common.util.DividerDecoration;
import com.ky.medical.reference.common.util.DrugSearchResultHandler;
import com.ky.medical.reference.db.bean.expand.DrugDrugCheck;

import app.adapter.DrugInteractionAdapter;
import app.adapter.DrugSearchAdapter2;
import app.helper.RatingPrompt;
import app.http2.DialogHelper;
import cyvovik.UserCacheStore;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZuoyongActivity extends BaseActivity {

	/**
	 * These values title the screen and the submit button and pick the check flow by equals; a
	 * "type" extra matching neither still builds the screen, but submit then does nothing and
	 * history uses code 1.
	 */
	public static final String INTERACTION_TYPE = "相互作用";
	public static final String INCOMPATIBILITY_TYPE = "配伍禁忌";
	public static final String FOOD_RESTRICTION_TYPE = "药食禁忌";

	/**
	 * Opened on the application context; the tasks use it to save history and pass it to the
	 * multi-drug API calls, while activityDb (activity context) loads and deletes history rows.
	 */
	public UserCacheStore appDb;
	/**
	 * Backs searchAdapter; cleared when a search starting at offset 0 finishes and when the search
	 * text becomes empty.
	 */
	public List<DrugSearchBean> searchResults;
	public InteractionCheckTask interactionTask;
	public ProgressBar searchProgress;
	/**
	 * Holds the latest prefix search so the next keystroke can cancel it; AsyncTask then calls
	 * onCancelled instead of onPostExecute, so a stale reply never overwrites newer results.
	 */
	public SearchTask searchTask = null;
	public DrugSearchResultHandler lastSearchResult;
	public UserCacheStore activityDb;
	public MultiNameCheckTask multiNameTask;
	public SingleNameCheckTask singleNameTask;
	public IncompatibilityTask incompatibilityTask;

	/**
	 * The drugs chosen for checking, shared with selectedAdapter; submit only acts on 1 to 5
	 * entries, and re-selecting an entry that contains() already matches does not add it twice.
	 */
	public List<DrugSearchBean> selectedDrugs;

	// view
	public XRecyclerView historyRecycler;
	public View resultContainer;
	public View historyLayout;
	public EditText searchKeyEdit;
	public Button clearButton;
	public Button submitButton;
	public View clearHistoryView;
	public ListView searchListView;// 搜索
	public ListView resultListView;// 选中

	// adapter
	public DrugInteractionAdapter historyAdapter;
	public DrugSearchAdapter2 searchAdapter;
	public DrugSearchAdapter2 selectedAdapter;

	/**
	 * Replaced in onCreate from the intent before initViews, which reads it for the title, button
	 * text and both adapters.
	 */
	public String type = INTERACTION_TYPE;

	/**
	 * Request code for the detail screens opened by the multi-drug tasks; onActivityResult only
	 * reacts to this code.
	 */
	public static final int REQUEST_CODE = 100;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zuoyong_search);
		CommonUtil.setWindowStatusBarColor(this, R.color.white);
		activityDb = new UserCacheStore(this);
		Intent intent = getIntent();
		if (intent.hasExtra("type")) {
			type = intent.getStringExtra("type");
		}
		// Both lists must exist before initViews, because the adapters built there wrap these same
		// list objects, and showHistory needs the views and activityDb set up first.
		selectedDrugs = new ArrayList<>();
		searchResults = new ArrayList<>();
		appDb = new UserCacheStore(getApplicationContext());
		initViews();
		setupListeners();
		showHistory();

	}

	private void initViews() {
		setHeaderLeftButton();
		setHeaderTitle(type);

		historyRecycler = (XRecyclerView) findViewById(R.id.recyclerView);
		historyRecycler.addItemDecoration(new DividerDecoration(this, 1, R.drawable.dra_intraction_his_divider));

		searchProgress = (ProgressBar) findViewById(R.id.search_progress);
		resultContainer = findViewById(R.id.result_container);
		resultListView = (ListView) findViewById(R.id.result_list);
		searchListView = (ListView) findViewById(R.id.search_list);
		clearButton = (Button) findViewById(R.id.clear_btn);
		submitButton = (Button) findViewById(R.id.submit_btn);
		searchKeyEdit = (EditText) findViewById(R.id.search_key);
		historyLayout = findViewById(R.id.rl_history);
		clearHistoryView = findViewById(R.id.text_clear_history);
		submitButton.setText(type);
		// Picking a result swaps the search list for the selected list, then updateSearchHints
		// clears the search text, which sends the text watcher down its empty branch.
		searchAdapter = new DrugSearchAdapter2(this, searchResults, true, new DrugSearchAdapter2.OnDrugClickListener() {
			@Override
			public void onSelect(DrugSearchBean drug) {
				searchListView.setVisibility(View.GONE);
				resultContainer.setVisibility(View.VISIBLE);
				if (!selectedDrugs.contains(drug)) {
					selectedDrugs.add(drug);
				}
				updateSearchHints();
			}
		}, type);
		searchListView.setAdapter(searchAdapter);

		// In the selected list a tap removes that drug; updateSearchHints then refreshes hints and
		// button states.
		selectedAdapter = new DrugSearchAdapter2(this, selectedDrugs, false,
				new DrugSearchAdapter2.OnDrugClickListener() {
					@Override
					public void onSelect(DrugSearchBean drug) {
						selectedDrugs.remove(drug);
						updateSearchHints();
					}
				}, type);
		resultListView.setAdapter(selectedAdapter);
	}

	private void setupListeners() {
		searchKeyEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// cancel(false) lets a running request finish in the background but drops its
				// result, as explained on searchTask.
				if (searchTask != null) {
					searchTask.cancel(false);
				}
				// One character only hides history and shows the search list without querying; two
				// or more start a new search from offset 0; null or empty text clears results and
				// brings back the selected list and history.
				if (charSequence != null && charSequence.length() == 1) {
					searchListView.setVisibility(View.VISIBLE);
					resultContainer.setVisibility(View.GONE);
					hideHistoryLayout();
				} else if (charSequence != null && charSequence.length() >= 2) {
					searchListView.setVisibility(View.VISIBLE);
					resultContainer.setVisibility(View.GONE);
					searchTask = new SearchTask(charSequence.toString(), 0);
					searchTask.execute();
					hideHistoryLayout();
				} else {
					searchResults.clear();
					searchAdapter.setHasFooter(false);
					searchAdapter.notifyDataSetChanged();
					searchListView.setVisibility(View.GONE);
					resultContainer.setVisibility(View.VISIBLE);
					showHistory();
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedDrugs.clear();
				updateSearchHints();
				// Analytics are recorded only for the two known types.
				if (type.equals(INTERACTION_TYPE)) {
					AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "interact_delequeren_click",
							"药-互相作用-清除点击");
				} else if (type.equals(INCOMPATIBILITY_TYPE)) {
					AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "compatibility_dele_click", "药-配伍-清除点击");
				}
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The 1 to 5 range matches updateSearchHints, which disables submit when the list
				// is empty or holds more than five drugs.
				if (selectedDrugs.size() >= 1 && selectedDrugs.size() <= 5) {
					if (type.equals(INTERACTION_TYPE)) {
						AnalyticsTracker.trackEvent(DrugrefApplication.Instance,
								"drug_examination_Interaction_search_click", "审查-相互作用点击点击");
						// One drug goes to the single-name check; with more, drugIds and drugNames
						// are filled in selection order, so index i in both arrays is the same
						// drug.
						if (selectedDrugs.size() == 1) {
							startInteractionCheck(selectedDrugs.get(0).getDsDrugId(), selectedDrugs.get(0).generic_name);
						} else {
							String[] drugIds = new String[selectedDrugs.size()];
							String[] drugNames = new String[selectedDrugs.size()];
							for (int i = 0; i < selectedDrugs.size(); i++) {
								drugIds[i] = selectedDrugs.get(i).getDsDrugId();
								drugNames[i] = selectedDrugs.get(i).generic_name;
							}
							startMultiNameCheck(drugIds, drugNames, null, type);
						}

					} else if (type.equals(INCOMPATIBILITY_TYPE)) {
						AnalyticsTracker.trackEvent(DrugrefApplication.Instance,
								"drug_examination_Incompatibility_search_click", "审查-配伍禁忌搜索点击");
						if (selectedDrugs.size() == 1) {
							// A lone solvent entry shows the "no incompatibility found" dialog at
							// once, without a request.
							if (selectedDrugs.get(0).type.equals("solventName")) {
								DialogHelper.createMessageDialog(ZuoyongActivity.this,
										"在资料库中，未发现本组用药 的配伍禁忌，但并不表示一定 不存在配伍禁忌。", "确定").show();
							} else {
								startIncompatibilityDetail(selectedDrugs.get(0).getDsDrugId(),
										selectedDrugs.get(0).generic_name);
							}
						} else {
							String[] drugIds = new String[selectedDrugs.size()];
							String[] drugNames = new String[selectedDrugs.size()];
							// Solvent names are joined with commas in selection order, or stay
							// null when none is selected; for example solvents A then B give
							// "A,B".
							String solventNames = null;
							for (int i = 0; i < selectedDrugs.size(); i++) {
								drugIds[i] = selectedDrugs.get(i).getDsDrugId();
								drugNames[i] = selectedDrugs.get(i).generic_name;
								if (selectedDrugs.get(i).type.equals("solventName")) {
									if (TextUtils.isEmpty(solventNames)) {
										solventNames = selectedDrugs.get(i).generic_name;
									} else {
										solventNames = solventNames + "," + selectedDrugs.get(i).generic_name;
									}
								}
							}
							startMultiNameCheck(drugIds, drugNames, solventNames, type);
						}

					}
				}
			}
		});

		clearHistoryView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same 0/1 mapping as showHistory and the tasks' save calls (0 in
				// SingleNameCheckTask, 1 in IncompatibilityTask), so only this screen's kind of
				// history is deleted.
				int interactType = INTERACTION_TYPE.equals(type) ? 0 : 1;
				activityDb.deleteInteractionHistoryByType(interactType);
				historyAdapter.clearItems();
			}
		});

	}

	/**
	 * History shows only while nothing is selected; each call reloads rows from activityDb and
	 * builds a fresh adapter and layout manager, so the list reflects rows saved by finished
	 * checks.
	 */
	private void showHistory() {
		if (selectedDrugs != null && selectedDrugs.size() > 0) {
			return;
		}
		final int interactType = INTERACTION_TYPE.equals(type) ? 0 : 1;
		historyLayout.setVisibility(View.VISIBLE);
		historyRecycler.setLayoutManager(new LinearLayoutManager(this));
		historyRecycler.setPullRefreshEnabled(false);
		List<DrugDrugCheck> list = activityDb.loadInteractionHistory(interactType);
		historyAdapter = new DrugInteractionAdapter(this, interactType, list);
		historyRecycler.setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();
		historyAdapter.setItemListener((item, position) -> onHistoryItemClick(item, position));
	}

	public final void onHistoryItemClick(DrugDrugCheck item, int position) {
		if (item != null) {
			// Stored history keeps ids and names comma-separated. Both splits
			// must yield the same count and order, because dispatchCheck pairs them by index.
			// typeNames goes on as the solvent names.
			String[] generalIdArr = item.generalIds.split(",");
			String[] drugGenericNames = item.dgDrugNames.split(",");
			dispatchCheck(generalIdArr, drugGenericNames, item.typeNames, type);
		}
	}

	/**
	 * Null-guarded because it runs from the text watcher.
	 */
	private void hideHistoryLayout() {
		if (historyLayout != null) {
			historyLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Turns both buttons on first, then turns them off for an empty list. A sixth drug has already
	 * been added by the time this runs, so it stays listed, and submit stays disabled with a toast
	 * until one is removed.
	 */
	private void updateSearchHints() {
		selectedAdapter.notifyDataSetChanged();
		clearButton.setEnabled(true);
		clearButton.setTextColor(getResources().getColor(R.color.white));
		submitButton.setEnabled(true);
		submitButton.setTextColor(getResources().getColor(R.color.white));
		if (selectedDrugs.isEmpty()) {
			searchKeyEdit.setHint("请输入第一个药物名称");
			searchListView.setVisibility(View.VISIBLE);
			resultContainer.setVisibility(View.GONE);
			clearButton.setEnabled(false);
			clearButton.setTextColor(getResources().getColor(R.color.colorB1B));
			submitButton.setEnabled(false);
			submitButton.setTextColor(getResources().getColor(R.color.colorB1B));
		} else if (selectedDrugs.size() == 1) {
			searchKeyEdit.setHint("请输入第二个药物名称");
		} else if (selectedDrugs.size() > 1) {
			searchKeyEdit.setHint("请输入药物名称");
			if (selectedDrugs.size() > 5) {
				submitButton.setEnabled(false);
				submitButton.setTextColor(getResources().getColor(R.color.colorB1B));
				showToast("最多只允许添加5种药物");
			}

		}
		// Clearing the text runs the text watcher's empty branch, which hides the search list,
		// shows the selected list and calls showHistory.
		searchKeyEdit.setText("");
	}

	/**
	 * Each start method builds a new task, since an AsyncTask runs only once, and keeps it in a
	 * field so onDestroy can cancel it.
	 */
	public final void startInteractionCheck(String detailId, String drugName) {
		singleNameTask = new SingleNameCheckTask(detailId, drugName);
		singleNameTask.execute();
	}

	/**
	 * The arrays go both to the constructor and to execute; doInBackground reads ids and names
	 * from params, and the constructor copies are used for the detail-screen extras. Other types
	 * start nothing.
	 */
	public final void startMultiNameCheck(String[] drugs, String[] drugNames, String solventNames, String type) {
		if (type.equals(INTERACTION_TYPE)) {
			interactionTask = new InteractionCheckTask(drugs, drugNames, type);
			interactionTask.execute(drugs, drugNames);
		} else if (type.equals(INCOMPATIBILITY_TYPE)) {
			multiNameTask = new MultiNameCheckTask(drugs, drugNames, solventNames, type);
			multiNameTask.execute(drugs, drugNames, solventNames);
		}

	}

	public final void startIncompatibilityDetail(String detailId, String drugName) {
		incompatibilityTask = new IncompatibilityTask(detailId, drugName);
		incompatibilityTask.execute();
	}

	/**
	 * Searches for one page of 20 drugs matching the trimmed keyword, grouped by "general_id" and
	 * limited to the screen type.
	 */
	public class SearchTask extends AsyncTask<Object, Integer, String> {

		public DrugSearchResultHandler result;

		public SearchTask(String keyword, int start) {
			result = new DrugSearchResultHandler();
			result.keyword = keyword.trim();
			result.start = start;
			result.limit = 20;
			result.type = type;
			result.groupByField = "general_id";
		}

		@Override
		public void onPreExecute() {
			searchProgress.setVisibility(View.VISIBLE);
		}

		@Override
		public String doInBackground(Object... params) {
			try {
				// On an exception the request handler stays as result, so onPostExecute sees the
				// request fields without a list and adds nothing.
				result = AppCommonApi.getDrugPrefixSearch4Check(result);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onPostExecute(String cacheKey) {
			lastSearchResult = result;
			searchProgress.setVisibility(View.GONE);
			// Every shown caller passes start 0, so each finished search replaces the list rather
			// than appending.
			if (result.start == 0) {
				searchResults.clear();
			}
			if (result != null && result.list != null && result.list.size() != 0) {
				searchResults.addAll(result.list);
			}
			// The footer shows only while fewer than total results and fewer than 500 are loaded;
			// for example, 20 of 45 keeps it, while 45 of 45 hides it.
			searchAdapter.setHasFooter(!(searchResults.size() >= result.total || searchResults.size() >= 500));
			searchAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Checks two or more drugs for interactions. A JSONException sets failed and shows a retry
	 * toast; a null or empty result shows the "nothing found" dialog; otherwise the result decides
	 * between a same-ingredient dialog and the detail screen.
	 */
	public class InteractionCheckTask extends AsyncTask<Object, Integer, List<InteractionDetailBean>> {

		private boolean failed;

		public String[] drugIds;
		public String[] drugNames;
		public String type;

		public InteractionCheckTask(String[] drugIds, String[] drugNames, String type) {
			this.drugIds = drugIds;
			this.drugNames = drugNames;
			this.type = type;
		}

		@Override
		public void onPreExecute() {
			searchProgress.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		public List<InteractionDetailBean> doInBackground(Object... params) {

			try {
				String[] drugIds = (String[]) params[0];
				String[] drugNames = (String[]) params[1];
				// Passes the activity's type; every caller in this class also gives the
				// constructor that same type.
				return AppCommonApi.getDrugNameCheck(drugIds, drugNames, appDb, ZuoyongActivity.this.type, true);
			} catch (JSONException e) {
				e.printStackTrace();
				failed = true;
			}
			return null;
		}

		@Override
		public void onPostExecute(List<InteractionDetailBean> items) {
			searchProgress.setVisibility(View.GONE);
			if (failed) {
				showToast("查询失败，请稍后重试");
				return;
			}
			if (items != null && items.size() > 0) {
				StringBuilder sb = new StringBuilder();
				int sameIngredient = 0;
				// Counts the items that carry an ingredient name and collects those names with a
				// trailing comma after each.
				for (InteractionDetailBean bean : items) {
					if (!TextUtils.isEmpty(bean.base.ingredientsName)) {
						sb.append(bean.base.ingredientsName);
						sb.append(",");
						++sameIngredient;
					}
				}
				// The dialog appears only when every item has an ingredient name; for example, 3
				// items with 2 names opens the detail screen instead.
				if (items.size() == sameIngredient) {
					if (sb.length() > 0) {
						// Drops the trailing comma, so "A,B," becomes "A,B".
						String sameIngredientName = sb.deleteCharAt(sb.length() - 1).toString();
						DialogHelper
								.createMessageDialog(ZuoyongActivity.this,
										"药品中存在相同成分”" + sameIngredientName + "“，可能有过量的危险，谨慎合用",
										"确定")
								.show();
					}
				} else {
					Intent intent = new Intent(ZuoyongActivity.this, ZuoyongDetailActivity.class);
					intent.putExtra("drugs", drugIds);
					intent.putExtra("drugNames", drugNames);
					intent.putExtra("type", type);
					intent.putExtra("isAddRecord", true);
					startActivityForResult(intent, REQUEST_CODE);
				}
			} else {
				DialogHelper.createMessageDialog(ZuoyongActivity.this, "在资料库中，未发现本组用药的不妥之处，但并不表示本组药一定是安全的。", "确定").show();
			}
		}

		@Override
		public void onCancelled() {
			searchProgress.setVisibility(View.GONE);
			super.onCancelled();
		}
	}

	@SuppressLint("StaticFieldLeak")
	public class MultiNameCheckTask extends AsyncTask<Object, Integer, String> {

		public String[] drugIds;
		public String[] drugNames;
		public String solventNames;
		public String type;

		public MultiNameCheckTask(String[] drugIds, String[] drugNames, String solventNames, String type) {
			this.drugIds = drugIds;
			this.drugNames = drugNames;
			this.solventNames = solventNames;
			this.type = type;
		}

		@Override
		public void onPreExecute() {
			searchProgress.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		public String doInBackground(Object... params) {

			try {
				String[] drugIds = (String[]) params[0];
				String[] drugNames = (String[]) params[1];
				// Reads solventNames from the field set by the constructor rather than from
				// params[2]; both hold the same value.
				return AppCommonApi.getMoreDrugNameCheckNew(drugIds, drugNames, solventNames, appDb, true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void onPostExecute(String jsonObject) {
			searchProgress.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(jsonObject)) {
				List<Incompatibility> array = new ArrayList<>();
				try {

					JSONObject response = new JSONObject(jsonObject);
					JSONObject jo = response.optJSONObject("data");

					// optInt gives 0 when the flag is absent, so a reply with no flag and no items
					// counts as "nothing found".
					int sameIngredient = jo.optInt("sameIngredient");
					String sameIngredientName = jo.optString("sameIngredientName");

					JSONArray jar = jo.optJSONArray("items");
					for (int i = 0; i < jar.length(); i++) {
						JSONObject item = jar.optJSONObject(i);
						array.add(new Incompatibility(item));
					}
					if (sameIngredient == 0 && array.size() == 0) {
						DialogHelper
								.createMessageDialog(ZuoyongActivity.this,
										"在资料库中，未发现本组用药 的配伍禁忌，但并不表示一定 不存在配伍禁忌。", "确定")
								.show();
					} else {
						// Only a flag of exactly 1 shows the same-ingredient dialog; a flag of 0
						// with items, or any other flag value, opens the list-detail screen.
						if (sameIngredient == 1) {
							DialogHelper
									.createMessageDialog(ZuoyongActivity.this,
											"药品中存在相同成分”" + sameIngredientName + "“，可能有过量的危险，谨慎合用", "确定")
									.show();
						} else {
							Intent intent = new Intent(ZuoyongActivity.this, IncompatibilityListDetailActivity.class);
							intent.putExtra("drugs", drugIds);
							intent.putExtra("drugNames", drugNames);
							intent.putExtra("solventNames", solventNames);
							intent.putExtra("type", type);
							intent.putExtra("isAddRecord", true);
							startActivityForResult(intent, REQUEST_CODE);
						}
					}
				} catch (JSONException e) {
					throw new RuntimeException(e);
				}
			}

		}

		@Override
		public void onCancelled() {
			searchProgress.setVisibility(View.GONE);
			super.onCancelled();
		}
	}

	/**
	 * Routes stored history rows the same way submit routes selections, by type and by array
	 * length; it has no 1 to 5 check and no lone-solvent shortcut, and drugNames must be at least
	 * as long as drugIds.
	 */
	public final void dispatchCheck(String[] drugIds, String[] drugNames, String solventNames, String type) {
		if (type.equals(INTERACTION_TYPE)) {
			if (drugIds.length == 1) {
				startInteractionCheck(drugIds[0], drugNames[0]);
			} else {
				startMultiNameCheck(drugIds, drugNames, solventNames, type);
			}
		} else if (type.equals(INCOMPATIBILITY_TYPE)) {
			if (drugIds.length == 1) {
				startIncompatibilityDetail(drugIds[0], drugNames[0]);
			} else {
				startMultiNameCheck(drugIds, drugNames, solventNames, type);
			}

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE) {
			// The stored "version_config" value defaults to 0 when unset.
			Integer countOpenNew = SharedManager.versionConfig.getInt("version_config", 0);
			try {
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				// The installed version is compared only when RatingPrompt.countOpen(true) returns
				// true; the dialog needs both conditions.
				if (RatingPrompt.countOpen(true) && packageInfo.versionCode > countOpenNew) {
					RatingPrompt.createRatingDialog(context).show();
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Looks up incompatibilities for one drug by its id. If the reply's "items" object has at
	 * least one key, it opens the list screen and saves a history row with code 1; otherwise it
	 * shows the "nothing found" dialog.
	 */
	public class IncompatibilityTask extends AsyncTask<Void, Void, JSONObject> {
		private boolean failed;
		public String detailId;
		public String drugName;

		public IncompatibilityTask(String detailId, String drugName) {
			this.detailId = detailId;
			this.drugName = drugName;
		}

		@Override
		public void onPreExecute() {
			searchProgress.setVisibility(View.VISIBLE);
		}

		@Override
		public JSONObject doInBackground(Void... p) {
			try {
				return AppCommonApi.getIncompatibilityList(detailId);
			} catch (JSONException e) {
				e.printStackTrace();
				failed = true;
			}
			return null;
		}

		@Override
		public void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			searchProgress.setVisibility(View.GONE);
			if (failed) {
				showToast("查询失败，请稍后重试");
				return;
			}
			if (result != null) {
				JSONObject items = result.optJSONObject("items");
				Iterator iterator = items.keys();
				boolean hasItems = iterator.hasNext();
				if (hasItems) {
					Intent intent = new Intent(context, IncompatibilityListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("detailId", detailId);
					intent.putExtras(bundle);
					startActivity(intent);
					// History is saved only when results exist, after the list screen has been
					// started.
					appDb.saveInteractionHistory(detailId, drugName, null, 1);
				} else {
					DialogHelper.createMessageDialog(ZuoyongActivity.this, "在资料库中，未发现本组用药 的配伍禁忌，但并不表示一定 不存在配伍禁忌。", "确定")
							.show();
				}
			} else {
				DialogHelper.createMessageDialog(ZuoyongActivity.this, "在资料库中，未发现本组用药 的配伍禁忌，但并不表示一定 不存在配伍禁忌。", "确定")
						.show();
			}
		}
	}

	/**
	 * Checks one drug for interactions. The request uses the drug name and the activity's type;
	 * drugId is used only for the history row. The progress bar is hidden on every path: early on
	 * failure, otherwise at the end.
	 */
	public class SingleNameCheckTask extends AsyncTask<Void, Void, JSONObject> {
		private boolean failed;
		public String drugId;
		public String drugName;

		public SingleNameCheckTask(String drugId, String drugName) {
			this.drugId = drugId;
			this.drugName = drugName;
		}

		@Override
		public void onPreExecute() {
			searchProgress.setVisibility(View.VISIBLE);
		}

		@Override
		public JSONObject doInBackground(Void... p) {
			try {
				return AppCommonApi.getSingleDrugNameCheck(drugName, type);
			} catch (JSONException e) {
				e.printStackTrace();
				failed = true;
			}
			return null;
		}

		@Override
		public void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			if (failed) {
				searchProgress.setVisibility(View.GONE);
				showToast("查询失败，请稍后重试");
				return;
			}
			if (result != null) {
				JSONArray seriousList = result.optJSONArray("seriousList");
				JSONArray cautiousList = result.optJSONArray("cautiousList");
				JSONArray attentionList = result.optJSONArray("attentionList");
				JSONArray contraindicationsList = result.optJSONArray("contraindicationsList");
				// The list screen opens when the four arrays hold at least one entry in total; for
				// example, 0 serious, 2 cautious, 0 attention and 1 contraindication give 3.
				if (seriousList.length() + cautiousList.length() + attentionList.length()
						+ contraindicationsList.length() > 0) {
					Intent intent = new Intent(context, DrugInteractEachOtherActivity.class);
					Bundle bundle = new Bundle();
					// The next screen gets only the generic name in this bean, plus the type.
					BaseDrugNet baseDrugNet = new BaseDrugNet();
					baseDrugNet.genericName = drugName;
					bundle.putSerializable("drugBean", baseDrugNet);
					bundle.putSerializable("type", type);
					intent.putExtras(bundle);
					startActivity(intent);
					appDb.saveInteractionHistory(drugId, drugName, null, 0);
				} else {
					DialogHelper.createMessageDialog(ZuoyongActivity.this,
							"在资料库中，未发现本组用药的不妥之处，但并不表示本组药一定是安全的。",
							"确定").show();
				}
			} else {
				DialogHelper.createMessageDialog(ZuoyongActivity.this,
						"在资料库中，未发现本组用药的不妥之处，但并不表示本组药一定是安全的。",
						"确定").show();
			}
			searchProgress.setVisibility(View.GONE);

		}
	}

	@Override
	public void onDestroy() {
		// interactionTask is cancelled only while RUNNING; the other three are cancelled whenever
		// set and then cleared. cancel(true) may interrupt the worker thread, and a cancelled task
		// skips onPostExecute, so no dialog or screen is opened from a destroyed activity.
		if (interactionTask != null && interactionTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
			interactionTask.cancel(true);
		}
		if (multiNameTask != null) {
			multiNameTask.cancel(true);
			multiNameTask = null;
		}
		if (singleNameTask != null) {
			singleNameTask.cancel(true);
			singleNameTask = null;
		}
		if (incompatibilityTask != null) {
			incompatibilityTask.cancel(true);
			incompatibilityTask = null;
		}
		super.onDestroy();
	}
}
