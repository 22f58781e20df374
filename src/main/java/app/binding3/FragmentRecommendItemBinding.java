package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for a recommend row. The field named view is a RelativeLayout child, not the root.
 */
public final class FragmentRecommendItemBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final ImageView ivArrow;

  @p0_2
  public final TextView searchItemName;

  @p0_2
  public final TextView tvDrug;

  @p0_2
  public final RelativeLayout view;

  public FragmentRecommendItemBinding(@p0_2 LinearLayout rootView, @p0_2 ImageView ivArrow,
      @p0_2 TextView searchItemName, @p0_2 TextView tvDrug, @p0_2 RelativeLayout view) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.searchItemName = searchItemName;
    this.tvDrug = tvDrug;
    this.view = view;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static FragmentRecommendItemBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static FragmentRecommendItemBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static FragmentRecommendItemBinding bind(@p0_2 View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // Lookups stop at the first null, and the id assigned just before it is the one reported.
    missingId: {
      id = R.ViewIds.iv_arrow;
      ImageView ivArrow = (ImageView) b_2.a(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.ViewIds.search_item_name;
      TextView searchItemName = (TextView) b_2.a(rootView, id);
      if (searchItemName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_drug;
      TextView tvDrug = (TextView) b_2.a(rootView, id);
      if (tvDrug == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      // This child must be a RelativeLayout, or the cast throws ClassCastException instead of the
      // missing-view error.
      RelativeLayout view = (RelativeLayout) b_2.a(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found.
      return new FragmentRecommendItemBinding((LinearLayout) rootView, ivArrow, searchItemName,
          tvDrug, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
