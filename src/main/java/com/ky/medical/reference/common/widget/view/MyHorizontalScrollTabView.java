/*
 * A horizontally scrolling tab strip bound to a ViewPager. setAllTitle inflates one item per title
 * into the single LinearLayout child, and tapping an item moves the pager and notifies an optional
 * OnItemClick listener. A one-shot layout listener records the first item's width and the strip's
 * own width, and onScrollChanged tracks the visible edges. The pager's page-selected callback uses
 * these values to restyle the items and scroll the selected one toward the middle. The context
 * must be an Activity, and setViewPager must be called before a tab is tapped or setCurrent is
 * used.
 */
package com.ky.medical.reference.common.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;

import java.util.ArrayList;
import java.util.List;

public class MyHorizontalScrollTabView extends HorizontalScrollView {
	/**
	 * Width of the first tab item, captured once after layout; the scroll math treats every tab as
	 * having this width.
	 */
	private int width;
	private Activity mContext;
	private OnItemClick mClick;
	private boolean mShowBottomLine;
	private LinearLayout horizontalLayout;
	private List<String> titleList = new ArrayList<String>();
	/**
	 * Screen width in pixels, reduced by setRightWidth; half of it is the x position the selected
	 * tab is scrolled toward.
	 */
	private int displayWidth;
	private int currentIndex;
	private ViewPager viewPager;
	private boolean isAnim;
	private int rightWidth;
	private int scrollViewWidth;

	/**
	 * Visible horizontal range in content coordinates, refreshed on every scroll.
	 */
	private int left;
	private int right;

	public void setAllTitle(List<String> title) {
		setAllTitle(title, 0);
	}

	public void setAllTitle(List<String> title, int currentIndex) {
		titleList.clear();
		titleList.addAll(title);
		if (horizontalLayout == null) {
			// The tab container is the first child declared in the layout; the cast fails if it is
			// not a LinearLayout.
			horizontalLayout = (LinearLayout) getChildAt(0);
		}
		horizontalLayout.removeAllViews();
		for (int i = 0; i < titleList.size(); i++) {
			View view = mContext.getLayoutInflater().inflate(
					R.layout.new_result_header_tab_item, this, false);
			((TextView) view.findViewById(R.id.header_tab_title))
					.setText(titleList.get(i));
			// The position is kept in the tag so one click handler can tell which tab was tapped.
			view.setTag(i);
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					int currentItem = (int) view.getTag();
					// When the page actually changes, onPageSelected below restyles and recenters
					// the strip.
					viewPager.setCurrentItem(currentItem, true);
					if (mClick != null)
						mClick.itemClick(currentItem);
				}

			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
			horizontalLayout.addView(view);
		}
		// A negative index falls back to the first tab.
		if (currentIndex > 0) {
			this.currentIndex = currentIndex;
		} else {
			this.currentIndex = 0;
		}
		setTabStyle();
	}

	public MyHorizontalScrollTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = (Activity) context;
		initView(mContext);
	}

	private void initView(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		displayWidth = dm.widthPixels;
		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (horizontalLayout == null) {
							horizontalLayout = (LinearLayout) getChildAt(0);
						}
						// Waits until at least one tab exists, so before setAllTitle the listener
						// stays registered and fires on every layout.
						if (horizontalLayout.getChildCount() > 0) {
							width = horizontalLayout.getChildAt(0).getWidth();
							scrollViewWidth = getWidth();
							// Removed so later layouts do not overwrite the captured widths.
							getViewTreeObserver().removeGlobalOnLayoutListener(this);
						}
					}
				});
	}

	public MyHorizontalScrollTabView(Context context) {
		super(context);
		mContext = (Activity) context;
		initView(mContext);
	}

	/**
	 * HeaderTabView刷新
	 */
	private void setTabStyle() {
		int n_color = mContext.getResources().getColor(
				R.color.header_tab_text_color_n);
		int s_color = mContext.getResources().getColor(
				R.color.header_tab_text_color_s);
		for (int j = 0; j < titleList.size(); j++) {
			// Unselected tabs are set to the normal color, normal weight and 15sp, with the
			// underline hidden.
			if (j != currentIndex) {
				View item = horizontalLayout.getChildAt(j);
				TextView tvTitle = (TextView) (item
						.findViewById(R.id.header_tab_title));
				TextView ivLine = (TextView) (item
						.findViewById(R.id.iv_tab_bottom));
				tvTitle.setTextColor(n_color);
				tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				ivLine.setVisibility(View.INVISIBLE);
				tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			}
		}
		// This check comes after the loop so an empty list never asks for a child that does not
		// exist.
		if (titleList.isEmpty()) {
			return;
		}
		View selectedItem = horizontalLayout.getChildAt(currentIndex);
		TextView selectedTitle = (TextView) (selectedItem
				.findViewById(R.id.header_tab_title));
		selectedTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		TextView selectedLine = (TextView) (selectedItem.findViewById(R.id.iv_tab_bottom));
		selectedTitle.setTextColor(s_color);
		// With the bottom line on, a fixed blue color replaces s_color, and the title is made
		// bold.
		if (mShowBottomLine) {
			selectedLine.setVisibility(View.VISIBLE);
			selectedTitle.setTextColor(Color.parseColor("#4B75FD"));
			selectedTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			selectedLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color4B7));
		} else {
			selectedLine.setVisibility(View.INVISIBLE);
			selectedTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		}
	}

	public View getChildViewAt(int index) {
		if (horizontalLayout == null) {
			return null;
		}
		return horizontalLayout.getChildAt(index);
	}

	public boolean isAnim() {
		return isAnim;
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		left = l;
		right = left + scrollViewWidth;
	}

	public void setAnim(boolean isAnim) {
		this.isAnim = isAnim;
	}

	public void setCurrent(int index) {
		// Not animated; this still fires onPageSelected if the page changes.
		viewPager.setCurrentItem(index);
		currentIndex = index;
		setTabStyle();
	}

	public void setOnItemClick(OnItemClick click) {
		mClick = click;
	}

	public void setRightWidth(int rightWidth) {
		this.rightWidth = rightWidth;
		if (rightWidth > 0) {
			// Repeated calls subtract again. Example: on a 1080px screen, a value of 120 makes the
			// width 960 and the target center 480.
			displayWidth = displayWidth - rightWidth;
		}
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				// Center of tab arg0 measured from the visible left edge. Example: width 200, arg0
				// 3, left 100 gives 600+100-100 = 600.
				int changeX = width * arg0 + width / 2 - left;

				// Only logged; it does not affect scrolling.
				int rightCenterX = right - (width * arg0 + width / 2);
				Log.e("tag", "rightCenterX = " + rightCenterX);
				int center = displayWidth / 2;
				Log.e("tag", "center = " + center);

				currentIndex = arg0;
				setTabStyle();
				// Continuing the example with displayWidth 1080, the call is scrollBy(600-540) =
				// 60, which puts the tab's center near x = 540. HorizontalScrollView clamps the
				// scroll at either end.
				scrollBy(changeX - center, 0);
			}
		});
	}

	public interface OnItemClick {
		public void itemClick(int position);
	};

	/**
	 * 显示bottom横线
	 */
	public void showBottomLine(boolean b) {
		this.mShowBottomLine = b;
	}

}
