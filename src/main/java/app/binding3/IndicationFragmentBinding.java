package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;
import com.seltavel.PullToRefreshPagingListView;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Holds the three children of R.layout.indication_fragment under a RelativeLayout root. All three
 * are required.
 */
public final class IndicationFragmentBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final LinearLayout no;

  @p0_2
  public final PullToRefreshPagingListView pagingListView;

  @p0_2
  public final ProgressBar progress;

  public IndicationFragmentBinding(@p0_2 RelativeLayout rootView, @p0_2 LinearLayout no,
      @p0_2 PullToRefreshPagingListView pagingListView, @p0_2 ProgressBar progress) {
    this.rootView = rootView;
    this.no = no;
    this.pagingListView = pagingListView;
    this.progress = progress;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static IndicationFragmentBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static IndicationFragmentBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indication_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static IndicationFragmentBinding bind(@p0_2 View rootView) {
    // id tracks the last lookup, so the error names the first missing view in the order no,
    // paging_list_view, progress.
    int id;
    missingId: {
      id = R.id.no;
      LinearLayout no = (LinearLayout) b_2.a(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.paging_list_view;
      // The element must be a PullToRefreshPagingListView or a subclass, or this cast throws
      // ClassCastException.
      PullToRefreshPagingListView pagingListView = (PullToRefreshPagingListView) b_2.a(rootView, id);
      if (pagingListView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) b_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new IndicationFragmentBinding((RelativeLayout) rootView, no, pagingListView,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
