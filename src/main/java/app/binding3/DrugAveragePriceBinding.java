/*
 * Binds the activity_drug_average_price layout, whose root must be a ConstraintLayout, to typed
 * fields for a divider, a RelativeLayout header, a LinearLayout container, a ScrollView and a
 * drug-name TextView. inflate builds the tree without attaching it, adds it to the parent only on
 * request, and delegates to bind. bind resolves the five children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. On success the instance exposes every
 * view through final fields and getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrugAveragePriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView drugNameText;

  public DrugAveragePriceBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout header, @NonNull LinearLayout container,
      @NonNull ScrollView scrollView, @NonNull TextView drugNameText) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.container = container;
    this.scrollView = scrollView;
    this.drugNameText = drugNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugAveragePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugAveragePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the manual addView rather than by the inflater, so a true value
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_drug_average_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugAveragePriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is kept as a plain View, so any view class carrying this id passes the lookup
      // without a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView drugNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drugNameText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast throws ClassCastException
      // if the bound view is not a ConstraintLayout.
      return new DrugAveragePriceBinding((ConstraintLayout) rootView, divider, header, container,
          scrollView, drugNameText);
    }
    // Example: with divider, header and llContainer present but sv absent, id is R.id.sv when the
    // block is left, and getResourceName gives a name ending in id/sv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
