/*
 * Wraps a footprint list item: a root LinearLayout containing an included divider, a guide
 * LinearLayout and three TextViews for title, company and time. bind resolves the children in the
 * order divider, guide layout, company, time, title, stops at the first absent one, and only then
 * builds the binding, so every field is non-null.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class FootPrintItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding created from the divider view, not the view itself.
   */
  @NonNull
  public final AppDividerIncBinding divider;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public FootPrintItemBinding(@NonNull LinearLayout rootView, @NonNull AppDividerIncBinding divider,
      @NonNull LinearLayout guideLayout, @NonNull TextView companyText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideLayout = guideLayout;
    this.companyText = companyText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootPrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootPrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, while attachment depends only on
    // attachToParent.
    View root = inflater.inflate(R.layout.item_foot_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootPrintItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is bound as soon as it is found, before the remaining lookups run.
      AppDividerIncBinding binding_divider = AppDividerIncBinding.bind(divider);

      id = R.id.layout_guide;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all five
      // children were found.
      return new FootPrintItemBinding((LinearLayout) rootView, binding_divider, guideLayout,
          companyText, timeText, titleText);
    }
    // Example: if tv_company and tv_time exist but tv_title does not, the first four lookups
    // succeed, id ends as R.id.tv_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
