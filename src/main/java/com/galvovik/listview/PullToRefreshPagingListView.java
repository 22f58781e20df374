/*
 * Gives the pull-to-refresh list the same end-of-list paging as the expandable variant: a loading
 * footer plus an internal scroll listener that calls onLoadMore when the last row comes into view.
 * Scroll events are first forwarded to the listener passed to setOnScrollListener, then checked
 * for paging. A request is allowed only while hasMoreItems is true and isLoading is false, and
 * onLoadMore runs only when a paging listener is set. The caller must report the end of each load
 * through onLoadFinished, which clears isLoading and shows or hides the footer.
 */
package com.galvovik.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

import cn.dorvebex.emrandroid.R;
import cn.dorvebex.emrandroid.widget.PullToRefreshListView;

import java.util.List;

public class PullToRefreshPagingListView extends PullToRefreshListView {

    public boolean hasMoreItems;
    public boolean isLoading;
    public LoadingView footerView;
    public AbsListView.OnScrollListener scrollListener;
    public PagingListView.LoadMoreListener pagingableListener;

    public PullToRefreshPagingListView(Context context) {
        super(context);
        initView();
    }

    public PullToRefreshPagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PullToRefreshPagingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Runs from each constructor. The superclass receives the internal listener directly, since
     * setOnScrollListener here is overridden to store the caller's listener instead.
     */
    public final void initView() {

        isLoading = false;

        footerView = new LoadingView(getContext());
        addFooterView(footerView);

        super.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (!isLoading) {
                    // The load fires when the position after the last visible row equals
                    // totalItemCount, footer included. For example, 20 + 8 == 28 fires, while 19 +
                    // 8 == 28 does not.
                    if (hasMoreItems && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                        if (pagingableListener != null) {
                            // The flag is raised before calling out, so further scroll events
                            // during the load cannot start a second request.
                            isLoading = true;
                            pagingableListener.onLoadMore();
                        }
                    }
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
     * results is ignored; the list only updates its flags and footer. Passing false removes the
     * footer and stops further paging.
     */
    public void onLoadFinished(boolean hasMoreItems, List<? extends Object> results) {
        setHasMoreItems(hasMoreItems);
        setIsLoading(false);
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;

        if (hasMoreItems) {
            // The footer is added back only when no view with the loading id is found, which
            // avoids a duplicate footer after repeated calls with true.
            if (findViewById(R.id.loading_view) == null) {
                addFooterView(footerView);
            }
        } else {
            if (getFooterViewsCount() > 0){
                removeFooterView(footerView);
            }
        }
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * The internal listener stays registered; the caller's listener is kept here and is called
     * from inside it.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        scrollListener = l;
    }

    public void setPagingableListener(PagingListView.LoadMoreListener pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

}
