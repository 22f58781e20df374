package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.TagFlowLayout;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for item_filter_view. The root LinearLayout and the child filter_layout are separate
 * views, and both are kept.
 */
public final class ItemFilterViewBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final TagFlowLayout filterFlow;

  @p0_2
  public final LinearLayout filterLayout;

  @p0_2
  public final ImageView filterMore;

  @p0_2
  public final TextView filterName;

  @p0_2
  public final TextView tvChild;

  public ItemFilterViewBinding(@p0_2 LinearLayout rootView,
      @p0_2 TagFlowLayout filterFlow, @p0_2 LinearLayout filterLayout,
      @p0_2 ImageView filterMore, @p0_2 TextView filterName, @p0_2 TextView tvChild) {
    this.rootView = rootView;
    this.filterFlow = filterFlow;
    this.filterLayout = filterLayout;
    this.filterMore = filterMore;
    this.filterName = filterName;
    this.tvChild = tvChild;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ItemFilterViewBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemFilterViewBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens below, so it occurs once.
    View root = inflater.inflate(R.layout.item_filter_view, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemFilterViewBinding bind(@p0_2 View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    // Five lookups run in fixed order, and the first null skips the rest. For example, with
    // filter_more and tv_child both absent, filter_more is the one named.
    missingId: {
      id = R.id.filter_flow;
      TagFlowLayout filterFlow = (TagFlowLayout) b_2.a(rootView, id);
      if (filterFlow == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = (LinearLayout) b_2.a(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_more;
      ImageView filterMore = (ImageView) b_2.a(rootView, id);
      if (filterMore == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = (TextView) b_2.a(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = (TextView) b_2.a(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds. The root must be a LinearLayout.
      return new ItemFilterViewBinding((LinearLayout) rootView, filterFlow, filterLayout,
          filterMore, filterName, tvChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
