/*
 * Binds the single title TextView of a KnowledgeSearchResultSonAdapter.ViewHolder by id when
 * constructed and sets it back to null on unbind. A missing or wrongly typed view throws at
 * construction, and a second unbind throws because the first one cleared target.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;

import butterknife.internal.Utils;

public class KnowledgeSearchResultSonAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KnowledgeSearchResultSonAdapter.ViewHolder target;

  public KnowledgeSearchResultSonAdapter$ViewHolder_ViewBinding(
      KnowledgeSearchResultSonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgeSearchResultSonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
