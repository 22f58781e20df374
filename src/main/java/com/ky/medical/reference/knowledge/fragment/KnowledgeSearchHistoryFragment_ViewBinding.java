/*
 * Finds the list view with id rv_assign_list and stores it in a KnowledgeSearchHistoryFragment,
 * then clears it again in unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.ky.medical.reference.knowledge.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;

import butterknife.internal.Utils;

public class KnowledgeSearchHistoryFragment_ViewBinding implements Unbinder {
  public KnowledgeSearchHistoryFragment target;

  public KnowledgeSearchHistoryFragment_ViewBinding(KnowledgeSearchHistoryFragment target, View source) {
    this.target = target;

    // Fails at once, naming rvAssignList, if the layout has no such RecyclerView.
    target.rvAssignList = Utils.findRequiredViewAsType(source, R.id.rv_assign_list, "field 'rvAssignList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KnowledgeSearchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAssignList = null;
  }
}
