/*
 * Binds the calcu_027 layout, whose root is a DampScrollView, and exposes four EditText inputs, a
 * SwitchButton, a result TextView and four unit TextViews as final fields. inflate builds the view
 * tree and delegates to bind. bind fetches the ten children in a fixed order and constructs the
 * binding only when every one is found; otherwise it stops at the first gap and throws. The class
 * keeps no other state, so a binding is only a typed set of views whose root the caller reaches
 * through getRoot.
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

public final class Calcu027Binding implements ViewBinding {
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText calcuSerumCr;

  @NonNull
  public final EditText calcuSerumNa;

  @NonNull
  public final EditText calcuUrineCr;

  @NonNull
  public final EditText calcuUrineNa;

  @NonNull
  public final SwitchButton unitSwitch;

  @NonNull
  public final TextView fenaResult;

  @NonNull
  public final TextView serumCrUnit;

  @NonNull
  public final TextView serumNaUnit;

  @NonNull
  public final TextView urineCrUnit;

  @NonNull
  public final TextView urineNaUnit;

  /**
   * Takes the views already resolved by bind and checks nothing itself, so any other caller must
   * pass the matching views in this order.
   */
  public Calcu027Binding(@NonNull DampScrollView rootView, @NonNull EditText calcuSerumCr,
      @NonNull EditText calcuSerumNa, @NonNull EditText calcuUrineCr,
      @NonNull EditText calcuUrineNa, @NonNull SwitchButton unitSwitch,
      @NonNull TextView fenaResult, @NonNull TextView serumCrUnit, @NonNull TextView serumNaUnit,
      @NonNull TextView urineCrUnit, @NonNull TextView urineNaUnit) {
    this.rootView = rootView;
    this.calcuSerumCr = calcuSerumCr;
    this.calcuSerumNa = calcuSerumNa;
    this.calcuUrineCr = calcuUrineCr;
    this.calcuUrineNa = calcuUrineNa;
    this.unitSwitch = unitSwitch;
    this.fenaResult = fenaResult;
    this.serumCrUnit = serumCrUnit;
    this.serumNaUnit = serumNaUnit;
    this.urineCrUnit = urineCrUnit;
    this.urineNaUnit = urineNaUnit;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu027Binding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu027Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. With true it would return parent instead
    // of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.calcu_027, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu027Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order. If, say, both calcu_027_et_urine_cr and calcu_027_tv_fena_result
    // are absent, id still holds R.id.calcu_027_et_urine_cr when the block exits, so only that one
    // is reported.
    missingId: {
      id = R.id.calcu_027_et_serum_cr;
      EditText calcuSerumCr = ViewBindings.findChildViewById(rootView, id);
      if (calcuSerumCr == null) {
        break missingId;
      }

      id = R.id.calcu_027_et_serum_na;
      EditText calcuSerumNa = ViewBindings.findChildViewById(rootView, id);
      if (calcuSerumNa == null) {
        break missingId;
      }

      id = R.id.calcu_027_et_urine_cr;
      EditText calcuUrineCr = ViewBindings.findChildViewById(rootView, id);
      if (calcuUrineCr == null) {
        break missingId;
      }

      id = R.id.calcu_027_et_urine_na;
      EditText calcuUrineNa = ViewBindings.findChildViewById(rootView, id);
      if (calcuUrineNa == null) {
        break missingId;
      }

      // The found view is cast to SwitchButton on assignment, so a view of another class under
      // this id fails with ClassCastException rather than the missing-view error.
      id = R.id.calcu_027_sb_unit;
      SwitchButton unitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitch == null) {
        break missingId;
      }

      id = R.id.calcu_027_tv_fena_result;
      TextView fenaResult = ViewBindings.findChildViewById(rootView, id);
      if (fenaResult == null) {
        break missingId;
      }

      id = R.id.calcu_027_tv_serum_cr_unit;
      TextView serumCrUnit = ViewBindings.findChildViewById(rootView, id);
      if (serumCrUnit == null) {
        break missingId;
      }

      id = R.id.calcu_027_tv_serum_na_unit;
      TextView serumNaUnit = ViewBindings.findChildViewById(rootView, id);
      if (serumNaUnit == null) {
        break missingId;
      }

      id = R.id.calcu_027_tv_urine_cr_unit;
      TextView urineCrUnit = ViewBindings.findChildViewById(rootView, id);
      if (urineCrUnit == null) {
        break missingId;
      }

      id = R.id.calcu_027_tv_urine_na_unit;
      TextView urineNaUnit = ViewBindings.findChildViewById(rootView, id);
      if (urineNaUnit == null) {
        break missingId;
      }

      // The root is cast to DampScrollView only after all children are found, so a wrong root type
      // surfaces after the lookups.
      return new Calcu027Binding((DampScrollView) rootView, calcuSerumCr, calcuSerumNa,
          calcuUrineCr, calcuUrineNa, unitSwitch, fenaResult, serumCrUnit, serumNaUnit, urineCrUnit,
          urineNaUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
