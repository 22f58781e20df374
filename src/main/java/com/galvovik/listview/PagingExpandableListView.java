/*
 * Adds a loading footer to an expandable list and asks a listener for the next page once the user
 * scrolls to the end. The view installs its own scroll listener on the superclass and forwards
 * every event to the listener given through setOnScrollListener, so callers keep their own scroll
 * handling. The isLoading flag stops repeated requests: it is set when onLoadMore fires and stays
 * set until onLoadFinished or setIsLoading(false) is called. setHasMoreItems adds or removes the
 * footer to match whether more pages exist.
 */
package com.galvovik.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import cn.dorvebex.emrandroid.R;

import java.util.List;

public class PagingExpandableListView extends ExpandableListView {

    public LoadingView footerView;
    public boolean hasMoreItems;
    public boolean isLoading;
    public OnScrollListener scrollListener;
    public LoadMoreListener pagingableListener;

    public PagingExpandableListView(Context context) {
        super(context);
        initView();
    }

    public PagingExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PagingExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Called by every constructor. It adds the footer before any adapter is set and registers on
     * the superclass, because the overridden setOnScrollListener below only stores the caller's
     * listener.
     */
    public final void initView() {

        isLoading = false;

        footerView = new LoadingView(getContext());
        addFooterView(footerView);

        super.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (!isLoading) {
                    // The end is reached when the visible rows reach the total, which counts the
                    // footer. For example, first 10 plus visible 5 equals total 15, which triggers
                    // a load. hasMoreItems starts false, so nothing loads until
                    // setHasMoreItems(true) is called.
                    if (hasMoreItems && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                        if (pagingableListener != null) {
                            // The flag is set only when a listener exists, so without one no page
                            // is ever marked as pending.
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
     * Only the two flags change; results is not read. Clearing isLoading lets the next scroll to
     * the end request another page.
     */
    public void onLoadFinished(boolean hasMoreItems, List<? extends Object> results) {
        setHasMoreItems(hasMoreItems);
        setIsLoading(false);
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;

        if (hasMoreItems) {
            // The lookup by id keeps the footer from being added twice, while the removal branch
            // below only checks that some footer is present.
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
     * Storing the listener instead of replacing the internal one keeps paging working after
     * callers register their own.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void setPagingableListener(LoadMoreListener pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

}
