/*
 * Holds references to the calcu_108 layout: four EditTexts, five TextViews and a SwitchButton
 * under a DampScrollView root. bind looks up the ten children by id in declaration order. It
 * returns a fully populated binding or throws with the resource name of the first id it cannot
 * find. The constructor checks nothing itself, so inflate or bind is the path that guarantees
 * every field is present.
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

public final class Calcu108Binding implements ViewBinding {
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText etBsa;

  @NonNull
  public final EditText etCo;

  @NonNull
  public final EditText etCvp;

  @NonNull
  public final EditText etMap;

  @NonNull
  public final TextView tvBsaUnit;

  @NonNull
  public final TextView tvCvp;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvResult1;

  @NonNull
  public final TextView tvResult2;

  /**
   * Unlike every other view here, bind finds this one under sb_systemic_pulmonary, an id without
   * the calcu_108_ prefix.
   */
  @NonNull
  public final SwitchButton sbSystemicPulmonary;

  public Calcu108Binding(@NonNull DampScrollView rootView, @NonNull EditText etBsa,
      @NonNull EditText etCo, @NonNull EditText etCvp, @NonNull EditText etMap,
      @NonNull TextView tvBsaUnit, @NonNull TextView tvCvp, @NonNull TextView tvMap,
      @NonNull TextView tvResult1, @NonNull TextView tvResult2,
      @NonNull SwitchButton sbSystemicPulmonary) {
    this.rootView = rootView;
    this.etBsa = etBsa;
    this.etCo = etCo;
    this.etCvp = etCvp;
    this.etMap = etMap;
    this.tvBsaUnit = tvBsaUnit;
    this.tvCvp = tvCvp;
    this.tvMap = tvMap;
    this.tvResult1 = tvResult1;
    this.tvResult2 = tvResult2;
    this.sbSystemicPulmonary = sbSystemicPulmonary;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu108Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu108Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind instead of parent;
    // attaching happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.calcu_108, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu108Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field names drop the calcu_108_ prefix of these ids: etBsa comes from
      // calcu_108_et_bsa, tvResult1 from calcu_108_tv_result_1.
      id = R.id.calcu_108_et_bsa;
      EditText etBsa = ViewBindings.findChildViewById(rootView, id);
      if (etBsa == null) {
        break missingId;
      }

      id = R.id.calcu_108_et_co;
      EditText etCo = ViewBindings.findChildViewById(rootView, id);
      if (etCo == null) {
        break missingId;
      }

      id = R.id.calcu_108_et_cvp;
      EditText etCvp = ViewBindings.findChildViewById(rootView, id);
      if (etCvp == null) {
        break missingId;
      }

      id = R.id.calcu_108_et_map;
      EditText etMap = ViewBindings.findChildViewById(rootView, id);
      if (etMap == null) {
        break missingId;
      }

      id = R.id.calcu_108_tv_bsa_unit;
      TextView tvBsaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBsaUnit == null) {
        break missingId;
      }

      id = R.id.calcu_108_tv_cvp;
      TextView tvCvp = ViewBindings.findChildViewById(rootView, id);
      if (tvCvp == null) {
        break missingId;
      }

      id = R.id.calcu_108_tv_map;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.calcu_108_tv_result_1;
      TextView tvResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult1 == null) {
        break missingId;
      }

      id = R.id.calcu_108_tv_result_2;
      TextView tvResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResult2 == null) {
        break missingId;
      }

      id = R.id.sb_systemic_pulmonary;
      SwitchButton sbSystemicPulmonary = ViewBindings.findChildViewById(rootView, id);
      if (sbSystemicPulmonary == null) {
        break missingId;
      }

      // The cast requires the layout root to be a DampScrollView; any other type throws
      // ClassCastException after all ten lookups have passed.
      return new Calcu108Binding((DampScrollView) rootView, etBsa, etCo, etCvp, etMap, tvBsaUnit,
          tvCvp, tvMap, tvResult1, tvResult2, sbSystemicPulmonary);
    }
    // id keeps the lookup that broke out: with calcu_108_et_cvp absent, the message names it, and
    // the seven ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
