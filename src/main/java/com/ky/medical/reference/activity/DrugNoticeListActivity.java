/*
 * Shows a searchable list of drug notices with a letter index, in one of two modes chosen by the
 * "type" extra: "offLabelMedication" or any other value. onCreate reads the type, sets the title,
 * wires the views in initViews and starts a DataLoadTask. The task fetches and decrypts the list
 * in the background, then on the main thread parses it, groups and sorts it with
 * groupAndSortNotices, and hands it to the adapter. The adapter, the group-header decoration, the
 * scroll listener and scrollToLetter all read the shared drugNotices list, and indexLetters drives
 * the fast index bar. Item taps log an analytics event, require login, then open a detail page.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DrugNoticeAdapter;
import analytics.AnalyticsTracker;
import app.util.CryptoUtils;
import reference.ui.GroupHeaderDecoration;
import app.http2.StringUtils;
import app.http2.UrlIntents;
import api.auth.UrlParams;

import com.google.gson.Gson;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.DrugNoticeListBean;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.util.UserUtils;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.view.FastIndexView;
import com.quick.jsbridge.bean.QuickBean;
import com.quick.jsbridge.view.QuickWebLoader;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用药须知 / 超说明书用药列表
 */
public class DrugNoticeListActivity extends BaseActivity {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public View noDataView;
    public FastIndexView fastIndexView;
    public ClearableEditText searchEditText;

    public DrugNoticeAdapter adapter;

    /**
     * The one list shared by the adapter, the header decoration and the scroll logic. It is only
     * cleared and refilled in onPostExecute, on the main thread.
     */
    public List<DrugNoticeListBean.DrugNoticeBean> drugNotices = new ArrayList<>();

    /**
     * Index letters in the order they first appear in the sorted list, for example "#BA". The
     * scroll listener maps a letter position in this string to the index bar's selection.
     */
    public String indexLetters = "";
    /**
     * Starts true and is refreshed from UserUtils.hasLogin on every onResume, so it reflects the
     * state at the last resume.
     */
    public boolean loggedIn = true;
    public String type = "";
    /**
     * Search text sent with each load. It is empty for the first load and again after the box is
     * cleared.
     */
    public String keyword = "";
    public LinearLayoutManager layoutManager;


    /**
     * onCreate calls equals on the "type" extra without a null check, so callers must always
     * supply a type.
     */
    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, DrugNoticeListActivity.class);
        Bundle data = new Bundle();
        data.putString("type", type);
        intent.putExtras(data);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_notice_list);
        setStatusBarLightMode();

        type = getIntent().getStringExtra("type");

        if (type.equals("offLabelMedication")) {
            setHeaderTitle("超说明书用药");
        } else {
            setHeaderTitle("用药须知");
        }
        setHeaderLeftButton();

        initViews();

        new DataLoadTask().execute();
    }

    /**
     * 加载数据
     */
    public class DataLoadTask extends AsyncTask<Object, Integer, String> {

        public Exception loadError;

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... params) {
            String jsonStr = null;
            try {
                // The request uses the current keyword and type. Only a non-empty response is
                // decrypted into JSON text; an empty one leaves jsonStr null.
                String response = DorvebexDrugApi.getDrugNoticeList(keyword, type);
                if (!TextUtils.isEmpty(response)) {
                    jsonStr = CryptoUtils.decrypt(response, "bnpxN3EwRmg0N09kcFhzRQ");
                }

            } catch (Exception e) {
                // On any failure jsonStr stays null, and onPostExecute then closes the screen.
                this.loadError = e;
            }

            return jsonStr;
        }

        @Override
        public void onPostExecute(String jsonStr) {
            // A null or empty result closes the activity rather than showing the no-data view.
            if (!StringUtils.isNotEmpty(jsonStr)) {
                finish();
                progressBar.setVisibility(View.GONE);
                return;
            }

            // Cleared before parsing so that a new search replaces the old results. If parsing
            // fails, the list stays empty and the no-data view is shown.
            drugNotices.clear();

            try {
                // Expects a top-level "data" object, which Gson maps onto DrugNoticeListBean. A
                // missing object gives a null bean and an empty list.
                JSONObject data = new JSONObject(jsonStr).optJSONObject("data");
                Gson gson = new Gson();
                DrugNoticeListBean bean = data == null ? null : gson.fromJson(data.toString(), DrugNoticeListBean.class);
                if (bean != null && bean.getItems() != null) {
                    drugNotices.addAll(bean.getItems());
                    // groupAndSortNotices sorts the list it is given and returns that same object,
                    // so the adapter still holds the list this field points to.
                    drugNotices = groupAndSortNotices(drugNotices);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (drugNotices.size() > 0) {
                showDrugNotices();
            } else {
                // The adapter is refreshed even when the list is empty, so rows from an earlier
                // search disappear.
                adapter.notifyDataSetChanged();
                noDataView.setVisibility(View.VISIBLE);
            }

            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 对数据进行分组排序
     *
     * @param data 要分组和排序的数据列表
     * @return 分组排序后的列表
     */
    public List<DrugNoticeListBean.DrugNoticeBean> groupAndSortNotices(List<DrugNoticeListBean
            .DrugNoticeBean> data) {
        // Reset so that letters from a previous load do not carry over into this one.
        this.indexLetters = "";
        List<DrugNoticeListBean.DrugNoticeBean> newList = new ArrayList<>();

        if (null != data && data.size() > 0) {

            //按首字母排序
            Collections.sort(data, new Comparator<DrugNoticeListBean.DrugNoticeBean>() {

                @Override
                public int compare(DrugNoticeListBean.DrugNoticeBean lhs, DrugNoticeListBean.DrugNoticeBean rhs) {
                    // Case-sensitive String order on the initial. For initials "ab", "Ba" and
                    // "1x", the order is "1x", "Ba", "ab", because digits sort before uppercase
                    // and uppercase before lowercase.
                    return lhs.getInitial().compareTo(rhs.getInitial());
                }
            });

            for (DrugNoticeListBean.DrugNoticeBean notice : data) {
                // The first character of the initial, in uppercase, becomes the group id if it is
                // among fastIndexView.letters. Otherwise the item goes under "#". With the example
                // above, the ids are "#", "B", "A".
                notice.sortId = !TextUtils.isEmpty(notice.getInitial()) && fastIndexView.letters.contains(notice.getInitial().substring(0, 1).toUpperCase
                        ()) ? notice.getInitial().substring(0, 1).toUpperCase() : "#";
                newList.add(notice);

                //记录出现过的索引字母
                this.indexLetters = !this.indexLetters.contains(notice.sortId.toUpperCase()) ? this.indexLetters +
                        notice.sortId.toUpperCase() : this.indexLetters;
            }

            // newList holds the same items in the same order, so the net effect is an in-place
            // sort with sortId set on each item.
            data.clear();
            data.addAll(newList);
        }
        return data;
    }

    //登录弹框
    private boolean ensureLoggedIn() {
        // When logged out, this shows the login prompt and returns false so that the caller stops.
        // A login finished elsewhere is only seen after the next onResume.
        if (!this.loggedIn) {
            login2("", 12);
        }
        return this.loggedIn;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loggedIn = UserUtils.hasLogin();
    }

    /**
     * 展示数据
     */
    private void showDrugNotices() {
        noDataView.setVisibility(View.GONE);
        // The index bar keeps its previous letters if none were collected.
        if (StringUtils.isNotEmpty(indexLetters))
            fastIndexView.setIndexName(indexLetters);
        adapter.setNotices(drugNotices);
        adapter.setListener(new DrugNoticeAdapter.OnNoticeClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click is logged before the login check, so taps by logged-out users are
                // still counted.
                HashMap<String, String> map = new HashMap<>();
                map.put("detail", drugNotices.get(position).getNoticeName());
                AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "offlabel_detail_click", "超说明书-详情点击", map);

                //若未登录不进行跳转操作, 需统计
                if (!ensureLoggedIn())
                    return;

                Intent intent = new Intent();
                intent.putExtra("name", drugNotices.get(position).getNoticeName());

                // In off-label mode, the page opens only after checkPermission reports success. It
                // builds a URL from the item's getSecretChemPreparationId, adds scene parameters
                // and opens it in QuickWebLoader. A refusal shows the network tip instead.
                if (type.equals("offLabelMedication")) {
                    checkPermission((Consumer<Boolean>) granted -> {
                        if (granted) {
                            //超说明书用药
                            String url = "https://drugs.example/v2/native/notice/offLabelMedication" +
                                    "?id=" + drugNotices.get(position).getSecretChemPreparationId();
                            url = UrlParams.appendSceneParams(url);
                            intent.setClass(context, QuickWebLoader.class);
                            intent.putExtra("bean", new QuickBean(url));
                            startActivity(intent);
                        } else {
                            showNetworkTip();
                        }
                    });

                } else {
                    //用药须知
                    String drugNoticeZou = "https://drugs.example/v2/native/notice/drug_index" +
                            "?id=" + drugNotices.get(position).getSecretChemPreparationId();
                    // UrlIntents may return null for this URL, and in that case the tap does
                    // nothing.
                    Intent openIntent = UrlIntents.createOpenUrlIntent(context, drugNoticeZou);
                    if (null != openIntent) {
                        startActivity(openIntent);
                    }
                }
            }
        });
    }

    /**
     * 设置索引监听
     */
    private void setupIndexListener() {
        // Letter touches on the index bar scroll the list to the first item of that group.
        fastIndexView.setListener(new FastIndexView.OnLetterChangeListener() {

            @Override
            public void onLetterChanged(String newLetter) {
                scrollToLetter(newLetter);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.food_taboo_recycler_view);
        noDataView = findViewById(R.id.layout_no_data);
        fastIndexView = findViewById(R.id.fastIndexView);
        searchEditText = findViewById(R.id.et_keyword);

        layoutManager = new LinearLayoutManager(context);

        //设置索引监听
        setupIndexListener();

        // The adapter is given the shared list itself, so clearing and refilling it in place
        // changes what the adapter shows.
        adapter = new DrugNoticeAdapter(context, drugNotices);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The title and the group id are both the item's sortId, so each run of items with the
        // same letter shares one header. An empty list yields "".
        recyclerView.addItemDecoration(new GroupHeaderDecoration(context, new GroupHeaderDecoration.HeaderProvider() {
            @Override
            public String getTitle(int position) {
                return drugNotices.size() > 0 ? drugNotices.get(position).sortId : "";
            }

            @Override
            public String getGroupId(int position) {
                return drugNotices.size() > 0 ? drugNotices.get(position).sortId : "";
            }
        }));

        //搜索框统计
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_DOWN is logged, so one touch counts once. Returning false lets the
                // edit text handle the touch as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "offlabel_searchbox_click", "超说明书-搜索框点击");
                }

                return false;
            }
        });

        //设置关键词搜索
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //获取搜索关键词
                keyword = searchEditText.getText().toString();
                // event is null when the action comes from the soft keyboard's button. In that
                // case no analytics is sent, but the reload below still runs.
                if (null != event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        //记录搜索关键词
                        HashMap<String, String> map = new HashMap<>();
                        map.put("detail", keyword);
                        //超说明书用药
                        AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "offlabel_searchconfirm", "超说明书-搜索关键词确认", map);
                    }
                }
                // Each editor action starts a new load with the current keyword. Returning false
                // keeps the default editor handling.
                new DataLoadTask().execute();
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box resets the keyword and reloads the full list. Typing does not
                // search until an editor action.
                if (s.toString().length() <= 0) {
                    keyword = "";
                    new DataLoadTask().execute();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skipped on an empty list, since the lookups below index into drugNotices.
                if (drugNotices.size() == 0)
                    return;
                int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                DrugNoticeListBean.DrugNoticeBean drugNoticeBean = drugNotices.get(first);
                // Compares the group of the first fully visible item with the letter the index bar
                // has selected. On a mismatch, the bar moves to that group's position in
                // indexLetters.
                String s = indexLetters.substring(fastIndexView.selectedPosition, fastIndexView.selectedPosition + 1);
                if (!drugNoticeBean.sortId.equals(s)) {
                    fastIndexView.setSelectedName(indexLetters.lastIndexOf(drugNoticeBean.sortId));
                }
            }
        });
    }

    //索引滚动
    private void scrollToLetter(String newLetters) {
        // A linear scan for the first item of the group. Offset 0 puts it at the top of the list,
        // and no match leaves the list where it is.
        for (int i = 0; i < drugNotices.size(); i++) {
            if (drugNotices.get(i).sortId.toUpperCase().equals(newLetters)) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }
}
