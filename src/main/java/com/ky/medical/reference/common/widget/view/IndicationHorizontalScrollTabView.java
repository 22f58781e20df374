/*
 * A horizontally scrolling tab strip whose first child LinearLayout gets one inflated item per
 * title, kept in step with a ViewPager. setAllTitle builds the items and styles the current one. A
 * tap pages the ViewPager, whose onPageSelected callback marks the new index, restyles every item
 * and scrolls so the chosen tab's center lands at half of displayWidth. A one-shot layout listener
 * records the first item's width and the view's width, and onScrollChanged keeps the scroll offset
 * that the centering math reads. setViewPager must be called before any tap or setCurrent, because
 * both use the pager.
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

public class IndicationHorizontalScrollTabView extends HorizontalScrollView {

    private LinearLayout horizontalLayout;
    /**
     * width is the first item's measured width, used as the width of every tab when centering;
     * left is the current horizontal scroll offset; right is left plus the view width and is only
     * logged.
     */
    private int width, right, left;

    private boolean mShowBottomLine;
    /**
     * displayWidth starts as the screen width in pixels, and setRightWidth lowers it; half of it
     * is the horizontal target for the selected tab's center.
     */
    private int displayWidth, scrollViewWidth, width_right;

    private int currentIndex;
    private boolean isAnim;
    private OnItemClick mClick;
    private List<String> titleList = new ArrayList<>();

    private ViewPager viewPager;
    private Activity mContext;

    public IndicationHorizontalScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Creating the view with any context that is not an Activity fails with
        // ClassCastException.
        mContext = (Activity) context;
        initView(mContext);
    }

    public IndicationHorizontalScrollTabView(Context context) {
        super(context);
        mContext = (Activity) context;
        initView(mContext);
    }

    private void initView(Activity context) {
        DisplayMetrics metric = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metric);
        displayWidth = metric.widthPixels;
        //获取单个条目的宽度
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (horizontalLayout == null) {
                    // The XML must give this view a LinearLayout as its first child.
                    horizontalLayout = (LinearLayout) getChildAt(0);
                }
                if (horizontalLayout.getChildCount() > 0) {
                    setTabWidth(horizontalLayout.getChildAt(0).getWidth());
                    setScrollViewWidth(getWidth());
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * 设置所有条目
     */
    public void setAllTitle(List<String> list) {
        setAllTitle(list, 0);
    }

    /**
     * 展示底部横线
     */
    public void showBottomLine(boolean isShow) {
        mShowBottomLine = isShow;
    }

    /**
     * 设置所有条目
     *
     * @param current 当前条目
     */
    public void setAllTitle(List<String> list, int current) {
        // Copying the titles into the view's own list means later changes to the caller's list do
        // not alter the strip.
        titleList.clear();
        titleList.addAll(list);
        if (horizontalLayout == null) {
            horizontalLayout = (LinearLayout) getChildAt(0);
        }
        // Old items are removed so a repeated call rebuilds the strip instead of appending to it.
        horizontalLayout.removeAllViews();
        for (int i = 0; i < titleList.size(); i++) {

            // Inflating with this as parent and attachToRoot false resolves the layout attributes,
            // but the view is added to horizontalLayout by hand below.
            View view = mContext.getLayoutInflater().inflate(R.layout.indication_header_tab_item, this, false);
            ((TextView) view.findViewById(R.id.header_tab_title)).setText(titleList.get(i));
            // The position is stored as a tag so the listener can read the tapped index back from
            // the view.
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    // The click does not restyle anything itself; the pager's onPageSelected
                    // restyles and scrolls when the page actually changes.
                    viewPager.setCurrentItem(index, true);
                    if (mClick != null)
                        mClick.itemClick(index);
                }
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            horizontalLayout.addView(view);
        }
        // A negative current falls back to 0. Any positive value must be below the number of
        // titles, because setTabStyle dereferences the child at currentIndex.
        if (current > 0) {
            this.currentIndex = current;
        } else {
            this.currentIndex = 0;
        }
        setTabStyle();
    }

    //设置条目样式
    private void setTabStyle() {
        // Every item other than currentIndex is reset to the unselected color, normal weight,
        // hidden line and 15sp. The current item then gets the selected color, and when the bottom
        // line is on, also a visible line, a fixed blue text color and bold. At least one title is
        // needed.
        int colorUnSel = mContext.getResources().getColor(R.color.header_tab_text_color_n);
        int colorSel = mContext.getResources().getColor(R.color.header_tab_text_color_s);
        for (int i = 0; i < titleList.size(); i++) {
            if (i != currentIndex) {
                View tabView = horizontalLayout.getChildAt(i);
                TextView text = (TextView) tabView.findViewById(R.id.header_tab_title);
                TextView line = (TextView) tabView.findViewById(R.id.iv_tab_bottom);

                text.setTextColor(colorUnSel);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                line.setVisibility(INVISIBLE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            }
        }
        View tabView = horizontalLayout.getChildAt(currentIndex);
        TextView text = (TextView) tabView.findViewById(R.id.header_tab_title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        TextView line = (TextView) tabView.findViewById(R.id.iv_tab_bottom);
        text.setTextColor(colorSel);
        if (mShowBottomLine) {
            line.setVisibility(VISIBLE);
            text.setTextColor(Color.parseColor("#4B75FD"));
            text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color4B7));
        } else {
            line.setVisibility(INVISIBLE);
            text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * 获取view对象
     */
    public View getChildViewAt(int pos) {
        // This is null before the strip has been resolved, and also null for an out-of-range pos.
        if (horizontalLayout == null) {
            return null;
        }
        return horizontalLayout.getChildAt(pos);
    }

    public boolean isAnim() {
        return isAnim;
    }

    /**
     * 获取滚动条坐标
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        left = l;
        right = l + scrollViewWidth;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    /**
     * 设置当前选中项
     */
    public void setCurrent(int index) {
        // ViewPager calls onPageSelected only when the page changes. The explicit restyle
        // afterwards covers the case where index is already the current page.
        viewPager.setCurrentItem(index);
        currentIndex = index;
        setTabStyle();
    }

    /**
     * 设置点击事件回调
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        mClick = onItemClick;
    }

    /**
     * 设置tab与ViewPager绑定
     */
    public void setViewPager(ViewPager viewPager) {

        this.viewPager = viewPager;
        // This setter replaces any listener set earlier, so only one tab strip can follow a given
        // pager.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // dx is the tab center relative to the visible left edge. Example: width 200,
                // position 3, left 300 gives 600+100-300 = 400. With displayWidth 1080 the center
                // is 540, so scrollBy(-140) moves the tab center to 540; HorizontalScrollView
                // clamps the scroll at both ends.
                int dx = position * width + width / 2 - left;

                Log.e("tag","rightCenterX = "+(right - (position * width + width /2)));
                int center = displayWidth / 2;
                Log.e("tag","center = "+center);
                currentIndex = position;
                setTabStyle();
                //将选中条目滚动到屏幕中间
                IndicationHorizontalScrollTabView.this.scrollBy(dx - center, 0);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置单个条目的宽度
     */
    private void setTabWidth(int width) {
        this.width = width;
    }

    /**
     * 设置右侧宽度，并从显示宽度中扣除
     */
    public void setRightWidth(int width) {
        // Every positive call subtracts again, so calls add up. Example: 1080 minus 120 gives 960,
        // which moves the centering target to 480.
        this.width_right = width;
        if (width > 0) {
            this.displayWidth -= width;
        }
    }

    private void setScrollViewWidth(int scrollViewWidth) {
        this.scrollViewWidth = scrollViewWidth;
    }

    public interface OnItemClick {
        void itemClick(int index);
    }
}
