/*
 * Binds a layout rooted at a RelativeLayout that holds two TextViews. inflate builds the tree from
 * R.layout.new_header_tab_item, whose name differs from the class name, and hands it to bind. bind
 * finds both text views and throws NullPointerException naming the first missing id.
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

public final class HeaderTabItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView headerTabTitle;

  /**
   * Looked up and held as a TextView, so the layout must declare a TextView under this id or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivTabBottom;

  public HeaderTabItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerTabTitle,
      @NonNull TextView ivTabBottom) {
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
  public static HeaderTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept apart from inflation so the caller decides through attachToParent; with
    // parent null and attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.new_header_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTabItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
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

      return new HeaderTabItemBinding((RelativeLayout) rootView, headerTabTitle, ivTabBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
