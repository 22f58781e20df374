/*
 * Shows the drug news screen: a header with a search button, a scrolling tab strip and a ViewPager
 * holding five fragments. initViews builds the title list and the fragment list in matching order,
 * links the tab view to the pager, and sends each tab click's index to trackTabClick, which logs
 * an analytics event. The search button opens NewsSearchActivity.
 */
package com.ky.medical.reference.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListPagerAdapter;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.constant.NewsTypeEnum;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.fragment.NewsListFragment;
import com.ky.medical.reference.fragment.UntowardEffectFragment;
import com.ky.medical.reference.home.fragment.DrugNameSearchFragment;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;

/**
 * 新闻列表
 */
public final class NewsListActivity extends BaseActivity {

    /**
     * Tab labels filled in initViews; the label at index i belongs to the pager page at index i.
     */
    @Nullable
    public List<String> titles;

    /**
     * Pager adapter over the five fragments built in initViews, kept once it has been attached to
     * the pager.
     */
    @Nullable
    public FragmentListPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        initViews();
    }

    /**
     * Runs after setContentView: the header title and left button are looked up in the layout.
     */
    private void initViews() {
        setHeaderTitle("药品资讯");
        setHeaderLeftButton();
        //right
        ImageView searchBtn = (ImageView) findViewById(R.id.app_header_right);

        HorizontalScrollTabView tabHost = (HorizontalScrollTabView) findViewById(R.id.scroll_view);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The header's right button is shown here and used as the search entry.
        searchBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_search));
        searchBtn.setContentDescription("搜索");
        searchBtn.setVisibility(View.VISIBLE);
        searchBtn.setOnClickListener((v) ->  openSearch(NewsListActivity.this, v));

        // The order of these labels must match the fragment order below, because the tab view and
        // the pager share indices, and trackTabClick's cases use the same indices.
        titles = new ArrayList<String>();
        titles.add("临床用药");
        titles.add("新药进展");
        titles.add("药物警讯");
        titles.add("最新进展");
        titles.add("实时热点");
        tabHost.showBottomLine(true);
        // The pager is linked before the titles are set, so the tab strip and the pages move
        // together.
        tabHost.setViewPager(viewPager);
        tabHost.setAnim(true);

        tabHost.setAllTitle(titles);
        tabHost.setOnItemClick(
                index ->  trackTabClick(index)
        );

        // Three pages are NewsListFragment instances for different NewsTypeEnum values; the other
        // two are dedicated fragment classes.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new DrugNameSearchFragment());
        fragments.add(NewsListFragment.Companion.newInstance(NewsTypeEnum.NEW_DRUG_INFO));
        fragments.add(new UntowardEffectFragment());
        fragments.add(NewsListFragment.Companion.newInstance(NewsTypeEnum.NEW_DRUG));
        fragments.add(NewsListFragment.Companion.newInstance(NewsTypeEnum.REPORT));

        pagerAdapter = new FragmentListPagerAdapter(
                getSupportFragmentManager(), fragments
        );
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 covers all four neighbouring pages, so once created every fragment stays
        // alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
    }

    /**
     * Maps tab index 0 to 4 to an event id and label logged against the application instance; any
     * other index logs nothing.
     */
    public static final void trackTabClick(int index) {
        switch (index) {
            case 0:
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "drug_clinical_tab", "首页-药品资讯tab-临床用药");
                break;
            case 1:
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance,"drugs_news_tab", "首页-药品资讯tab-新药进展");
                break;
            case 2:
                AnalyticsTracker.trackEvent( DrugrefApplication.Instance,"drug_police_tab", "首页-药品资讯tab-药物警训");
                break;
            case 3:
                AnalyticsTracker.trackEvent( DrugrefApplication.Instance,"new_drugs_tab", "首页-药品资讯tab-最新进展");
                break;
            case 4:
                AnalyticsTracker.trackEvent( DrugrefApplication.Instance,"drugs_news_tab", "首页-药品资讯tab-实时热点");
                break;
        }
    }

    public static final void openSearch( NewsListActivity view, View clickView) {
        // Launches the news search screen with the activity's context.
        view.startActivity(new Intent(view.getContext(), NewsSearchActivity.class));
    }

    /**
     * @return {@link #titles}
     */
    @Nullable
    public final List<String> getTitles() {
        return this.titles;
    }

    /**
     * 设置 标题集合
     *
     * @param titles {@link #titles} 标题集合
     */
    public final void setTitles(@Nullable List<String> titles) {
        this.titles = titles;
    }

}
