package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Inflates incompatibility_list_detail_item_fragment, not a layout named after this class. Both
 * children are required.
 */
public final class IncompatibilityListDetailItemBinding2 implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final RecyclerView recyclerView;

  @p0_2
  public final TextView textVipHint;

  public IncompatibilityListDetailItemBinding2(@p0_2 LinearLayout rootView,
      @p0_2 RecyclerView recyclerView, @p0_2 TextView textVipHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textVipHint = textVipHint;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static IncompatibilityListDetailItemBinding2 inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static IncompatibilityListDetailItemBinding2 inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under attachToParent alone, so the root is added once at most.
    View root = inflater.inflate(R.layout.incompatibility_list_detail_item_fragment, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static IncompatibilityListDetailItemBinding2 bind(@p0_2 View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    // recycler_view is checked before textVipHint. If both are absent, only recycler_view is
    // reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textVipHint;
      TextView textVipHint = (TextView) b_2.a(rootView, id);
      if (textVipHint == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new IncompatibilityListDetailItemBinding2((LinearLayout) rootView, recyclerView,
          textVipHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
