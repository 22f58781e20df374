/*
 * Gives typed access to a calculator screen whose root is a DampScrollView holding two number
 * inputs, two SwitchButton toggles, two unit labels and a result label. inflate creates the layout
 * and calls bind. bind looks up all seven children by id in a fixed order and either builds the
 * binding or throws with the name of the first absent view. The binding only stores references and
 * holds no calculation logic of its own.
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

public final class Calcu062Binding implements ViewBinding {
  /**
   * The root cast in bind means the layout's top element must be a DampScrollView, or binding
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText calcu062EtInr;

  @NonNull
  public final EditText calcu062EtSerumBilirubin;

  @NonNull
  public final SwitchButton calcu062SbPatientCalculatedCreatinineClearance;

  @NonNull
  public final SwitchButton calcu062SbUnit;

  @NonNull
  public final TextView calcu062TvInrUnit;

  @NonNull
  public final TextView calcu062TvResult;

  @NonNull
  public final TextView calcu062TvSerumBilirubinUnit;

  /**
   * Stores the references as given, with no null or type checks; bind is the path that verifies
   * each view exists.
   */
  public Calcu062Binding(@NonNull DampScrollView rootView, @NonNull EditText calcu062EtInr,
      @NonNull EditText calcu062EtSerumBilirubin,
      @NonNull SwitchButton calcu062SbPatientCalculatedCreatinineClearance,
      @NonNull SwitchButton calcu062SbUnit, @NonNull TextView calcu062TvInrUnit,
      @NonNull TextView calcu062TvResult, @NonNull TextView calcu062TvSerumBilirubinUnit) {
    this.rootView = rootView;
    this.calcu062EtInr = calcu062EtInr;
    this.calcu062EtSerumBilirubin = calcu062EtSerumBilirubin;
    this.calcu062SbPatientCalculatedCreatinineClearance = calcu062SbPatientCalculatedCreatinineClearance;
    this.calcu062SbUnit = calcu062SbUnit;
    this.calcu062TvInrUnit = calcu062TvInrUnit;
    this.calcu062TvResult = calcu062TvResult;
    this.calcu062TvSerumBilirubinUnit = calcu062TvSerumBilirubinUnit;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu062Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu062Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; the explicit addView below
    // attaches the root when requested.
    View root = inflater.inflate(R.layout.calcu_062, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu062Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The block runs seven lookups, and each one assigns id first. A break from, say, the
    // calcu_062_sb_unit check reports that id even though the three views before it were found.
    missingId: {
      id = R.id.calcu_062_et_inr;
      EditText calcu062EtInr = ViewBindings.findChildViewById(rootView, id);
      if (calcu062EtInr == null) {
        break missingId;
      }

      id = R.id.calcu_062_et_serum_bilirubin;
      EditText calcu062EtSerumBilirubin = ViewBindings.findChildViewById(rootView, id);
      if (calcu062EtSerumBilirubin == null) {
        break missingId;
      }

      id = R.id.calcu_062_sb_patient_calculated_creatinine_clearance;
      // findChildViewById is generic, so the SwitchButton type comes from the assignment target; a
      // view of another type under this id would fail here with ClassCastException.
      SwitchButton calcu062SbPatientCalculatedCreatinineClearance = ViewBindings
          .findChildViewById(rootView, id);
      if (calcu062SbPatientCalculatedCreatinineClearance == null) {
        break missingId;
      }

      id = R.id.calcu_062_sb_unit;
      SwitchButton calcu062SbUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu062SbUnit == null) {
        break missingId;
      }

      id = R.id.calcu_062_tv_inr_unit;
      TextView calcu062TvInrUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu062TvInrUnit == null) {
        break missingId;
      }

      id = R.id.calcu_062_tv_result;
      TextView calcu062TvResult = ViewBindings.findChildViewById(rootView, id);
      if (calcu062TvResult == null) {
        break missingId;
      }

      id = R.id.calcu_062_tv_serum_bilirubin_unit;
      TextView calcu062TvSerumBilirubinUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu062TvSerumBilirubinUnit == null) {
        break missingId;
      }

      return new Calcu062Binding((DampScrollView) rootView, calcu062EtInr, calcu062EtSerumBilirubin,
          calcu062SbPatientCalculatedCreatinineClearance, calcu062SbUnit, calcu062TvInrUnit,
          calcu062TvResult, calcu062TvSerumBilirubinUnit);
    }
    // The reported name is the full resource name resolved from the root's resources, not the bare
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
