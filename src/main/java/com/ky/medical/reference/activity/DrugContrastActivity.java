/*
 * Lets the user pick two drugs and open a side-by-side comparison of them. Typing in the search
 * box switches the screen between the history list, the live search results and the list of chosen
 * drugs. Two or more typed characters start a background SearchTask that refills the shared
 * searchResults list. Tapping a result adds it to selectedDrugs unless its id is already there,
 * and updateSelectionUi then resyncs the hint text and button states. Confirming goes through
 * checkPermission, whose Boolean result either opens DrugContrastDetailActivity with the two ids
 * or shows a network tip. Past comparisons are read from, and pruned in, one comma-separated
 * user-cache entry of type drug_contrast_ids.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.DrugSearchBean;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.constant.SharedManager;
import com.ky.medical.reference.common.constant.UserCacheTypeEnum;
import com.ky.medical.reference.common.util.DrugSearchResultHandler;
import com.ky.medical.reference.common.util.UserUtils;

import app.adapter.DrugContrastAdapter;
import app.adapter.DrugInteractionHistoryAdapter;
import app.feedback.ToastUtils;
import app.helper.RatingPrompt;
import app.usercache.UserCacheEntry;
import cyvovik.UserCacheStore;
import database.CacheDatabase;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 药物对比
 */

public class DrugContrastActivity extends BaseActivity {
    public XRecyclerView recyclerView;
    public ListView searchList;
    public EditText searchKey;
    public Button clearBtn;// 清空按钮
    public Button submitBtn;// 确定按钮
    public View resultContainer;
    public View historyContainer;
    public ListView resultList;
    public View resultBottom;
    public View clearHistoryView;
    public ProgressBar searchProgress;// 加载进度条
    /**
     * Backs searchAdapter; SearchTask.onPostExecute clears and refills it in place, so the adapter
     * only needs a notify.
     */
    public List<DrugSearchBean> searchResults; // 搜索列表
    /**
     * Backs selectedAdapter and is shared by reference, so every add or remove must be followed by
     * updateSelectionUi to refresh the list.
     */
    public List<DrugSearchBean> selectedDrugs; // 结果列表
    public DrugContrastAdapter searchAdapter;
    public DrugContrastAdapter selectedAdapter;
    public String title = "药物对比";
    /**
     * Entries split from the cached comma-separated history string, in stored order; the history
     * adapter holds this same list.
     */
    public List<String> historyIds = new ArrayList<>();
    public DrugInteractionHistoryAdapter historyAdapter;
    public UserCacheStore cacheManager;
    /**
     * Last measured keyboard height, so the layout listener acts only when the height changes.
     */
    public int keyboardHeight;
    public DrugSearchResultHandler searchResultHandler;
    // 搜索任务
    public SearchTask searchTask = null;

    /**
     * Set by onConfirm from the first and second selected drugs and sent as the oneId and twoId
     * extras.
     */
    public String drugOneId;
    public String drugTwoId;

    /**
     * Marks the detail launch so onActivityResult reacts only to that return.
     */
    public static final int REQUEST_CODE_DETAIL = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_contrast);
        setStatusBarLightMode();
        cacheManager = CacheDatabase.getUserCacheStore(DrugrefApplication.Instance);
        selectedDrugs = new ArrayList<>();
        searchResults = new ArrayList<>();
        initViews();
        bindListeners();
        loadHistory();

        // A drug passed in under the key "drug" becomes the first selection. loadHistory has
        // already shown the history at this point, so it is hidden again below.
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            DrugSearchBean drug = (DrugSearchBean) bundle.getSerializable("drug");
            if (drug != null) {
                selectedDrugs.add(drug);
                selectedAdapter.setItems(selectedDrugs);
                selectedAdapter.setLoadMoreEnabled(false);
                updateSelectionUi();
                historyContainer.setVisibility(View.GONE);
                searchList.setVisibility(View.GONE);
                resultContainer.setVisibility(View.VISIBLE);
                resultBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        searchProgress = findViewById(R.id.search_progress);
        resultContainer = findViewById(R.id.result_container);
        resultList = findViewById(R.id.result_list);
        searchList = findViewById(R.id.search_list);
        resultBottom = findViewById(R.id.result_bottom);
        clearBtn = findViewById(R.id.clear_btn);
        submitBtn = findViewById(R.id.submit_btn);
        searchKey = findViewById(R.id.search_key);
        historyContainer = findViewById(R.id.rl_history);
        clearHistoryView = findViewById(R.id.text_clear_history);

        // Content root used only to measure how much of the window the soft keyboard covers.
        final View rootView = findViewById(android.R.id.content);
        setCyvoVikTitle(title);
        setHeaderLeftBackButton();
        submitBtn.setText(title);

        // The search list adapter; its listener moves back to the chosen list and adds the tapped
        // drug.
        searchAdapter = new DrugContrastAdapter(context, searchResults, true,
                new DrugContrastAdapter.OnContrastActionListener() {
                    @Override
                    public void onActionClick(DrugSearchBean drug) {
                        searchList.setVisibility(View.GONE);
                        resultContainer.setVisibility(View.VISIBLE);

                        // Duplicates are matched by dsDrugId, so picking the same drug twice
                        // leaves one entry, but the UI is still refreshed and the query cleared.
                        boolean isRepeat = false;
                        for (DrugSearchBean drugSearchBean : selectedDrugs) {
                            // 重复添加不显示
                            if (drugSearchBean.dsDrugId.equals(drug.dsDrugId)) {
                                isRepeat = true;
                                break;
                            }
                        }

                        if (!isRepeat) {
                            selectedDrugs.add(drug);
                        }

                        updateSelectionUi();
                    }
                });
        searchList.setAdapter(searchAdapter);

        // The chosen-drug adapter; its action removes the tapped drug instead of adding it.
        selectedAdapter = new DrugContrastAdapter(this, selectedDrugs, false, new DrugContrastAdapter.OnContrastActionListener() {
            @Override
            public void onActionClick(DrugSearchBean drug) {
                removeSelected(drug);
            }
        });
        resultList.setAdapter(selectedAdapter);

        // Taken once, so the keyboard height below is measured against the full display height.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                // 计算键盘高度
                int keyboardH = screenHeight - rect.bottom;
                // Global layout fires often; comparing with the stored height avoids resetting the
                // translation on every pass.
                if (keyboardHeight != keyboardH) {
                    keyboardHeight = keyboardH;
                    if (keyboardH > 0) {
                        //对底部按钮进行偏移
                        resultBottom.setTranslationY(-(keyboardH + 100));
                    } else {
                        resultBottom.setTranslationY(0);
                    }
                }
            }
        });
    }

    private void bindListeners() {
        searchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling the running search means AsyncTask skips its onPostExecute, so an
                // older query cannot overwrite newer results.
                if (searchTask != null) {
                    searchTask.cancel(true);
                    searchTask = null;
                }
                // With two drugs already chosen, any typing is wiped. The watcher is detached
                // around setText("") so the empty-text branch does not run from inside this
                // callback.
                if (!TextUtils.isEmpty(s) && selectedDrugs.size() >= 2) {
                    searchKey.removeTextChangedListener(this);
                    searchKey.setText("");
                    ToastUtils.showShortToast("最多支持2个药物对比");
                    searchKey.addTextChangedListener(this);
                } else if (s != null && s.length() == 1) {
                    searchList.setVisibility(View.VISIBLE);
                    resultContainer.setVisibility(View.GONE);
                    resultBottom.setVisibility(View.GONE);
                    hideHistory();
                } else if (s != null && s.length() >= 2) {
                    searchList.setVisibility(View.VISIBLE);
                    resultContainer.setVisibility(View.GONE);
                    searchTask = new SearchTask(s.toString());
                    searchTask.execute();
                    hideHistory();
                } else {
                    searchResults.clear();
                    searchAdapter.setLoadMoreEnabled(false);
                    searchAdapter.notifyDataSetChanged();
                    searchList.setVisibility(View.GONE);
                    resultContainer.setVisibility(View.VISIBLE);
                    resultBottom.setVisibility(View.VISIBLE);
                    loadHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearBtn.setOnClickListener(this::onClearClick);
        submitBtn.setOnClickListener(this::onConfirmClick);
        clearHistoryView.setOnClickListener(this::onClearHistoryClick);
    }

    public final void hideHistory() {
        if (historyContainer != null) {
            historyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * updateSelectionUi sees the empty list and disables both buttons.
     */
    public final void onClearClick(View view) {
        // 清空选择
        selectedDrugs.clear();
        updateSelectionUi();

        AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "interact_delequeren_click", "药-药物对比-清除点击");
    }

    public final void onConfirmClick(View view) {
        checkPermission(this::onConfirm);
    }

    /**
     * done is the Boolean passed back by checkPermission: false shows the network tip, and true
     * continues only when exactly two drugs are selected.
     */
    public final void onConfirm(Boolean done) throws Exception {
        // 对比检测
        if (done) {
            if (selectedDrugs.size() != 2) {
                return;
            }

            AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "interact_confirm_click", "药-药物对比-确认点击");

            // 药物
            int[] ids = new int[selectedDrugs.size()];
            // Index 0 fills drugOneId and index 1 fills drugTwoId; the size check above guarantees
            // both are set.
            for (int i = 0; i < selectedDrugs.size(); i++) {
                if (i == 0) {
                    drugOneId = selectedDrugs.get(i).dsDrugId;
                } else {
                    drugTwoId = selectedDrugs.get(i).dsDrugId;
                }
            }

            openComparisonDetail();
        } else {
            showNetworkTip();
        }
    }

    /**
     * Removes every cached entry of the history type, then empties the adapter to match.
     */
    public final void onClearHistoryClick(View view) {
        // 清空历史记录
        cacheManager.deleteCacheType(UserCacheTypeEnum.drug_contrast_ids);
        historyAdapter.clearItems();
    }

    /**
     * The entry is split on dashes. The first and third pieces are used as the two drug ids, and
     * the detail screen opens only when both are non-empty.
     */
    public final void openHistoryDetail(String ids, int position) {
        if (!TextUtils.isEmpty(ids)) {
            String[] drugIds = ids.split("-");
            String id1 = drugIds[0];
            String id2 = drugIds[2];
            if (id1.length() > 0 && id2.length() > 0) {
                Intent intent = new Intent(context, DrugContrastDetailActivity.class);
                intent.putExtra("oneId", id1);
                intent.putExtra("twoId", id2);
                startActivity(intent);
            }
        }
    }

    public final void removeHistoryItem(String ids, int position) {
        // History lives in a single cache row looked up with the key "1"; with no row or an empty
        // id there is nothing to remove.
        UserCacheEntry cache = cacheManager.findCache("1", UserCacheTypeEnum.drug_contrast_ids);
        if (cache == null || TextUtils.isEmpty(ids)) {
            return;
        }
        String preparedSearchId = cache.content;
        // Wrapping in commas makes only whole entries match. Example: "a,b,c" with ids "b" becomes
        // ",a,b,c,", then ",a,c," after the replace, then "a,c" once the edge commas are trimmed.
        preparedSearchId = "," + preparedSearchId + ",";
        preparedSearchId = preparedSearchId.replace("," + ids + ",", ",");
        if (preparedSearchId.startsWith(",")) {
            preparedSearchId = preparedSearchId.substring(1);
        }
        if (preparedSearchId.endsWith(",")) {
            preparedSearchId = preparedSearchId.substring(0, preparedSearchId.length() - 1);
        }
        cache.content = preparedSearchId;

        // The old row is deleted and the edited entry stored in its place, so only one history row
        // remains.
        cacheManager.deleteCacheType(UserCacheTypeEnum.drug_contrast_ids);
        cacheManager.putCache(cache, true);
        // Removes the first equal entry from the in-memory list so the display matches the stored
        // string without reloading.
        historyIds.remove(ids);
        historyAdapter.setItems(historyIds);
        historyAdapter.notifyDataSetChanged();
    }

    public final void removeSelected(DrugSearchBean drug) {
        // Scans from the end and stops at the first id match, so exactly one entry is removed even
        // if the id appears twice.
        for (int i = selectedDrugs.size() - 1; i >= 0; i--) {
            if (selectedDrugs.get(i).dsDrugId.equals(drug.dsDrugId)) {
                selectedDrugs.remove(i);
                break;
            }
        }
        updateSelectionUi();
    }

    /**
     * Enables both buttons, then narrows by count: none disables both and shows the search list;
     * one keeps confirm off; two leaves both on; more than two turns confirm off and shows a
     * toast.
     */
    public final void updateSelectionUi() {
        selectedAdapter.notifyDataSetChanged();
        // 恢复按钮点击
        clearBtn.setEnabled(true);
        submitBtn.setEnabled(true);
        if (selectedDrugs.isEmpty()) {
            searchKey.setHint("请输入第一个药物名称");
            searchList.setVisibility(View.VISIBLE);
            resultContainer.setVisibility(View.GONE);
            clearBtn.setEnabled(false);
            submitBtn.setEnabled(false);
        } else if (selectedDrugs.size() == 1) {
            searchKey.setHint("请输入第二个药物名称");
            submitBtn.setEnabled(false);
        } else if (selectedDrugs.size() > 2) {
            searchKey.setHint("请输入药物名称");
            submitBtn.setEnabled(false);
            ToastUtils.showShortToast("最多支持2个药品对比");
        }
        // Clearing the query after each change resets the search box to match the new hint.
        searchKey.setText("");
    }

    public final void openComparisonDetail() {
        Intent intent = new Intent(this, DrugContrastDetailActivity.class);
        intent.putExtra("oneId", drugOneId);
        intent.putExtra("twoId", drugTwoId);
        // Started for a result so onActivityResult can consider the rating prompt when the user
        // comes back.
        startActivityForResult(intent, REQUEST_CODE_DETAIL);
    }

    /**
     * Skipped while any drug is selected. Otherwise it rebuilds historyIds from the cache, makes a
     * new adapter and binds the open and delete callbacks to it.
     */
    public final void loadHistory() {
        if (selectedDrugs != null && selectedDrugs.size() > 0) {
            return;
        }
        historyContainer.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setPullRefreshEnabled(false);
        historyIds.clear();
        UserCacheEntry cache = cacheManager.findCache("1", UserCacheTypeEnum.drug_contrast_ids);
        if (cache != null && !TextUtils.isEmpty(cache.content)) {
            // Each comma-separated piece becomes one history row, in the order it was stored.
            String[] tempArray = cache.content.split(",");
            historyIds.addAll(Arrays.asList(tempArray));
        }

        historyAdapter = new DrugInteractionHistoryAdapter(this, historyIds);
        recyclerView.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();

        historyAdapter.setItemClickListener(this::openHistoryDetail);
        historyAdapter.setDeleteListener(this::removeHistoryItem);
    }

    public class SearchTask extends AsyncTask<Object, Integer, JSONObject> {
        public String keyword;

        public SearchTask(String keyword) {
            // Trimmed so leading or trailing spaces are not sent as part of the query.
            this.keyword = keyword.trim();
        }

        @Override
        public void onPreExecute() {
            searchProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public JSONObject doInBackground(Object... params) {
            try {
                String userId = UserUtils.getUserId();
                return AppCommonApi.getSearchData(userId, keyword, 1, 20, 1, 0);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(JSONObject data) {
            searchProgress.setVisibility(View.GONE);
            // Results are cleared before parsing, so a failed or empty response leaves the list
            // empty instead of stale.
            searchResults.clear();
            if (data == null) {
                searchAdapter.notifyDataSetChanged();
                return;
            }
            // When a JSONException occurs partway, the items parsed before the error stay in the
            // list and are still shown.
            try {
                JSONArray items = data.getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    DrugSearchBean bean = new DrugSearchBean();
                    JSONObject item = items.getJSONObject(i);
                    // optString yields an empty string for a missing key, so incomplete items are
                    // still added.
                    bean.generic_name = item.optString("genericName");
                    bean.corporation = item.optString("corporationName");
                    bean.dsDrugId = item.optString("id");
                    bean.trade_name = item.optString("trademarkName");
                    searchResults.add(bean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the rating dialog only when RatingPrompt.countOpen returns true and the installed
        // versionCode is above the stored version_config value, which defaults to 0.
        if (requestCode == REQUEST_CODE_DETAIL) {
            int currentVersionCode = SharedManager.versionConfig.getInt("version_config", 0);
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                boolean isOpenCount = RatingPrompt.countOpen(true);
                if (isOpenCount && packageInfo.versionCode > currentVersionCode) {
                    RatingPrompt.createRatingDialog(context).show();
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
