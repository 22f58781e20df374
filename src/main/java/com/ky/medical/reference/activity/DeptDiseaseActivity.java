/*
 * Lists departments and, beside them, the diseases of the chosen department in a letter-grouped
 * list with a fast index, and opens the drug screen for a tapped disease. LoadDeptsTask runs
 * first. It fills the department list, selects the first entry and then starts LoadDiseasesTask.
 * Picking another department, confirming a search or clearing the search box runs LoadDiseasesTask
 * again with the current deptName and keyword. Each disease load refills the shared diseases list,
 * sorts it and rebuilds indexNames, which the index view, header decoration and scroll listener
 * all read. Both tasks decrypt the server reply before parsing it as JSON, and they close the
 * screen when the reply is empty or fails.
 */
package com.ky.medical.reference.activity;

import android.annotation.SuppressLint;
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

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.DrugNoticeListBean.DrugNoticeBean;
import com.ky.medical.reference.common.api.DorvebexDrugApi;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.view.FastIndexView;

import app.adapter.DrugNoticeAdapter;
import app.adapter.SelectableTextAdapter;
import app.http2.StringUtils;
import app.util.CryptoUtils;
import analytics.AnalyticsTracker;
import reference.ui.GroupHeaderDecoration;
import app.model.CrowdItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeptDiseaseActivity extends BaseActivity {

    /**
     * Raw department names from the last department reply, kept so a new pick can rebuild depts in
     * the server's order.
     */
    public JSONArray deptArray = null;
    /**
     * Rows shown in diseaseList. The header decoration, scroll listener and click handler all read
     * it by position, so it must match what the adapter shows.
     */
    public List<DrugNoticeBean> diseases = new ArrayList<>();
    /**
     * One selectable entry per department, with only the current pick marked selected after each
     * rebuild.
     */
    public List<CrowdItem> depts = new ArrayList<>();
    public DrugNoticeAdapter diseaseAdapter;
    public SelectableTextAdapter deptAdapter;
    /**
     * Shared by diseaseList, the scroll listener and scrollToLetter, which use it to find the top
     * row and to jump to a group.
     */
    public LinearLayoutManager layoutManager;
    public ClearableEditText et_keyword;
    public RecyclerView deptList;
    public RecyclerView diseaseList;
    public FastIndexView fastIndexView;
    public View noDataView;
    public ProgressBar progressBar;
    /**
     * One character per sortId group in diseases, in sorted order, each at most once; it feeds the
     * index view and maps the index view's selected position back to a letter.
     */
    public String indexNames = "";
    /**
     * Department sent with each disease request; it starts as the "type" extra and is overwritten
     * by the department load and by every pick.
     */
    public String deptName = "";
    /**
     * Search text sent with each disease request; reset to empty when the box is cleared.
     */
    public String keyword = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_populations_list);
        setStatusBarLightMode();
        // Only a starting value, because a successful department load replaces it with the first
        // department's name.
        deptName = getIntent().getStringExtra("type");
        setHeaderTitle("科室查药");
        setHeaderLeftButton();
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        progressBar = findViewById(R.id.progress);
        diseaseList = findViewById(R.id.food_taboo_recycler_view);
        noDataView = findViewById(R.id.layout_no_data);
        deptList = findViewById(R.id.special_recycler_view);
        et_keyword = findViewById(R.id.et_keyword);
        et_keyword.setHint("请输入疾病名");
        fastIndexView = findViewById(R.id.fastIndexView);
        layoutManager = new LinearLayoutManager(context);

        diseaseAdapter = new DrugNoticeAdapter(context, diseases);
        diseaseList.setAdapter(diseaseAdapter);
        diseaseList.setLayoutManager(layoutManager);
        setupIndexView();
        // Rows sharing a sortId are drawn under one header; the size check gives an empty title
        // while the list is empty.
        diseaseList.addItemDecoration(new GroupHeaderDecoration(context, new GroupHeaderDecoration.HeaderProvider() {
            @Override
            public String getTitle(int position) {
                return diseases.size() > 0 ? diseases.get(position).sortId : "";
            }

            @Override
            public String getGroupId(int position) {
                return diseases.size() > 0 ? diseases.get(position).sortId : "";
            }
        }));
        // Only logs the tap; returning false lets the edit text still take focus and handle the
        // touch.
        et_keyword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "departmentquery_searchbox_click", "科室查询-搜索框点击");
                }
                return false;
            }
        });

        // Every editor action reloads diseases with the box's text, but the search event is logged
        // only when a key event with ACTION_DOWN comes along, since an IME action can arrive with
        // a null event.
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                keyword = et_keyword.getText().toString();
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    HashMap<String, String> valueMap = new HashMap<String, String>();
                    valueMap.put("detail", keyword);
                    AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "departmentquery_searchconfirm", "科室查询-搜索关键词确认", valueMap);
                }
                new LoadDiseasesTask().execute();
                return false;
            }
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An emptied box resets keyword and reloads the department's diseases without a
            // filter; non-empty edits wait for an editor action.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() <= 0) {
                    keyword = "";
                    new LoadDiseasesTask().execute();
                }
            }
        });
        diseaseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (diseases.size() == 0) {
                    return;
                }
                // 与索引当前选中字母不一致时同步选中
                int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                DrugNoticeBean bean = diseases.get(firstVisibleItemPosition);
                // showName is the letter currently highlighted in the index, read from indexNames
                // at the index view's selected position; when the top fully visible row belongs to
                // another group, the highlight moves to that group.
                String showName = indexNames.substring(fastIndexView.selectedPosition, fastIndexView.selectedPosition + 1);
                if (!bean.sortId.equals(showName)) {
                    // lastIndexOf finds the group's single position, because sortDiseases adds
                    // each character to indexNames only once.
                    int position = indexNames.lastIndexOf(bean.sortId);
                    fastIndexView.setSelectedName(position);
                }
            }
        });
        new LoadDeptsTask().execute();

    }

    /**
     * Tapping a letter in the index scrolls diseaseList so that letter's first row is at the top.
     */
    private void setupIndexView() {
        // 设置indexView的字母选择监听
        fastIndexView.setListener(new FastIndexView.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                scrollToLetter(letter);
            }
        });
    }

    /**
     * Called only after a load that produced rows: it hides the empty view, gives the index the
     * new letters, hands the rows to the adapter and returns to the top.
     */
    private void updateDiseaseList() {
        noDataView.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(indexNames)) {
            fastIndexView.setIndexName(indexNames);
        }
        diseaseAdapter.setNotices(diseases);
        diseaseList.scrollToPosition(0);
        // The listener reads the field diseases at click time, so it sees the latest load; the
        // next screen gets deptName and the disease name under the keys that
        // DeptDiseaseDrugActivity reads.
        diseaseAdapter.setListener(new DrugNoticeAdapter.OnNoticeClickListener() {
            @Override
            public void onItemClick(int position) {
                HashMap<String, String> valueMap = new HashMap<String, String>();
                valueMap.put("detail", diseases.get(position).getNoticeName());
                AnalyticsTracker.trackEventWithParams(DrugrefApplication.getInstance(), "departmentquery_diseasedetail_click", "科室查询-疾病详情点击", valueMap);
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, DeptDiseaseDrugActivity.class);
                bundle.putString("deptName", deptName);
                bundle.putString("diseaseName", diseases.get(position).getNoticeName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches and decrypts the department list on a background thread, then builds depts and the
     * selection adapter on the main thread.
     */
    public class LoadDeptsTask extends AsyncTask<Object, Integer, String> {
        public Exception error;

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... o) {
            String decodeText = null;
            try {
                // 服务器请求
                String responseText = DorvebexDrugApi.getDeptList();
                // 解密
                if (!TextUtils.isEmpty(responseText)) {
                    // Any exception is kept in error and leaves decodeText null, which
                    // onPostExecute reports, then treats the same as an empty response.
                    decodeText = CryptoUtils.decrypt(responseText, "bnpxN3EwRmg0N09kcFhzRQ");
                }
            } catch (Exception e) {
                error = e;
            }
            return decodeText;
        }

        @Override
        public void onPostExecute(String result) {
            // A null or empty result, from an empty reply or a caught exception, shows a toast
            // only when an exception was stored, and then the screen closes.
            if (!StringUtils.isNotEmpty(result)) {
                if (error != null) {
                    error.printStackTrace();
                    showToast("加载失败");
                }
                DeptDiseaseActivity.this.finish();
                progressBar.setVisibility(View.GONE);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                deptArray = jsonObject.optJSONArray("data");
                // A reply with no data array counts as having no departments.
                if (deptArray == null) {
                    deptArray = new JSONArray();
                }
                for (int i = 0; i < deptArray.length(); i++) {
                    CrowdItem item = new CrowdItem();
                    item.name = deptArray.optString(i);
                    // The first department starts selected and deptName ends as its name; with no
                    // departments the loop does nothing, and deptName keeps its value from the
                    // intent.
                    item.selected = (i == 0) ? true : false;
                    deptName = deptArray.optString(0);
                    depts.add(item);
                }
                deptAdapter = new SelectableTextAdapter(context, depts, new SelectableTextAdapter.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        HashMap<String, String> valueMap = new HashMap<String, String>();
                        valueMap.put("detail", depts.get(position).name);
                        AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "departmentquery_departmentdetailclick", "科室查询-科室详情点击", valueMap);
                        depts.clear();
                        for (int i = 0; i < deptArray.length(); i++) {
                            CrowdItem item = new CrowdItem();
                            item.name = deptArray.optString(i);
                            item.selected = (i == position) ? true : false;
                            if (item.selected) {
                                deptName = item.name;
                            }
                            depts.add(item);
                        }
                        deptAdapter.setItems(depts);
                        new LoadDiseasesTask().execute();
                    }
                });
                deptList.setAdapter(deptAdapter);
                deptList.setLayoutManager(new LinearLayoutManager(context));
                // The first disease load starts only here, after the loop has set deptName.
                new LoadDiseasesTask().execute();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the diseases for deptName and keyword as they stand when the background thread runs,
     * then rebuilds the sorted list on the main thread.
     */
    public class LoadDiseasesTask extends AsyncTask<Object, Integer, String> {
        public Exception error;

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(Object... o) {
            String decodeText = null;
            try {
                // 服务器请求
                String responseText = DorvebexDrugApi.getDiseaseNameList(deptName, keyword);
                // 解密
                if (!TextUtils.isEmpty(responseText)) {
                    decodeText = CryptoUtils.decrypt(responseText, "bnpxN3EwRmg0N09kcFhzRQ");
                }
            } catch (Exception e) {
                error = e;
            }
            return decodeText;
        }

        @Override
        public void onPostExecute(String result) {
            // The same empty-or-failed handling as the department load, so an empty disease reply
            // also closes the screen.
            if (!StringUtils.isNotEmpty(result)) {
                if (error != null) {
                    error.printStackTrace();
                    showToast("加载失败");
                }
                DeptDiseaseActivity.this.finish();
                progressBar.setVisibility(View.GONE);
                return;
            }
            // Cleared before parsing, so a parse error leaves zero rows and the no-data view
            // appears.
            diseases.clear();
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray dataArray = jsonObject.optJSONArray("data");
                if (dataArray == null) {
                    dataArray = new JSONArray();
                }
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = dataArray.optJSONObject(i);
                    DrugNoticeBean bean = new DrugNoticeBean();
                    // Each entry gives a display name and an initial; sortDiseases uses the
                    // initial to order and group the rows.
                    bean.setNoticeName(object.optString("mddDisease"));
                    bean.setInitial(object.optString("mddDiseasePhoneticAlphabet"));
                    diseases.add(bean);
                }
                // sortDiseases sorts and returns the same list object, so diseases keeps its
                // identity.
                diseases = sortDiseases(diseases);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only a non-empty result refreshes the adapter and index; otherwise the no-data view
            // is shown.
            if(diseases.size()>0){
                updateDiseaseList();
            }else{
                noDataView.setVisibility(View.VISIBLE);
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts the list in place by initial and gives each row a sortId, which is the upper-cased
     * first character of its initial when fastIndexView.letters holds it, else "#". It then
     * rebuilds indexNames in first-seen order. For example, initials "gan", "Ai" and "3x" sort to
     * "3x", "Ai", "gan"; if letters holds A and G but not 3, the sortIds are "#", "A", "G" and
     * indexNames becomes "#AG".
     */
    public List<DrugNoticeBean> sortDiseases(List<DrugNoticeBean> bean) {
        indexNames = "";
        List<DrugNoticeBean> newBean = new ArrayList<>();
        if (bean != null && bean.size() > 0) {
            // 1.排序
            Collections.sort(bean, new Comparator<DrugNoticeBean>() {
                @Override
                public int compare(DrugNoticeBean o1, DrugNoticeBean o2) {
                    // String.compareTo is case-sensitive, so digits sort before upper-case
                    // initials and upper-case initials before lower-case ones.
                    return o1.getInitial().compareTo(o2.getInitial());
                }
            });

            // 2.添加sortId
            for (DrugNoticeBean item : bean) {
                item.sortId = (!TextUtils.isEmpty(item.getInitial()) && fastIndexView.letters.contains(item.getInitial().substring(0, 1).toUpperCase())) ? item.getInitial().substring(0, 1).toUpperCase() : "#";
                newBean.add(item);
                // 3.indexName添加新的首字符
                if (!indexNames.contains(item.sortId.toUpperCase())) {
                    indexNames += item.sortId.toUpperCase();
                }
            }

            // 4.替换元bean数据
            bean.clear();
            bean.addAll(newBean);
        }
        return bean;
    }

    /**
     * Scrolls so the first row whose upper-cased sortId equals letter sits at the top. A letter
     * with no rows changes nothing, so letter must be upper case or "#" to match.
     */
    public final void scrollToLetter(String letter) {
        if (diseases == null || diseases.size() == 0) {
            return;
        }
        for (int i = 0; i < diseases.size(); i++) {
            if (diseases.get(i).sortId.toUpperCase().equals(letter)) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;// 找到了则结束
            }
        }
    }

}
