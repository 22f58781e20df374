/*
 * Search screen for antibacterial spectrum data, with two tabs: one for drugs and one for
 * bacteria, fungi and viruses. Each tab is a pre-built fragment paged by a ViewPager that the tab
 * strip drives. Typing in the search box, or pressing the keyboard's search key, starts a
 * SearchTask that fetches results off the main thread and then refills knowledgeList, the list the
 * popup's adapter was built on. A non-empty result list is shown in a drop-down popup under the
 * box with a mask view behind it, and picking an entry opens the item detail screen. onDestroy
 * nulls the popup so that results arriving later are dropped.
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.bean.Knowledge;
import com.ky.medical.reference.common.api.AppCommonApi;
import com.ky.medical.reference.common.widget.CustomPopupWindow;
import com.ky.medical.reference.common.widget.view.ClearableEditText;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.fragment.AntibacterialSpectrumBacteriaFragment;
import com.ky.medical.reference.fragment.AntibacterialSpectrumDrugFragment;

import app.adapter.KnowledgeAdapter;
import app.http2.StringUtils;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;

public class AntimicrobialSpectrumActivity extends BaseActivity {
    /**
     * Tab labels, in the same order as fragments: index 0 is drugs and index 1 is bacteria, fungi
     * and viruses, matching the cases in trackTabClick.
     */
    public ArrayList<String> titles;
    public HorizontalScrollTabView tabView;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList(); //viewpager碎片列表
    public ClearableEditText searchBox;//搜索框
    public AntibacterialSpectrumDrugFragment drugFragment;//药物
    public AntibacterialSpectrumBacteriaFragment bacteriaFragment;//细菌、真菌、病毒
    public CustomPopupWindow searchPopup;
    public ListView searchListView;
    public KnowledgeAdapter searchAdapter;
    /**
     * Passed to searchAdapter and refilled in place by SearchTask; the item click reads entries
     * from it by the clicked position, so its order must match the adapter's rows.
     */
    public ArrayList<Knowledge> knowledgeList = new ArrayList();//搜索的内容
    /**
     * Overlay made visible when results are shown and hidden again by the popup's dismiss
     * listener.
     */
    public View maskView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antimicrobial_spectrum);
        setHeaderTitle("抗菌谱");
        setHeaderLeftButton();
        // Order matters: initViews looks up searchBox and maskView, which the listener and popup
        // setup then use.
        initViews();
        initSearchListeners();
        initSearchPopup();
    }

    /**
     * 初始化
     */
    private void initViews() {
        titles = new ArrayList<String>();
        titles.add("药物");
        titles.add("细菌、真菌、病毒");
        maskView = findViewById(R.id.vDraw);
        searchBox = findViewById(R.id.et_search);
        viewPager = findViewById(R.id.view_pager);
        tabView = findViewById(R.id.scroll_view);
        //查看所有抗菌药物点击事件
        findViewById(R.id.text_antimicrobial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AntimicrobialSpectrumActivity.this, AntibacterialSpectrumDetailActivity.class);
                startActivity(intent);
            }
        });
        // The tab strip is bound to the pager before titles are set; tab clicks are passed to
        // trackTabClick by position.
        tabView.setViewPager(viewPager);
        tabView.setAnim(true);
        tabView.showBottomLine(true);
        tabView.setAllTitle(titles);
        tabView.setOnItemClick(position -> trackTabClick(position));

        // Fragments are created once here and held in fragments; the adapter hands out these same
        // instances by position.
        drugFragment = AntibacterialSpectrumDrugFragment.newInstance("药物");
        bacteriaFragment = AntibacterialSpectrumBacteriaFragment.newInstance("细菌、真菌、病毒");
        fragments.add(drugFragment);
        fragments.add(bacteriaFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        //ViewPager页面切换监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageSelected(int position) {

            }
        });

    }

    /**
     * Serves the two pre-built fragments. Returning POSITION_NONE makes the pager treat every page
     * as changed whenever the adapter is notified, so each page is removed and added again.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position yet, so after a restore the manager's copies are used instead of these.
            return fragments.get(position);
        }
    }

    /**
     * 初始化搜索框
     */
    private void initSearchListeners() {
        searchBox.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press-down is tracked, once per touch; returning false lets the box
                // still take focus and place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drug_examination_antibiogram_searchbox_click", "审查-抗菌谱-搜索框点击");
                }
                return false;
            }
        });
        //监听搜索框回车点击事件
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Blank or whitespace-only keywords are ignored. Returning false leaves the
                // keyboard's own handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchBox.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        new SearchTask(keyword).execute();
                    }
                }
                return false;
            }
        });
        //监听搜索框编辑关键字触发搜索事件
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every non-blank edit starts its own task, so typing "abc" starts three searches,
                // for "a", "ab" and "abc"; clearing the box starts none and leaves the last
                // results in the list.
                if (!editable.toString().trim().isEmpty()) {
                    new SearchTask(editable.toString().trim()).execute();
                }
            }
        });
    }

    /**
     * 搜索提示框显示隐藏
     */
    public final void initSearchPopup() {
        searchPopup = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.pop_search)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                // 设置PopupWindow 背景透明度
                .setBackgroundAlpha(1f)
                .build();
        // The list lives in the popup's content view, so it can only be looked up after build().
        searchListView = (ListView) searchPopup.getItemView(R.id.search_list_lv);
        searchAdapter = new KnowledgeAdapter(this, R.layout.antimicrobial_search_lv_list_item, knowledgeList);
        searchListView.setAdapter(searchAdapter);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen opens only when access is granted; otherwise
                // showNetworkTip runs.
                checkPermission((Consumer<Boolean>) result -> {
                            if (result) {
                                HashMap<String, String> params = new HashMap<String, String>();
                                params.put("detail", knowledgeList.get(position).name);
                                AnalyticsTracker.trackEventWithParams(DrugrefApplication.Instance, "drug_examination_antibiogram_searchrecommend_click", "审查-抗菌谱-搜索推荐内容点击", params);
                                Intent intent = new Intent(AntimicrobialSpectrumActivity.this, AntibacterialSpectrumItemActivity.class);
                                intent.putExtra("drug_name", knowledgeList.get(position).name);
                                // Types "1" and "3" map to the drug tab label and any other type
                                // to the bacteria, fungi and viruses label; for type "2" the label
                                // is the latter and intType is 2. The type must be numeric text,
                                // because the next extra parses it as an int.
                                intent.putExtra("type", knowledgeList.get(position).type.equals("1") || knowledgeList.get(position).type.equals("3") ? "药物" : "细菌、真菌、病毒");
                                intent.putExtra("drugParentId", knowledgeList.get(position).drugParentId);
                                intent.putExtra("intType", Integer.parseInt(knowledgeList.get(position).type));
                                startActivity(intent);
                            } else {
                                showNetworkTip();
                            }
                        }
                );

            }
        });
        // Whenever the popup closes, the mask is hidden, undoing the VISIBLE set when results were
        // shown.
        searchPopup.setOnDismissListener(new CustomPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                maskView.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Runs one keyword search: the network call is made in doInBackground, and the popup is
     * updated in onPostExecute on the main thread.
     */
    public class SearchTask extends AsyncTask<Object, Integer, String> {
        public String keyword;

        public SearchTask(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public String doInBackground(Object... params) {
            String result = null;
            try {
                // Any failure is printed and becomes a null result, which onPostExecute ignores.
                result = AppCommonApi.searchAntibacterialSpectrum(keyword);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            // Stops when the activity has been destroyed (onDestroy nulls searchPopup) or the
            // response is empty, leaving the current list and popup as they are.
            if (searchPopup == null || !StringUtils.isNotEmpty(result)) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONArray data = null;
                data = jsonObject.optJSONArray("data");
                //把内容添加到集合里面
                if ((data != null) && (jsonObject.length() > 0)) {
                    knowledgeList.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject children = data.optJSONObject(i);
                        Knowledge knowledge = new Gson().fromJson(children.toString(), Knowledge.class);
                        knowledgeList.add(knowledge);
                    }
                }
                // An empty list shows a toast instead of the popup. With, for example, three
                // results, the adapter gets the list with the keyword, the popup drops below the
                // box and the mask shows.
                if (knowledgeList.size() > 0) {
                    //显示搜索提示框
                    searchAdapter.setData(knowledgeList, keyword);
                    searchAdapter.notifyDataSetChanged();
                    searchPopup.showAsDropDown(searchBox, 0, 0);
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    showToast("暂无相关抗菌谱");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup window from outliving the activity; nulling it makes any
        // later SearchTask result return early.
        if (searchPopup != null) {
            searchPopup.dismiss();
            searchPopup = null;
        }
    }

    /**
     * Position 0 logs the drug tab event and position 1 the bacteria, fungi and viruses tab event;
     * any other position logs nothing.
     */
    public static void trackTabClick(int i) {
        switch (i) {
            case 0:
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drug_examination_antibiogram_drugtab_click", "审查-抗菌谱-药物tab点击");
                break;
            case 1:
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drug_examination_antibiogram_fungustab_click", "审查-抗菌谱-细菌、真菌、病毒tab点击");
                break;
        }
    }
}
