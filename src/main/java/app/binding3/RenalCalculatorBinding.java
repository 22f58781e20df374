/*
 * Binds the calcu_028 layout, rooted at a DampScrollView, to four EditTexts, a SwitchButton, a
 * result TextView, and four TextViews whose names pair each with one input. bind checks ten ids in
 * field order, throws at the first missing one with its resource name, and otherwise returns a
 * binding holding all ten views. Only references are held: no listener, text or value is set here,
 * so reading the inputs, reacting to the switch and writing the result are left to the caller.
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

public final class RenalCalculatorBinding implements ViewBinding {
  @NonNull
  public final DampScrollView rootView;

  /**
   * Paired by name with calcu028TvSerumBunUnit; the other three inputs pair the same way with the
   * matching Unit field.
   */
  @NonNull
  public final EditText calcu028EtSerumBun;

  @NonNull
  public final EditText calcu028EtSerumCr;

  @NonNull
  public final EditText calcu028EtUrineCr;

  @NonNull
  public final EditText calcu028EtUrineUrea;

  /**
   * Holds the SwitchButton found under calcu_028_sb_unit; this class attaches no listener to it
   * and does not read its state.
   */
  @NonNull
  public final SwitchButton calcu028SbUnit;

  /**
   * The one output view among the bound children; this class never writes to it.
   */
  @NonNull
  public final TextView calcu028TvFeureaResult;

  @NonNull
  public final TextView calcu028TvSerumBunUnit;

  @NonNull
  public final TextView calcu028TvSerumCrUnit;

  @NonNull
  public final TextView calcu028TvUrineCrUnit;

  @NonNull
  public final TextView calcu028TvUrineUreaUnit;

  /**
   * Stores the ten references without checks; bind is the path that guarantees they were all found
   * in the same tree.
   */
  public RenalCalculatorBinding(@NonNull DampScrollView rootView,
      @NonNull EditText calcu028EtSerumBun, @NonNull EditText calcu028EtSerumCr,
      @NonNull EditText calcu028EtUrineCr, @NonNull EditText calcu028EtUrineUrea,
      @NonNull SwitchButton calcu028SbUnit, @NonNull TextView calcu028TvFeureaResult,
      @NonNull TextView calcu028TvSerumBunUnit, @NonNull TextView calcu028TvSerumCrUnit,
      @NonNull TextView calcu028TvUrineCrUnit, @NonNull TextView calcu028TvUrineUreaUnit) {
    this.rootView = rootView;
    this.calcu028EtSerumBun = calcu028EtSerumBun;
    this.calcu028EtSerumCr = calcu028EtSerumCr;
    this.calcu028EtUrineCr = calcu028EtUrineCr;
    this.calcu028EtUrineUrea = calcu028EtUrineUrea;
    this.calcu028SbUnit = calcu028SbUnit;
    this.calcu028TvFeureaResult = calcu028TvFeureaResult;
    this.calcu028TvSerumBunUnit = calcu028TvSerumBunUnit;
    this.calcu028TvSerumCrUnit = calcu028TvSerumCrUnit;
    this.calcu028TvUrineCrUnit = calcu028TvUrineCrUnit;
    this.calcu028TvUrineUreaUnit = calcu028TvUrineUreaUnit;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RenalCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenalCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.calcu_028, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenalCalculatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ten lookups run inputs first, then the switch, the result, and finally the four unit
    // labels; that order decides which id is reported when several are missing.
    missingId: {
      id = R.id.calcu_028_et_serum_bun;
      EditText calcu028EtSerumBun = ViewBindings.findChildViewById(rootView, id);
      if (calcu028EtSerumBun == null) {
        break missingId;
      }

      id = R.id.calcu_028_et_serum_cr;
      EditText calcu028EtSerumCr = ViewBindings.findChildViewById(rootView, id);
      if (calcu028EtSerumCr == null) {
        break missingId;
      }

      id = R.id.calcu_028_et_urine_cr;
      EditText calcu028EtUrineCr = ViewBindings.findChildViewById(rootView, id);
      if (calcu028EtUrineCr == null) {
        break missingId;
      }

      id = R.id.calcu_028_et_urine_urea;
      EditText calcu028EtUrineUrea = ViewBindings.findChildViewById(rootView, id);
      if (calcu028EtUrineUrea == null) {
        break missingId;
      }

      id = R.id.calcu_028_sb_unit;
      // The result of findChildViewById is cast to SwitchButton on assignment, so a view of
      // another class under this id throws ClassCastException rather than breaking out.
      SwitchButton calcu028SbUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu028SbUnit == null) {
        break missingId;
      }

      id = R.id.calcu_028_tv_feurea_result;
      TextView calcu028TvFeureaResult = ViewBindings.findChildViewById(rootView, id);
      if (calcu028TvFeureaResult == null) {
        break missingId;
      }

      id = R.id.calcu_028_tv_serum_bun_unit;
      TextView calcu028TvSerumBunUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu028TvSerumBunUnit == null) {
        break missingId;
      }

      id = R.id.calcu_028_tv_serum_cr_unit;
      TextView calcu028TvSerumCrUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu028TvSerumCrUnit == null) {
        break missingId;
      }

      id = R.id.calcu_028_tv_urine_cr_unit;
      TextView calcu028TvUrineCrUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu028TvUrineCrUnit == null) {
        break missingId;
      }

      id = R.id.calcu_028_tv_urine_urea_unit;
      TextView calcu028TvUrineUreaUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu028TvUrineUreaUnit == null) {
        break missingId;
      }

      // The cast requires a DampScrollView root; any other type throws ClassCastException.
      return new RenalCalculatorBinding((DampScrollView) rootView, calcu028EtSerumBun,
          calcu028EtSerumCr, calcu028EtUrineCr, calcu028EtUrineUrea, calcu028SbUnit,
          calcu028TvFeureaResult, calcu028TvSerumBunUnit, calcu028TvSerumCrUnit,
          calcu028TvUrineCrUnit, calcu028TvUrineUreaUnit);
    }
    // For example, if only the urine urea unit label is missing, the nine earlier lookups succeed
    // and the message names calcu_028_tv_urine_urea_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
