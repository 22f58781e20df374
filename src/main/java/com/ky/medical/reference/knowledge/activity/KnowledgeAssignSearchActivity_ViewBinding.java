/*
 * Copies the search activity's content EditText and fragment FrameLayout out of the given root
 * view into the activity's fields, and clears those fields again on unbind.
 */
package com.ky.medical.reference.knowledge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.ky.medical.reference.R;

import butterknife.internal.Utils;

public class KnowledgeAssignSearchActivity_ViewBinding implements Unbinder {
  public KnowledgeAssignSearchActivity target;

  public KnowledgeAssignSearchActivity_ViewBinding(KnowledgeAssignSearchActivity target,
      View source) {
    this.target = target;

    // A lookup fails with an error naming the quoted field if no view has the id or the view is
    // not of the given class.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.layoutFragment = Utils.findRequiredViewAsType(source, R.id.layout_fragment, "field 'layoutFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeAssignSearchActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.layoutFragment = null;
  }
}
