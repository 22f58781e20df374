/*
 * Binds the indication_fragment layout. bind finds three required child views (a LinearLayout, a
 * PullToRefreshPagingListView and a ProgressBar) and wraps them with the RelativeLayout root.
 * inflate creates the tree first and passes its root to bind, so both entry points share the same
 * checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;
import com.seltavel.PullToRefreshPagingListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IndicationFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout no;

  @NonNull
  public final PullToRefreshPagingListView pagingListView;

  @NonNull
  public final ProgressBar progress;

  public IndicationFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout no,
      @NonNull PullToRefreshPagingListView pagingListView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.no = no;
    this.pagingListView = pagingListView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while parent, if given, still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.indication_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      LinearLayout no = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.paging_list_view;
      // The cast assumes the view under this id is a PullToRefreshPagingListView; any other class
      // throws ClassCastException here.
      PullToRefreshPagingListView pagingListView = (PullToRefreshPagingListView) ViewBindings.findChildViewById(rootView, id);
      if (pagingListView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // All three children were found. The root cast requires the layout's top element to be a
      // RelativeLayout.
      return new IndicationFragmentBinding((RelativeLayout) rootView, no, pagingListView,
          progress);
    }
    // Reports the first id that was not found, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
