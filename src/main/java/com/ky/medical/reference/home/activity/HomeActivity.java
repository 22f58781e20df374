/*
 * Builds the home screen, a two-page ViewPager with a scrolling tab header that shows the
 * drug-name page and the indication page. onCreate inflates the layout, links the
 * HorizontalScrollTabView to the pager, gives it the two titles and then sets the adapter. The
 * adapter's page count and its position-to-fragment mapping must stay in step with the titles
 * list. A back-key press goes to handleBackKey instead of the default handling.
 */
package com.ky.medical.reference.home.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseFragmentActivity;
import com.ky.medical.reference.home.fragment.DrugNameFragment;
import com.ky.medical.reference.home.fragment.IndicationFragment;
import com.ky.medical.reference.views.HorizontalScrollTabView;

import java.util.ArrayList;

public class HomeActivity extends BaseFragmentActivity {

	private ArrayList tabTitles;
	
	private HorizontalScrollTabView scrollTabView;
	
	private ViewPager viewPager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_home_activity);
		
		initCommonViews();
		
		setHeaderTitle("用药参考");
		
		// Titles are shown in list order, so index 0 labels the drug-name page and index 1 labels
		// the indication page, matching HomePagerAdapter.getItem.
		tabTitles = new ArrayList();
		tabTitles.add("药品名称");
		tabTitles.add("适应症");
		
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		
		scrollTabView = (HorizontalScrollTabView) findViewById(R.id.scroll_view);
		// The tab view registers its own page-change listener on the pager here, which replaces
		// any listener set on the pager earlier.
		scrollTabView.setViewPager(viewPager);
		scrollTabView.setFixedWidth(true);
		scrollTabView.setTabTitles(tabTitles);
		
		HomePagerAdapter pageAdapter = new HomePagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pageAdapter);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only ACTION_DOWN of the back key is intercepted and returned as handled; the matching
		// ACTION_UP still reaches super.dispatchKeyEvent.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			handleBackKey();
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
	
	/**
	 * Page fragments are created on demand, and the state-saving adapter may destroy them when
	 * they leave the pager's retained range.
	 */
	public final class HomePagerAdapter extends FragmentStatePagerAdapter {
		public HomePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public final int getCount() {
			// The count is fixed at 2, so adding a tab title also needs a new branch in getItem.
			return 2;
		}
		
		@Override
		public final int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead of
			// keeping the existing fragments.
			return POSITION_NONE;
		}

		@Override
		public final Fragment getItem(int position) {
			// Any position other than 0 yields the indication page.
			if (position == 0) {
				return DrugNameFragment.newInstance();
			} else {
				return IndicationFragment.newInstance();
			}
		}
	}

}
