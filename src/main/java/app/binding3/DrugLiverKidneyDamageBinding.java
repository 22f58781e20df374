/*
 * Gives typed access to the activity_drug_liver_kidney_damage layout: a ConstraintLayout root with
 * a RelativeLayout header and two TextViews. Both inflate overloads end in bind. bind resolves the
 * three children in turn and returns a binding, or throws a NullPointerException naming the first
 * child it could not find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class DrugLiverKidneyDamageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDrugName;

  public DrugLiverKidneyDamageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout header, @NonNull TextView textContent,
      @NonNull TextView textDrugName) {
    this.rootView = rootView;
    this.header = header;
    this.textContent = textContent;
    this.textDrugName = textDrugName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugLiverKidneyDamageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to decide where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugLiverKidneyDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drug_liver_kidney_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugLiverKidneyDamageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup is scoped to rootView, so a view with the same id elsewhere in the window is
      // never picked up here.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textDrugName;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes last, so a root of another type throws
      // ClassCastException even when every child was found.
      return new DrugLiverKidneyDamageBinding((ConstraintLayout) rootView, header, textContent,
          textDrugName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
