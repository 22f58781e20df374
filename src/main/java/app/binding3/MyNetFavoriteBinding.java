/*
 * Binds my_net_favorite: a RelativeLayout root holding a LinearLayout, a
 * PullToRefreshPagingListView and a ProgressBar. inflate produces the tree and passes it to bind.
 * bind resolves the three children in order and builds the binding only when all are present;
 * otherwise it throws and names the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.seltavel.PullToRefreshPagingListView;

public final class MyNetFavoriteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field name differs from its layout id, no, which is the id bind uses to find it.
   */
  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final PullToRefreshPagingListView pagingListView;

  @NonNull
  public final ProgressBar progress;

  public MyNetFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNo,
      @NonNull PullToRefreshPagingListView pagingListView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.llNo = llNo;
    this.pagingListView = pagingListView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_net_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetFavoriteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the error. With no and progress both absent, id is still R.id.no
      // when the block exits, so the message names no.
      id = R.id.no;
      LinearLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.paging_list_view;
      // The found view is cast to the com.seltavel list type on assignment, so a different widget
      // under paging_list_view throws ClassCastException instead of the missing-view error.
      PullToRefreshPagingListView pagingListView = ViewBindings.findChildViewById(rootView, id);
      if (pagingListView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Every field is set from a non-null lookup, which is what makes the @NonNull annotations on
      // the fields hold.
      return new MyNetFavoriteBinding((RelativeLayout) rootView, llNo, pagingListView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
