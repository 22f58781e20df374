package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for one antimicrobial search row. The fields layout and rootView hold the same
 * LinearLayout.
 */
public final class AntimicrobialSearchListItemBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final View divider;

  @p0_2
  public final LinearLayout layout;

  @p0_2
  public final TextView tvName;

  public AntimicrobialSearchListItemBinding(@p0_2 LinearLayout rootView, @p0_2 View divider,
      @p0_2 LinearLayout layout, @p0_2 TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.layout = layout;
    this.tvName = tvName;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static AntimicrobialSearchListItemBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static AntimicrobialSearchListItemBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only lends layout params. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.antimicrobial_search_lv_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static AntimicrobialSearchListItemBinding bind(@p0_2 View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // id is set before each lookup, so a break reports the view that came back null.
    missingId: {
      id = R.ViewIds.divider;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root doubles as layout, so it needs no id. A root of another type throws
      // ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) b_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AntimicrobialSearchListItemBinding((LinearLayout) rootView, divider, layout,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
