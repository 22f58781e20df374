package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.DampScrollView;
import com.ky.medical.reference.common.widget.SwitchButton;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for calcu_069: four input fields, their four unit labels, a unit switch and the result
 * text. All of them are required.
 */
public final class Calcu069Binding implements a_2 {
  @p0_2
  public final DampScrollView rootView;

  @p0_2
  public final EditText etBun;

  @p0_2
  public final EditText etEthanol;

  @p0_2
  public final EditText etGlucose;

  @p0_2
  public final EditText etNa;

  @p0_2
  public final SwitchButton sbUnit;

  @p0_2
  public final TextView serumOsmolalityResult;

  @p0_2
  public final TextView tvBunUnit;

  @p0_2
  public final TextView tvEthanolUnit;

  @p0_2
  public final TextView tvGlucoseUnit;

  @p0_2
  public final TextView tvNaUnit;

  public Calcu069Binding(@p0_2 DampScrollView rootView, @p0_2 EditText etBun,
      @p0_2 EditText etEthanol, @p0_2 EditText etGlucose, @p0_2 EditText etNa,
      @p0_2 SwitchButton sbUnit, @p0_2 TextView serumOsmolalityResult,
      @p0_2 TextView tvBunUnit, @p0_2 TextView tvEthanolUnit, @p0_2 TextView tvGlucoseUnit,
      @p0_2 TextView tvNaUnit) {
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
  @p0_2
  public DampScrollView getRoot() {
    return rootView;
  }

  @p0_2
  public static Calcu069Binding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static Calcu069Binding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. The addView call below means
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.calcu_069, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static Calcu069Binding bind(@p0_2 View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // Lookups run in field order and stop at the first null. Only that one id reaches the
    // exception, even when several views are absent.
    missingId: {
      // Each id is written before its lookup because the shared exception path after the block
      // reads it to name the missing view.
      id = R.ViewIds.calcu_069_et_bun;
      EditText etBun = (EditText) b_2.a(rootView, id);
      if (etBun == null) {
        break missingId;
      }

      id = R.ViewIds.calcu_069_et_ethanol;
      EditText etEthanol = (EditText) b_2.a(rootView, id);
      if (etEthanol == null) {
        break missingId;
      }

      id = R.ViewIds.calcu_069_et_glucose;
      EditText etGlucose = (EditText) b_2.a(rootView, id);
      if (etGlucose == null) {
        break missingId;
      }

      id = R.ViewIds.calcu_069_et_Na;
      EditText etNa = (EditText) b_2.a(rootView, id);
      if (etNa == null) {
        break missingId;
      }

      id = R.ViewIds.calcu_069_sb_unit;
      SwitchButton sbUnit = (SwitchButton) b_2.a(rootView, id);
      if (sbUnit == null) {
        break missingId;
      }

      id = R.ViewIds.calcu_069_serum_osmolality_result;
      TextView serumOsmolalityResult = (TextView) b_2.a(rootView, id);
      if (serumOsmolalityResult == null) {
        break missingId;
      }

      id = R.ViewIds.calcu_069_tv_bun_unit;
      TextView tvBunUnit = (TextView) b_2.a(rootView, id);
      if (tvBunUnit == null) {
        break missingId;
      }

      id = R.ViewIds.calcu_069_tv_ethanol_unit;
      TextView tvEthanolUnit = (TextView) b_2.a(rootView, id);
      if (tvEthanolUnit == null) {
        break missingId;
      }

      id = R.ViewIds.calcu_069_tv_glucose_unit;
      TextView tvGlucoseUnit = (TextView) b_2.a(rootView, id);
      if (tvGlucoseUnit == null) {
        break missingId;
      }

      id = R.ViewIds.calcu_069_tv_Na_unit;
      TextView tvNaUnit = (TextView) b_2.a(rootView, id);
      if (tvNaUnit == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root that is not a
      // DampScrollView fails with ClassCastException, not the missing-view message.
      return new Calcu069Binding((DampScrollView) rootView, etBun, etEthanol, etGlucose, etNa,
          sbUnit, serumOsmolalityResult, tvBunUnit, tvEthanolUnit, tvGlucoseUnit, tvNaUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
