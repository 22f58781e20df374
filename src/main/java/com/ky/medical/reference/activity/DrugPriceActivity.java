/*
 * Shows two price lists for one drug as swipeable tabs, one ordered by pharmacy and one by price.
 * Both pages are DrugPriceFragment instances, built with modes 0 and 1 and the "drugId" extra, and
 * are supplied by position to the ViewPager through PriceFragmentAdapter. The tab view is bound to
 * the pager so that tab taps and swipes stay in step.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseActivity;
import com.ky.medical.reference.common.widget.view.HorizontalScrollTabView;
import com.ky.medical.reference.fragment.DrugPriceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品价格
 */
public class DrugPriceActivity extends BaseActivity {

    public ViewPager viewPager; //滚动页面
    public PriceFragmentAdapter pagerAdapter;
    public HorizontalScrollTabView tabView; //滚动标题栏
    public ArrayList<String> titles;

    public List<DrugPriceFragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drug_price);

        setupViews();
    }

    private void setupViews() {

        setStatusBarLightMode();
        setHeaderTitle("药品价格");
        setHeaderLeftButton();

        // Title order must match the fragment order below: index 0 is pharmacy order and index 1
        // is price order.
        titles = new ArrayList<>();
        titles.add("药店排序");
        titles.add("价格排序");

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabView = (HorizontalScrollTabView) findViewById(R.id.scroll_view);

        tabView.setViewPager(viewPager);
        tabView.setAnim(true);
        tabView.setAllTitle(titles);

        // Extras must be present, since getExtras is dereferenced directly. A missing "drugId"
        // reads as 0.
        int drugId = getIntent().getExtras().getInt("drugId");

        fragments.add(DrugPriceFragment.newInstance(0, drugId));
        fragments.add(DrugPriceFragment.newInstance(1, drugId));

        pagerAdapter = new PriceFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    public class PriceFragmentAdapter extends FragmentStatePagerAdapter {

        public PriceFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at 2, which matches the two fragments added in setupViews.
            return 2;
        }

        @Override
        public int getItemPosition(Object object) {
            //POSITION_NONE
            return -2;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instances. If the state adapter drops a page and asks again,
            // it gets the same fragment.
            return fragments.get(position);
        }
    }
}
