/*
 * Holds the views of the calcu_063 layout: a DatePicker from the app's own widget package and six
 * TextViews under a LinearLayout root. inflate creates the view tree and hands its root to bind.
 * bind looks up the seven children by ID in a fixed order and only then calls the constructor. The
 * first child not found stops the lookups and is reported by resource name in a
 * NullPointerException, so a layout that drops or renames one of these IDs fails at bind time.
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
import com.ky.medical.reference.common.widget.DatePicker;

public final class Calcu063Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView edc;

  @NonNull
  public final TextView lastMenstrualPeriod;

  @NonNull
  public final TextView estimatedDateOfConception;

  @NonNull
  public final TextView estimatedGestationalAge;

  @NonNull
  public final TextView estimatedMethod;

  @NonNull
  public final TextView titleEstimatedMethod;

  /**
   * Stores the given views as they are with no checks; bind is the path that ensures each argument
   * was found, so direct callers must supply matching views themselves.
   */
  public Calcu063Binding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull TextView edc, @NonNull TextView lastMenstrualPeriod,
      @NonNull TextView estimatedDateOfConception, @NonNull TextView estimatedGestationalAge,
      @NonNull TextView estimatedMethod, @NonNull TextView titleEstimatedMethod) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.edc = edc;
    this.lastMenstrualPeriod = lastMenstrualPeriod;
    this.estimatedDateOfConception = estimatedDateOfConception;
    this.estimatedGestationalAge = estimatedGestationalAge;
    this.estimatedMethod = estimatedMethod;
    this.titleEstimatedMethod = titleEstimatedMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu063Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached tree whose root layout parameters are not
    // taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu063Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching because LayoutInflater returns the parent, not the
    // layout root, when it attaches itself; addView attaches afterwards so bind still gets the
    // root.
    View root = inflater.inflate(R.layout.calcu_063, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu063Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id set to that view's ID.
    // Example: if calcu_063_dp_date and calcu_063_tv_edc are found but
    // calcu_063_tv_last_menstrual_period is missing, the exception names that third ID and the
    // four later lookups are skipped.
    missingId: {
      id = R.id.calcu_063_dp_date;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.calcu_063_tv_edc;
      TextView edc = ViewBindings.findChildViewById(rootView, id);
      if (edc == null) {
        break missingId;
      }

      id = R.id.calcu_063_tv_last_menstrual_period;
      TextView lastMenstrualPeriod = ViewBindings.findChildViewById(rootView, id);
      if (lastMenstrualPeriod == null) {
        break missingId;
      }

      id = R.id.calcu_063_tv_result_estimated_date_of_conception;
      TextView estimatedDateOfConception = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDateOfConception == null) {
        break missingId;
      }

      id = R.id.calcu_063_tv_result_estimated_gestational_age;
      TextView estimatedGestationalAge = ViewBindings.findChildViewById(rootView, id);
      if (estimatedGestationalAge == null) {
        break missingId;
      }

      id = R.id.calcu_063_tv_result_estimated_method;
      TextView estimatedMethod = ViewBindings.findChildViewById(rootView, id);
      if (estimatedMethod == null) {
        break missingId;
      }

      // Checked last, so this title view is only reported missing when all six earlier views
      // exist.
      id = R.id.calcu_063_tv_title_estimated_method;
      TextView titleEstimatedMethod = ViewBindings.findChildViewById(rootView, id);
      if (titleEstimatedMethod == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new Calcu063Binding((LinearLayout) rootView, datePicker, edc, lastMenstrualPeriod,
          estimatedDateOfConception, estimatedGestationalAge, estimatedMethod, titleEstimatedMethod);
    }
    // Reached only through a break; id then holds the missing view's ID, which getResourceName
    // turns into a name such as ...:id/calcu_063_tv_edc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
