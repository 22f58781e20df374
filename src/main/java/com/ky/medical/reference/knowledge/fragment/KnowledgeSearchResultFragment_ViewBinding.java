/*
 * Stores the empty-state container and the result list of a KnowledgeSearchResultFragment from its
 * layout into the fragment's fields, and nulls both in unbind. Calling unbind a second time throws
 * IllegalStateException, since the stored target is cleared on the first call.
 */
package com.ky.medical.reference.knowledge.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;

import butterknife.internal.Utils;

public class KnowledgeSearchResultFragment_ViewBinding implements Unbinder {
  public KnowledgeSearchResultFragment target;

  public KnowledgeSearchResultFragment_ViewBinding(KnowledgeSearchResultFragment target,
      View source) {
    this.target = target;

    // Both lookups must succeed, or the constructor throws before the fragment gets any field.
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KnowledgeSearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.rvList = null;
  }
}
