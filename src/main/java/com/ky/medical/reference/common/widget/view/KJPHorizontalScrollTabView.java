/*
 * A horizontally scrolling tab strip that fills its first child LinearLayout with one inflated
 * item per title. The spacing of each item is set from dp values given to setAllTitle. A tap
 * reports the index to the listener, then either pages a bound ViewPager or, if none is bound,
 * restyles and centers the tab itself. Either way, centering uses the same math: the first item's
 * width (captured once after layout), the scroll offset tracked in onScrollChanged, and half of
 * displayWidth. The sizes for selected and unselected text can be set and are applied at the next
 * restyle.
 */
package com.ky.medical.reference.common.widget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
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

public class KJPHorizontalScrollTabView extends HorizontalScrollView {

    private LinearLayout horizontalLayout;
    /**
     * width is the first item's measured width, assumed for every tab; left is the current scroll
     * offset; right is left plus the view width and is only logged.
     */
    private int width, right, left;

    private boolean mShowBottomLine;
    /**
     * displayWidth begins as the screen width in pixels and is lowered by setRightWidth; half of
     * it is where the selected tab's center is placed.
     */
    private int displayWidth, scrollViewWidth, width_right;

    private int currentIndex;
    private boolean isAnim;
    private OnItemClick mClick;
    private List<String> titleList = new ArrayList<>();

    private ViewPager viewPager;
    private Activity mContext;
    /**
     * Sizes are in sp and are read only when styling, so setting them before setAllTitle lets them
     * apply to the first render.
     */
    private int unSelTextSize = 15;
    private int selTextSize = 15;
    public KJPHorizontalScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view must be created with an Activity context, otherwise the cast throws
        // ClassCastException.
        mContext = (Activity) context;
        initView(mContext);
    }

    public KJPHorizontalScrollTabView(Context context) {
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
                    // The XML must provide a LinearLayout as the first child.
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
    public void setAllTitle(List<String> list,int topSpaceDp,int rightSpaceDp) {
        // Starts the selection at index 0.
        setAllTitle(list, 0,topSpaceDp,rightSpaceDp);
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
    public void setAllTitle(List<String> list, int current,int topSpaceDp,int rightSpaceDp) {
        // Titles are copied into the view's own list, and old items are cleared so each call
        // rebuilds the strip from scratch.
        titleList.clear();
        titleList.addAll(list);
        if (horizontalLayout == null) {
            horizontalLayout = (LinearLayout) getChildAt(0);
        }
        horizontalLayout.removeAllViews();
        for (int i = 0; i < titleList.size(); i++) {

            // The item is inflated against this parent but not attached, then added to
            // horizontalLayout by hand with wrap-content params.
            View view = mContext.getLayoutInflater().inflate(R.layout.kjp_navigation_bar_tab_item, this, false);
            TextView textView = ((TextView) view.findViewById(R.id.tv_title));
            TextView tv_tab_bottom = ((TextView) view.findViewById(R.id.iv_tab_bottom));
            LinearLayout contentContainer = ((LinearLayout) view.findViewById(R.id.layout));
            textView.setText(titleList.get(i));
            //调整底部横线的上边距
            int topPx = DensityUtil.dpToPx(topSpaceDp);
            // This cast holds only while the bottom line's parent in the item layout is a
            // LinearLayout. The cast below likewise needs a RelativeLayout parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_tab_bottom.getLayoutParams();
            layoutParams.topMargin = topPx;
            tv_tab_bottom.setLayoutParams(layoutParams);

            //调整内容容器的右边距
            int rightPx = DensityUtil.dpToPx(rightSpaceDp);
            RelativeLayout.LayoutParams paramsContentContainer = (RelativeLayout.LayoutParams) contentContainer.getLayoutParams();
            paramsContentContainer.rightMargin = rightPx;
            contentContainer.setLayoutParams(paramsContentContainer);

            // The tag carries the item's position, which the click handler reads back.
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    
                    // The listener hears about the tap before any paging or scrolling happens.
                    if (mClick != null)
                        mClick.itemClick(index);
                    // With a pager, restyling and scrolling wait for onPageSelected. Without one,
                    // the same steps run here directly.
                    if(viewPager!=null){
                        viewPager.setCurrentItem(index, true);

                    }else {
                        // Example: width 180, index 4, left 200 gives 720+90-200 = 610.
                        // displayWidth 1080 gives a center of 540, so scrollBy(70) puts the tab
                        // center at 540.
                        int dx = index * width + width / 2 - left;

                        Log.e("tag","rightCenterX = "+(right - (index * width + width /2)));
                        int center = displayWidth / 2;
                        Log.e("tag","center = "+center);
                        currentIndex = index;
                        setTabStyle();
                        //将选中条目滚动到屏幕中间
                        KJPHorizontalScrollTabView.this.scrollBy(dx - center, 0);
                    }
                }
            });
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(itemParams);
            horizontalLayout.addView(view);
        }
        // A negative current becomes 0. Any positive value must be below the title count, because
        // setTabStyle dereferences that child.
        if (current > 0) {
            this.currentIndex = current;
        } else {
            this.currentIndex = 0;
        }
        setTabStyle();
    }

    //设置条目样式
    private void setTabStyle() {
        // Items other than currentIndex get the unselected color, normal weight, a hidden line and
        // unSelTextSize. With the bottom line on, the current item shows its line at selTextSize
        // and keeps its earlier typeface. With it off, the current item is normal weight at
        // unSelTextSize and only its color differs. At least one title is needed.
        int colorUnSel = mContext.getResources().getColor(R.color.colorAAA);
        int colorSel = mContext.getResources().getColor(R.color.color4B7);
        for (int i = 0; i < titleList.size(); i++) {
            if (i != currentIndex) {
                View tabView = horizontalLayout.getChildAt(i);
                TextView text = (TextView) tabView.findViewById(R.id.tv_title);
                TextView line = (TextView) tabView.findViewById(R.id.iv_tab_bottom);

                text.setTextColor(colorUnSel);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                line.setVisibility(INVISIBLE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP,unSelTextSize);

            }
        }
        View tabView = horizontalLayout.getChildAt(currentIndex);
        TextView text = (TextView) tabView.findViewById(R.id.tv_title);
        TextView line = (TextView) tabView.findViewById(R.id.iv_tab_bottom);
        text.setTextColor(colorSel);
        if (mShowBottomLine) {
            line.setVisibility(VISIBLE);
            text.setTextColor(getResources().getColor(R.color.color4B7));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP,selTextSize);

        } else {
            line.setVisibility(INVISIBLE);
            text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP,unSelTextSize);

        }

    }

    /**
     * Styles the item at pos as selected without changing currentIndex, so the next internal
     * restyle goes back to currentIndex. pos must be a valid child index.
     */
    public void setTabStyle(int pos) {
        int colorUnSel = mContext.getResources().getColor(R.color.colorAAA);
        int colorSel = mContext.getResources().getColor(R.color.color4B7);
        for (int i = 0; i < titleList.size(); i++) {
            if (i != pos) {
                View tabView = horizontalLayout.getChildAt(i);
                TextView text = (TextView) tabView.findViewById(R.id.tv_title);
                TextView line = (TextView) tabView.findViewById(R.id.iv_tab_bottom);

                text.setTextColor(colorUnSel);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                line.setVisibility(INVISIBLE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP,unSelTextSize);

            }
        }
        View tabView = horizontalLayout.getChildAt(pos);
        TextView text = (TextView) tabView.findViewById(R.id.tv_title);
        TextView line = (TextView) tabView.findViewById(R.id.iv_tab_bottom);
        text.setTextColor(colorSel);
        if (mShowBottomLine) {
            line.setVisibility(VISIBLE);
            text.setTextColor(getResources().getColor(R.color.color4B7));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP,selTextSize);

        } else {
            line.setVisibility(INVISIBLE);
            text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP,unSelTextSize);

        }

    }
    /**
     * 获取view对象
     */
    public View getChildViewAt(int pos) {
        // This is null before the strip is resolved or when pos is out of range.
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
        // The scroll offset is tracked on every scroll so that centering can work out where a tab
        // sits on screen.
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
        // Unlike a tap, this requires a bound ViewPager. onPageSelected only fires on a real page
        // change, which is why the restyle is repeated here.
        viewPager.setCurrentItem(index);
        currentIndex = index;
        setTabStyle();
    }

    /**
     * 设置未选中时的text大小
     */
    public void setUnSelTextSize(int textSize){
        // The new size shows at the next restyle; already styled items keep their old size until
        // then.
        unSelTextSize = textSize;
    }

    /**
     * 设置选中后的text大小
     */
    public void setSelTextSize(int textSize){
        selTextSize = textSize;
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
        // The pager holds a single such listener, so this replaces any listener set earlier.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The selected tab's center relative to the visible left edge, minus half of
                // displayWidth, gives the scroll delta; HorizontalScrollView clamps it at the
                // ends.
                int dx = position * width + width / 2 - left;

                Log.e("tag","rightCenterX = "+(right - (position * width + width /2)));
                int center = displayWidth / 2;
                Log.e("tag","center = "+center);
                currentIndex = position;
                setTabStyle();
                //将选中条目滚动到屏幕中间
                KJPHorizontalScrollTabView.this.scrollBy(dx - center, 0);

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
        // Each positive call subtracts again. Example: 1080 minus 150 gives 930, moving the
        // centering target to 465.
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
