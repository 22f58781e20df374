/*
 * Binds the drug name search fragment layout, whose LinearLayout root holds one
 * PullToRefreshPagingListView, and exposes both as final fields. Inflation goes through bind, so a
 * layout without that list view throws before any binding object exists.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import com.seltavel.PullToRefreshPagingListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrugNameSearchFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PullToRefreshPagingListView pagingListView;

  public DrugNameSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshPagingListView pagingListView) {
    this.rootView = rootView;
    this.pagingListView = pagingListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugNameSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, leaving the caller to
    // place the root in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugNameSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under the control of attachToParent below, while the
    // parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.drug_name_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugNameSearchFragmentBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // With only one required child, the labeled block exits either through the return or with
      // this id kept for the error message.
      id = R.id.paging_list_view;
      PullToRefreshPagingListView pagingListView =
          (PullToRefreshPagingListView) ViewBindings.findChildViewById(rootView, id);
      if (pagingListView == null) {
        break missingId;
      }

      return new DrugNameSearchFragmentBinding((LinearLayout) rootView, pagingListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies exactly which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
