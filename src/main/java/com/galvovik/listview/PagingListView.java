/*
 * Extends ListView with endless paging. init attaches a footer and installs its own scroll
 * listener through super. That listener forwards every event to the listener given to
 * setOnScrollListener. When the last row is reached, it sets isLoading and calls onLoadMore once.
 * The owner then loads the page and calls onLoadFinished, which clears isLoading so a later scroll
 * can ask again and, through setHasMoreItems, attaches or removes the footer. hasMoreItems starts
 * false, so nothing is requested until it is set true.
 */
package com.galvovik.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.dorvebex.emrandroid.R;

import java.util.List;

/**
 * A ListView that asks its LoadMoreListener for the next page once its last row scrolls into view,
 * showing a loading footer while more pages exist.
 */
public class PagingListView extends ListView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public LoadingView footerView;
    public boolean isLoading;
    public boolean hasMoreItems;
    public LoadMoreListener pagingableListener;
    public AbsListView.OnScrollListener scrollListener;

    public PagingListView(Context context) {
        super(context);
        init();
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        footerView = new LoadingView(getContext());
        addFooterView(footerView);
        // Registered through super because the override below only stores the caller's listener;
        // replacing this one would stop paging.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // totalItemCount counts the footer row, so with 8 first, 5 visible and 13 total
                // the footer is on screen and a page is requested; isLoading then blocks the many
                // later onScroll calls until onLoadFinished or setIsLoading(false).
                if (!isLoading && hasMoreItems && firstVisibleItem + visibleItemCount == totalItemCount
                        && pagingableListener != null) {
                    isLoading = true;
                    pagingableListener.onLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }
        });
    }

    public boolean getHasMoreItems() {
        return hasMoreItems;
    }

    public boolean getIsLoading() {
        return isLoading;
    }

    /**
     * Records whether more pages exist and clears isLoading, so the next time the bottom is
     * reached another page can be requested.
     */
    public void onLoadFinished(boolean hasMoreItems, List<? extends Object> results) {
        setHasMoreItems(hasMoreItems);
        setIsLoading(false);
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;
        if (hasMoreItems) {
            // Re-adds the footer only when it is not already found in the view tree, so repeated
            // true calls do not stack footers.
            if (findViewById(R.id.loading_view) == null) {
                addFooterView(footerView);
            }
        } else if (getFooterViewsCount() > 0) {
            removeFooterView(footerView);
        }
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Keeps the listener for forwarding instead of replacing the paging listener installed in
     * init.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        scrollListener = l;
    }

    public void setPagingableListener(LoadMoreListener pagingableListener) {
        this.pagingableListener = pagingableListener;
    }
}
