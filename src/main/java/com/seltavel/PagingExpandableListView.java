/*
 * Expandable list that asks a listener for the next page when the user scrolls to its last row,
 * and shows a loading footer while more pages exist. Every constructor runs init, which adds the
 * footer and installs an internal scroll listener. setOnScrollListener is overridden only to store
 * the caller's listener, so the internal one stays in place and forwards each event to it. After
 * each load request the caller must call onLoadComplete to allow the next one.
 */
package com.seltavel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.ky.medical.reference.R;

import java.util.List;

public class PagingExpandableListView extends ExpandableListView {
	public interface OnLoadMoreListener {
		public void onLoadMore();
	}

	public LoadingView loadingFooter;
	public boolean isLoading;
	/**
	 * Starts false, so no page is requested until setHasMoreItems(true) or onLoadComplete(true,
	 * ...) runs.
	 */
	public boolean hasMoreItems;
	public OnLoadMoreListener pagingableListener;
	public OnScrollListener scrollListener;

	public PagingExpandableListView(Context context) {
		super(context);
		init();
	}

	public PagingExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PagingExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public boolean getHasMoreItems() {
		return hasMoreItems;
	}

	public final void init() {
		isLoading = false;
		
		loadingFooter = new LoadingView(getContext());
		addFooterView(loadingFooter);

		// Calls the parent setter directly, because this class's override would only store the
		// listener.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (scrollListener != null) {
					scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}

				// load the next page once the end is reached and more items exist
				if (!isLoading && hasMoreItems && (firstVisibleItem + visibleItemCount == totalItemCount)) {

					// Example: with 30 rows in total, a first visible row of 25 and 5 rows
					// visible, 25+5=30 fires the request. isLoading then blocks repeat requests
					// until the load completes.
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
	 * loadedData is not read; only the flag and the loading state change.
	 */
	public void onLoadComplete(boolean hasMoreItems, List<? extends Object> loadedData) {
		setHasMoreItems(hasMoreItems);
		setIsLoading(false);
	}

	public void setHasMoreItems(boolean hasMoreItems) {
		this.hasMoreItems = hasMoreItems;
		if (hasMoreItems == false) {
			if(this.getFooterViewsCount()>0)
			removeFooterView(loadingFooter);
		} else {
			// Adds the footer back only when no view with the loading_view id is found in the
			// list, which stops repeated true calls from stacking footers, provided the footer
			// carries that id.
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

	public void setPagingableListener(OnLoadMoreListener pagingableListener) {
		this.pagingableListener = pagingableListener;
	}
}
