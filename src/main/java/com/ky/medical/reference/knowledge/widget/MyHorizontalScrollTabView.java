/*
 * A horizontally scrolling row of tabs that is kept in step with a ViewPager. setAllTitle inflates
 * one tab per title into the LinearLayout that must be the view's first child, and tags each tab
 * with its index. Tapping a tab moves the pager and notifies the listener. Page changes then
 * restyle every tab and scroll the row so the selected tab's centre sits near the middle of the
 * screen width. A one-shot layout listener and onScrollChanged record the widths and scroll offset
 * that this centring math reads. The context must be an Activity, because the constructors cast
 * it.
 */
package com.ky.medical.reference.knowledge.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ky.medical.reference.R;

import java.util.ArrayList;
import java.util.List;

import com.quick.core.util.device.DensityUtil;

/**
 * 可横向滚动的tab指示器
 * <p>
 * 主要特点：
 * 1、实现了点击和滑动ViewPager改变指示器状态及滚动
 */

public class MyHorizontalScrollTabView extends HorizontalScrollView {

    /**
     * 屏幕宽度
     */
    public int screenWidth;

    /**
     * 指示器布局HorizontalScrollView的第一个子View
     */
    public LinearLayout tabContainer;

    /**
     * HorizontalScrollView子View的宽度
     */
    public int itemWidth;
    /**
     * HorizontalScrollView本身的显示宽度
     */
    public int viewWidth;
    /**
     * 手指滑动滚动控件的距离
     */
    public int scrollX;

    /**
     * Right edge of the visible window in content coordinates, equal to scrollX + viewWidth. It is
     * only read by the logging in onPageSelected.
     */
    public int scrollRight;

    public ViewPager viewPager;
    public int currentIndex;
    public OnItemClickListener onItemClickListener;
    public int unSelTextSize = 16;
    public int selTextSize = 16;

    public Activity activity;
    public List<String> titles = new ArrayList<>();

    /**
     * Width reserved on the right; any positive value is subtracted from screenWidth.
     */
    public int rightWidth;

    /**
     * When true, the selected tab is bold at selTextSize and shows its bottom line. When false,
     * the selected tab differs from the others only by colour.
     */
    public boolean boldSelected;
    public boolean anim;

    public boolean isAnim() {
        return anim;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public void setBoldSelected(boolean boldSelected) {
        this.boldSelected = boldSelected;
    }


    public interface OnItemClickListener {
        void itemClick(int position);
    }


    public MyHorizontalScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        initMetrics(activity);
    }

    public MyHorizontalScrollTabView(Context context) {
        super(context);
        activity = (Activity) context;
        initMetrics(activity);
    }

    /**
     * Reads the screen width now, and defers the item and view widths until layout. Before the
     * first layout pass that finds at least one tab, itemWidth and viewWidth stay 0.
     */
    public final void initMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The layout pass can run before setAllTitle, so the container is also looked up
                // here. The first child must be a LinearLayout, or the cast fails.
                if (tabContainer == null) {
                    tabContainer = (LinearLayout) getChildAt(0);
                }
                if (tabContainer.getChildCount() > 0) {
                    // Only the first tab's width is measured, and the centring math treats every
                    // tab as having this width.
                    itemWidth = tabContainer.getChildAt(0).getWidth();
                    //HorizontalScrollView本身的显示宽度
                    viewWidth = getWidth();
                    // The listener removes itself only once tabs exist, so it keeps firing on each
                    // layout until then.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public View getTabView(int index) {
        if (tabContainer == null) {
            return null;
        }
        return tabContainer.getChildAt(index);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Records the horizontal offset that onPageSelected subtracts to turn a tab's content
        // position into a visible position.
        scrollX = l;
        scrollRight = scrollX + viewWidth;
    }

    public void setOnItemClick(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Assumes setViewPager was called, because viewPager is dereferenced without a null check.
     */
    public void setCurrent(int current) {
        viewPager.setCurrentItem(current);
        currentIndex = current;
        updateTabStyles();
    }

    /**
     * @param curPosition 选中的tab位置
     */
    public void setTabStyle(int curPosition) {
        // Styles tabs the same way updateTabStyles does, but for the given position, and it does
        // not change currentIndex.
        int unSelectColor = activity.getResources().getColor(R.color.colorAAA);
        int selectColor = activity.getResources().getColor(R.color.color222);

        for (int i = 0; i < titles.size(); i++) {
            if (i != curPosition) {
                View tabView = tabContainer.getChildAt(i);
                TextView title = tabView.findViewById(R.id.tv_title);
                TextView bottomLine = tabView.findViewById(R.id.iv_tab_bottom);
                title.setTextColor(unSelectColor);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                bottomLine.setVisibility(View.INVISIBLE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelTextSize);
            }
        }

        View tabView = tabContainer.getChildAt(curPosition);
        TextView title = tabView.findViewById(R.id.tv_title);
        TextView bottomLine = tabView.findViewById(R.id.iv_tab_bottom);
        title.setTextColor(selectColor);
        if (boldSelected) {
            bottomLine.setVisibility(View.VISIBLE);
            title.setTextColor(getResources().getColor(R.color.color222));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.selTextSize);
        } else {
            bottomLine.setVisibility(View.INVISIBLE);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.unSelTextSize);
        }

    }

    public void setUnSelTextSize(int unSelTextSize) {
        this.unSelTextSize = unSelTextSize;
    }


    public void setSelTextSize(int selTextSize) {
        this.selTextSize = selTextSize;
    }


    /**
     * Restyles tab 0..titles.size()-1 for currentIndex. The container must already hold a tab for
     * each title and for currentIndex, or getChildAt returns null and the style calls fail.
     */
    public final void updateTabStyles() {
        int unSelectColor = activity.getResources().getColor(R.color.colorAAA);
        int selectColor = activity.getResources().getColor(R.color.color222);

        for (int i = 0; i < titles.size(); i++) {
            if (i != currentIndex) {
                View tabView = tabContainer.getChildAt(i);
                TextView title = tabView.findViewById(R.id.tv_title);
                TextView bottomLine = tabView.findViewById(R.id.iv_tab_bottom);
                title.setTextColor(unSelectColor);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                bottomLine.setVisibility(View.INVISIBLE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelTextSize);
            }
        }

        // The selected tab is styled last, after the loop has reset all the others.
        View tabView = tabContainer.getChildAt(currentIndex);
        TextView title = tabView.findViewById(R.id.tv_title);
        TextView bottomLine = tabView.findViewById(R.id.iv_tab_bottom);
        title.setTextColor(selectColor);
        if (boldSelected) {
            bottomLine.setVisibility(View.VISIBLE);
            title.setTextColor(getResources().getColor(R.color.color222));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selTextSize);
        } else {
            bottomLine.setVisibility(View.INVISIBLE);
            title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelTextSize);
        }
    }

    public void setRightWidth(int rightWidth) {
        this.rightWidth = rightWidth;
        if (rightWidth > 0) {
            // Each call with a positive value narrows screenWidth again, which shifts the centre
            // used for scrolling to the left.
            screenWidth -= rightWidth;
        }
    }

    public void setAllTitle(List<String> strings, int top, int right) {
        setAllTitle(strings, 0, top, right);
    }

    /**
     * @param strings 标题
     * @param current 默认显示第几页
     * @param top     标题跟下划线之间的距离
     * @param right   距屏幕右边距离
     */
    public void setAllTitle(List<String> strings, int current, int top, int right) {
        // Replaces the whole tab set; the old tab views are removed below before new ones are
        // inflated.
        titles.clear();
        titles.addAll(strings);
        if (tabContainer == null) {
            tabContainer = (LinearLayout) getChildAt(0);//HorizontalScrollView的第一个子View必须是LinearLayout，即索引为0
        }
        tabContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Inflated with this view as parent for layout params but not attached, because it is
            // added to the container later.
            View view = activity.getLayoutInflater().inflate(R.layout.navigation_bar_tab_item, this, false);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvTabBottom = view.findViewById(R.id.iv_tab_bottom);
            LinearLayout layout = view.findViewById(R.id.layout);
            tvTitle.setText(titles.get(i));
            /**标题和下划线之间的距离*/
            int topDp = DensityUtil.dpToPx(top);
            LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) tvTabBottom.getLayoutParams();
            bottomParams.topMargin = topDp;
            tvTabBottom.setLayoutParams(bottomParams);
            /**距屏幕右边距离*/
            int rightDp = DensityUtil.dpToPx(right);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.rightMargin = rightDp;
            layout.setLayoutParams(layoutParams);

            // The index is stored on the view, so the shared click logic can recover which tab was
            // tapped.
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    if (viewPager != null) {
                        // A smooth page change fires onPageSelected, which is where the styles and
                        // the scroll position get updated after a tap.
                        viewPager.setCurrentItem(tag, true);
                    }
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(tag);
                    }
                }
            });
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabContainer.addView(view);
        }
        // Any value that is zero or negative selects the first tab. A value beyond the last tab is
        // kept, and then updateTabStyles fails.
        if (current > 0) {
            currentIndex = current;
        } else {
            currentIndex = 0;
        }

        updateTabStyles();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Replaces any page change listener already set on the pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                /** 选中item中心相对当前滚动位置的横坐标 */
                int rightCenterX = itemWidth * position + itemWidth / 2 - scrollX;
                Log.e("tag", "rightCenterX = " + (scrollRight - (itemWidth * position + itemWidth / 2)));
                int center = screenWidth / 2;
                Log.e("tag", "center = " + center);
                /** 得到要向左滚动的像素 */
                int px = rightCenterX - center;
                currentIndex = position;//更改tab
                updateTabStyles();
                MyHorizontalScrollTabView.this.scrollBy(px, 0);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
