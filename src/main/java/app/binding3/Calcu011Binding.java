/*
 * Binds the calcu_011 layout, whose root is a DampScrollView holding three EditText inputs for
 * age, height and weight, two SwitchButton toggles for sex and unit, a result TextView and two
 * TextViews for the height and weight units. inflate produces the view tree and passes it to bind.
 * bind resolves the eight children one after another and builds the binding only when all are
 * found. The fields are final, so a binding keeps pointing at the views it was built with.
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

/**
 * 基础热量消耗
 */
public final class Calcu011Binding implements ViewBinding {
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText calcu011EtAge;

  @NonNull
  public final EditText calcu011EtHeight;

  @NonNull
  public final EditText calcu011EtWeight;

  @NonNull
  public final SwitchButton calcu011SbSex;

  @NonNull
  public final SwitchButton calcu011SbUnit;

  @NonNull
  public final TextView calcu011TvBasalEnergyExpenditureResult;

  @NonNull
  public final TextView calcu011TvHeightUnit;

  @NonNull
  public final TextView calcu011TvWeightUnit;

  /**
   * Arguments are stored as given; the constructor performs no lookup or check, so callers using
   * it directly must pass the matching views themselves.
   */
  public Calcu011Binding(@NonNull DampScrollView rootView, @NonNull EditText calcu011EtAge,
      @NonNull EditText calcu011EtHeight, @NonNull EditText calcu011EtWeight,
      @NonNull SwitchButton calcu011SbSex, @NonNull SwitchButton calcu011SbUnit,
      @NonNull TextView calcu011TvBasalEnergyExpenditureResult,
      @NonNull TextView calcu011TvHeightUnit, @NonNull TextView calcu011TvWeightUnit) {
    this.rootView = rootView;
    this.calcu011EtAge = calcu011EtAge;
    this.calcu011EtHeight = calcu011EtHeight;
    this.calcu011EtWeight = calcu011EtWeight;
    this.calcu011SbSex = calcu011SbSex;
    this.calcu011SbUnit = calcu011SbUnit;
    this.calcu011TvBasalEnergyExpenditureResult = calcu011TvBasalEnergyExpenditureResult;
    this.calcu011TvHeightUnit = calcu011TvHeightUnit;
    this.calcu011TvWeightUnit = calcu011TvWeightUnit;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu011Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu011Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if given, still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.calcu_011, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu011Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null exits this block with id set to that view's id. For example,
    // if age and height are found but weight is not, id is calcu_011_et_weight and the lookups
    // after it are skipped.
    missingId: {
      id = R.id.calcu_011_et_age;
      EditText calcu011EtAge = ViewBindings.findChildViewById(rootView, id);
      if (calcu011EtAge == null) {
        break missingId;
      }

      id = R.id.calcu_011_et_height;
      EditText calcu011EtHeight = ViewBindings.findChildViewById(rootView, id);
      if (calcu011EtHeight == null) {
        break missingId;
      }

      id = R.id.calcu_011_et_weight;
      EditText calcu011EtWeight = ViewBindings.findChildViewById(rootView, id);
      if (calcu011EtWeight == null) {
        break missingId;
      }

      id = R.id.calcu_011_sb_sex;
      SwitchButton calcu011SbSex = ViewBindings.findChildViewById(rootView, id);
      if (calcu011SbSex == null) {
        break missingId;
      }

      id = R.id.calcu_011_sb_unit;
      SwitchButton calcu011SbUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu011SbUnit == null) {
        break missingId;
      }

      id = R.id.calcu_011_tv_basal_energy_expenditure_result;
      // The result view is required like the inputs, so a layout without it cannot be bound at
      // all.
      TextView calcu011TvBasalEnergyExpenditureResult = ViewBindings.findChildViewById(rootView, id);
      if (calcu011TvBasalEnergyExpenditureResult == null) {
        break missingId;
      }

      id = R.id.calcu_011_tv_height_unit;
      TextView calcu011TvHeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu011TvHeightUnit == null) {
        break missingId;
      }

      id = R.id.calcu_011_tv_weight_unit;
      TextView calcu011TvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu011TvWeightUnit == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a DampScrollView.
      return new Calcu011Binding((DampScrollView) rootView, calcu011EtAge, calcu011EtHeight,
          calcu011EtWeight, calcu011SbSex, calcu011SbUnit, calcu011TvBasalEnergyExpenditureResult,
          calcu011TvHeightUnit, calcu011TvWeightUnit);
    }
    // getResourceName turns the numeric id back into its package-qualified name, so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
