/*
 * Binds the calcu_006 layout, exposing a date picker and an age result text view under a
 * LinearLayout root. inflate builds the layout and hands it to bind. bind looks up both children
 * in a fixed order and throws, naming the first one absent, so it never returns a binding with a
 * null field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalcuDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DatePicker calcu006Datepicker;

  @NonNull
  public final TextView calcu006TvAgeResult;

  public CalcuDatePickerBinding(@NonNull LinearLayout root, @NonNull DatePicker calcu006Datepicker,
      @NonNull TextView calcu006TvAgeResult) {
    this.root = root;
    this.calcu006Datepicker = calcu006Datepicker;
    this.calcu006TvAgeResult = calcu006TvAgeResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalcuDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalcuDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take its layout params from the
    // parent without being added to it. Adding happens only below, when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.calcu_006, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalcuDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and any miss breaks out to the throw after this block.
    // For example, if the picker is found but calcu_006_tv_age_result is not, id equals
    // R.id.calcu_006_tv_age_result at the break.
    missingId: {
      id = R.id.calcu_006_datepicker;
      DatePicker calcu006Datepicker = ViewBindings.findChildViewById(rootView, id);
      if (calcu006Datepicker == null) {
        break missingId;
      }

      id = R.id.calcu_006_tv_age_result;
      TextView calcu006TvAgeResult = ViewBindings.findChildViewById(rootView, id);
      if (calcu006TvAgeResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CalcuDatePickerBinding((LinearLayout) rootView, calcu006Datepicker,
          calcu006TvAgeResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
