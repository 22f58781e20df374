/*
 * Shows the clinical path home screen as two swipeable tabs, one per publishing body, each backed
 * by its own fragment. onCreate sets the layout and title, then builds the tab strip and the pager
 * together. Tab clicks, and the initial tab, are reported to analytics with a detail value naming
 * the tab.
 */
package com.ky.medical.reference.clinical;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListPagerAdapter;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import analytics.AnalyticsTracker;

/**
 * 临床路径首页
 */
public final class BranchActivity extends BaseActivity {

  public FragmentListPagerAdapter pagerAdapter;
  public List<String> titles;

  /**
   * Needs the activity_branch layout to be set already, since both views come from findViewById
   * and would be null otherwise.
   */
  private final void setupTabs() {
    HorizontalScrollTabView scrollTabView = (HorizontalScrollTabView) findViewById(R.id.scroll_view);
    ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
    
    titles = new ArrayList<String>();
    HashMap<String, String> info = new HashMap<String, String>();
    info.put("detail", "wjw");
    // Reports the first tab once during setup, so the default tab counts as a click even when the
    // user never taps it.
    AnalyticsTracker.trackClick(DrugrefApplication.Instance,"account_path_tab_click","临床路径-tab点击",info);
    // The title order must match the fragment order below and the positions in onTabSelected: 0 is
    // BranchFragment with detail wjw, and 1 is BranchPharmaceuticalSocietyFragment with detail
    // CACM.
    titles.add("卫健委发布");
    titles.add("中华中医药学会发布");
    scrollTabView.showBottomLine(true);
    scrollTabView.setViewPager(viewPager);
    scrollTabView.setAnim(true);
    scrollTabView.setAllTitle(titles);
    scrollTabView.setOnItemClick((position) -> onTabSelected(position));

    List<Fragment> fragments = new ArrayList<Fragment>();
    fragments.add(new BranchFragment());
    fragments.add(new BranchPharmaceuticalSocietyFragment());

    pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(pagerAdapter);
    // With only two pages, a limit of 2 keeps both fragments alive while switching.
    viewPager.setOffscreenPageLimit(2);
  }

  /**
   * Positions other than 0 and 1 send no event.
   */
  private static final void onTabSelected(int position) {
      HashMap<String, String> info = new HashMap<String, String>();
      switch (position) {
          case 0:
              info.put("detail", "wjw");
              AnalyticsTracker.trackClick(DrugrefApplication.Instance,"account_path_tab_click","临床路径-tab点击",info);
              break;
          case 1:
              info.put("detail", "CACM");
              AnalyticsTracker.trackClick(DrugrefApplication.Instance,"account_path_tab_click","临床路径-tab点击",info);
              break;
      }
  }
  
  @Override 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_branch);
      setStatusBarLightMode();
      setToolbarTitle("临床路径");
      setupTabs();
  }
}
