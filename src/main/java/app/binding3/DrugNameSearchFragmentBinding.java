package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import com.seltavel.PullToRefreshPagingListView;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Holds the views of drug_name_search_fragment. Each field is set once by the constructor and
 * never reassigned.
 */
public final class DrugNameSearchFragmentBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final PullToRefreshPagingListView pagingListView;

  public DrugNameSearchFragmentBinding(@p0_2 LinearLayout rootView,
      @p0_2 PullToRefreshPagingListView pagingListView) {
    this.rootView = rootView;
    this.pagingListView = pagingListView;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static DrugNameSearchFragmentBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DrugNameSearchFragmentBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the check below, so the root is added at most once. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.drug_name_search_fragment, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static DrugNameSearchFragmentBinding bind(@p0_2 View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.paging_list_view;
      PullToRefreshPagingListView pagingListView =
          (PullToRefreshPagingListView) b_2.a(rootView, id);
      if (pagingListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DrugNameSearchFragmentBinding((LinearLayout) rootView, pagingListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
