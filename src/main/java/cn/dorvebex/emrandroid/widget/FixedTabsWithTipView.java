/*
 * Renders a row of tabs bound to a ViewPager, where each tab can show a tip badge and the selected
 * tab may also change text size. setAllTitle rebuilds the items and selects index 0, and
 * updateTabStyles restyles them from currentIndex. A tap goes to the TabClickListener when one is
 * set, otherwise it moves the pager. The pager listener from setViewPager updates currentIndex.
 * setAllCount only toggles badge visibility on items that already exist, so it must follow
 * setAllTitle.
 */
package cn.dorvebex.emrandroid.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.util.DeviceUtils;

import cn.dorvebex.emrandroid.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定数量标签控件
 */
public class FixedTabsWithTipView extends LinearLayout {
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
    /** 所有标签的提示数 */
    private List<Integer> counts = new ArrayList<>();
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
    /** 标签文字默认颜色 */
    private int normalColor;
    /** 标签文字默认大小 */
    private float normalTextSize;
    /**标签选中后文字的颜色 */
    private int selectedColor;
    /**标签选中后文字的大小 */
    private float selectedTextSize;
    /** 设置左边间距 默认为零 */
    private int displayPaddingLeft;
    /** 设置右边间距 默认为零 */
    private int displayPaddingRight;
    /** 是否允许字体大小变化 */
    private boolean fontSizeModifyEnable = true;
    /**单击事件监听*/
    private TabClickListener tabClickCallBack;
    private TabLongClickListener tabLongClickCallBack;

    public FixedTabsWithTipView(Context context) {
        this(context, null);
    }

    public FixedTabsWithTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedTabsWithTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        // The activity is used for the window metrics below and later for the layout inflater in
        // setAllTitle.
        this.activity = DeviceUtils.getActivityFromContext(context);
        this.setOrientation(LinearLayout.HORIZONTAL);
        initView(activity);
    }

    public List<Integer> getCounts() {
        return counts;
    }

    /**
     * 初始化
     */
    private void initView(Activity act) {
        // 获取屏幕宽度
        DisplayMetrics outMetrics = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // 默认标题颜色
        normalColor = ContextCompat.getColor(getContext(), R.color.col_btn);
        // 标题激活状态下的颜色
        selectedColor = ContextCompat.getColor(getContext(), R.color.white);
        // 默认标题字体大小
        normalTextSize = getResources().getDimension(R.dimen.header_tab_text_size_n);
        // 激活状态下的字体大小
        selectedTextSize = getResources().getDimension(R.dimen.header_tab_text_size_s);

        // The first child must be a LinearLayout. The listener detaches once that container has at
        // least one child.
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
    private void updateTabStyles() {
        // Each tab is styled by comparing its index with currentIndex. A child must exist for
        // every title, so setAllTitle must have run.
        for (int i = 0; i < titles.size(); i++) {
            View tabView = tabContainer.getChildAt(i);
            // 文字
            TextView tvTitle = tabView.findViewById(R.id.header_tab_title);
            // the selected title's white shows on its layout background (a selector on this state)
            tvTitle.setSelected(i == currentIndex);
            if (i != currentIndex) {    // 如果不是当前选中的tab
                tvTitle.setTextColor(normalColor);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            } else {
                tvTitle.setTextColor(selectedColor);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            }
            // With size changes disabled, every tab ends up at selectedTextSize, so only colour
            // and selected state tell tabs apart.
            if (!fontSizeModifyEnable)
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        }
    }

    /** 设置所有标签提示 */
    public void setAllCount(List<Integer> all_count) {
        // A null or empty list is ignored and the previous counts stay. For example, [3, 0, null]
        // shows only the first badge. Only visibility is set, never the number. A list longer than
        // the child count hits a null child.
        if (all_count != null && all_count.size() > 0) {
            this.counts.clear();
            this.counts.addAll(all_count);
            if (tabContainer == null) {
                tabContainer = (LinearLayout)getChildAt(0);
            }
            for (int i = 0; i < counts.size(); i++) {
                Integer count = counts.get(i);
                View tabItem = tabContainer.getChildAt(i);
                FrameLayout layout_tip_count = tabItem.findViewById(R.id.layout_tip_count);
                if (count != null && count > 0) {
                    layout_tip_count.setVisibility(View.VISIBLE);
                } else {
                    layout_tip_count.setVisibility(View.GONE);
                }
            }
        }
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
        // Fresh items start with the badge visibility declared in the item layout. The stored
        // counts are not reapplied, so setAllCount must be called again after rebuilding.
        tabContainer.removeAllViews();

        // 构造Tab
        TextView tvTitle;
        for (int i = 0; i < this.titles.size(); i++) {
            // 单个tab
            View tabItem = activity.getLayoutInflater().inflate(R.layout.emr_header_tab_with_tip_item, tabContainer, false);
            // 标题
            tvTitle = (TextView)tabItem.findViewById(R.id.header_tab_title);
            tvTitle.setText(titles.get(i));

            tabItem.setTag(i);
            tabItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a callback is set it takes priority and the pager is not moved. In that
                    // case no ViewPager is needed for taps.
                    if (tabClickCallBack != null) {
                        tabClickCallBack.onItemClick((Integer)v.getTag());
                    } else {
                        int selectedIndex = (Integer) v.getTag();
                        viewPager.setCurrentItem(selectedIndex, true);
                    }
                }
            });
            tabContainer.addView(tabItem);
        }
        // 默认选中标签为第一个
        this.currentIndex = 0;
        // Index 0 is highlighted even if the pager currently shows another page, until the next
        // page change or setCurrent.
        updateTabStyles();
    }

    public void setAnim(boolean anim) {
        this.animEnabled = anim;
    }

    /**
     * 设置选中的标签及ViewPager当前项
     */
    public void setCurrent(final int current) {
        // Without smooth scrolling, the pager fires onPageSelected only if the page changes. The
        // explicit update covers the unchanged case.
        this.viewPager.setCurrentItem(current);
        currentIndex = current;
        updateTabStyles();
    }

    /** 设置左侧间距 默认为 0 */
    public void setDisplay_padding_left(int display_padding_left) {
        this.displayPaddingLeft = display_padding_left;
        // Each call subtracts again. For example, 1080 with two calls of 20 gives 1040.
        this.screenWidth -= displayPaddingLeft;
    }

    /** 设置右侧间距 默认为 0 */
    public void setDisplay_padding_right(int display_padding_right) {
        this.displayPaddingRight = display_padding_right;
        this.screenWidth -= displayPaddingRight;
    }

    public void setFontSizeModifyEnable(boolean sizeModifyEnable) {
        // This takes effect on the next updateTabStyles, run by setAllTitle, setCurrent or a page
        // change.
        this.fontSizeModifyEnable = sizeModifyEnable;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedColor = selectedTextColor;
    }

    public void setTabClickCallBack(TabClickListener tabClickCallBack) {
        this.tabClickCallBack = tabClickCallBack;
    }

    public void setTabLongClickCallBack(TabLongClickListener tabLongClickCallBack) {
        this.tabLongClickCallBack = tabLongClickCallBack;
    }

    /**
     * 设置ViewPager快速切换tab
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // This single-listener setter replaces any page listener set earlier on the same pager.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = (position);
                // 刷新所有的Tab
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /** 自定义回调接口 */
    public interface TabClickListener {
        /**
         * item_index is the tapped tab's position, read from its tag.
         */
        void onItemClick(int item_index);
    }

    public interface TabLongClickListener {
        void onItemLongClick(int item_index);
    }
}
