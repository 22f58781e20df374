/*
 * Shows the user's favourites as five swipeable tabs under the "我的收藏" header: drug instructions,
 * medication notes, drug news, Q&A and knowledge base. initViews builds the tab titles and a
 * fragment list in the same order, binds the tab strip to the ViewPager, and wraps the fragments
 * in a FragmentListPagerAdapter. Four tabs are FavNetFragment instances told apart by a string
 * key, and the Q&A tab is a CollectQuestionFragment. Tab taps are also reported to analytics.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.DrugrefApplication;
import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.faq.CollectQuestionFragment;
import com.ky.medical.reference.fragment.FavNetFragment;

import app.adapter.FragmentListPagerAdapter;
import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

public final class FavActivity extends BaseActivity {

    public List<String> tabTitles;
    public FragmentListPagerAdapter pagerAdapter;

    private final void initViews() {
        setStatusBarLightMode();
        setHeaderTitle("我的收藏");
        setHeaderLeftButton();
        tabTitles = new ArrayList<>();
        tabTitles.add("说明书");
        tabTitles.add("用药须知");
        tabTitles.add("药品资讯");
        tabTitles.add("用药问答");
        tabTitles.add("知识库");

        View scrollView = findViewById(R.id.scroll_view);
        HorizontalScrollTabView scrollTabView = (HorizontalScrollTabView) scrollView;

        View viewPagerView = findViewById(R.id.view_pager);
        ViewPager viewPager = (ViewPager) viewPagerView;

        scrollTabView.showBottomLine(true);
        scrollTabView.setViewPager(viewPager);
        scrollTabView.setAnim(true);
        scrollTabView.setAllTitle(tabTitles);
        // Each tap on tabs 0 to 3 sends its own analytics event. Tapping tab 4, the knowledge
        // base, sends none.
        scrollTabView.setOnItemClick(i -> {
            if (i != 0) {
                if (i == 1) {
                    AnalyticsTracker.onEvent(DrugrefApplication.Instance, "account_home_Collection_Medication", "我的-我的收藏-用药须知");
                } else if (i == 2) {
                    AnalyticsTracker.onEvent(DrugrefApplication.Instance, "account_home_collection_news", "我的-我的收藏-药品资讯");
                } else if (i == 3) {
                    AnalyticsTracker.onEvent(DrugrefApplication.Instance, "account_home_collection_question", "我的-我的收藏-用药问答");
                }
            } else {
                AnalyticsTracker.onEvent(DrugrefApplication.Instance, "account_home_collection_drugs", "我的-我的收藏-说明书");
            }
        });
        // Fragments must be added in the same order as tabTitles, since the pager pairs them by
        // position.
        List<Fragment> fragments = new ArrayList<Fragment>();
        // The FavNetFragment pages differ only by the key passed to newInstance here.
        Fragment favSM = FavNetFragment.newInstance("drug");
        fragments.add(favSM);

        Fragment favYF = FavNetFragment.newInstance("drug_notice");
        fragments.add(favYF);

        Fragment favYP = FavNetFragment.newInstance("news");
        fragments.add(favYP);

        fragments.add(new CollectQuestionFragment());

        Fragment favKB = FavNetFragment.newInstance("yzy");
        fragments.add(favKB);
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 with 5 pages keeps every page alive once created, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(5);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        initViews();
    }
}
