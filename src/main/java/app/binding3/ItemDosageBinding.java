/*
 * Gives typed access to the item_dosage layout. Its LinearLayout root holds text views for dosage,
 * drug title, instructions and notice, an AppRecyclerView for instructions, and two LinearLayouts,
 * one for an empty state and one for the notice. bind looks up the seven children in a fixed order
 * and returns a binding only when each is present; otherwise it throws naming the first missing
 * id. The fields are final, so a binding always points at the views it was built with.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

public final class ItemDosageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dosage;

  @NonNull
  public final AppRecyclerView instructionsRecyclerView;

  /**
   * Filled from the view with id instructionslayoutEmpty, whose spelling differs in case from this
   * field's name.
   */
  @NonNull
  public final LinearLayout instructionsLayoutEmpty;

  @NonNull
  public final LinearLayout llDrugNotice;

  @NonNull
  public final TextView textDrugInstructions;

  @NonNull
  public final TextView textDrugNotice;

  @NonNull
  public final TextView textDrugTitle;

  public ItemDosageBinding(@NonNull LinearLayout rootView, @NonNull TextView dosage,
      @NonNull AppRecyclerView instructionsRecyclerView,
      @NonNull LinearLayout instructionsLayoutEmpty, @NonNull LinearLayout llDrugNotice,
      @NonNull TextView textDrugInstructions, @NonNull TextView textDrugNotice,
      @NonNull TextView textDrugTitle) {
    this.rootView = rootView;
    this.dosage = dosage;
    this.instructionsRecyclerView = instructionsRecyclerView;
    this.instructionsLayoutEmpty = instructionsLayoutEmpty;
    this.llDrugNotice = llDrugNotice;
    this.textDrugInstructions = textDrugInstructions;
    this.textDrugNotice = textDrugNotice;
    this.textDrugTitle = textDrugTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDosageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. With attachToParent true,
    // addView below attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dosage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDosageBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // Seven lookups run one after another. Example: if dosage and instructionsRecyclerView are
    // found but instructionslayoutEmpty is not, id holds R.id.instructionslayoutEmpty at the
    // break, the four later ids are never searched, and the message names instructionslayoutEmpty.
    missingId: {
      id = R.id.dosage;
      TextView dosage = ViewBindings.findChildViewById(rootView, id);
      if (dosage == null) {
        break missingId;
      }

      id = R.id.instructionsRecyclerView;
      AppRecyclerView instructionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.instructionslayoutEmpty;
      LinearLayout instructionslayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (instructionslayoutEmpty == null) {
        break missingId;
      }

      id = R.id.llDrugNotice;
      LinearLayout llDrugNotice = ViewBindings.findChildViewById(rootView, id);
      if (llDrugNotice == null) {
        break missingId;
      }

      id = R.id.textDrugInstructions;
      TextView textDrugInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textDrugInstructions == null) {
        break missingId;
      }

      id = R.id.textDrugNotice;
      TextView textDrugNotice = ViewBindings.findChildViewById(rootView, id);
      if (textDrugNotice == null) {
        break missingId;
      }

      id = R.id.textDrugTitle;
      TextView textDrugTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDrugTitle == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order. Four of the
      // arguments are TextViews and two are LinearLayouts, so the compiler cannot catch a swap
      // among them.
      return new ItemDosageBinding((LinearLayout) rootView, dosage, instructionsRecyclerView,
          instructionslayoutEmpty, llDrugNotice, textDrugInstructions, textDrugNotice,
          textDrugTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
