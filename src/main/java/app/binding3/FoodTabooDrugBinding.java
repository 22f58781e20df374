package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.FastIndexView;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds food_taboo_drug_fragment. The index view, progress bar and recycler view are all required.
 */
public final class FoodTabooDrugBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final FastIndexView fastIndexView;

  @p0_2
  public final ProgressBar progressBar;

  @p0_2
  public final RecyclerView foodTabooRecyclerView;

  public FoodTabooDrugBinding(@p0_2 LinearLayout rootView,
      @p0_2 FastIndexView fastIndexView, @p0_2 ProgressBar progressBar,
      @p0_2 RecyclerView foodTabooRecyclerView) {
    this.rootView = rootView;
    this.fastIndexView = fastIndexView;
    this.progressBar = progressBar;
    this.foodTabooRecyclerView = foodTabooRecyclerView;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static FoodTabooDrugBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static FoodTabooDrugBinding inflate(
      @p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_taboo_drug_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static FoodTabooDrugBinding bind(@p0_2 View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id then still holds that id, so only
    // the first missing view is named, even if later ones are missing too.
    missingId: {
      id = R.id.fastIndexView;
      FastIndexView fastIndexView = (FastIndexView) b_2.a(rootView, id);
      if (fastIndexView == null) {
        break missingId;
      }

      id = R.id.food_taboo_progress;
      ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.food_taboo_recycler_view;
      RecyclerView foodTabooRecyclerView = (RecyclerView) b_2.a(rootView, id);
      if (foodTabooRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout root cast comes last, so a missing child is reported before a wrong root
      // type.
      return new FoodTabooDrugBinding((LinearLayout) rootView, fastIndexView, progressBar,
          foodTabooRecyclerView);
    }
    // getResourceName throws Resources.NotFoundException for an id that is not a known resource,
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
