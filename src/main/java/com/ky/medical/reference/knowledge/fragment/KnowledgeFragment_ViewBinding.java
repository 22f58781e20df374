/*
 * Connects a KnowledgeFragment's search bar, title list, content text, button container and button
 * image to views in its layout. The constructor assigns all five fields at once, and unbind sets
 * them back to null. After unbind the fragment must not touch those fields, and unbind itself may
 * not be called twice.
 */
package com.ky.medical.reference.knowledge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;

import butterknife.internal.Utils;

public class KnowledgeFragment_ViewBinding implements Unbinder {
  public KnowledgeFragment target;

  public KnowledgeFragment_ViewBinding(KnowledgeFragment target, View source) {
    this.target = target;

    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.rvTitleList = Utils.findRequiredViewAsType(source, R.id.rv_title_list, "field 'rvTitleList'", RecyclerView.class);
    // The view with id et_content is held in tvContent as a TextView. Any TextView subclass passes
    // the type check.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'tvContent'", TextView.class);
    target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field 'layoutButton'", LinearLayout.class);
    target.imgButton = Utils.findRequiredViewAsType(source, R.id.img_button, "field 'imgButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    KnowledgeFragment target = this.target;
    // target doubles as the "already unbound" flag, so a repeat call throws IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSearch = null;
    target.rvTitleList = null;
    target.tvContent = null;
    target.layoutButton = null;
    target.imgButton = null;
  }
}
