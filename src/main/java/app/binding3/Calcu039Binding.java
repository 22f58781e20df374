/*
 * Holds typed references into the calcu_039 layout, whose root is a DampScrollView containing two
 * EditText inputs, two SwitchButton widgets and four TextViews. bind walks the eight ids in a
 * fixed order and constructs the binding only after all are found. The first absent id ends the
 * search and is reported by resource name in a NullPointerException. The inflate overloads inflate
 * the layout unattached, optionally add it to a parent, then pass the root to bind, so every path
 * runs the same checks.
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
 * A view binding class for the layout {@code calcu_039.xml}. Provides access
 * to the views in the corresponding layout.
 *
 * <p>To get an instance of this class, call the static {@code bind} or {@code inflate} method.
 */
public final class Calcu039Binding implements ViewBinding {
  /**
   * Declared as DampScrollView, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  public final DampScrollView rootView;

  @NonNull
  public final EditText desiredTidalVolumeInput;

  @NonNull
  public final EditText heightInput;

  @NonNull
  public final SwitchButton genderSwitch;

  @NonNull
  public final SwitchButton unitSwitch;

  @NonNull
  public final TextView desiredTidalVolumeUnit;

  @NonNull
  public final TextView heightUnit;

  @NonNull
  public final TextView idealBodyWeightResult;

  @NonNull
  public final TextView tidalVolumePerKgResult;

  /**
   * Stores the views as given with no checks; bind is the path that ensures none is null.
   */
  public Calcu039Binding(@NonNull DampScrollView rootView,
      @NonNull EditText desiredTidalVolumeInput, @NonNull EditText heightInput,
      @NonNull SwitchButton genderSwitch, @NonNull SwitchButton unitSwitch,
      @NonNull TextView desiredTidalVolumeUnit, @NonNull TextView heightUnit,
      @NonNull TextView idealBodyWeightResult, @NonNull TextView tidalVolumePerKgResult) {
    this.rootView = rootView;
    this.desiredTidalVolumeInput = desiredTidalVolumeInput;
    this.heightInput = heightInput;
    this.genderSwitch = genderSwitch;
    this.unitSwitch = unitSwitch;
    this.desiredTidalVolumeUnit = desiredTidalVolumeUnit;
    this.heightUnit = heightUnit;
    this.idealBodyWeightResult = idealBodyWeightResult;
    this.tidalVolumePerKgResult = tidalVolumePerKgResult;
  }

  @Override
  @NonNull
  public DampScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Calcu039Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // Lookups run in the order of the fields. Because id is reassigned before each search, a break
    // leaves it on the first one missing. Example: if both inputs and the gender switch are found
    // but calcu_039_sb_unit is not, id holds that id, and the four TextViews are never searched.
    // The message then names calcu_039_sb_unit.
    missingId: {
      id = R.id.calcu_039_et_desired_tidal_volume;
      EditText desiredTidalVolumeInput = ViewBindings.findChildViewById(rootView, id);
      if (desiredTidalVolumeInput == null) {
        break missingId;
      }

      id = R.id.calcu_039_et_height;
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.calcu_039_sb_gender;
      // findChildViewById is generic, so the found view is cast to SwitchButton on assignment. A
      // view of another type under this id throws ClassCastException.
      SwitchButton genderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (genderSwitch == null) {
        break missingId;
      }

      id = R.id.calcu_039_sb_unit;
      SwitchButton unitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unitSwitch == null) {
        break missingId;
      }

      id = R.id.calcu_039_tv_desired_tidal_volume_unit;
      TextView desiredTidalVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (desiredTidalVolumeUnit == null) {
        break missingId;
      }

      id = R.id.calcu_039_tv_height_unit;
      TextView heightUnit = ViewBindings.findChildViewById(rootView, id);
      if (heightUnit == null) {
        break missingId;
      }

      id = R.id.calcu_039_tv_ideal_body_weight_result;
      TextView idealBodyWeightResult = ViewBindings.findChildViewById(rootView, id);
      if (idealBodyWeightResult == null) {
        break missingId;
      }

      id = R.id.calcu_039_tv_tidal_volume_per_kg_result;
      TextView tidalVolumePerKgResult = ViewBindings.findChildViewById(rootView, id);
      if (tidalVolumePerKgResult == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found; a root of another type throws
      // ClassCastException here.
      return new Calcu039Binding((DampScrollView) rootView, desiredTidalVolumeInput, heightInput,
          genderSwitch, unitSwitch, desiredTidalVolumeUnit, heightUnit, idealBodyWeightResult,
          tidalVolumePerKgResult);
    }
    // getResourceName converts the failing numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static Calcu039Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Calcu039Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout parameters, while false defers attachment
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.calcu_039, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
