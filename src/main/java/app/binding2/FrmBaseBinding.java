/*
 * Binds the frm_base layout: a LinearLayout root with a FrameLayout found by the baseContent id.
 * inflate creates the tree and passes its root to bind. bind performs the single lookup, then
 * returns the binding or throws a NullPointerException naming baseContent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quick.com.core.R;

public final class FrmBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseContent;

  /**
   * Same instance as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final LinearLayout container;

  public FrmBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout baseContent,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.baseContent = baseContent;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent; the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.frm_base, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The only lookup. Unlike the floating-player bindings, the root is cast to LinearLayout
      // after this search, so a missing baseContent is reported before the root's type is checked.
      id = R.id.baseContent;
      FrameLayout baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      return new FrmBaseBinding((LinearLayout) rootView, baseContent, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id in the message is always R.id.baseContent, since it is the only value id can take
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
