/*
 * Binds the calcu_008 layout to final fields: three EditText inputs, result and unit TextViews,
 * and a SwitchButton, under a DampScrollView root. Callers get an instance from inflate, which
 * builds the layout and hands its root to bind, or from bind on a view that is already inflated.
 * bind checks every required child in a fixed order and fails fast, naming the first one it cannot
 * find. After construction the instance holds only these references and never changes them.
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

public final class AnionGapCalculatorBinding implements ViewBinding {
  /**
   * bind casts the root to DampScrollView, so the layout's top-level element must be that type or
   * bind throws ClassCastException.
   */
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText clInput;

  @NonNull
  public final EditText hco3Input;

  @NonNull
  public final EditText naInput;

  @NonNull
  public final TextView anionGapResult;

  @NonNull
  public final TextView clUnit;

  @NonNull
  public final TextView deltaGapResult;

  @NonNull
  public final TextView hco3Result;

  @NonNull
  public final TextView hco3Unit;

  @NonNull
  public final TextView naUnit;

  @NonNull
  public final SwitchButton unitSwitch;

  /**
   * Stores the views as given with no checks of its own; bind is the path that ensures each one is
   * non-null.
   */
  public AnionGapCalculatorBinding(@NonNull DampScrollView rootView, @NonNull EditText clInput,
      @NonNull EditText hco3Input, @NonNull EditText naInput, @NonNull TextView anionGapResult,
      @NonNull TextView clUnit, @NonNull TextView deltaGapResult, @NonNull TextView hco3Result,
      @NonNull TextView hco3Unit, @NonNull TextView naUnit, @NonNull SwitchButton unitSwitch) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.hco3Input = hco3Input;
    this.naInput = naInput;
    this.anionGapResult = anionGapResult;
    this.clUnit = clUnit;
    this.deltaGapResult = deltaGapResult;
    this.hco3Result = hco3Result;
    this.hco3Unit = hco3Unit;
    this.naUnit = naUnit;
    this.unitSwitch = unitSwitch;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnionGapCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so layout params can be built from it.
   */
  @NonNull
  public static AnionGapCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the inflated root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.calcu_008, parent, false);
    // Attaching happens afterwards through addView, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, if both calcu_008_et_Cl and calcu_008_tv_Na_unit
   * are absent, only calcu_008_et_Cl is reported, because it is checked first.
   */
  @NonNull
  public static AnionGapCalculatorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.calcu_008_et_Cl;
      EditText clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.calcu_008_et_HCO3;
      EditText hco3Input = ViewBindings.findChildViewById(rootView, id);
      if (hco3Input == null) {
        break missingId;
      }

      id = R.id.calcu_008_et_Na;
      EditText naInput = ViewBindings.findChildViewById(rootView, id);
      if (naInput == null) {
        break missingId;
      }

      id = R.id.calcu_008_tv_anion_gap_result;
      TextView anionGapResult = ViewBindings.findChildViewById(rootView, id);
      if (anionGapResult == null) {
        break missingId;
      }

      id = R.id.calcu_008_tv_Cl_unit;
      TextView clUnit = ViewBindings.findChildViewById(rootView, id);
      if (clUnit == null) {
        break missingId;
      }

      id = R.id.calcu_008_tv_delta_gap_result;
      TextView deltaGapResult = ViewBindings.findChildViewById(rootView, id);
      if (deltaGapResult == null) {
        break missingId;
      }

      id = R.id.calcu_008_tv_HCO3;
      TextView hco3Result = ViewBindings.findChildViewById(rootView, id);
      if (hco3Result == null) {
        break missingId;
      }

      id = R.id.calcu_008_tv_HCO3_unit;
      TextView hco3Unit = ViewBindings.findChildViewById(rootView, id);
      if (hco3Unit == null) {
        break missingId;
      }

      id = R.id.calcu_008_tv_Na_unit;
      TextView naUnit = ViewBindings.findChildViewById(rootView, id);
      if (naUnit == null) {
        break missingId;
      }

      id = R.id.sb_unit;
      SwitchButton unitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitch == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a missing view is reported before a
      // wrong root type would be.
      return new AnionGapCalculatorBinding((DampScrollView) rootView, clInput, hco3Input, naInput,
          anionGapResult, clUnit, deltaGapResult, hco3Result, hco3Unit, naUnit, unitSwitch);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
