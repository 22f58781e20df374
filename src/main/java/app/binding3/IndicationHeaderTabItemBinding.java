/*
 * Holds a tab-item view tree whose root is a RelativeLayout with two required TextViews, one for
 * the title and one below it. inflate builds the tree and passes it to bind, which checks both
 * children in order and builds the instance.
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

public final class IndicationHeaderTabItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView headerTabTitle;

  @NonNull
  public final TextView ivTabBottom;

  public IndicationHeaderTabItemBinding(@NonNull RelativeLayout rootView,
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
  public static IndicationHeaderTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicationHeaderTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indication_header_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the missing-view check always runs on a newly inflated
    // tree.
    return bind(root);
  }

  @NonNull
  public static IndicationHeaderTabItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.header_tab_title;
      TextView headerTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTabTitle == null) {
        break missingId;
      }

      id = R.id.iv_tab_bottom;
      // iv_tab_bottom is looked up and typed as a TextView. If header_tab_title is found but this
      // view is not, id stays R.id.iv_tab_bottom and the exception names it.
      TextView ivTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new IndicationHeaderTabItemBinding((RelativeLayout) rootView, headerTabTitle,
          ivTabBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
