/*
 * A RecyclerView layout that puts items on pages of rows × columns cells, filled left to right and
 * then top to bottom. Each page is as wide as the content area, and pages lie side by side.
 * offsetX holds the horizontal scroll; onLayoutChildren and scrollHorizontallyBy clamp it to
 * 0..maxOffset and call fill. fill scraps all views, lays out only visible cells of the current
 * and next page, then recycles the leftover scrap.
 */
package com.ky.medical.reference.home.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in horizontal pages of rows x columns cells, filled row by row; one page is as wide
 * as the list. Only the pages on screen hold views.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    public final int rows;
    public final int columns;
    /**
     * Items per page; 2 rows × 4 columns give 8.
     */
    public final int onePageSize;
    /**
     * Scroll in pixels from the left edge of page 0.
     */
    public int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    public int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getPageCount() {
        // Ceiling division: 17 items at 8 per page give (17 + 7) / 8 = 3 pages.
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views are recycled and the scroll goes back to the start.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        offsetX = Math.max(0, Math.min(offsetX, maxOffset()));
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns only the distance used, so at either end RecyclerView sees less than dx and
        // stops the fling.
        int target = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    private int maxOffset() {
        // Start of the last page: 3 pages 1000 px wide give 2000.
        return Math.max(0, (getPageCount() - 1) * getPageWidth());
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        int itemWidth = pageWidth / columns;
        // The page under the left edge: offset 1500 and width 1000 give page 1. Pages 1 and 2 are
        // then tried, since the screen spans at most two pages.
        int first = pageWidth <= 0 ? 0 : offsetX / pageWidth;
        int last = Math.min(getItemCount(), (first + 2) * onePageSize);
        for (int i = first * onePageSize; i < last; i++) {
            // Item 13 with 2 × 4 cells lands on page 1, row (13 % 8) / 4 = 1, column 13 % 4 = 1.
            int page = i / onePageSize;
            int row = (i % onePageSize) / columns;
            int column = i % columns;
            int left = getPaddingLeft() + page * pageWidth + column * itemWidth - offsetX;
            // Cells entirely off screen get no view.
            if (left >= getWidth() || left + itemWidth <= 0) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Using pageWidth − itemWidth leaves exactly itemWidth for the child. Its own measured
            // height sets the row height, so rows line up only if items share one height.
            measureChildWithMargins(child, pageWidth - itemWidth, 0);
            int height = getDecoratedMeasuredHeight(child);
            int top = getPaddingTop() + row * height;
            layoutDecoratedWithMargins(child, left, top, left + itemWidth, top + height);
        }
        // Copied because removing views changes the scrap list while it is walked.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }
}
