package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DatePicker;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds the two child views of R.layout.calcu_006; both must be present or bind throws.
 */
public final class CalcuDatePickerBinding implements a_2 {
  @p0_2
  public final LinearLayout root;

  @p0_2
  public final DatePicker calcu006Datepicker;

  @p0_2
  public final TextView calcu006TvAgeResult;

  public CalcuDatePickerBinding(@p0_2 LinearLayout root, @p0_2 DatePicker calcu006Datepicker,
      @p0_2 TextView calcu006TvAgeResult) {
    this.root = root;
    this.calcu006Datepicker = calcu006Datepicker;
    this.calcu006TvAgeResult = calcu006TvAgeResult;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return root;
  }

  @p0_2
  public static CalcuDatePickerBinding inflate(@p0_2 LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @p0_2
  public static CalcuDatePickerBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calcu_006, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static CalcuDatePickerBinding bind(@p0_2 View rootView) {
    int id;
    // Checks run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.calcu_006_datepicker;
      DatePicker calcu006Datepicker = b_2.a(rootView, id);
      if (calcu006Datepicker == null) {
        break missingId;
      }

      id = R.id.calcu_006_tv_age_result;
      TextView calcu006TvAgeResult = b_2.a(rootView, id);
      if (calcu006TvAgeResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CalcuDatePickerBinding((LinearLayout) rootView, calcu006Datepicker,
          calcu006TvAgeResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
