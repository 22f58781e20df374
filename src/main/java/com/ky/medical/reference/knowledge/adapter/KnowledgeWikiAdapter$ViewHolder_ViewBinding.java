/*
 * Links a KnowledgeWikiAdapter.ViewHolder's four view fields to views in a row layout, and later
 * clears them. The constructor does every lookup at once. unbind may run only once, because it
 * drops the held target and a second call finds it null.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.dorvebex.emrandroid.R;

import butterknife.internal.Utils;

public class KnowledgeWikiAdapter$ViewHolder_ViewBinding implements Unbinder {
  public KnowledgeWikiAdapter.ViewHolder target;

  public KnowledgeWikiAdapter$ViewHolder_ViewBinding(KnowledgeWikiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // field name appears in the error raised when the view is missing or of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, com.ky.medical.reference.R.id.image, "field 'image'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, com.ky.medical.reference.R.id.layout, "field 'layout'", LinearLayout.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, com.ky.medical.reference.R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeWikiAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.image = null;
    target.layout = null;
    target.layoutBg = null;
  }
}
