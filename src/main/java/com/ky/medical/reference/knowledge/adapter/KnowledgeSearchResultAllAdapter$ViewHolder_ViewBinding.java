/*
 * Looks up the seven views of a wiki result row by id and type and stores them in the ViewHolder's
 * fields: the title, intro and recommendation texts, a special marker, the nested grid, the root
 * RelativeLayout and the tab strip. unbind nulls the same seven fields.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;
import com.ky.medical.reference.knowledge.widget.MyHorizontalScrollTabView;

import butterknife.internal.Utils;

public class KnowledgeSearchResultAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KnowledgeSearchResultAllAdapter.ViewHolder target;

  public KnowledgeSearchResultAllAdapter$ViewHolder_ViewBinding(
      KnowledgeSearchResultAllAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'linearLayout'", RelativeLayout.class);
    // The view under R.id.scrollTabView must be a MyHorizontalScrollTabView, or the lookup fails.
    target.scrollTabView = Utils.findRequiredViewAsType(source, R.id.scrollTabView, "field 'scrollTabView'", MyHorizontalScrollTabView.class);
  }

  @Override
  public void unbind() {
    KnowledgeSearchResultAllAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: target is cleared before its fields are reset, so a repeat call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvIntro = null;
    target.tvTuijian = null;
    target.tvSpecial = null;
    target.rvList = null;
    target.linearLayout = null;
    target.scrollTabView = null;
  }
}
