/*
 * Looks up the layout_item LinearLayout and tv_title TextView of a
 * KnowledgeSearchWikiAdapter.ViewHolder in the given root when constructed, and sets both back to
 * null on unbind. Either lookup throws if the id is missing or the view's type differs, and unbind
 * throws if called twice, since the first call clears target.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;

import butterknife.internal.Utils;

public class KnowledgeSearchWikiAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KnowledgeSearchWikiAdapter.ViewHolder target;

  public KnowledgeSearchWikiAdapter$ViewHolder_ViewBinding(
      KnowledgeSearchWikiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'layoutItem'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowledgeSearchWikiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.tvTitle = null;
  }
}
