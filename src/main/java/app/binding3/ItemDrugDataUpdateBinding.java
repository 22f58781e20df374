package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds item_drug_data_update. rootLayout and rootView are the same LinearLayout, and the root has
 * no id lookup of its own.
 */
public final class ItemDrugDataUpdateBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final LinearLayout rootLayout;

  @p0_2
  public final View line;

  @p0_2
  public final LinearLayout rlGeneric;

  @p0_2
  public final RelativeLayout rlTime;

  @p0_2
  public final TextView corporation;

  @p0_2
  public final TextView drugType;

  @p0_2
  public final TextView generic;

  @p0_2
  public final TextView size;

  @p0_2
  public final TextView time;

  @p0_2
  public final TextView type;

  /**
   * The constructor checks nothing, so building a binding directly with nulls bypasses the
   * required-view checks in bind.
   */
  public ItemDrugDataUpdateBinding(@p0_2 LinearLayout rootView,
      @p0_2 LinearLayout rootLayout, @p0_2 View line, @p0_2 LinearLayout rlGeneric,
      @p0_2 RelativeLayout rlTime, @p0_2 TextView corporation, @p0_2 TextView drugType,
      @p0_2 TextView generic, @p0_2 TextView size, @p0_2 TextView time,
      @p0_2 TextView type) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.line = line;
    this.rlGeneric = rlGeneric;
    this.rlTime = rlTime;
    this.corporation = corporation;
    this.drugType = drugType;
    this.generic = generic;
    this.size = size;
    this.time = time;
    this.type = type;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ItemDrugDataUpdateBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemDrugDataUpdateBinding inflate(
      @p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drug_data_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemDrugDataUpdateBinding bind(@p0_2 View rootView) {
    int id;
    // Nine lookups in order: line, rl_generic, rl_time, then the tv_ ids. id tracks the current
    // one so the message names the first view missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when children are also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.line;
      // Kept as a plain View, so any view type may carry the line id. Only its absence fails.
      View line = b_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_generic;
      LinearLayout rlGeneric = (LinearLayout) b_2.a(rootView, id);
      if (rlGeneric == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = (RelativeLayout) b_2.a(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_corporation;
      TextView corporation = (TextView) b_2.a(rootView, id);
      if (corporation == null) {
        break missingId;
      }

      id = R.id.tv_drug_type;
      TextView drugType = (TextView) b_2.a(rootView, id);
      if (drugType == null) {
        break missingId;
      }

      id = R.id.tv_generic;
      TextView generic = (TextView) b_2.a(rootView, id);
      if (generic == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView size = (TextView) b_2.a(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = (TextView) b_2.a(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = (TextView) b_2.a(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Two constructor arguments refer to the same root object, and both fields keep pointing to
      // it.
      return new ItemDrugDataUpdateBinding((LinearLayout) rootView, rootLayout, line, rlGeneric,
          rlTime, corporation, drugType, generic, size, time, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
