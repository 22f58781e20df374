/*
 * Lays out one equal-width tab per ViewPager page in a horizontal LinearLayout and keeps the
 * selected tab in step with the pager. Tabs are built only once both the TabViewAdapter and the
 * ViewPager are set, in either order. rebuildTabs asks the adapter for one view per page and
 * attaches a click listener per index; onPageSelected and the initial build mark the current tab
 * as selected.
 */
package com.ky.medical.reference.views;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.adapter.tab.TabViewAdapter;

import java.util.ArrayList;

public class FixedTabsView extends LinearLayout implements ViewPager.OnPageChangeListener {
	
	ViewPager viewPager;
	private TabViewAdapter tabAdapter;
	/**
	 * Mirrors the children added by rebuildTabs, in page order.
	 */
	private ArrayList tabViews = new ArrayList();

	public FixedTabsView(Context context) {
		this(context, null);
	}

	public FixedTabsView(Context paramContext, AttributeSet paramAttributeSet) {
		this(paramContext, paramAttributeSet, 0);
	}

	public FixedTabsView(Context paramContext, AttributeSet paramAttributeSet,
			int paramInt) {
		super(paramContext, paramAttributeSet);
		setOrientation(HORIZONTAL);
	}
	
	public final void setTabAdapter(TabViewAdapter tabAdapter) {
		this.tabAdapter = tabAdapter;
		if (viewPager != null && this.tabAdapter != null) {
			rebuildTabs();
		}
	}

	public final void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// The view becomes the pager's page-change listener, replacing any listener that was set
		// before.
		this.viewPager.setOnPageChangeListener(this);
		if (viewPager != null && tabAdapter != null) {
			rebuildTabs();
		}
	}
	
	private void rebuildTabs() {
		// Clearing first means a second adapter or pager call rebuilds the tabs instead of adding
		// duplicates.
		removeAllViews();
		tabViews.clear();
		if (tabAdapter != null) {
			// The tab count comes from the pager's adapter, so tabAdapter must supply a view for
			// every page index.
			for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
				View tabView = tabAdapter.getTabView(i);
				// A width of 0 with weight 1 splits the row equally; for example, three tabs each
				// get a third.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
				tabView.setLayoutParams(lp);
				addView(tabView);
				tabViews.add(tabView);
				tabView.setOnClickListener(new FixedTabClickListener(this, i));
			}
			selectTab(viewPager.getCurrentItem());
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
	}

	/**
	 * Only children that are ViewPagerTabButton are counted and marked, so index refers to the nth
	 * such button; other views are left untouched.
	 */
	private void selectTab(int index) {
		int tabIndex = 0;
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof ViewPagerTabButton) {
				getChildAt(i).setSelected(tabIndex == index);
				tabIndex++;
			}
		}
	}

}
