/*
 * Gives typed access to the cat_drug_list_fragment layout: a FrameLayout root holding an
 * AppRecyclerView drug list and a ProgressBar. inflate turns the layout into views and hands the
 * root to bind. bind resolves the list and then the progress bar by id, and throws naming the
 * first one not found instead of returning a partly filled binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

public final class CatDrugListFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppRecyclerView drugList;

  @NonNull
  public final ProgressBar drugListProgress;

  public CatDrugListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppRecyclerView drugList, @NonNull ProgressBar drugListProgress) {
    this.rootView = rootView;
    this.drugList = drugList;
    this.drugListProgress = drugListProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatDrugListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is in no view hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatDrugListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cat_drug_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatDrugListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.drug_list;
      // findChildViewById returns the view already typed as AppRecyclerView through its generic
      // return type, so no explicit cast is written here.
      AppRecyclerView drugList = ViewBindings.findChildViewById(rootView, id);
      if (drugList == null) {
        break missingId;
      }

      id = R.id.drug_list_progress;
      ProgressBar drugListProgress = ViewBindings.findChildViewById(rootView, id);
      if (drugListProgress == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; getRoot later returns that same
      // object.
      return new CatDrugListFragmentBinding((FrameLayout) rootView, drugList, drugListProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
