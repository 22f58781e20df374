package com.ky.medical.reference.activity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

// Refresh and load-more callbacks of the comment list; both do nothing
public final class DrugCommentsActivity$LoadingListener implements XRecyclerView.LoadingListener {
  
  @Override
  public void onRefresh() {
  }
  
  /**
   * Called at the list's end while load-more is on; nothing is requested.
   */
  @Override
  public void onLoadMore() {
  }
}
