/*
 * Binds the calcu_086 layout, whose root is a DampScrollView, to four EditText inputs and three
 * TextViews. inflate builds the tree and delegates to bind. bind looks up the seven children by ID
 * in a fixed order and builds the binding only when all of them are found. A missing view stops
 * the lookups at the first gap and raises a NullPointerException naming that view's resource ID.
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

public final class Calcu086Binding implements ViewBinding {
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText etBSA;

  @NonNull
  public final EditText etHeartRate;

  @NonNull
  public final EditText etLVOT_Diameter;

  @NonNull
  public final EditText etTime_Velocity_Integral;

  @NonNull
  public final TextView tvBSAUnit;

  @NonNull
  public final TextView tvResult1;

  @NonNull
  public final TextView tvResult2;

  /**
   * Assigns each argument to its final field without any checks; bind is the path that ensures
   * none of them is null.
   */
  public Calcu086Binding(@NonNull DampScrollView rootView, @NonNull EditText etBSA,
      @NonNull EditText etHeartRate, @NonNull EditText etLVOT_Diameter,
      @NonNull EditText etTime_Velocity_Integral, @NonNull TextView tvBSAUnit,
      @NonNull TextView tvResult1, @NonNull TextView tvResult2) {
    this.rootView = rootView;
    this.etBSA = etBSA;
    this.etHeartRate = etHeartRate;
    this.etLVOT_Diameter = etLVOT_Diameter;
    this.etTime_Velocity_Integral = etTime_Velocity_Integral;
    this.tvBSAUnit = tvBSAUnit;
    this.tvResult1 = tvResult1;
    this.tvResult2 = tvResult2;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu086Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root stays detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu086Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is attached through addView
    // instead, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.calcu_086, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu086Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break out of this labeled block leaves it holding
    // the first ID that was not found. For example, if calcu_086_tv_result_1 is missing, result_1
    // is reported and the lookup for result_2 never runs.
    missingId: {
      id = R.id.calcu_086_et_BSA;
      EditText etBSA = ViewBindings.findChildViewById(rootView, id);
      if (etBSA == null) {
        break missingId;
      }

      id = R.id.calcu_086_et_Heart_Rate;
      EditText etHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (etHeartRate == null) {
        break missingId;
      }

      id = R.id.calcu_086_et_LVOT_Diameter;
      EditText etLVOT_Diameter = ViewBindings.findChildViewById(rootView, id);
      if (etLVOT_Diameter == null) {
        break missingId;
      }

      id = R.id.calcu_086_et_Time_Velocity_Integral;
      EditText etTime_Velocity_Integral = ViewBindings.findChildViewById(rootView, id);
      if (etTime_Velocity_Integral == null) {
        break missingId;
      }

      id = R.id.calcu_086_tv_BSA_unit;
      TextView tvBSAUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBSAUnit == null) {
        break missingId;
      }

      id = R.id.calcu_086_tv_result_1;
      TextView tvResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult1 == null) {
        break missingId;
      }

      id = R.id.calcu_086_tv_result_2;
      TextView tvResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a DampScrollView; any other root type throws
      // ClassCastException here.
      return new Calcu086Binding((DampScrollView) rootView, etBSA, etHeartRate, etLVOT_Diameter,
          etTime_Velocity_Integral, tvBSAUnit, tvResult1, tvResult2);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
