/*
 * Fills a result group row's ViewHolder with its tvKeshi label, nested RecyclerView and root
 * RelativeLayout, looked up from the item view by id and type, and nulls all three on unbind.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;

import butterknife.internal.Utils;

public class KnowledgeSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KnowledgeSearchResultAdapter.ViewHolder target;

  public KnowledgeSearchResultAdapter$ViewHolder_ViewBinding(
      KnowledgeSearchResultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The view under R.id.layout goes into a field named linearLayout; the field's declared type,
    // RelativeLayout, is what the lookup checks against.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'linearLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeSearchResultAdapter.ViewHolder target = this.target;
    // The holder can be unbound only once: target is read into a local, checked and cleared before
    // the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeshi = null;
    target.rvList = null;
    target.linearLayout = null;
  }
}
