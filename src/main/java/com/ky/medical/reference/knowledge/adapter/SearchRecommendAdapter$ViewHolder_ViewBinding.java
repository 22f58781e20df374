/*
 * Links a SearchRecommendAdapter.ViewHolder's title, department and row container fields to views
 * found in a row layout, and clears them again in unbind. unbind may run only once, since it nulls
 * the held target and a second call throws IllegalStateException.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;

import butterknife.internal.Utils;

public class SearchRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchRecommendAdapter.ViewHolder target;

  public SearchRecommendAdapter$ViewHolder_ViewBinding(SearchRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call finds the id under source and checks its class, and fails with the quoted field
    // name if the view is missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDept = null;
    target.linearLayout = null;
  }
}
