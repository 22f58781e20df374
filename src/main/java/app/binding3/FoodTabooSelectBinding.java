/*
 * Binds the activity_food_taboo_select layout: a RelativeLayout root holding a RecyclerView, a
 * ProgressBar and an included header whose own views are wrapped in a nested AppHeaderBinding. The
 * inflate overloads inflate the layout and pass it to bind, which looks up each id in turn and
 * throws a NullPointerException naming the first one that is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class FoodTabooSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView catListView;

  /**
   * A nested binding built by AppHeaderBinding.bind from the view found under R.id.header, not the
   * header view itself.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final ProgressBar progress;

  public FoodTabooSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView catListView, @NonNull AppHeaderBinding header,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.catListView = catListView;
    this.header = header;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodTabooSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTabooSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_food_taboo_select, parent, false);
    // A true attachToParent with a null parent would reach addView on null, so a parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTabooSelectBinding bind(@NonNull View rootView) {
    // Finds each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cat_list_view;
      RecyclerView catListView = ViewBindings.findChildViewById(rootView, id);
      if (catListView == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is only checked for presence here; AppHeaderBinding.bind runs before
      // progress is looked up, so any exception it throws surfaces ahead of a missing progress
      // bar.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a RelativeLayout; any other type
      // throws ClassCastException after all lookups pass.
      return new FoodTabooSelectBinding((RelativeLayout) rootView, catListView, binding_header,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
