/*
 * A scrolling row of tab headers kept in step with a ViewPager. setAllTitle inflates one item per
 * title into the scroll view's single LinearLayout child, sized from the screen width less any
 * right margin, and a tap on an item moves the pager and notifies the OnItemClick. The page
 * listener installed by setViewPager stores the selected index, restyles the items through
 * setTabStyle and scrolls the strip toward centring that item, using the item width and scroll
 * edges kept by the layout listener and onScrollChanged. The static accessors read and write these
 * same fields from outside.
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

public class HorizontalScrollTabView extends HorizontalScrollView {
    /**
     * Child index that setTabStyle highlights, so it must be below the number of items in
     * horizontalLayout.
     */
    private int currentIndex;
    private List<String> titleList = new ArrayList<String>();
    /**
     * Both constructors cast the context to Activity, so inflating this view with any other
     * context throws ClassCastException.
     */
    private Activity mContext;
    private int width_right;
    private int scrollViewWidth;// ScrollView的宽度
    private int left;// 当前水平滚动距离
    private int right;// 可见区域右边界（left + ScrollView的宽度）
    // LinearLayout布局连接HorizontalScrollView
    private LinearLayout horizontalLayout;
    private ViewPager viewPager;
    private boolean isAnim;
    /**
     * Starts as the screen width; setRightWidth subtracts from it. Both item sizing and the
     * centring target use it.
     */
    private int displayWidth;// 手机的宽度
    /**
     * Width of one item, from setAllTitle and then from the first laid-out child.
     */
    private int width;// 项目的宽度
    private OnItemClick mClick;
    private boolean mShowBottomLine;

    public interface OnItemClick {
        public void itemClick(int index);
    }

    public HorizontalScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = (Activity) context;
        initView(mContext);
    }

    /**
     * 初始化标题集合，视项多少，设置宽度，使项铺满布局(一屏显示量为4.5项内容)
     */
    public void setAllTitle(List<String> list) {
        setAllTitle(list, 0, null);
    }

    /**
     * 指定图标的情况下，初始化标题集合，视项多少，设置宽度，使项铺满布局(一屏显示量为4.5项内容)
     *
     * @param list  标题集合
     * @param iconIds   图标资源id
     */
    public void setAllTitle(List<String> list,List<Integer> iconIds) {
        setAllTitle(list, 0, iconIds);
    }

    /**
     * 初始化标题集合，视项多少，设置宽度，使项铺满布局(一屏显示量为4.5项内容)
     *
     * @param list
     *            标题集合
     * @param currentTab
     *            默认选中项
     * @param iconIds
     *            图标资源id数组（可以为null）
     */
    public void setAllTitle(List<String> list, int currentTab, List<Integer> iconIds) {
        // The titles are copied, so later changes to the caller's list have no effect; a null list
        // throws NullPointerException here.
        titleList.clear();
        titleList.addAll(list);
        if(horizontalLayout==null){
            horizontalLayout = (LinearLayout) getChildAt(0);//ScrollView的孩子就LinearLayout一个，把LinearLayout取出来，添加子View
        }
        // Old items are removed before the empty check, so an empty list leaves an empty strip
        // with currentIndex unchanged.
        horizontalLayout.removeAllViews();
        if (titleList.isEmpty()) {
            return;
        }
        int itemWidth;
        // With 4 or fewer items, the items share the width, e.g. 1080 / 3 = 360. With more, each
        // is 1080 / 4.5 = 240, leaving half an item showing as a scroll hint. An empty list
        // returns before this.
        if (titleList.size() <= 4) {// 4项以内显示大小为一屏的1/length
            itemWidth = displayWidth / titleList.size();
        } else {// 超过4项，以每项占控件1/4.5显示，留半项便于滑动
            itemWidth = (int) (displayWidth / 4.5);
        }
        width = itemWidth;
        for (int i = 0; i < titleList.size(); i++) {
            // The item is inflated against this view only so its layout params resolve; it is not
            // attached here but added to horizontalLayout below.
            View v = mContext.getLayoutInflater().inflate(
                    R.layout.new_header_tab_item, this, false);
            TextView tv = (TextView) v.findViewById(R.id.header_tab_title);
            tv.setText(titleList.get(i));
            // When given, iconIds needs an entry for every title; each icon sits left of the text
            // with 6 px padding.
            if (iconIds != null) {
                tv.setCompoundDrawablesWithIntrinsicBounds(iconIds.get(i),0,0,0);
                tv.setCompoundDrawablePadding(6);
            }
            // The tag stores the item's position so the single click handler can read it back.
            v.setTag(i);
            v.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    // Needs setViewPager to have run first. When the page changes, the pager's
                    // listener does the restyling and scrolling.
                    viewPager.setCurrentItem(position, true);
                    if (mClick != null) {
                        mClick.itemClick(position);
                    }
                }
            });
            /*
             * 每项宽度为itemWidth，高度包裹内容
             */
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(params);

            horizontalLayout.addView(v);
        }
        // Any value at or below zero selects the first item.
        if (currentTab > 0) {
            currentIndex = currentTab;
        } else {
            currentIndex = 0;
        }
        setTabStyle();
    }

    public HorizontalScrollTabView(Context context) {
        super(context);
        mContext = (Activity) context;
        initView(mContext);
    }

    /**
     * 获取手机的宽度，布局完成后记录项宽度和ScrollView宽度
     *
     * @param context
     */
    private void initView(final Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        displayWidth = dm.widthPixels;
        // Runs until the first tab has been laid out, then removes itself. Every tab has the same
        // itemWidth, so the first child's width stands for all of them. Until then,
        // scrollViewWidth stays 0; setAllTitle also sets width to the current itemWidth.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if(horizontalLayout==null){
                            horizontalLayout = (LinearLayout) getChildAt(0);
                        }
                        if (horizontalLayout.getChildCount() > 0) {
                            width = horizontalLayout.getChildAt(0).getWidth();
                            scrollViewWidth = getWidth();
                            getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);

                        }
                    }

                });
    }

    private void setTabStyle() {
        // First pass resets every unselected item to the normal colour, regular weight, hidden
        // underline and 15sp. Second pass colours the selected item; with mShowBottomLine it
        // switches to the fixed blue, bold and a visible underline.
        int normalColor = mContext.getResources().getColor(R.color.header_tab_text_color_n);
        int selectColor = mContext.getResources().getColor(R.color.header_tab_text_color_s);
        for (int i = 0; i < titleList.size(); i++) {
            if (i != currentIndex) {
                View child = horizontalLayout.getChildAt(i);
                TextView title = (TextView) child.findViewById(R.id.header_tab_title);
                TextView tv_bottom = (TextView) child.findViewById(R.id.iv_tab_bottom);
                title.setTextColor(normalColor);
                title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_bottom.setVisibility(View.INVISIBLE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            }
        }

        View child = horizontalLayout.getChildAt(currentIndex);
        TextView title = (TextView) child.findViewById(R.id.header_tab_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        TextView tv_bottom = (TextView) child.findViewById(R.id.iv_tab_bottom);
        title.setTextColor(selectColor);
        if (mShowBottomLine) {
            tv_bottom.setVisibility(View.VISIBLE);
            title.setTextColor(Color.parseColor("#4B75FD"));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_bottom.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color4B7));

        } else {
            tv_bottom.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Returns null until horizontalLayout is found, and for an index with no child.
     */
    public View getChildViewAt(int index){
        if(horizontalLayout==null)return null;
        return horizontalLayout.getChildAt(index);
    }

    public boolean isAnim() {
        return isAnim;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // left and right bound the visible part of the strip; right equals left until the layout
        // listener has set scrollViewWidth.
        left = l;
        right = l + scrollViewWidth;

    }

    public void setAnim(boolean isAnim) {
        this.isAnim = isAnim;
    }

    /**
     * The pager's listener may also fire and restyle, and the tabs are then styled again here with
     * the same index.
     */
    public void setCurrent(int cu) {
        viewPager.setCurrentItem(cu);
        currentIndex = cu;
        setTabStyle();
    }

    public void setOnItemClick(OnItemClick mClick) {
        this.mClick = mClick;
    }

    /**
     * displayWidth is reduced only by positive values, and only item sizes from later setAllTitle
     * calls use the new width.
     */
    public void setRightWidth(int width_right) {
        this.width_right = width_right;
        if (width_right > 0) {
            displayWidth = displayWidth - width_right;
        }

    }

    public void setViewPager(ViewPager mPager) {
        viewPager = mPager;
        // Replaces any page listener set on the pager earlier.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

                /**
                 * 字体，小图片调整
                 */
                int leftCenterX = width * arg0 + width / 2 - left;
                // Used only for the log line below.
                int rightCenterX = right - (width * arg0 + width / 2);
                Log.e("tag", "rightCenterX = "+rightCenterX);
                int c = displayWidth / 2;
                Log.e("tag", "center = "+c);
                currentIndex = arg0;
                setTabStyle();
                scrollBy(leftCenterX - c, 0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }
    /**
     * Static accessors read and write the instance's fields directly, with no restyling or
     * relayout.
     */
    public static int getItemWidth(HorizontalScrollTabView agr) {
        return agr.width;
    }
    public static int getLeftPosition(HorizontalScrollTabView agr) {
        return agr.left;
    }
    public static int getRightPosition(HorizontalScrollTabView agr) {
        return agr.right;
    }
    public static int getDisplayWidth(HorizontalScrollTabView agr) {
        return agr.displayWidth;
    }

    public static void setItemWidth(HorizontalScrollTabView agr, int value) {
        agr.width = value;
    }

    public static void setScrollViewWidth(HorizontalScrollTabView agr, int value) {
        agr.scrollViewWidth = value;
    }


    public static void updateTabStyle(HorizontalScrollTabView agr) {
        agr.setTabStyle();
    }
    /**
     * Changes only the stored index; call updateTabStyle afterwards to repaint the highlight.
     */
    public static void setCurrentIndex(HorizontalScrollTabView agr, int value) {
        agr.currentIndex = value;
    }
    public static LinearLayout getHorizontalLayout(HorizontalScrollTabView agr) {
        return agr.horizontalLayout;
    }

    public static void setHorizontalLayout(HorizontalScrollTabView agr, LinearLayout value) {
        agr.horizontalLayout = value;
    }
    public static ViewPager getViewPager(HorizontalScrollTabView agr) {
        return agr.viewPager;
    }

    public static OnItemClick getOnItemClick(HorizontalScrollTabView agr) {
        return agr.mClick;
    }
    /**
     * Read by setTabStyle, so it applies from the next restyle on.
     */
    public void showBottomLine(boolean bottomLine){
        mShowBottomLine = bottomLine;
    }
}
