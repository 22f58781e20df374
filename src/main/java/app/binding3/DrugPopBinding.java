package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.FilterLayout;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * A view binding for the {@code R.layout.layout_drug_pop} layout resource file.
 */
public final class DrugPopBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final LinearLayout btnLayout;

  @p0_2
  public final Button btnReset;

  @p0_2
  public final Button btnSure;

  @p0_2
  public final ImageView filterGuanbi;

  @p0_2
  public final FilterLayout filterList;

  public DrugPopBinding(@p0_2 RelativeLayout rootView, @p0_2 LinearLayout btnLayout,
      @p0_2 Button btnReset, @p0_2 Button btnSure, @p0_2 ImageView filterGuanbi,
      @p0_2 FilterLayout filterList) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.filterGuanbi = filterGuanbi;
    this.filterList = filterList;
  }

  @Override
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static DrugPopBinding bind(@p0_2 View rootView) {
    int id;
    // Each required view is looked up in turn, and any null result skips the rest. For example, a
    // layout lacking both btn_sure and filter_list reports only btn_sure.
    missingId: {
      id = R.ViewIds.btn_layout;
      LinearLayout btnLayout = (LinearLayout) b_2.a(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.ViewIds.btn_reset;
      Button btnReset = (Button) b_2.a(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.ViewIds.btn_sure;
      Button btnSure = (Button) b_2.a(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.ViewIds.filter_guanbi;
      ImageView filterGuanbi = (ImageView) b_2.a(rootView, id);
      if (filterGuanbi == null) {
        break missingId;
      }

      id = R.ViewIds.filter_list;
      // filterList must be a FilterLayout. A different view type under this ID throws
      // ClassCastException rather than the missing-view error.
      FilterLayout filterList = (FilterLayout) b_2.a(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type surfaces
      // last.
      return new DrugPopBinding((RelativeLayout) rootView, btnLayout, btnReset, btnSure,
          filterGuanbi, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @p0_2
  public static DrugPopBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DrugPopBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_drug_pop, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
