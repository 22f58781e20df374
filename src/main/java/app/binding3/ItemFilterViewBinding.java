/*
 * Binds the filter item layout, exposing a TagFlowLayout, an inner LinearLayout, an ImageView, a
 * name text and a child text under a LinearLayout root. bind resolves the five children one after
 * another and reports the id of the first it cannot find. The inflate overloads create the root
 * and hand it to bind. The fields are final and set once by the constructor, so a binding keeps
 * pointing at the same views for its whole lifetime.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout filterFlow;

  /**
   * The inner LinearLayout is looked up by the filter_layout id and held apart from rootView,
   * which is the layout's own root.
   */
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView filterMore;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final TextView tvChild;

  public ItemFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout filterFlow, @NonNull LinearLayout filterLayout,
      @NonNull ImageView filterMore, @NonNull TextView filterName, @NonNull TextView tvChild) {
    this.rootView = rootView;
    this.filterFlow = filterFlow;
    this.filterLayout = filterLayout;
    this.filterMore = filterMore;
    this.filterName = filterName;
    this.tvChild = tvChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is passed as false, the inflater returns the inflated root itself rather than
    // the parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.item_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterViewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.filter_flow;
      TagFlowLayout filterFlow = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterFlow == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_more;
      ImageView filterMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterMore == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // tv_child is checked last, so it is named in the error only when the four views before it
      // were all found.
      id = R.id.tv_child;
      TextView tvChild = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; the two TextViews share a
      // type, so swapping filterName and tvChild would still compile.
      return new ItemFilterViewBinding((LinearLayout) rootView, filterFlow, filterLayout,
          filterMore, filterName, tvChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
