/*
 * Shows the drugs for one indication in four tabs: all, Western medicine, Chinese patent medicine
 * and medical insurance. The indication name comes from the "name" intent extra. That name becomes
 * the header title and is passed to one IndicationFragment per tab, with type codes -1, 0, 1 and 2
 * in the same order as the titles. Tab clicks go through onTabSelected and trackTabClick to
 * analytics.
 */
package com.ky.medical.reference.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.activity.base.BaseActivity;

import app.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.binding3.IndicationBinding;

import analytics.AnalyticsTracker;

public final class IndicationActivity extends BaseActivity {
    public String keyword = "";
    public List<String> titles;
    public FragmentListPagerAdapter pagerAdapter;
    public IndicationBinding binding;

    private final void initViews() {
        this.setStatusBarLightMode();
        // String.valueOf turns a missing extra into the text "null", so keyword is never null
        // here.
        this.keyword = String.valueOf(this.getIntent().getStringExtra("name"));
        this.setHeaderTitle(this.keyword);
        this.setHeaderLeftButton();
        this.titles = new ArrayList();
        // The order of titles must match the order of fragments below, so that tab i shows
        // fragment i.
        List titleList = this.titles;
        if (titleList != null) {
            titleList.add("全部");
        }

        titleList = this.titles;
        if (titleList != null) {
            titleList.add("西药");
        }

        titleList = this.titles;
        if (titleList != null) {
            titleList.add("中成药");
        }

        titleList = this.titles;
        if (titleList != null) {
            titleList.add("医保");
        }

        this.binding.scrollView.showBottomLine(true);
        this.binding.scrollView.setViewPager(this.binding.viewPager);
        this.binding.scrollView.setAnim(true);
        this.binding.scrollView.setAllTitle(this.titles);
        // The tab view reports the clicked position, which onTabSelected maps to an analytics
        // label.
        this.binding.scrollView.setOnItemClick((id) -> onTabSelected(IndicationActivity.this, id));
        List<Fragment> fragmentList = new ArrayList();
        // Type -1 is the unfiltered tab. Types 0 to 2 follow the filtered titles in order.
        IndicationFragment indicationFragment = IndicationFragment.newInstance(-1, this.keyword);
        fragmentList.add(indicationFragment);
        indicationFragment = IndicationFragment.newInstance(0, this.keyword);
        fragmentList.add(indicationFragment);
        indicationFragment = IndicationFragment.newInstance(1, this.keyword);
        fragmentList.add(indicationFragment);
        indicationFragment = IndicationFragment.newInstance(2, this.keyword);
        fragmentList.add(indicationFragment);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragmentList);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
    }

    /**
     * Positions 0 to 3 follow the order of titles, and position 4 has its own label. Any other id
     * sends nothing.
     */
    public static final void onTabSelected(IndicationActivity activity, int id) {
        // report the clicked tab to analytics
        switch(id) {
            case 0:
                activity.trackTabClick("whole");
                break;
            case 1:
                activity.trackTabClick("Western_medicine");
                break;
            case 2:
                activity.trackTabClick("Chinese_patent_medicine");
                break;
            case 3:
                activity.trackTabClick("medical_insurance");
                break;
            case 4:
                activity.trackTabClick("detail");
        }

    }

    /**
     * Each click sends one event that holds the tab label under the key "detail". The event name
     * and description are the same for every tab.
     */
    private final void trackTabClick(String Tab) {
        Map temp = new LinkedHashMap();
        temp.put("detail", Tab);
        AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drugs_home_searchtabs_details_disease", "首页-搜索-Tab栏点击详情疾病", temp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be stored before initViews runs, because initViews uses it without a
        // null check.
        IndicationBinding binding = IndicationBinding.inflate(this.getLayoutInflater());
        this.binding = binding;
        this.setContentView(binding.getRoot());
        this.initViews();
    }
}
