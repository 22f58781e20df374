/*
 * Hosts two search pages, drug name and indication, in a ViewPager with a fixed tab strip whose
 * titles are listed in the same order as the fragments. Back presses are first offered to the
 * fragment on screen, which may consume them, and only then fall through to handleBackKey.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseFragmentActivity;
import com.ky.medical.reference.adapter.TabPagerAdapter;
import com.ky.medical.reference.adapter.TabTitleAdapter;
import com.ky.medical.reference.fragment.base.BackPressHandler;
import com.ky.medical.reference.home.fragment.DrugNameSearchFragment;
import com.ky.medical.reference.home.fragment.IndicationSearchFragment;
import com.ky.medical.reference.views.FixedTabsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索首界面
 * 
 */
public class SearchTabActivity extends BaseFragmentActivity {
	/**
	 * Raw list whose position i must match tab title i; each entry is cast to BackPressHandler
	 * when back is pressed.
	 */
	private List fragments;
	private FixedTabsView tabsView;
	private ViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	private TabTitleAdapter tabTitlesAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_tab);
		fragments = new ArrayList();

		fragments.add(DrugNameSearchFragment.newInstance());
		fragments.add(IndicationSearchFragment.newInstance());
		
		viewPager = (ViewPager) findViewById(R.id.search_pager);
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setPageMargin(1);

		tabsView = (FixedTabsView) findViewById(R.id.search_tab_views);
		tabTitlesAdapter = new TabTitleAdapter(this, new String[] { "药品名称",
				"适应症" });
		tabsView.setTabAdapter(tabTitlesAdapter);
		// The tab view is linked to the pager only after the pager's adapter has been set.
		tabsView.setViewPager(viewPager);
		
		TextView titleView = (TextView) findViewById(R.id.main_title_text);
		// The title view may be absent from this layout, hence the null check.
		if (titleView != null)
			titleView.setText(R.string.top_title_s);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			boolean handled = false;
			try {
				// Indexes the same list the adapter holds by the pager's current page; a
				// NullPointerException from here is swallowed and counts as not handled.
				handled = ((BackPressHandler) fragments.get(viewPager.getCurrentItem()))
						.handleBackPressed();
			} catch (NullPointerException e) {
			}
			if (handled)
				return true;

			// Whether or not the fragment handled it, the key-down event is consumed.
			handleBackKey();
			return true;
		}

		return super.dispatchKeyEvent(event);
	}
}
