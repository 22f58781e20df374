/*
 * Binds the views of a form under a DampScrollView root: four EditText inputs (etBun, etEthanol,
 * etGlucose, etNa), a unit label beside each, a SwitchButton named sbUnit and a TextView for the
 * serum osmolality result. Either inflate method produces the root view and passes it to bind,
 * which resolves the ten children one by one and returns them as final fields. The binding itself
 * neither reads the inputs nor writes the result; it only holds the references for the view tree
 * it was bound to.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DampScrollView;
import com.ky.medical.reference.common.widget.SwitchButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Calcu069Binding implements ViewBinding {
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText etBun;

  @NonNull
  public final EditText etEthanol;

  @NonNull
  public final EditText etGlucose;

  @NonNull
  public final EditText etNa;

  @NonNull
  public final SwitchButton sbUnit;

  @NonNull
  public final TextView serumOsmolalityResult;

  @NonNull
  public final TextView tvBunUnit;

  @NonNull
  public final TextView tvEthanolUnit;

  @NonNull
  public final TextView tvGlucoseUnit;

  @NonNull
  public final TextView tvNaUnit;

  /**
   * Takes every view as already resolved and does no checking of its own, so callers that skip
   * bind must supply non-null views from the same tree themselves.
   */
  public Calcu069Binding(@NonNull DampScrollView rootView, @NonNull EditText etBun,
      @NonNull EditText etEthanol, @NonNull EditText etGlucose, @NonNull EditText etNa,
      @NonNull SwitchButton sbUnit, @NonNull TextView serumOsmolalityResult,
      @NonNull TextView tvBunUnit, @NonNull TextView tvEthanolUnit, @NonNull TextView tvGlucoseUnit,
      @NonNull TextView tvNaUnit) {
    this.rootView = rootView;
    this.etBun = etBun;
    this.etEthanol = etEthanol;
    this.etGlucose = etGlucose;
    this.etNa = etNa;
    this.sbUnit = sbUnit;
    this.serumOsmolalityResult = serumOsmolalityResult;
    this.tvBunUnit = tvBunUnit;
    this.tvEthanolUnit = tvEthanolUnit;
    this.tvGlucoseUnit = tvGlucoseUnit;
    this.tvNaUnit = tvNaUnit;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu069Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the root of the resource are not
    // turned into layout parameters, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu069Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the DampScrollView root itself
    // instead of parent. It is added by hand below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.calcu_069, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu069Binding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // The lookups run in the order of the fields, and each one overwrites id before searching. A
    // break therefore always carries the id of the view that was just found missing, and the views
    // after it are never searched.
    missingId: {
      id = R.id.calcu_069_et_bun;
      EditText etBun = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etBun == null) {
        break missingId;
      }

      id = R.id.calcu_069_et_ethanol;
      EditText etEthanol = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEthanol == null) {
        break missingId;
      }

      id = R.id.calcu_069_et_glucose;
      EditText etGlucose = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etGlucose == null) {
        break missingId;
      }

      id = R.id.calcu_069_et_Na;
      EditText etNa = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNa == null) {
        break missingId;
      }

      id = R.id.calcu_069_sb_unit;
      SwitchButton sbUnit = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbUnit == null) {
        break missingId;
      }

      id = R.id.calcu_069_serum_osmolality_result;
      TextView serumOsmolalityResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (serumOsmolalityResult == null) {
        break missingId;
      }

      id = R.id.calcu_069_tv_bun_unit;
      TextView tvBunUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBunUnit == null) {
        break missingId;
      }

      id = R.id.calcu_069_tv_ethanol_unit;
      TextView tvEthanolUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEthanolUnit == null) {
        break missingId;
      }

      id = R.id.calcu_069_tv_glucose_unit;
      TextView tvGlucoseUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGlucoseUnit == null) {
        break missingId;
      }

      id = R.id.calcu_069_tv_Na_unit;
      TextView tvNaUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNaUnit == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a root that is not a
      // DampScrollView gives ClassCastException rather than the missing-view message.
      return new Calcu069Binding((DampScrollView) rootView, etBun, etEthanol, etGlucose, etNa,
          sbUnit, serumOsmolalityResult, tvBunUnit, tvEthanolUnit, tvGlucoseUnit, tvNaUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
