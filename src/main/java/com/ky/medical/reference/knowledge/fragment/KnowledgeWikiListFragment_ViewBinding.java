/*
 * Stores eight views from a KnowledgeWikiListFragment's layout in its fields: two expandable
 * lists, the letter panel, the classify back image and label, the fast index view, the refresh
 * layout and the scroll view. All are assigned together in the constructor and cleared together in
 * unbind. Once unbind has run, target is null, and a second call throws IllegalStateException.
 */
package com.ky.medical.reference.knowledge.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.FastIndexView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class KnowledgeWikiListFragment_ViewBinding implements Unbinder {
  public KnowledgeWikiListFragment target;

  public KnowledgeWikiListFragment_ViewBinding(KnowledgeWikiListFragment target, View source) {
    this.target = target;

    target.elvLetterList = Utils.findRequiredViewAsType(source, R.id.elv_letter, "field 'elvLetterList'", ExpandableListView.class);
    target.elvSpecialtyList = Utils.findRequiredViewAsType(source, R.id.elv_specialty, "field 'elvSpecialtyList'", ExpandableListView.class);
    target.layoutLetter = Utils.findRequiredViewAsType(source, R.id.layout_letter, "field 'layoutLetter'", LinearLayout.class);
    target.imgClassifyBack = Utils.findRequiredViewAsType(source, R.id.img_classify_back, "field 'imgClassifyBack'", ImageView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    // FastIndexView and SmartRefreshLayout are checked by class like the platform views. A layout
    // whose fastIndexView id holds another kind of view fails here, naming the field.
    target.fastIndexView = Utils.findRequiredViewAsType(source, R.id.fastIndexView, "field 'fastIndexView'", FastIndexView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.layout_sv = Utils.findRequiredViewAsType(source, R.id.layout_sv, "field 'layout_sv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    KnowledgeWikiListFragment target = this.target;
    // The same null check guards every binder class. Clearing target first means a failure while
    // nulling fields still leaves the binder marked as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvLetterList = null;
    target.elvSpecialtyList = null;
    target.layoutLetter = null;
    target.imgClassifyBack = null;
    target.tvClassify = null;
    target.fastIndexView = null;
    target.srlLayout = null;
    target.layout_sv = null;
  }
}
