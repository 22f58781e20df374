/*
 * Binds a result header tab item made of a title text view and a bottom text view inside a
 * RelativeLayout root. inflate builds it, and bind resolves header_tab_title and then
 * iv_tab_bottom. bind either returns the binding or throws with the resource name of the first
 * missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class NewResultHeaderTabItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView headerTabTitle;

  /**
   * Typed as TextView, so the view under iv_tab_bottom in this layout must be a TextView or the
   * assignment in bind fails.
   */
  @NonNull
  public final TextView ivTabBottom;

  public NewResultHeaderTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerTabTitle, @NonNull TextView ivTabBottom) {
    this.rootView = rootView;
    this.headerTabTitle = headerTabTitle;
    this.ivTabBottom = ivTabBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewResultHeaderTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewResultHeaderTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout params apply, leaving the add to
    // the explicit branch below.
    View root = inflater.inflate(R.layout.new_result_header_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewResultHeaderTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If header_tab_title is absent, the block exits before iv_tab_bottom is looked up, so only
    // that id is reported.
    missingId: {
      id = R.id.header_tab_title;
      TextView headerTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTabTitle == null) {
        break missingId;
      }

      id = R.id.iv_tab_bottom;
      TextView ivTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBottom == null) {
        break missingId;
      }

      return new NewResultHeaderTabItemBinding((RelativeLayout) rootView, headerTabTitle,
          ivTabBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
