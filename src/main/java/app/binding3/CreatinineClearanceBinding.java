/*
 * Binds the calcu_022 layout, whose DampScrollView root contains three text inputs for age, serum
 * creatinine and weight, two SwitchButton toggles, a result TextView and two unit labels. Code
 * that owns the screen reads the inputs and switches through these fields and writes into the
 * result and unit texts. This class only locates the views and performs no calculation. Both
 * inflate overloads end in bind, which resolves all eight views by id or throws naming the first
 * id it could not find.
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

public final class CreatinineClearanceBinding implements ViewBinding {
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText ageInput;

  @NonNull
  public final EditText serumCreatinineInput;

  @NonNull
  public final EditText weightInput;

  @NonNull
  public final SwitchButton sexSwitch;

  /**
   * The unit switch and the two unit labels are separate fields and nothing here links them, so
   * any update of the labels when the switch changes is left to the caller.
   */
  @NonNull
  public final SwitchButton unitSwitch;

  /**
   * Output TextView; bind finds it by id like the inputs and sets no text on it.
   */
  @NonNull
  public final TextView clearanceResultText;

  @NonNull
  public final TextView serumCreatinineUnitText;

  @NonNull
  public final TextView weightUnitText;

  /**
   * Fields are assigned in parameter order. That order must match the argument order in bind,
   * because several adjacent parameters share a type and swapping two of them would still compile.
   */
  public CreatinineClearanceBinding(@NonNull DampScrollView rootView, @NonNull EditText ageInput,
      @NonNull EditText serumCreatinineInput, @NonNull EditText weightInput,
      @NonNull SwitchButton sexSwitch, @NonNull SwitchButton unitSwitch,
      @NonNull TextView clearanceResultText, @NonNull TextView serumCreatinineUnitText,
      @NonNull TextView weightUnitText) {
    this.rootView = rootView;
    this.ageInput = ageInput;
    this.serumCreatinineInput = serumCreatinineInput;
    this.weightInput = weightInput;
    this.sexSwitch = sexSwitch;
    this.unitSwitch = unitSwitch;
    this.clearanceResultText = clearanceResultText;
    this.serumCreatinineUnitText = serumCreatinineUnitText;
    this.weightUnitText = weightUnitText;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatinineClearanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatinineClearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calcu_022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatinineClearanceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The block is left at the first failed lookup. For example, if only the unit switch is
    // absent, the age, creatinine, weight and sex lookups succeed, id stops at
    // R.id.calcu_022_sb_unit, and the three TextView lookups never run.
    missingId: {
      id = R.id.calcu_022_et_age;
      EditText ageInput = ViewBindings.findChildViewById(rootView, id);
      if (ageInput == null) {
        break missingId;
      }

      id = R.id.calcu_022_et_serum_creatinine;
      EditText serumCreatinineInput = ViewBindings.findChildViewById(rootView, id);
      if (serumCreatinineInput == null) {
        break missingId;
      }

      id = R.id.calcu_022_et_weight;
      EditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.calcu_022_sb_sex;
      SwitchButton sexSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sexSwitch == null) {
        break missingId;
      }

      id = R.id.calcu_022_sb_unit;
      SwitchButton unitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitch == null) {
        break missingId;
      }

      id = R.id.calcu_022_tv_creatinine_clearance_result;
      TextView clearanceResultText = ViewBindings.findChildViewById(rootView, id);
      if (clearanceResultText == null) {
        break missingId;
      }

      id = R.id.calcu_022_tv_serum_creatinine_unit;
      TextView serumCreatinineUnitText = ViewBindings.findChildViewById(rootView, id);
      if (serumCreatinineUnitText == null) {
        break missingId;
      }

      id = R.id.calcu_022_tv_weight_unit;
      TextView weightUnitText = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitText == null) {
        break missingId;
      }

      // The root must be a DampScrollView for this cast to succeed.
      return new CreatinineClearanceBinding((DampScrollView) rootView, ageInput,
          serumCreatinineInput, weightInput, sexSwitch, unitSwitch, clearanceResultText,
          serumCreatinineUnitText, weightUnitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
