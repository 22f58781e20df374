/*
 * Builds a horizontally scrolling row of tab titles and keeps it in step with a ViewPager.
 * setAllTitle inflates one tab per title into the LinearLayout that must be this scroll view's
 * first child. A tab click moves the pager and notifies the OnItemClick callback. When the pager
 * reports a selected page, the row restyles its tabs and scrolls so the selected tab sits near the
 * middle of the display width. Centering treats every tab as having the first tab's measured width
 * and uses the scroll edges recorded in onScrollChanged.
 */
package com.ky.medical.reference.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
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

public class MyHorizontalScrollTabView extends HorizontalScrollView {

    /**
     * Screen width in pixels from the Activity's display metrics, reduced by setRightWidth; half
     * of it is the target centre for the selected tab.
     */
    private int displayWidth;
    private Activity mContext;
    private List<String> titleList = new ArrayList<>();
    private LinearLayout horizontalLayout;
    /**
     * Index of the tab drawn as selected; set by setCurrent, setAllTitle and page selection, and
     * read by the private setTabStyle.
     */
    private int currentIndex;
    /**
     * Current horizontal scroll offset; right holds that offset plus the view width, both updated
     * on every scroll.
     */
    private int left;
    private int right;
    private ViewPager viewPager;
    private OnItemClick mClick;
    /**
     * Width of the first tab, cached by the layout listener and used as every tab's width when
     * centering; zero until a tab has been laid out.
     */
    private int width;
    private boolean isAnim;
    private int scrollViewWidth;
    private int width_right;
    /**
     * When false, the selected tab differs from the others only by text colour.
     */
    private boolean mShowBottomLine;
    private int unSelTextSize = 16;
    private int selTextSize = 16;

    public MyHorizontalScrollTabView(Context context) {
        super(context);
        // Both constructors cast the context to Activity, which is needed for display metrics and
        // the layout inflater; any other context throws ClassCastException.
        mContext = (Activity) context;
        initView(mContext);
    }

    public MyHorizontalScrollTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = (Activity) context;
        initView(mContext);
    }

    public void setUnSelTextSize(int unSelTextSize) {
        this.unSelTextSize = unSelTextSize;
    }

    public void setSelTextSize(int selTextSize) {
        this.selTextSize = selTextSize;
    }

    private void initView(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        displayWidth = metrics.widthPixels;

        // Waits for the first layout in which the tab row has children, caches the tab and scroll
        // view widths, then removes itself so later layouts keep those values.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first child is taken to be the tab row LinearLayout; setAllTitle fills it.
                if (horizontalLayout == null) {
                    horizontalLayout = (LinearLayout) getChildAt(0);
                }
                if (horizontalLayout.getChildCount() > 0) {
                    width = horizontalLayout.getChildAt(0).getWidth();
                    scrollViewWidth = getWidth();
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }


    public interface OnItemClick {
        void itemClick(int pos);
    }

    /**
     * Resets every non-selected tab to the unselected colour, normal weight, hidden underline and
     * unSelTextSize, then styles the tab at currentIndex. currentIndex must be below the tab
     * count, or getChildAt returns null and findViewById throws.
     */
    private void setTabStyle() {
        int unselColor = mContext.getResources().getColor(R.color.colorAAA);
        int selColor = mContext.getResources().getColor(R.color.color222);
        for (int i = 0; i < titleList.size(); i++) {
            if (i != currentIndex) {
                View child = horizontalLayout.getChildAt(i);
                TextView titleTv = child.findViewById(R.id.tv_title);
                TextView iv_tab_bottom = child.findViewById(R.id.iv_tab_bottom);
                titleTv.setTextColor(unselColor);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                iv_tab_bottom.setVisibility(View.INVISIBLE);
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelTextSize);
            }
        }
        View child = horizontalLayout.getChildAt(currentIndex);
        TextView titleTv = child.findViewById(R.id.tv_title);
        TextView iv_tab_bottom = child.findViewById(R.id.iv_tab_bottom);
        titleTv.setTextColor(selColor);
        // Only with the bottom line enabled does the selected tab get a visible underline, bold
        // type and selTextSize.
        if (mShowBottomLine) {
            iv_tab_bottom.setVisibility(View.VISIBLE);
            titleTv.setTextColor(getResources().getColor(R.color.color222));
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selTextSize);
        } else {
            iv_tab_bottom.setVisibility(View.INVISIBLE);
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelTextSize);
        }
    }


    /**
     * Returns null before the tab row is found, and also for positions outside the row.
     */
    public View getChildViewAt(int position) {
        if (horizontalLayout == null) {
            return null;
        }
        return horizontalLayout.getChildAt(position);
    }

    public boolean isAnim() {
        return isAnim;
    }

    public void setAnim(boolean anim) {
        isAnim = anim;
    }

    /**
     * Requires setViewPager first, since viewPager is used without a null check. Changing the
     * pager item can also run onPageSelected, which restyles and scrolls.
     */
    public void setCurrent(int i) {
        viewPager.setCurrentItem(i);
        currentIndex = i;
        setTabStyle();
    }


    /**
     * Shortcut that selects the first tab.
     */
    public void setAllTitle(List<String> titleList, int titleMarginTop, int dotMarginRight) {
        setAllTitle(titleList, 0, titleMarginTop, dotMarginRight);
    }

    /**
     * @param titleList:        列表
     * @param currentText:      默认显示的文字位置
     * @param titleMarginTop：标题距离顶部距离单位dp
     * @param dotMarginRight：布局右边距,单位dp
     */
    public void setAllTitle(List<String> titleList, int currentText, int titleMarginTop, int dotMarginRight) {
        // The caller's list is copied rather than kept, so later changes to it don't alter the
        // tabs.
        this.titleList.clear();
        this.titleList.addAll(titleList);
        if (horizontalLayout == null) {
            horizontalLayout = (LinearLayout) getChildAt(0);
        }
        // Clearing the row first makes repeated calls replace the tabs instead of appending to
        // them.
        horizontalLayout.removeAllViews();
        for (int i = 0; i < this.titleList.size(); i++) {
            LayoutInflater inflate = mContext.getLayoutInflater();
            // Inflated with this as parent only to resolve layout params, without attaching; the
            // params are replaced before the view is added.
            View view = inflate.inflate(R.layout.navigation_bar_tab_item, this, false);
            TextView titleTv = view.findViewById(R.id.tv_title);
            TextView iv_tab_bottom = view.findViewById(R.id.iv_tab_bottom);
            LinearLayout layout = view.findViewById(R.id.layout);
            titleTv.setText(this.titleList.get(i));

            int titleMarginTopPx = DensityUtil.dpToPx(titleMarginTop);
            // The tab item layout must place the underline view inside a LinearLayout and the
            // layout view inside a RelativeLayout, or these casts throw.
            LinearLayout.LayoutParams iv_tab_bottomLayoutParams = (LinearLayout.LayoutParams) iv_tab_bottom.getLayoutParams();
            iv_tab_bottomLayoutParams.topMargin = titleMarginTopPx;
            iv_tab_bottom.setLayoutParams(iv_tab_bottomLayoutParams);

            int dotMarginRightPx = DensityUtil.dpToPx(dotMarginRight);
            RelativeLayout.LayoutParams layoutLayoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            layoutLayoutParams.rightMargin = dotMarginRightPx;
            layout.setLayoutParams(layoutLayoutParams);

            // The tag carries the tab index, so the click listener reads the position from the
            // clicked view.
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    if (viewPager != null) {
                        // When setViewPager was used, moving the pager triggers onPageSelected,
                        // which restyles and centres the tab; without a pager only the callback
                        // runs.
                        viewPager.setCurrentItem(index, true);
                    }
                    if (mClick != null) {
                        mClick.itemClick(index);
                    }
                }
            });
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            horizontalLayout.addView(view);
        }
        // Zero and negative positions both select the first tab; positions past the end are not
        // clamped.
        if (currentText > 0) {
            currentIndex = currentText;
        } else {
            currentIndex = 0;
        }
        setTabStyle();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // right is the scroll offset of the visible right edge.
        left = l;
        right = left + scrollViewWidth;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Replaces any listener previously set on the pager with setOnPageChangeListener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab centre minus the scroll offset gives its x within the visible area; e.g.
                // width 200, position 3 and left 100 give 600 + 100 - 100 = 600.
                int leftCenterX = position * width + width / 2 - left;
                int rightCenterX = right - ((position * width) + width / 2);
                Log.e("tag", "rightCenterX = " + rightCenterX);
                // With displayWidth 1080 the centre is 540, so the scroll below moves 600 - 540 =
                // 60 pixels right; HorizontalScrollView stops scrolling at either end.
                int center = displayWidth / 2;
                Log.e("tag", "center = " + center);

                // Restyles the tabs first; the scroll below then moves the selected tab's centre
                // onto the target centre.
                currentIndex = position;
                setTabStyle();
                // 将选中的标签滚动到屏幕中心
                scrollBy(leftCenterX - center, 0);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setOnItemClick(OnItemClick click) {
        this.mClick = click;
    }

    /**
     * Reserves width at the right of the screen. Each call with a positive value subtracts it from
     * displayWidth again, which moves the centering target left.
     */
    public void setRightWidth(int width_right) {
        this.width_right = width_right;
        if (width_right > 0) {
            displayWidth = displayWidth - width_right;
        }

    }

    /**
     * Only affects tabs styled after this call, so call it before setAllTitle to change the
     * initial look.
     */
    public void showBottomLine(boolean showBottom) {
        mShowBottomLine = showBottom;
    }

    //点击tab的样式
    public void setTabStyle(int i) {
        // Same styling as the private version but for index i. It leaves currentIndex unchanged,
        // so a later page selection or setCurrent restyles from currentIndex.
        int unselColor = mContext.getResources().getColor(R.color.colorAAA);
        int selColor = mContext.getResources().getColor(R.color.color222);
        for (int j = 0; j < titleList.size(); j++) {
            if (j != i) {
                View child = horizontalLayout.getChildAt(j);
                TextView titleTv = child.findViewById(R.id.tv_title);
                TextView iv_tab_bottom = child.findViewById(R.id.iv_tab_bottom);
                titleTv.setTextColor(unselColor);
                titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                iv_tab_bottom.setVisibility(View.INVISIBLE);
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelTextSize);
            }
        }
        View child = horizontalLayout.getChildAt(i);
        TextView titleTv = child.findViewById(R.id.tv_title);
        TextView iv_tab_bottom = child.findViewById(R.id.iv_tab_bottom);
        titleTv.setTextColor(selColor);
        if (mShowBottomLine) {
            iv_tab_bottom.setVisibility(View.VISIBLE);
            titleTv.setTextColor(getResources().getColor(R.color.color222));
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selTextSize);
        } else {
            iv_tab_bottom.setVisibility(View.INVISIBLE);
            titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelTextSize);
        }
    }
}
