/*
 * Shows drug notices for one special population, filtered by a search keyword, with an A–Z fast
 * index and letter group headers. LoadNoticesTask fetches and decrypts the response off the UI
 * thread, then refills the shared notices list. sortNotices orders that list, gives each item a
 * sortId and rebuilds initials, and updateDrugList hands the result to the adapter and the index.
 * The group headers, the fast index and the scroll listener all read notices and initials, so the
 * two must be updated together. Picking a population or confirming a search changes type or
 * keyword and starts a new load.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DrugNoticeAdapter;
import app.adapter.SelectableTextAdapter;
import app.http2.AppUtils;
import app.http2.StringUtils;
import app.util.CryptoUtils;

import com.google.gson.Gson;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.DrugNoticeListBean;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.constant.Const;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.view.FastIndexView;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import analytics.AnalyticsTracker;

import reference.ui.GroupHeaderDecoration;

import app.model.CrowdItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特殊人群用药列表
 */
public class SpecialPopulationsListActivity extends BaseActivity {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public View noDataLayout;
    public RecyclerView specialRecyclerView;
    public ClearableEditText keywordEditText;
    public FastIndexView fastIndexView;

    public LinearLayoutManager layoutManager;
    public DrugNoticeAdapter drugNoticeAdapter;
    public SelectableTextAdapter crowdAdapter;

    public List<DrugNoticeListBean.DrugNoticeBean> notices = new ArrayList<>();
    public List<CrowdItem> crowds = new ArrayList<>();

    /**
     * Starts true and is refreshed from UserUtils in onResume; checkLoginState reads it before a
     * notice is opened.
     */
    public boolean isLogined = true;
    //首字母集合
    public String initials = "";
    //特殊人群类型
    public String type = "";
    //关键词搜索
    public String keyword = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_populations_list);
        setStatusBarLightMode();
        Intent intent= getIntent();
        // Read from the extra that newIntent writes; it is sent as the population key with every
        // request and also picks the tab number for the detail page.
        type = intent.getStringExtra("type");
        setHeaderTitle("特殊人群用药");
        setHeaderLeftButton();

        initViews();
        // The first load runs with an empty keyword, so it lists every notice for the population.
        new LoadNoticesTask().execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, so a login finished in another screen (for example one started
        // by checkLoginState) is seen on return.
        isLogined = UserUtils.hasLogin();
    }

    /**
     * Starts the login flow when the cached flag is false and returns false so the caller stops;
     * the flag only changes on the next onResume.
     */
    private boolean checkLoginState() {
        if (!isLogined) {
            login2("",12);
        }
        return isLogined;
    }

    /**
     * Puts type under the "type" key, which onCreate reads back.
     */
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, SpecialPopulationsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Hides the no-data view, hands the current list to the adapter and scrolls to the top. The
     * index letters are replaced only when initials is non-empty, and the click listener is set
     * again on each refresh.
     */
    private void updateDrugList() {
        noDataLayout.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(initials)) {
            fastIndexView.setIndexName(initials);
        }
        drugNoticeAdapter.setNotices(notices);
        recyclerView.scrollToPosition(0);

        drugNoticeAdapter.setListener(
                new DrugNoticeAdapter.OnNoticeClickListener() {

                    // Builds the detail page URL from the notice id, the tab number from
                    // getTabIndex(type), the app name, user token and app version. For example,
                    // type "specialPopulations-child" gives spicialTabNum=4. A false isLogin shows
                    // the network tip instead.
                    public void onNoticeClick(final int position, final Boolean isLogin) throws Exception {
                        if (isLogin) {
                            String id = notices.get(position).getSecretChemPreparationId();
                            String url = "https://drugs.app.example/v2/native/notice/specialPopulations?id=" + id + "&spicialTabNum=" + getTabIndex(type)
                                    + "&app_name=" + Const.DRUG_APP_NAME + "&token=" + UserUtils.getUserToken() +
                                    "&app_version=" + AppUtils.getVersionName(context);
                            openQuickWebLoader(url);
                        }else {
                            showNetworkTip();
                        }
                    }

                    @Override
                    public void onItemClick(final int position) {
                        // The analytics event is sent before the login check, so clicks are
                        // counted even when login is then required.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("detail",notices.get(position).getNoticeName());
                        AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance,"specialgroup_drugdetail_click", "特殊人群-药品详情点击",params);

                        if (!checkLoginState()) {
                            return;
                        }
                        // The Boolean that checkPermission delivers is passed on as isLogin.
                        checkPermission((Consumer<Boolean>) isLogin -> onNoticeClick(position, isLogin));
                    }
                });

    }

    private void setupIndexListener() {
        fastIndexView.setListener(new FastIndexView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(final String letter) {
                scrollToInitial(letter);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.food_taboo_recycler_view);
        noDataLayout = findViewById(R.id.layout_no_data);
        specialRecyclerView = findViewById(R.id.special_recycler_view);
        keywordEditText = findViewById(R.id.et_keyword);
        fastIndexView = findViewById(R.id.fastIndexView);

        // Kept as a field because the scroll listener and scrollToInitial use it; the population
        // list gets its own manager.
        layoutManager = new LinearLayoutManager(context);
        drugNoticeAdapter = new DrugNoticeAdapter(context, notices);
        recyclerView.setAdapter(drugNoticeAdapter);
        recyclerView.setLayoutManager(layoutManager);

        setupIndexListener();

        // After sorting, items with the same sortId sit next to each other, so each letter gets
        // one header. An empty list yields "" instead of indexing into it.
        recyclerView.addItemDecoration(new GroupHeaderDecoration(context, new GroupHeaderDecoration.HeaderProvider() {
            @Override
            public String getTitle(int position) {
                return notices.size() > 0 ?
                        notices.get(position).sortId : "";
            }

            @Override
            public String getGroupId(int position) {
                return notices.size() > 0 ?
                        notices.get(position).sortId : "";
            }
        }));

        // Returning false lets the edit text still take focus and handle the touch after the event
        // is logged.
        keywordEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance,"specialgroup_searchbox_click", "特殊人群-搜索框点击");
                }
                return false;
            }
        });
        //适配输入法搜索
        keywordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // The keyword is read on every editor action. Analytics fires only for a non-null
                // ACTION_DOWN event, but the reload runs even when the IME sends no event.
                keyword = keywordEditText.getText().toString();
                if (event != null){
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("detail",keyword);
                        AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance,"specialgroup_searchconfirm", "特殊人群-搜索关键词确认",params);
                    }
                }

                new LoadNoticesTask().execute();
                return false;
            }
        });
        keywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                          final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Only clearing the field reloads, with an empty keyword; other edits wait for the
                // IME search action.
                if (s.toString().length() <= 0) {
                    keyword = "";
                    new LoadNoticesTask().execute();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll listener stops on an empty list and on -1, which the layout manager
                // returns when no item is fully visible.
                if (notices.size() == 0) return;
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisibleItemPosition < 0) return;
                final DrugNoticeListBean.DrugNoticeBean drugNoticeBean = notices.get(firstVisibleItemPosition);
                // Assumes selectedPosition points inside initials. Each letter appears once in
                // initials, so lastIndexOf below returns that letter's only position.
                String letter = initials.substring(fastIndexView.selectedPosition, fastIndexView.selectedPosition + 1);
                // The highlight moves only when the top item's letter differs from the selected
                // one. For example, with initials "#BA" and a top item of sortId "A", the index
                // selects 2.
                if (!drugNoticeBean.sortId.equals(letter)) {
                    int selectedIndex = initials.lastIndexOf(drugNoticeBean.sortId);
                    fastIndexView.setSelectedName(selectedIndex);
                }
            }

        });

        // The entry matching the type from the intent is highlighted initially, the first one if none matches.
        String[] sps = getResources().getStringArray(R.array.special_name);
        int initialIndex = 0;
        for (int index = 0; index < sps.length; index++) {
            // Every matching name overwrites initialIndex, so with duplicate names the last match
            // is highlighted.
            if (toPopulationKey(sps[index]).equals(type)) {
                initialIndex = index;
            }
        }
        for (int index = 0; index < sps.length; index++) {
            CrowdItem item = new CrowdItem();
            item.name = sps[index];
            item.selected = index == initialIndex;
            crowds.add(item);
        }

        crowdAdapter = new SelectableTextAdapter(context, crowds, new SelectableTextAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final int position) {
                HashMap<String, String> params = new HashMap<>();
                params.put("detail",crowds.get(position).name);
                AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance,"specialgroup_crowddetail_click", "特殊人群-人群类别点击",params);

                // Rebuilding the items keeps exactly one selected and sets type to the key of the
                // tapped name. The current keyword is kept for the reload.
                crowds.clear();
                for (int index = 0; index < sps.length; index++) {
                    CrowdItem item = new CrowdItem();
                    item.name = sps[index];
                    item.selected = index == position;
                    if (item.selected) {
                        type = toPopulationKey(item.name);
                    }
                    crowds.add(item);
                }
                crowdAdapter.setItems(crowds);

                new LoadNoticesTask().execute();

            }
        });
        specialRecyclerView.setAdapter(crowdAdapter);
        // This local manager shadows the field, which stays bound to the notice list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        specialRecyclerView.setLayoutManager(layoutManager);

    }

    /**
     * sortId is upper-cased before comparing, and the first match is scrolled to the top with zero
     * offset. If no item has the letter, the list does not move.
     */
    private void scrollToInitial(String letter) {
        int position = 0;
        for (int i = 0; i < notices.size(); i++) {
            if (notices.get(i).sortId.toUpperCase().equals(letter)) {
                position = i;
                layoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
        }
    }

    /**
     * The URL travels inside a QuickBean under the "bean" extra.
     */
    private void openQuickWebLoader(String url) {
        Intent intent = new Intent(context, QuickWebLoader.class);
        QuickBean quickBean = new QuickBean(url);
        intent.putExtra("bean", quickBean);
        startActivity(intent);
    }

    /**
     * 对药品通知列表的所有项进行按首字母排序
     */
    public List<DrugNoticeListBean.DrugNoticeBean> sortNotices(final List<DrugNoticeListBean.DrugNoticeBean> drugNotices) {
        // Sorts in place with String.compareTo on getInitial, so digits sort before uppercase
        // letters and uppercase before lowercase. sortId is the upper-cased first character when
        // fastIndexView.letters contains it, otherwise "#". initials follows first appearance. For
        // example, "1x", "Bc", "ab" sort in that order and give sortIds "#", "B", "A" and initials
        // "#BA".
        initials = "";
        List<DrugNoticeListBean.DrugNoticeBean> newDrugNotices = new ArrayList<>();
        if (drugNotices != null && drugNotices.size() > 0) {
            Collections.sort(drugNotices, new Comparator<DrugNoticeListBean.DrugNoticeBean>() {
                @Override
                public int compare(final DrugNoticeListBean.DrugNoticeBean o1, final DrugNoticeListBean.DrugNoticeBean o2) {
                    return o1.getInitial().compareTo(o2.getInitial());
                }
            });

            // 首字母提取、判断
            for (DrugNoticeListBean.DrugNoticeBean info : drugNotices) {
                info.sortId = !TextUtils.isEmpty(info.getInitial()) && fastIndexView.letters.contains(info.getInitial().substring(0, 1).toUpperCase()) ? info.getInitial().substring(0, 1).toUpperCase() : "#";
                newDrugNotices.add(info);
                // Each letter is added only once, which the lastIndexOf lookup in the scroll
                // listener relies on.
                if (!initials.contains(info.sortId.toUpperCase())) {
                    initials += info.sortId.toUpperCase();
                }
            }

            // Copies the items back into the list that was passed in. The return value is that
            // same object, so the caller's reference stays the same.
            drugNotices.clear();
            drugNotices.addAll(newDrugNotices);
        }
        return drugNotices;
    }

    /**
     * Maps a population key to the tab number sent as spicialTabNum. The numbers do not follow the
     * list order (child 4, elderly 3), and an unknown key falls back to 1.
     */
    public final int getTabIndex(String type) {
        if (type.equals("specialPopulations-pregnancy")) {
            return 1;
        } else if (type.equals("specialPopulations-breastfeeding")) {
            return 2;
        } else if (type.equals("specialPopulations-child")) {
            return 4;
        } else if (type.equals("specialPopulations-elderly")) {
            return 3;
        } else if (type.equals("specialPopulations-kidneyFunction")) {
            return 6;
        } else if (type.equals("specialPopulations-liverFunction")) {
            return 5;
        } else if (type.equals("specialPopulations-fat")) {
            return 7;
        } else {
            return 1;
        }
    }


    /**
     * Converts a display name from R.array.special_name into the request key. Any other name gives
     * the generic "specialPopulations", which getTabIndex maps to 1.
     */
    public final String toPopulationKey(String name) {
        if (name.equals("妊娠")) {
            return "specialPopulations-pregnancy";
        } else if (name.equals("哺乳")) {
            return "specialPopulations-breastfeeding";
        } else if (name.equals("儿童")) {
            return "specialPopulations-child";
        } else if (name.equals("老人")) {
            return "specialPopulations-elderly";
        } else if (name.equals("肾功能损伤")) {
            return "specialPopulations-kidneyFunction";
        } else if (name.equals("肝功能损伤")) {
            return "specialPopulations-liverFunction";
        } else if (name.equals("肥胖患者")) {
            return "specialPopulations-fat";
        }

        return "specialPopulations";
    }

    /**
     * Each load creates a new task. e carries an exception from the background thread to
     * onPostExecute, where it is printed.
     */
    public class LoadNoticesTask extends AsyncTask<Object, Integer, String> {
        public Exception e;

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... params) {
            String pushContent = null;
            try {
                // Uses the current keyword and type. A non-empty response is decrypted with the
                // fixed key, while an empty one leaves the result null.
                String response = DorvebexDrugApi.getDrugNoticeList(keyword,type);
                if (!TextUtils.isEmpty(response)) {
                    pushContent = CryptoUtils.decrypt(response, "bnpxN3EwRmg0N09kcFhzRQ");
                }
            } catch (Exception e) {
                this.e = e;
            }
            return pushContent;
        }

        @Override
        public void onPostExecute(String result) {
            // req faild
            if (!StringUtils.isNotEmpty(result)) {
                // A null or empty result shows the no-data state.
                if (e != null) {
                    e.printStackTrace();
                }
                // Clearing and notifying removes the previous results before the no-data view is
                // shown.
                notices.clear();
                drugNoticeAdapter.notifyDataSetChanged();
                noDataLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                return;
            }
            // The list is cleared before parsing, so a JSON error or a missing "data" object ends
            // in the no-data branch below.
            notices.clear();
            try {
                JSONObject object = new JSONObject(result);
                final JSONObject data = object.optJSONObject("data");
                // A missing "data" object gives a null bean and therefore an empty list.
                DrugNoticeListBean bean = data == null ? null : new Gson().fromJson(data.toString(), DrugNoticeListBean.class);
                if (bean != null && bean.getItems() != null) {
                    notices.addAll(bean.getItems());
                    notices = sortNotices(notices);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            if (notices.size() > 0) {
                updateDrugList();
            } else {
                drugNoticeAdapter.notifyDataSetChanged();
                noDataLayout.setVisibility(View.VISIBLE);
            }
            // The spinner is hidden on both the results path and the no-data path.
            progressBar.setVisibility(View.GONE);
        }
    }

}
