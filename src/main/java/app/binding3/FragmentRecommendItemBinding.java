/*
 * Binds a list item under a LinearLayout root: an arrow ImageView, two TextViews (searchItemName
 * and tvDrug) and a RelativeLayout field named view. Both inflate methods end in bind, which
 * searches for the four children in a fixed order and stops at the first one absent. The returned
 * object keeps the references for the life of that view tree.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRecommendItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView searchItemName;

  @NonNull
  public final TextView tvDrug;

  @NonNull
  public final RelativeLayout view;

  public FragmentRecommendItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView searchItemName, @NonNull TextView tvDrug, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.searchItemName = searchItemName;
    this.tvDrug = tvDrug;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root even when a
    // parent is given, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.search_item_name;
      TextView searchItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchItemName == null) {
        break missingId;
      }

      id = R.id.tv_drug;
      TextView tvDrug = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDrug == null) {
        break missingId;
      }

      // The child field is called view and is typed RelativeLayout; the cast throws
      // ClassCastException if this id resolves to another view type.
      id = R.id.view;
      RelativeLayout view = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentRecommendItemBinding((LinearLayout) rootView, ivArrow, searchItemName,
          tvDrug, view);
    }
    // Only reached by a break, with id naming the first child not found, for example
    // search_item_name when iv_arrow exists but search_item_name does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
