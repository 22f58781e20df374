/*
 * Builds a horizontal row of equal-width tabs inside this layout's first child and keeps it in
 * step with a ViewPager in both directions. setAllTitle inflates one item per title, sizes each to
 * the screen width divided by the title count, and selects index 0. Tapping an item only asks the
 * pager to move; the pager's page-selected callback, installed by setViewPager, writes
 * currentIndex and repaints. setCurrent, the pager callback and setAllTitle all write
 * currentIndex, and updateTabColors reads it to highlight one tab and reset the rest.
 */
package cn.dorvebex.emrandroid.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.dorvebex.emrandroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定数量标签控件
 */
public class FixedTabsView extends LinearLayout {
    private Activity activity;
    /**
     * 容纳所有Tab的布局
     */
    private LinearLayout tabContainer;
    /**
     * ViewPager
     */
    private ViewPager viewPager;
    /**
     * 所有标签的文字
     */
    private List<String> titles = new ArrayList<>();
    /**
     * 选中的一项
     */
    private int currentIndex;
    /**
     * 是否使用动画
     */
    private boolean animEnabled;
    /**
     * 屏幕宽度
     */
    private int screenWidth;

    public FixedTabsView(Context context) {
        this(context, null);
    }

    public FixedTabsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedTabsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        // The cast requires the context to be an Activity; any other Context type throws
        // ClassCastException here.
        this.activity = (Activity)context;
        this.setOrientation(LinearLayout.HORIZONTAL);
        initView(activity);
    }

    /**
     * 初始化
     */
    private void initView(Activity act) {
        // 获取屏幕宽度
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The width is read once at construction, so tab widths always use the display width from
        // that moment.
        act.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // Precondition: the first child must be a LinearLayout. The listener runs on every layout
        // pass until that container has children, then removes itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (tabContainer == null) {
                    tabContainer = (LinearLayout)getChildAt(0);
                }
                if (tabContainer.getChildCount() > 0) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public boolean isAnim() {
        return animEnabled;
    }

    /**
     * 刷新所有Tab的选中状态
     */
    private void updateTabColors() {
        // Every non-selected tab gets the normal colour and a hidden indicator, then the selected
        // tab is styled. setAllTitle must run first so that a child exists for each title and for
        // currentIndex.
        Resources resource = activity.getResources();
        // 默认的标题颜色
        int normalColor = resource.getColor(R.color.header_tab_text_color_n);
        // 激活状态下的颜色
        int selectedColor = resource.getColor(R.color.header_tab_text_color_s);
        TextView tvTabTitle;
        ImageView ivTabBottom;
        for (int i = 0; i < titles.size(); i++) {
            if (i != currentIndex) {
                View tabItem = tabContainer.getChildAt(i);
                // 设置标题颜色
                tvTabTitle = (TextView)tabItem.findViewById(R.id.header_tab_title);
                tvTabTitle.setTextColor(normalColor);
                // 隐藏底部图片
                ivTabBottom = (ImageView)tabItem.findViewById(R.id.iv_tab_bottom);
                ivTabBottom.setVisibility(View.INVISIBLE);
            }
        }
        // 修改选中的Tab颜色
        View currentTab = tabContainer.getChildAt(currentIndex);
        // 标题颜色
        tvTabTitle = (TextView)currentTab.findViewById(R.id.header_tab_title);
        tvTabTitle.setTextColor(selectedColor);
        // 底部图标
        ivTabBottom = (ImageView)currentTab.findViewById(R.id.iv_tab_bottom);
        ivTabBottom.setVisibility(View.VISIBLE);
    }

    /**
     * 设置所有标题
     */
    public void setAllTitle(List<String> all_title) {
        this.titles.clear();
        this.titles.addAll(all_title);
        if (tabContainer == null) {
            tabContainer = (LinearLayout)getChildAt(0);
        }
        tabContainer.removeAllViews();
        // 构造Tab
        TextView tvTitle;
        // 获取每个Tab的宽度
        int item_width = screenWidth/this.titles.size();
        // item_width uses integer division. For example, 1080 px with 4 titles gives 270 px each,
        // and 7 titles give 154 px each with 2 px unused. An empty title list throws
        // ArithmeticException before this loop.
        for (int i = 0; i < this.titles.size(); i++) {
            View tabItem = activity.getLayoutInflater().inflate(R.layout.emr_header_tab_item, tabContainer, false);
            tvTitle = (TextView)tabItem.findViewById(R.id.header_tab_title);
            tvTitle.setText(titles.get(i));
            // The index is kept in the tag so each click listener can read which tab was tapped.
            tabItem.setTag(i);
            tabItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selectedIndex = (Integer) v.getTag();
                    // Only the pager is moved here, so setViewPager must have been called.
                    // currentIndex and the colours change later, when onPageSelected fires.
                    viewPager.setCurrentItem(selectedIndex, true);
                }
            });
            // Inside a LinearLayout subclass, LayoutParams resolves to LinearLayout.LayoutParams,
            // which gives the fixed width and wrap-content height.
            LayoutParams params = new LayoutParams(item_width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tabItem.setLayoutParams(params);
            tabContainer.addView(tabItem);
        }
        // 默认选中标签为第一个
        this.currentIndex = 0;
        // 刷新所有标签
        updateTabColors();
    }

    public void setAnim(boolean anim) {
        this.animEnabled = anim;
    }

    /**
     * 设置选中的标签及ViewPager当前项
     */
    public void setCurrent(final int current) {
        // When the page actually changes, onPageSelected also repaints. When it doesn't, the
        // explicit update below still applies the highlight.
        this.viewPager.setCurrentItem(current);
        currentIndex = current;
        updateTabColors();
    }

    /**
     * 设置ViewPager快速切换tab
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // This setter keeps a single listener, so calling setViewPager again replaces the previous
        // one.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = (position);
                // 刷新所有的Tab
                updateTabColors();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
