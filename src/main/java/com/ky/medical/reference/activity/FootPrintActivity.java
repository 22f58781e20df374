/*
 * Builds the 查看足迹 screen, which has three swipeable FootPrintFragment pages under a scrolling tab
 * strip. Titles and fragments are paired by list position, so the strip labels each page with the
 * title at the same index. The strip is linked to the ViewPager, and the pager keeps every page
 * alive once it has been created.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.fragment.FootPrintFragment;

import app.adapter.FragmentListPagerAdapter;

import java.util.ArrayList;

public class FootPrintActivity extends BaseActivity {

   public HorizontalScrollTabView tabScrollView;
   public ViewPager viewPager;
   /**
    * Must stay in the same order as fragments, because the tab at index n labels page n.
    */
   public ArrayList<String> titles = new ArrayList<>();
   public ArrayList<Fragment> fragments = new ArrayList<>();
   public FragmentListPagerAdapter pagerAdapter;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_foot_print);
      initViews();
   }

   private void initViews() {
      setStatusBarLightMode();
      setHeaderLeftBackButton();
      setHeaderTitle("查看足迹");

      tabScrollView = findViewById(R.id.scroll_view);
      viewPager = findViewById(R.id.view_pager);
      titles.add("说明书");
      titles.add("用药须知");
      titles.add("资讯");
      tabScrollView.showBottomLine(true);
      tabScrollView.setViewPager(viewPager);
      tabScrollView.setAnim(true);
      tabScrollView.setAllTitle(titles);

      // The arguments 2, 1 and 4 pair, in that order, with 说明书, 用药须知 and 资讯; reordering only one
      // of the two lists mislabels the pages.
      fragments.add(FootPrintFragment.newInstance(2));
      fragments.add(FootPrintFragment.newInstance(1));
      fragments.add(FootPrintFragment.newInstance(4));
      pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
      viewPager.setAdapter(pagerAdapter);
      // A limit of 4 is more than the three pages, so no fragment is destroyed and rebuilt when
      // the user swipes away and back.
      viewPager.setOffscreenPageLimit(4);//缓存
   }
}
