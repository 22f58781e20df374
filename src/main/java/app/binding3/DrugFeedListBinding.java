/*
 * Inflates or wraps the activity_drug_feed_list layout and exposes its paging list view plus three
 * included sub-layouts, each wrapped in its own binding class. bind finds each include's root view
 * by id, then hands that view to the matching binding's bind before moving to the next id. The
 * first missing id in the order header, layout_no_data, layout_no_data_all, paging_list_view is
 * reported in a NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.binding.EmptyNoDataBinding;
import app.binding.FeedListNoDataBinding;

import com.ky.medical.reference.R;
import com.galvovik.listview.PullToRefreshPagingListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrugFeedListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding rather than a plain view, so views inside the header are reached through this
   * object.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final EmptyNoDataBinding layoutNoData;

  @NonNull
  public final FeedListNoDataBinding layoutNoDataAll;

  @NonNull
  public final PullToRefreshPagingListView pagingListView;

  public DrugFeedListBinding(@NonNull RelativeLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull EmptyNoDataBinding layoutNoData,
      @NonNull FeedListNoDataBinding layoutNoDataAll,
      @NonNull PullToRefreshPagingListView pagingListView) {
    this.rootView = rootView;
    this.header = header;
    this.layoutNoData = layoutNoData;
    this.layoutNoDataAll = layoutNoDataAll;
    this.pagingListView = pagingListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the returned view as the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_drug_feed_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugFeedListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found, so a failure inside
      // AppHeaderBinding.bind surfaces before the later ids are checked.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.layout_no_data;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Same pattern as the header: the found view becomes the root passed to
      // EmptyNoDataBinding.bind.
      EmptyNoDataBinding binding_layoutNoData = EmptyNoDataBinding.bind(layoutNoData);

      id = R.id.layout_no_data_all;
      View layoutNoDataAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataAll == null) {
        break missingId;
      }
      FeedListNoDataBinding binding_layoutNoDataAll = FeedListNoDataBinding.bind(layoutNoDataAll);

      id = R.id.paging_list_view;
      // The type is inferred from the variable, so a view with this id of another class fails here
      // with ClassCastException.
      PullToRefreshPagingListView pagingListView = ViewBindings.findChildViewById(rootView, id);
      if (pagingListView == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; the root is cast to RelativeLayout.
      return new DrugFeedListBinding((RelativeLayout) rootView, binding_header,
          binding_layoutNoData, binding_layoutNoDataAll, pagingListView);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
