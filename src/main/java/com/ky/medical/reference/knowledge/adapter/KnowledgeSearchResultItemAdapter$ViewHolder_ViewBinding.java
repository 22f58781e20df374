/*
 * Binds each of the ten view fields of a KnowledgeSearchResultItemAdapter.ViewHolder to the view
 * with the matching id inside the given root, and clears them again on unbind. The constructor
 * does all the lookups at once, so a missing or wrongly typed view fails when the holder is built
 * rather than on first use. unbind may run only once, and afterwards every view field of the
 * holder is null.
 */
package com.ky.medical.reference.knowledge.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.MyHorizontalScrollTabView;

import butterknife.internal.Utils;

public class KnowledgeSearchResultItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public KnowledgeSearchResultItemAdapter.ViewHolder target;

  public KnowledgeSearchResultItemAdapter$ViewHolder_ViewBinding(
      KnowledgeSearchResultItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'linearLayout'", RelativeLayout.class);
    target.scrollTabView = Utils.findRequiredViewAsType(source, R.id.scroll_tab_view, "field 'scrollTabView'", MyHorizontalScrollTabView.class);
    target.rvSpecialList = Utils.findRequiredViewAsType(source, R.id.rv_special_list, "field 'rvSpecialList'", RecyclerView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeSearchResultItemAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the holder afterwards.
    this.target = null;

    target.tvTitle = null;
    target.tvIntro = null;
    target.tvTuijian = null;
    target.rvList = null;
    target.linearLayout = null;
    target.scrollTabView = null;
    target.rvSpecialList = null;
    target.tvSpecial = null;
    target.image = null;
    target.layoutTitle = null;
  }
}
