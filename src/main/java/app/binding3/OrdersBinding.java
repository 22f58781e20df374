/*
 * Binds the activity_orders layout: its LinearLayout root is exposed both as rootView and as
 * content, and the layout_list child is wrapped in a ListViewLayoutBinding. The inflate overloads
 * create the layout and pass its root to bind. Only one lookup can be reported as missing, so any
 * NullPointerException from bind names layout_list.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class OrdersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, taken by cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ListViewLayoutBinding layoutList;

  public OrdersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ListViewLayoutBinding layoutList) {
    this.rootView = rootView;
    this.content = content;
    this.layoutList = layoutList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Filled by casting the root, so no id is stored first; a root that is not a LinearLayout
      // throws ClassCastException here, before any lookup.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.layout_list;
      View layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }
      // The nested binding is built only once layout_list is found; exceptions from
      // ListViewLayoutBinding.bind propagate directly.
      ListViewLayoutBinding binding_layoutList = ListViewLayoutBinding.bind(layoutList);

      return new OrdersBinding((LinearLayout) rootView, content, binding_layoutList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
