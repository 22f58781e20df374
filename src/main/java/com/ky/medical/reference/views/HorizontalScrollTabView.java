/*
 * Shows a horizontally scrolling row of title tabs above a ViewPager. setTabTitles inflates one
 * tab view per title into the first child LinearLayout and sizes it from the screen width, then
 * updateTabStyles highlights selectedIndex and hides the indicator on every other tab. The view
 * must be created with an Activity context, since it reads the display metrics and inflates
 * through it. Scroll position and selection are kept in package-visible fields shared with its
 * helper listeners.
 */
package com.ky.medical.reference.views;

import android.app.Activity;
import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalScrollTabView extends HorizontalScrollView {

	/**
	 * Index of the highlighted tab; setTabTitles resets it to 0.
	 */
	int selectedIndex;

	int tabWidth;
	int tabStartOffset;
	/**
	 * Updated on every scroll as scrollX + tabWidth.
	 */
	int tabEndX;
	int scrollX;

	/**
	 * Read once at construction, so later rotation does not change tab widths.
	 */
	int screenWidth;

	private boolean fixedWidth;
	ViewPager viewPager;
	private Activity activity;
	LinearLayout tabContainer;

	private List tabTitles = new ArrayList();

	public HorizontalScrollTabView(Context context) {
		super(context);
		// The cast fails unless the view is inflated with an Activity context.
		this.activity = (Activity) context;

		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		
		this.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollTabLayoutListener(this));
	}

	public HorizontalScrollTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (Activity) context;

		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenWidth = dm.widthPixels;
		
		this.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollTabLayoutListener(this));
	}

	public final void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// setOnPageChangeListener holds a single listener, so this replaces any listener set on
		// the pager earlier.
		this.viewPager.setOnPageChangeListener(new ScrollTabPageChangeListener(this));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		this.scrollX = l;
		this.tabEndX = (this.scrollX + this.tabWidth);
	}
	
	public final void setFixedWidth(boolean fixedWidth) {
		this.fixedWidth = fixedWidth;
	}

	public final void setTabTitles(List titles) {
		this.tabTitles.clear();
		this.tabTitles.addAll(titles);
		if (tabContainer == null) {
			// The layout must supply a LinearLayout as this scroll view's only child; it is looked
			// up once and reused.
			tabContainer = (LinearLayout) getChildAt(0);
		}
		tabContainer.removeAllViews();
		int paramInt = 0;
		// Up to four tabs share the screen width equally; more tabs are sized so four and a half
		// fit. On a 1080-pixel screen, two tabs are 540 each, and six tabs are 240 each for a
		// 1440-pixel row that scrolls.
		if (tabTitles.size() <= 4) {
			 paramInt = this.screenWidth / tabTitles.size();
		} else {
			paramInt = (int) (this.screenWidth / 4.5D);
		}
		for (int i = 0; i < tabTitles.size(); i++) {
			View tabView = this.activity.getLayoutInflater().inflate(R.layout.new_header_tab_item, null);
			TextView headerTabTitle = (TextView) tabView.findViewById(com.ky.medical.reference.R.id.header_tab_title);
			headerTabTitle.setText((CharSequence) tabTitles.get(i));
			// Each tab gets its own listener instance, and the Integer tag records the tab's
			// position.
			tabView.setTag(Integer.valueOf(i));
			tabView.setOnClickListener(new ScrollTabClickListener(this));
			ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(paramInt, ViewGroup.LayoutParams.WRAP_CONTENT);
			tabView.setLayoutParams(lp);
			tabContainer.addView(tabView);
		}
		// Selection returns to the first tab whatever page the pager is currently on.
		this.selectedIndex = 0;
		updateTabStyles();
	}

	final void updateTabStyles() {
		int normalTextColor = this.activity.getResources().getColor(R.color.header_tab_text_color_n);
		int selectedTextColor = this.activity.getResources().getColor(R.color.header_tab_text_color_s);
		// This assumes the container holds exactly one child per title, in the same order, as
		// setTabTitles builds it.
		for (int i = 0; i < tabTitles.size(); i++) {
			if (i != selectedIndex) {
				View tabview = tabContainer.getChildAt(i);
				TextView headerTabTitle = (TextView) tabview.findViewById(R.id.header_tab_title);
				ImageView ivTabBottom = (ImageView) tabview.findViewById(R.id.iv_tab_bottom);
				headerTabTitle.setTextColor(normalTextColor);
				ivTabBottom.setVisibility(View.INVISIBLE);
			}
		}
		View selectedTab = tabContainer.getChildAt(selectedIndex);
		TextView selectedTitle = (TextView) selectedTab.findViewById(R.id.header_tab_title);
		ImageView selectedIndicator = (ImageView) selectedTab.findViewById(R.id.iv_tab_bottom);
		selectedTitle.setTextColor(selectedTextColor);
		selectedIndicator.setVisibility(View.VISIBLE);
	}

}
