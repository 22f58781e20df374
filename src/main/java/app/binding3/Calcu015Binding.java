/*
 * Inflates or wraps the calcu_015 layout and holds typed references to its views: three input
 * fields, four text views and a SwitchButton, under a DampScrollView root. Both inflate overloads
 * end in bind, which looks up each view by id in a fixed order and builds the binding only when
 * every lookup succeeds. If any view is absent, bind throws a NullPointerException naming the
 * first missing id. All fields are final and set once in the constructor, so a binding describes
 * one inflated view tree for its whole life.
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

public final class Calcu015Binding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; bind casts the incoming view to DampScrollView,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText calcu015EtNormalAlbumin;

  @NonNull
  public final EditText calcu015EtPatientAlbumin;

  @NonNull
  public final EditText calcu015EtSerumCalcium;

  @NonNull
  public final TextView calcu015TvCorrectedCalciumResult;

  @NonNull
  public final TextView calcu015TvNormalAlbuminUnit;

  @NonNull
  public final TextView calcu015TvPatientAlbuminUnit;

  @NonNull
  public final TextView calcu015TvSerumCalciumUnit;

  /**
   * The only view here not named with the calcu_015 prefix; it is looked up last in bind, so it is
   * reported only when every earlier view was found.
   */
  @NonNull
  public final SwitchButton sbUnit;

  public Calcu015Binding(@NonNull DampScrollView rootView,
      @NonNull EditText calcu015EtNormalAlbumin, @NonNull EditText calcu015EtPatientAlbumin,
      @NonNull EditText calcu015EtSerumCalcium,
      @NonNull TextView calcu015TvCorrectedCalciumResult,
      @NonNull TextView calcu015TvNormalAlbuminUnit,
      @NonNull TextView calcu015TvPatientAlbuminUnit,
      @NonNull TextView calcu015TvSerumCalciumUnit, @NonNull SwitchButton sbUnit) {
    this.rootView = rootView;
    this.calcu015EtNormalAlbumin = calcu015EtNormalAlbumin;
    this.calcu015EtPatientAlbumin = calcu015EtPatientAlbumin;
    this.calcu015EtSerumCalcium = calcu015EtSerumCalcium;
    this.calcu015TvCorrectedCalciumResult = calcu015TvCorrectedCalciumResult;
    this.calcu015TvNormalAlbuminUnit = calcu015TvNormalAlbuminUnit;
    this.calcu015TvPatientAlbuminUnit = calcu015TvPatientAlbuminUnit;
    this.calcu015TvSerumCalciumUnit = calcu015TvSerumCalciumUnit;
    this.sbUnit = sbUnit;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root are not turned into
   * LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static Calcu015Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu015Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root and can be passed
    // straight to bind; the parent is still passed so its LayoutParams type is used.
    View root = inflater.inflate(R.layout.calcu_015, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Calcu015Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the id of the
    // lookup that failed; e.g. if only calcu_015_et_serum_calcium is absent, the first two lookups
    // succeed and id is that third id when the exception is built.
    missingId: {
      id = R.id.calcu_015_et_normal_albumin;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup; the result type is inferred from the variable, so a
      // view of another class fails at this assignment with ClassCastException.
      EditText calcu015EtNormalAlbumin = ViewBindings.findChildViewById(rootView, id);
      if (calcu015EtNormalAlbumin == null) {
        break missingId;
      }

      id = R.id.calcu_015_et_patient_albumin;
      EditText calcu015EtPatientAlbumin = ViewBindings.findChildViewById(rootView, id);
      if (calcu015EtPatientAlbumin == null) {
        break missingId;
      }

      id = R.id.calcu_015_et_serum_calcium;
      EditText calcu015EtSerumCalcium = ViewBindings.findChildViewById(rootView, id);
      if (calcu015EtSerumCalcium == null) {
        break missingId;
      }

      id = R.id.calcu_015_tv_corrected_calcium_result;
      TextView calcu015TvCorrectedCalciumResult = ViewBindings.findChildViewById(rootView, id);
      if (calcu015TvCorrectedCalciumResult == null) {
        break missingId;
      }

      id = R.id.calcu_015_tv_normal_albumin_unit;
      TextView calcu015TvNormalAlbuminUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu015TvNormalAlbuminUnit == null) {
        break missingId;
      }

      id = R.id.calcu_015_tv_patient_albumin_unit;
      TextView calcu015TvPatientAlbuminUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu015TvPatientAlbuminUnit == null) {
        break missingId;
      }

      id = R.id.calcu_015_tv_serum_calcium_unit;
      TextView calcu015TvSerumCalciumUnit = ViewBindings.findChildViewById(rootView, id);
      if (calcu015TvSerumCalciumUnit == null) {
        break missingId;
      }

      id = R.id.sb_unit;
      SwitchButton sbUnit = ViewBindings.findChildViewById(rootView, id);
      if (sbUnit == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every @NonNull field is
      // satisfied.
      return new Calcu015Binding((DampScrollView) rootView, calcu015EtNormalAlbumin,
          calcu015EtPatientAlbumin, calcu015EtSerumCalcium, calcu015TvCorrectedCalciumResult,
          calcu015TvNormalAlbuminUnit, calcu015TvPatientAlbuminUnit, calcu015TvSerumCalciumUnit,
          sbUnit);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which makes the
    // message point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
