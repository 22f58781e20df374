/*
 * Hosts a two-page pager under the "安全信息" header. Page 0 is UntowardFragment, titled "不良反应", and
 * page 1 is DrugWarningFragment, titled "药物警戒". initViews builds the title list and the fragment
 * list in matching order, binds the tab strip to the ViewPager, and hands the fragments to
 * DrugWarningPagerAdapter, which serves them by position. The "type" intent extra picks the
 * starting page.
 */
package com.ky.medical.reference.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.fragment.DrugWarningFragment;
import com.ky.medical.reference.fragment.UntowardFragment;

import java.util.ArrayList;
import java.util.List;

public class DrugWarningActivity extends BaseActivity {
    public List<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments;
    public Context activityContext;

    /**
     * 初始化页面
     */
    private void initViews(){
        int type = getIntent().getIntExtra("type", 0);
        // Clearing first keeps the titles from doubling if initViews ran again on the same
        // instance.
        titles.clear();
        titles.add("不良反应");
        titles.add("药物警戒");
        setHeaderTitle("安全信息");
        setHeaderLeftButton();

        HorizontalScrollTabView scrollTabView = (HorizontalScrollTabView) this.findViewById(R.id.scroll_view);
        ViewPager viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        scrollTabView.showBottomLine(true);
        scrollTabView.setViewPager(viewPager);
        scrollTabView.setAnim(true);
        scrollTabView.setAllTitle(titles);
        fragments = new ArrayList<Fragment>();
        fragments.add(new UntowardFragment());
        fragments.add(new DrugWarningFragment());

        DrugWarningPagerAdapter adapter = new DrugWarningPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);

        // A missing extra defaults to 0, so the screen opens on page 1 (drug warnings). Any other
        // value leaves it on page 0 (adverse reactions).
        if (type == 0) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_warnning);
        setStatusBarLightMode();
        activityContext = this;
         initViews();

    }

    /**
     * Returns the list it was given by index, so positions and getCount follow that list's order
     * and size, here 2.
     */
    public class DrugWarningPagerAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments;

        public DrugWarningPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
