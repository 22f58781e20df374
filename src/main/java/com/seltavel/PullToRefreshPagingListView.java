/*
 * Pull-to-refresh list that also pages: when the last row becomes visible and more items exist, it
 * asks a listener for the next page. A loading footer is added in init and removed once
 * setHasMoreItems(false) is called. The internal scroll listener is installed on the parent class.
 * This class's setOnScrollListener only records an outside listener, which the internal one
 * forwards every event to. onLoadComplete must follow each request, because isLoading blocks
 * further requests until it is cleared.
 */
package com.seltavel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.PullToRefreshListView;

import java.util.List;

import paging.PagingView;

public class PullToRefreshPagingListView extends PullToRefreshListView implements PagingView {
	public interface OnLoadMoreListener {
		public void onLoadMore();
	}

	public LoadingView loadingFooter;
	public boolean isLoading;
	public boolean hasMoreItems;
	/**
	 * Uses PagingListView's listener type, so one load-more listener can serve both list kinds.
	 */
	public PagingListView.OnLoadMoreListener pagingableListener;
	public OnScrollListener scrollListener;

	public PullToRefreshPagingListView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshPagingListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PullToRefreshPagingListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public boolean getHasMoreItems() {
		return hasMoreItems;
	}

	private void init() {
		isLoading = false;

		loadingFooter = new LoadingView(getContext());
		addFooterView(loadingFooter);

		// Registers through the parent setter, bypassing this class's override, which only stores
		// a listener for forwarding.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// This top-of-list check, where the first row's top edge is at 0, only writes a
				// log line and changes nothing.
				if (firstVisibleItem == 0) {
					View firstVisibleItemView = getChildAt(0);
					if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
						// At the top of the screen
						Log.d("ListView", "");
					}
				}

				if (scrollListener != null) {
					scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}

				// load the next page once the end is reached and more items exist
				if (!isLoading && hasMoreItems && (firstVisibleItem + visibleItemCount == totalItemCount)) {
					// Example: 12 rows in total, first visible row 8 and 4 visible gives 8+4=12,
					// so the request fires once and then waits for onLoadComplete.
					if (pagingableListener != null) {
						isLoading = true;
						pagingableListener.onLoadMore();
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

	public boolean getIsLoading() {
		return isLoading;
	}

	/**
	 * The loaded data is not used; only the more-items flag and the loading state are updated.
	 */
	public void onLoadComplete(boolean hasMoreItems, List<? extends Object> loadedData) {
		setHasMoreItems(hasMoreItems);
		setIsLoading(false);
	}

	public void setHasMoreItems(boolean hasMoreItems) {
		this.hasMoreItems = hasMoreItems;
		if (hasMoreItems == false) {
			if (this.getFooterViewsCount() > 0)
				removeFooterView(loadingFooter);
		} else {
			// The footer is added again only when no view with the loading_view id is found, so
			// repeated true calls do not stack footers as long as the footer carries that id.
			if (findViewById(R.id.loading_view) == null) {
				addFooterView(loadingFooter);
			}
		}
	}

	public void setIsLoading(boolean isLoading) {
		this.isLoading = isLoading;
	}

	@Override
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		scrollListener = onScrollListener;
	}

	public void setPagingableListener(PagingListView.OnLoadMoreListener pagingableListener) {
		this.pagingableListener = pagingableListener;
	}
}
