/*
 * Category screen with two pages, western and Chinese medicine. Each page is a DrugCatListFragment
 * built for code "H" or "Z" and paged by a ViewPager bound to the tab strip. The back key is
 * offered first to the fragment on the current page, so the page can consume it before the
 * activity's own back handling runs.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.fragment.DrugCatListFragment;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;

/**
 * 分类-西药中药页面
 */
public class CatTabActivity extends BaseActivity {

    /**
     * Tab labels: index 0 matches the "H" fragment and index 1 the "Z" fragment, the same indexes
     * trackTabClick uses.
     */
    public ArrayList<String> titles;
    public HorizontalScrollTabView tabView;
    public ViewPager viewPager;            //viewpager
    public List<DrugCatListFragment> fragments = new ArrayList();
    public CategoryPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_home_activity);
        initViews();
    }

    private void initViews() {
        setHeaderTitle("分类");
        titles = new ArrayList<>();
        titles.add("西药");
        titles.add("中药");
        viewPager = findViewById(R.id.view_pager);
        tabView = findViewById(R.id.scroll_view);
        tabView.setViewPager(viewPager);
        tabView.setAnim(true);
        tabView.setAllTitle(titles);
        fragments.add(DrugCatListFragment.newInstance("H"));
        fragments.add(DrugCatListFragment.newInstance("Z"));
        adapter = new CategoryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabView.setOnItemClick(position -> trackTabClick(position));
    }

    /**
     * Position 0 logs the western medicine event and position 1 the Chinese medicine event; any
     * other position logs nothing.
     */
    public static void trackTabClick(int i) {
        switch (i) {
            case 0:
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "sort_western_med_click", "药-分类-西药点击");
                break;
            case 1:
                AnalyticsTracker.trackEvent(DrugrefApplication.Instance, "sort_chinese_med_click", "药-分类-中药点击");
                break;
        }
    }

    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the two fragments added in initViews, so adding a page means
            // changing both places.
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager remove and re-add every page whenever the adapter is
            // notified.
            return POSITION_NONE;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's press-down is intercepted, and it is always consumed. If the current
        // page's fragment handles it, nothing else runs; otherwise handleBackPress does. Key-up
        // and other keys go to the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (fragments.get(viewPager.getCurrentItem()).onActivityBack()) {
                return true;
            } else {
                handleBackPress();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
