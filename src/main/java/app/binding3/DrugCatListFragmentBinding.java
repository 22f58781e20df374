/*
 * Gives typed access to the drug_cat_list_fragment layout: a RelativeLayout root with a
 * RecyclerView of categories, a ProgressBar and a nested RelativeLayout named rlSearch. inflate
 * creates the views and forwards the root to bind. bind finds the three children by id in
 * declaration order, then either returns a full binding or throws naming the first id that is
 * absent.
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

public final class DrugCatListFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView catListView;

  @NonNull
  public final ProgressBar drugCatProgress;

  /**
   * Both rlSearch and rootView are RelativeLayouts. rlSearch is looked up by id among the root's
   * descendants, while rootView is the root itself.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  public DrugCatListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView catListView, @NonNull ProgressBar drugCatProgress,
      @NonNull RelativeLayout rlSearch) {
    this.rootView = rootView;
    this.catListView = catListView;
    this.drugCatProgress = drugCatProgress;
    this.rlSearch = rlSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugCatListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugCatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drug_cat_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugCatListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // Example: with all three ids present the block returns and the throw below is never reached;
    // with only rl_search absent, id ends at R.id.rl_search.
    missingId: {
      id = R.id.cat_list_view;
      RecyclerView catListView = ViewBindings.findChildViewById(rootView, id);
      if (catListView == null) {
        break missingId;
      }

      id = R.id.drug_cat_progress;
      ProgressBar drugCatProgress = ViewBindings.findChildViewById(rootView, id);
      if (drugCatProgress == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      return new DrugCatListFragmentBinding((RelativeLayout) rootView, catListView, drugCatProgress,
          rlSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
