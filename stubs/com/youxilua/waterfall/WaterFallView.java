// Small replacement of the waterfall library's WaterFallView: a ScrollView over vertical columns, with the per-column bookkeeping the caller fills in and top/bottom scroll callbacks.
package com.youxilua.waterfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.youxilua.waterfall.item.FlowView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaterFallView extends ScrollView {

    public interface OnScrollListener {
        void onBottom();

        void onTop();

        void onScroll();

        void onAutoScroll(int l, int t, int oldl, int oldt);
    }

    /** Items added so far (the caller counts them). */
    public int loaded_count;
    /** Per column: total height, items placed, last item index. */
    public int[] column_height, lineIndex, bottomIndex;
    /** Per column: item number to the column height after it. */
    public HashMap<Integer, Integer>[] pin_mark;
    public HashMap<Integer, String> pins = new HashMap<>();
    public HashMap<Integer, FlowView> iviews = new HashMap<>();
    public List<LinearLayout> waterfall_items = new ArrayList<>();
    private OnScrollListener onScrollListener;

    public WaterFallView(Context context) {
        super(context);
    }

    public WaterFallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaterFallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /** Builds one vertical column per option column inside the option's container and clears the bookkeeping. */
    @SuppressWarnings("unchecked")
    public void commitWaterFall(WaterFallOption option, View scrollView) {
        int n = option.columnCount;
        column_height = new int[n];
        lineIndex = new int[n];
        bottomIndex = new int[n];
        pin_mark = new HashMap[n];
        pins.clear();
        iviews.clear();
        waterfall_items.clear();
        for (int i = 0; i < n; i++) {
            pin_mark[i] = new HashMap<>();
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(2, 2, 2, 2);
            option.container.addView(column, new LinearLayout.LayoutParams(option.itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
            waterfall_items.add(column);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) return;
        onScrollListener.onAutoScroll(l, t, oldl, oldt);
        View content = getChildAt(0);
        if (content != null && t + getHeight() >= content.getMeasuredHeight()) {
            onScrollListener.onBottom();
        } else if (t <= 0) {
            onScrollListener.onTop();
        } else {
            onScrollListener.onScroll();
        }
    }
}
