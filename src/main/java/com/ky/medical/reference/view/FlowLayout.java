/*
 * Measures and places children row by row with 8dp gaps. Rows either wrap by width or, when
 * equallyCount is positive, hold exactly that many children of equal width. onMeasure and onLayout
 * repeat the same row-breaking walk, so a change to one must be matched in the other. Measuring
 * also sets hasMore (more than FOLD_LINES rows) and, while folded, cuts the height to the first
 * FOLD_LINES rows; toggleFold flips the state, notifies the listener and remeasures.
 */
package com.ky.medical.reference.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, wrapping to a new row when one is full. With an equal count set,
 * every row holds that many children of equal width. Folded, only the first rows are shown; the
 * listener is told whether there are hidden rows and whether the layout is folded.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Number of rows kept visible while the layout is folded.
     */
    public static final int FOLD_LINES = 2;

    public interface OnFoldChangedListener {
        void onFoldChanged(boolean isMore, boolean isDown);

        void onMoreStateChanged(boolean showMore, boolean isDown);
    }

    private int equallyCount;
    /**
     * Starts folded, so a layout with more than two rows first shows only two.
     */
    private boolean folded = true;
    /**
     * Result of the last measure pass. toggleFold reports this cached value, so it is only current
     * after a measure.
     */
    private boolean hasMore;
    private final int spacing;
    private OnFoldChangedListener foldListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp in pixels, used both between children in a row and between rows.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setEquallyCount(int count) {
        this.equallyCount = count;
        requestLayout();
    }

    public void setOnFoldChangedListener(OnFoldChangedListener listener) {
        this.foldListener = listener;
    }

    public boolean isFolded() {
        return folded;
    }

    public void toggleFold() {
        folded = !folded;
        if (foldListener != null) {
            foldListener.onFoldChanged(hasMore, folded);
            foldListener.onMoreStateChanged(hasMore, folded);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = equallyCount > 0
                ? MeasureSpec.makeMeasureSpec((inner - spacing * (equallyCount - 1)) / equallyCount, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(inner, MeasureSpec.AT_MOST);
        int x = 0, rowHeight = 0, height = 0, rows = 0, inRow = 0;
        int shownHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int cw = child.getMeasuredWidth();
            // Width mode breaks only when the row already has a child and the new one would
            // overflow, so a child wider than the row goes on its own row without an empty row
            // before it.
            boolean wrap = equallyCount > 0 ? inRow == equallyCount : x > 0 && x + cw > inner;
            // The first visible child always opens row 1; each later row adds the previous row's
            // height plus one gap to height.
            if (rows == 0 || wrap) {
                if (rows > 0) {
                    height += rowHeight + spacing;
                }
                rows++;
                x = 0;
                inRow = 0;
                rowHeight = 0;
            }
            x += cw + spacing;
            inRow++;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // shownHeight is only updated within the first two rows, so it ends at the bottom of
            // row 2.
            if (rows <= FOLD_LINES) {
                shownHeight = height + rowHeight;
            }
        }
        height += rowHeight;
        boolean more = rows > FOLD_LINES;
        // The listener is told only when hasMore actually changes, and through post, so the
        // callback runs after this measure pass rather than inside it.
        if (more != hasMore) {
            hasMore = more;
            if (foldListener != null) {
                post(() -> foldListener.onMoreStateChanged(hasMore, folded));
            }
        }
        // When folded with extra rows, shownHeight is used. For example, with 40 px rows and 8 px
        // gaps, three rows measure 136 px, and folded they measure 88 px.
        int h = (folded && more ? shownHeight : height) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        // Starts at the padding corner. Unlike in onMeasure, x includes the left padding here,
        // which is why the wrap test subtracts it.
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0, rows = 0, inRow = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            boolean wrap = equallyCount > 0 ? inRow == equallyCount : x > getPaddingLeft() && x - getPaddingLeft() + cw > inner;
            if (rows == 0 || wrap) {
                if (rows > 0) {
                    y += rowHeight + spacing;
                }
                rows++;
                x = getPaddingLeft();
                inRow = 0;
                rowHeight = 0;
            }
            // Children past the fold get a zero-size frame at the corner, so they stay attached
            // but take no space.
            if (folded && rows > FOLD_LINES) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + cw, y + child.getMeasuredHeight());
            x += cw + spacing;
            inRow++;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
