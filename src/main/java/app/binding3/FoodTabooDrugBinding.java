/*
 * Binds food_taboo_drug_fragment, a LinearLayout that holds a FastIndexView, a ProgressBar and a
 * RecyclerView. bind finds the three children in a fixed order and builds the binding only when
 * all are present; otherwise it throws, naming the first absent id. The inflate overloads produce
 * the root and hand it to bind, so both routes share the same checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.FastIndexView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodTabooDrugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FastIndexView fastIndexView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView foodTabooRecyclerView;

  public FoodTabooDrugBinding(@NonNull LinearLayout rootView,
      @NonNull FastIndexView fastIndexView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView foodTabooRecyclerView) {
    this.rootView = rootView;
    this.fastIndexView = fastIndexView;
    this.progressBar = progressBar;
    this.foodTabooRecyclerView = foodTabooRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodTabooDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTabooDrugBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_taboo_drug_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTabooDrugBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If both food_taboo_progress and
    // food_taboo_recycler_view are absent, the break happens at the progress check and the message
    // names only that id.
    missingId: {
      id = R.id.fastIndexView;
      FastIndexView fastIndexView = (FastIndexView) ViewBindings.findChildViewById(rootView, id);
      if (fastIndexView == null) {
        break missingId;
      }

      id = R.id.food_taboo_progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.food_taboo_recycler_view;
      // The cast assumes the view found under food_taboo_recycler_view is a RecyclerView. A
      // different widget type with that id fails with a ClassCastException, not the missing-view
      // message.
      RecyclerView foodTabooRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (foodTabooRecyclerView == null) {
        break missingId;
      }

      return new FoodTabooDrugBinding((LinearLayout) rootView, fastIndexView, progressBar,
          foodTabooRecyclerView);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
