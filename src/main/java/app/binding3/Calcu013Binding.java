/*
 * Wraps the calcu_013 layout, whose root is a DampScrollView, and exposes two EditTexts, four
 * TextViews and a SwitchButton from it. inflate builds the tree and passes its root to bind, which
 * finds each child by id in order and fails on the first one missing. The constructor only stores
 * the views it receives.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DampScrollView;
import com.ky.medical.reference.common.widget.SwitchButton;

public final class Calcu013Binding implements ViewBinding {
  @NonNull
  public final DampScrollView rootView;

  /**
   * Each field here is found by a snake_case id with the calcu_013 prefix, for example
   * calcu_013_et_patient_hco3 for this one.
   */
  @NonNull
  public final EditText calcu013EtPatientHco3;

  @NonNull
  public final EditText calcu013EtPatientWeight;

  /**
   * Its id keeps the spelling defict, calcu_013_tv_bicarbonate_defict_result, and must match the
   * layout exactly.
   */
  @NonNull
  public final TextView calcu013TvBicarbonateDefictResult;

  @NonNull
  public final TextView calcu013TvHco3Unit;

  @NonNull
  public final TextView calcu013TvPatientHco3;

  @NonNull
  public final TextView calcu013TvPatientWeightUnit;

  /**
   * The only child whose id, sb_unit, lacks the calcu_013 prefix.
   */
  @NonNull
  public final SwitchButton sbUnit;

  public Calcu013Binding(@NonNull DampScrollView rootView, @NonNull EditText calcu013EtPatientHco3,
      @NonNull EditText calcu013EtPatientWeight,
      @NonNull TextView calcu013TvBicarbonateDefictResult, @NonNull TextView calcu013TvHco3Unit,
      @NonNull TextView calcu013TvPatientHco3, @NonNull TextView calcu013TvPatientWeightUnit,
      @NonNull SwitchButton sbUnit) {
    this.rootView = rootView;
    this.calcu013EtPatientHco3 = calcu013EtPatientHco3;
    this.calcu013EtPatientWeight = calcu013EtPatientWeight;
    this.calcu013TvBicarbonateDefictResult = calcu013TvBicarbonateDefictResult;
    this.calcu013TvHco3Unit = calcu013TvHco3Unit;
    this.calcu013TvPatientHco3 = calcu013TvPatientHco3;
    this.calcu013TvPatientWeightUnit = calcu013TvPatientWeightUnit;
    this.sbUnit = sbUnit;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu013Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu013Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. It is added to parent
    // afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.calcu_013, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu013Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break reaches the error path with id still set to the lookup
    // that failed.
    missingId: {
      id = R.id.calcu_013_et_patient_hco3;
      EditText calcu013EtPatientHco3 = ViewBindings.findChildViewById(rootView, id);
      if (calcu013EtPatientHco3 == null) {
        break missingId;
      }

      id = R.id.calcu_013_et_patient_weight;
      EditText calcu013EtPatientWeight = ViewBindings.findChildViewById(rootView, id);
      if (calcu013EtPatientWeight == null) {
        break missingId;
      }

      id = R.id.calcu_013_tv_bicarbonate_defict_result;
      TextView calcu013TvBicarbonateDefictResult = ViewBindings.findChildViewById(rootView, id);
      if (calcu013TvBicarbonateDefictResult == null) {
        break missingId;
      }

      id = R.id.calcu_013_tv_hco3_unit;
      TextView calcu013TvHco3Unit = ViewBindings.findChildViewById(rootView, id);
      if (calcu013TvHco3Unit == null) {
        break missingId;
      }

      id = R.id.calcu_013_tv_patient_hco3;
      TextView calcu013TvPatientHco3 = ViewBindings.findChildViewById(rootView, id);
      if (calcu013TvPatientHco3 == null) {
        break missingId;
      }

      id = R.id.calcu_013_tv_patient_weight_unit;
      TextView calcu013TvPatientWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu013TvPatientWeightUnit == null) {
        break missingId;
      }

      id = R.id.sb_unit;
      // A view of another class at sb_unit fails on this assignment with ClassCastException
      // instead of breaking.
      SwitchButton sbUnit = ViewBindings.findChildViewById(rootView, id);
      if (sbUnit == null) {
        break missingId;
      }

      // Casts the root to DampScrollView, so a layout with another root type fails here after all
      // seven lookups have succeeded.
      return new Calcu013Binding((DampScrollView) rootView, calcu013EtPatientHco3,
          calcu013EtPatientWeight, calcu013TvBicarbonateDefictResult, calcu013TvHco3Unit,
          calcu013TvPatientHco3, calcu013TvPatientWeightUnit, sbUnit);
    }
    // Turns the failed id into its resource name for the exception message. For example, if
    // calcu_013_tv_hco3_unit is missing, no later lookup runs and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
