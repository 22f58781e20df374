package com.ky.medical.reference.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import cn.magicwindow.mlink.annotation.MLinkRouter;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.Incompatibility;
import com.ky.medical.reference.bean.VisitLog;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.util.CustomActionWebView;
import com.ky.medical.reference.common.util.DrugDetailValueHolder;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.AnalyticsTracker;
import app.feedback.ToastUtils;
import app.http2.DebugLog;
import app.http2.StringUtils;
import app.http2.SystemUtil;
import app.util.CryptoUtils;
import reference.ui.MedCaseListener;

/**
 * Deep links with the key "detail" are routed to this activity.
 */
@MLinkRouter(keys = { "detail" })
public class DrugDetailMoreNetActivity extends BaseActivity implements
		ScreenAutoTracker, MedCaseListener {
	public CustomActionWebView webView;
	public View contentView2;
	
	public Serializable drugBean;


	// Loads, decrypts and applies the drug detail. It picks the guide or case data depending on
	// whether the screen was opened from search.
	public class DrugDetailTask extends AsyncTask<Object, Integer, String> {
		public Exception error;

		@Override
		public String doInBackground(Object... params) {
			String result = null;
			try {
				String resultJsonString = DorvebexDrugApi.getDrugDetail(
						getTitle2(DrugDetailMoreNetActivity.this), isFromSearch(DrugDetailMoreNetActivity.this)); 
				if (!TextUtils.isEmpty(resultJsonString)) { 
					// Decryption runs on the background thread. Any exception, including one from
					// decryption, is kept in error and leaves result null.
					result = CryptoUtils.decrypt(resultJsonString, "bnpxN3EwRmg0N09kcFhzRQ");
				}
				
			} catch (Exception e) {
				error = e;
			}
			return result;
		}

		@Override
		public void onPostExecute(String resultString) {
			// A null or empty result covers network errors, empty responses and decryption
			// failures. In every such case the activity closes rather than showing an empty page.
			if (!StringUtils.isNotEmpty(resultString)) {
				finish();
				return;
			}
			try {
				JSONObject jsonObject = new JSONObject(resultString);
				// A non-zero code only shows the server message. The "data" object is still
				// applied below, so a page may render alongside an error toast.
				if (jsonObject.optInt("code") != 0) {
					ToastUtils.showShortToast(jsonObject.optString("msg"));
				}

				if (isFromSearch(DrugDetailMoreNetActivity.this)) {
					setGuideJson(DrugDetailMoreNetActivity.this, jsonObject
							.optJSONObject("data"));
				} else {
					setCaseJson(DrugDetailMoreNetActivity.this, jsonObject
							.optJSONObject("data"));
				} 
			} catch (JSONException e) {

				e.printStackTrace();

			}

			// A null detail object means the response had no usable "data" or failed to parse.
			// This branch stops the progress bar and hides the content instead of filling
			// sections.
			if (getDetailJson(DrugDetailMoreNetActivity.this) == null) {
				renderDetail(DrugDetailMoreNetActivity.this);
				getContentLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
				getProgressBar(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
				return;
			}
			setDrugSource(DrugDetailMoreNetActivity.this, getDetailJson(DrugDetailMoreNetActivity.this).optString("instructionsType"));
			// Only the exact value "fda" selects the spec layout and hides the bottom, warning and
			// related sections. Any other value, including a missing field, takes the standard
			// branch.
			if (getDrugSource(DrugDetailMoreNetActivity.this).equals("fda")) {
				getBottomLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
				getWarningLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
				getRelatedLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
				getDrugSpecLayout(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
				applyMoreDetailObject(DrugDetailMoreNetActivity.this, isFromSearch(DrugDetailMoreNetActivity.this) ? getExtraJson(DrugDetailMoreNetActivity.this)
								: getDetailJson(DrugDetailMoreNetActivity.this));
				 
				List<DrugDetailValueHolder> list;
				if (isFromSearch(DrugDetailMoreNetActivity.this)) {
					list = getFdaDrugBean(DrugDetailMoreNetActivity.this).toChineseFDAList();
				} else {
					list = getFdaDrugBean(DrugDetailMoreNetActivity.this).toFDAList();
				}
				// Ascending by FDA sort key, e.g. 2 is placed before 5.
				Collections.sort(list,
						(lhs, rhs) -> lhs.getSortFDA() - rhs.getSortFDA());
				// Search history is saved only once the case is loaded, before the list is
				// applied.
				if (isCaseLoaded(DrugDetailMoreNetActivity.this)) {
					getSharePresenter(DrugDetailMoreNetActivity.this).saveSearchHistory(
							getTitle2(DrugDetailMoreNetActivity.this), getDrugSubstanceId(DrugDetailMoreNetActivity.this), 0);
				}
				applyHolderList(DrugDetailMoreNetActivity.this, list);
			} else {
				getBottomLayout(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
				getWarningLayout(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
				getRelatedLayout(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
				getDrugSpecLayout(DrugDetailMoreNetActivity.this).setVisibility(View.GONE);
				applyDetailObject(DrugDetailMoreNetActivity.this, getDetailJson(DrugDetailMoreNetActivity.this));
				List<DrugDetailValueHolder> list = getDrugBean(DrugDetailMoreNetActivity.this).toList();
				Collections.sort(list,
						(lhs, rhs) -> lhs.getSort() - rhs.getSort());
				applyValueHolders(DrugDetailMoreNetActivity.this, list);
			}
		}

		@Override
		public void onPreExecute() {
			getProgressBar(DrugDetailMoreNetActivity.this).setVisibility(View.VISIBLE);
		}
	}

	public class LogVisitTask extends AsyncTask<Object, Integer, String> {
		public VisitLog log;

		public LogVisitTask(VisitLog log) {
			this.log = log;
		}

		@Override
		public String doInBackground(Object... params) {
			String data = null;
			try {

				String result = DorvebexDrugApi.addVisitLog(log);
				if (!TextUtils.isEmpty(result)) {
					data = CryptoUtils.decrypt(result, "bnpxN3EwRmg0N09kcFhzRQ");
				} 
			} catch (Exception e) {
				// Failures are only logged, and the task returns null.
				DebugLog.logInfo(getBaseLabel(DrugDetailMoreNetActivity.this), e);
			}

			return data;
		}

	}

	// Fetches the special-population flags for the drug code, then re-renders the holder list.
	public class GestationalLactationTask extends
			AsyncTask<Void, Void, JSONObject> {

		public boolean networkAvailable = false;
		
		public Exception error;
		public List<DrugDetailValueHolder> holders;

		public GestationalLactationTask(List<DrugDetailValueHolder> holders) {
			this.holders = holders;
		}

		@Override
		public JSONObject doInBackground(Void... voids) {
			try {

				return AppCommonApi
						.getGestationalLactationDataNew(getDrugCode(DrugDetailMoreNetActivity.this));

			} catch (Exception e) {
				e.printStackTrace();
				error = e;
				return null;
			}
		}

		@Override
		public void onPostExecute(JSONObject result) {
			setInteractionLoaded(DrugDetailMoreNetActivity.this, true);

			// Connectivity was sampled in onPreExecute, before the request ran. Offline or failed
			// requests return before renderList, but the loaded flag above is already set.
			if (!networkAvailable) {

				showToast("请检查您的网络");
				return;
			}
			if (error != null) {
				return;
			} 
			if (result != null) {
				try {

					int breastfeedingFlag = result.optInt("breastfeedingFlag");
					int pregnancyFlag = result.optInt("pregnancyFlag");
					int liverFunctionFlag = result.optInt("liverFunctionFlag");
					int kidneyFunctionFlag = result.optInt("kidneyFunctionFlag");
					int childFlag = result.optInt("childFlag");
					int elderlyFlag = result.optInt("elderlyFlag");

					// Each field is set only when its flag is exactly 1. A missing flag reads as 0
					// and leaves the field unchanged.
					if (breastfeedingFlag == 1) {
						setKeyword(DrugDetailMoreNetActivity.this, result.optString("breastfeedingUrl"));

					}
					if (pregnancyFlag == 1) {
						setIndicationText(DrugDetailMoreNetActivity.this, result.optString("pregnancyUrl"));

					}
					if (liverFunctionFlag == 1) {
						setDosageText(DrugDetailMoreNetActivity.this, result.optString("liverFunctionUrl"));

					}
					if (kidneyFunctionFlag == 1) {
						setDrugLink(DrugDetailMoreNetActivity.this, result.optString("kidneyFunctionUrl"));

					}
					if (childFlag == 1) {
						setLastSearch(DrugDetailMoreNetActivity.this, result.optString("childUrl"));

					} 
					if(elderlyFlag == 1) {
						setFromSource(DrugDetailMoreNetActivity.this, result.optString("elderlyUrl"));

					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			renderList(DrugDetailMoreNetActivity.this, holders);
		}

		@Override
		public void onPreExecute() {
			// A network type of 0 means no connection
			networkAvailable = SystemUtil.getNetworkType(getContext2(DrugDetailMoreNetActivity.this)) != 0;
		}
	}

	// Bridge exposed to page script in the web view.
	public class DrugDetailJsBridge {
		// 配伍禁忌点击
		@JavascriptInterface
		public void zuoyongClick2(String pName, int pLen) {

			final int arrIndex = pLen;
			// JavaScript interface methods are called on a WebView thread, not the UI thread. The
			// lookup happens here, and the UI work is posted with runOnUiThread. pLen is used
			// directly as the list index.
			Incompatibility incompatibility = (Incompatibility) getIncompatibilities(DrugDetailMoreNetActivity.this).get(arrIndex);
			AnalyticsTracker.trackEvent(DrugrefApplication.instance2,
					"drug_detail_Incompatibility", "药物详情-配伍禁忌点击");
			runOnUiThread(() -> checkIncompatibilityDetail(incompatibility)); 
		}

	}

	// Fetches interactions for the drug name, groups them by grade and re-renders the holder list.
	public class InteractionTask extends AsyncTask<Void, Void, JSONObject> {
		public List<DrugDetailValueHolder> holders;

		public InteractionTask(List<DrugDetailValueHolder> holders) {
			super();
			this.holders = holders;
		}

		@Override
		public JSONObject doInBackground(Void... params) {
			try {
				return AppCommonApi.getSingleDrugNameCheck(
						getDrugName(DrugDetailMoreNetActivity.this), "相互作用");
			} catch (JSONException e) {
				return null;
			}

		}

		@Override
		public void onPostExecute(JSONObject result) {
			super.onPostExecute(result);

			// The list is cleared first so a repeated run does not duplicate entries. A null
			// result leaves it empty.
			getInteractionDetails(DrugDetailMoreNetActivity.this).clear();

			if (result != null) {
				JSONArray seriousList = result.optJSONArray("seriousList");
				JSONArray cautiousList = result.optJSONArray("cautiousList");
				JSONArray attentionList = result
						.optJSONArray("attentionList");
				JSONArray contraindicationsList = result
						.optJSONArray("contraindicationsList");
				List listc = parseInteractionsWithGrade(DrugDetailMoreNetActivity.this,
						contraindicationsList, "禁忌");
				List lists = parseInteractionsWithGrade(DrugDetailMoreNetActivity.this,
						seriousList, "严重");
				List listl = parseInteractionsWithGrade(DrugDetailMoreNetActivity.this,
						cautiousList, "谨慎");
				List lista = parseInteractionsWithGrade(DrugDetailMoreNetActivity.this,
						attentionList, "注意");

				// Display order is serious, cautious, attention, then contraindications last, even
				// though contraindications are parsed first.
				getInteractionDetails(DrugDetailMoreNetActivity.this).addAll(lists);
				getInteractionDetails(DrugDetailMoreNetActivity.this).addAll(listl);
				getInteractionDetails(DrugDetailMoreNetActivity.this).addAll(lista);
				getInteractionDetails(DrugDetailMoreNetActivity.this).addAll(listc);
			}

			// The flag is set even when the request failed, so renderList runs with whatever data
			// is present.
			setCollected(DrugDetailMoreNetActivity.this, true);
			renderList(DrugDetailMoreNetActivity.this, holders);

		}
	}

	// Fetches incompatibilities for the title and re-renders the holder list.
	public class IncompatibilityTask extends AsyncTask<Void, Void, JSONObject> {
		public List<DrugDetailValueHolder> holders;

		public IncompatibilityTask(List<DrugDetailValueHolder> holders) {
			this.holders = holders;
		}

		@Override
		public JSONObject doInBackground(Void... params) {
			try {
				return AppCommonApi.getIncompatibilityList(getTitle2(DrugDetailMoreNetActivity.this));
			} catch (JSONException e) {
				return null;
			}
		}

		@Override
		public void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// The list is cleared before refilling, and it stays empty on a null result.
			getIncompatibilities(DrugDetailMoreNetActivity.this).clear();
			if (result != null) {
				try {
					// The server's "count" is stored as given. It is not the number of items kept
					// below.
					setTabIndex(DrugDetailMoreNetActivity.this, result.optInt("count"));
					JSONObject items = result.optJSONObject("items");
					Iterator<?> iterator = items.keys();
					while (iterator.hasNext()) {
						JSONObject group = (JSONObject) items.get((String) iterator.next());
						Iterator<?> groupIterator = group.keys();
						while (groupIterator.hasNext()) {
							JSONArray array = (JSONArray) group.get((String) groupIterator.next());
							for (int j = 0; j < array.length(); j++) {
								JSONObject item = array.optJSONObject(j);
								Incompatibility inc = new Incompatibility(item);
								getIncompatibilities(DrugDetailMoreNetActivity.this).add(inc);
								// Stop reading this array once more than one item has been collected
								if (getIncompatibilities(DrugDetailMoreNetActivity.this).size() > 1) {
									break;
								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			setSharing(DrugDetailMoreNetActivity.this, true);
			renderList(DrugDetailMoreNetActivity.this, holders);
		}
	}

	// Fetches drug-food interactions for the drug code and re-renders the holder list.
	public class DrugFoodTask extends AsyncTask<Void, Void, JSONArray> {
		public List<DrugDetailValueHolder> holders;

		public DrugFoodTask(List<DrugDetailValueHolder> holders) {
			this.holders = holders;
		}

		@Override
		public JSONArray doInBackground(Void... params) {
			try {
				return AppCommonApi.getDrugFoodListForGeneralId(getDrugCode(DrugDetailMoreNetActivity.this));
			} catch (JSONException e) {
				return null;
			}
		}

		@Override
		public void onPostExecute(JSONArray result) {
			super.onPostExecute(result);
			// The list is cleared before parsing. On a null result no replacement list is set.
			getInteractionList(DrugDetailMoreNetActivity.this).clear();
			if (result != null) {
				setFdaItemList(DrugDetailMoreNetActivity.this,
						parseInteractionsList(DrugDetailMoreNetActivity.this, result));
			}
			setTracked(DrugDetailMoreNetActivity.this, true);
			renderList(DrugDetailMoreNetActivity.this, holders);
		}
	}

	// Reads the switch list and stores the values of one named switch.
	public class SwitchListTask extends AsyncTask<Object, Integer, String> {
		public Exception error;

		@Override
		public String doInBackground(Object... params) {
			String jsonString = null;
			try {
				jsonString = DorvebexDrugApi.getSwitchList();
			} catch (Exception e) {
				error = e;
			}
			return jsonString;
		}

		@Override
		public void onPostExecute(String resultJson) {
			// A null response, from an error or no data, ends silently with no message.
			if (resultJson == null) {
				return;
			}
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(resultJson);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonObject == null) {
				return;
			}

			JSONObject dataObject = jsonObject.optJSONObject("data");
			if (dataObject != null) {
				dataObject.optString("initial");
				JSONObject dataListObject = jsonObject
						.optJSONObject("data_list");

				if (dataListObject != null) {

					Iterator<?> iterator = dataListObject.keys();

					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						JSONArray list = dataListObject.optJSONArray(key.toString());
						for (int i = 0; i < list.length(); i++) {
							JSONObject item = list.optJSONObject(i);
							String name = item.optString("switch_name");
							// Only the switch with this exact name updates the page index and
							// language. If several match, the last one read wins.
							if(name.equals("说明书关注更新")) {
								setPageIndex(DrugDetailMoreNetActivity.this, item.optInt("switch_flg"));
								setCurrentLang(DrugDetailMoreNetActivity.this, item.optString("switch_key"));
							}
								
						}
					}

				}

			} 

		}

	}

}
