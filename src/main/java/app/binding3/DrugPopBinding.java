/*
 * Binds a RelativeLayout-rooted layout holding a FilterLayout, an ImageView filterGuanbi, and two
 * buttons, btnReset and btnSure, plus a LinearLayout btnLayout. bind looks each of the five
 * children up by ID and stops at the first one missing. It then throws a NullPointerException
 * naming that ID. inflate creates the views from the layout and passes the root to bind, which
 * returns the filled-in instance.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.layout_drug_pop} layout resource file.
 */
public final class DrugPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView filterGuanbi;

  @NonNull
  public final FilterLayout filterList;

  public DrugPopBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull Button btnReset, @NonNull Button btnSure, @NonNull ImageView filterGuanbi,
      @NonNull FilterLayout filterList) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.filterGuanbi = filterGuanbi;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static DrugPopBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so when a view is absent the break carries its ID
    // to the error message below.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.filter_guanbi;
      ImageView filterGuanbi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterGuanbi == null) {
        break missingId;
      }

      id = R.id.filter_list;
      FilterLayout filterList = (FilterLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even after
      // all lookups have passed.
      return new DrugPopBinding((RelativeLayout) rootView, btnLayout, btnReset, btnSure,
          filterGuanbi, filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DrugPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being added.
    // Adding happens only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drug_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
