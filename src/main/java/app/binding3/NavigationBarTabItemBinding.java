/*
 * Binds a navigation bar tab item whose root RelativeLayout holds a LinearLayout and two text
 * views. bind looks up iv_tab_bottom, layout and tv_title in that order. It either wraps them with
 * the root or throws naming the first id it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class NavigationBarTabItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView, and bind assigns the view found under iv_tab_bottom to it, so a view of
   * another type under that id fails with ClassCastException.
   */
  @NonNull
  public final TextView ivTabBottom;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvTitle;

  public NavigationBarTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivTabBottom, @NonNull LinearLayout layout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTabBottom = ivTabBottom;
    this.layout = layout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationBarTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationBarTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.kjp_navigation_bar_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationBarTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned ahead of each lookup, so the exception reflects the exact child that was
    // absent.
    missingId: {
      id = R.id.iv_tab_bottom;
      TextView ivTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBottom == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NavigationBarTabItemBinding((RelativeLayout) rootView, ivTabBottom, layout,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
