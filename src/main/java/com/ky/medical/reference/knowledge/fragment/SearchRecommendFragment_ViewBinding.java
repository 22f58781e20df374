/*
 * Stores the result list of a SearchRecommendFragment, found by id rv_list, in the fragment and
 * clears it again in unbind. unbind may run only once, because it nulls target and a later call
 * throws.
 */
package com.ky.medical.reference.knowledge.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;

import butterknife.internal.Utils;

public class SearchRecommendFragment_ViewBinding implements Unbinder {
  public SearchRecommendFragment target;

  public SearchRecommendFragment_ViewBinding(SearchRecommendFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchRecommendFragment target = this.target;
    // Throws IllegalStateException on a second call, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
