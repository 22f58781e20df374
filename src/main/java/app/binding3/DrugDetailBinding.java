/*
 * Holds typed references to the views of the layout_search_item_child layout: a LinearLayout root
 * and twenty-one children found by id. Both inflate overloads inflate that layout and pass the
 * result to bind, which checks the ids one at a time in a fixed order and, once all are present,
 * calls the constructor with them in the order of its parameters. The first id that cannot be
 * found stops bind with a NullPointerException naming that resource, so bind never returns a
 * partly filled binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

public final class DrugDetailBinding implements ViewBinding {
  /**
   * The inflated root itself; bind casts the view it is given to LinearLayout to fill this, and
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView drugType;

  @NonNull
  public final AppRecyclerView instructionsRecyclerView;

  @NonNull
  public final LinearLayout instructionslayoutEmpty;

  @NonNull
  public final LinearLayout llDrugAboutNotice;

  @NonNull
  public final LinearLayout llDrugNotice;

  @NonNull
  public final LinearLayout llDrugNotices;

  @NonNull
  public final TextView relateDrugAboutInstructions;

  @NonNull
  public final RelativeLayout relateInde;

  /**
   * Bound to relate_instruction, while relateInstructionCap below uses relate_Instruction;
   * resource ids are case-sensitive, so these are two different views of different types.
   */
  @NonNull
  public final RelativeLayout relateInstruction;

  @NonNull
  public final TextView relateInstructionCap;

  /**
   * Bound to relate_Instructions, which differs from both relate_instruction and
   * relate_Instruction by spelling or case.
   */
  @NonNull
  public final TextView relateInstructionsCap;

  @NonNull
  public final TextView textCorp;

  @NonNull
  public final TextView textDrugAboutInstructions;

  @NonNull
  public final TextView textDrugAboutNotice;

  @NonNull
  public final TextView textDrugInstruction;

  @NonNull
  public final TextView textDrugInstructions;

  @NonNull
  public final TextView textDrugNotice;

  @NonNull
  public final TextView textDrugNotices;

  @NonNull
  public final TextView textDrugTitle;

  @NonNull
  public final TextView txtDosage;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes the root first and then the children in the same order as the fields; because many
   * parameters share the TextView type, swapped arguments still compile, so a caller must keep the
   * order bind uses.
   */
  public DrugDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView drugType,
      @NonNull AppRecyclerView instructionsRecyclerView,
      @NonNull LinearLayout instructionslayoutEmpty, @NonNull LinearLayout llDrugAboutNotice,
      @NonNull LinearLayout llDrugNotice, @NonNull LinearLayout llDrugNotices,
      @NonNull TextView relateDrugAboutInstructions, @NonNull RelativeLayout relateInde,
      @NonNull RelativeLayout relateInstruction, @NonNull TextView relateInstructionCap,
      @NonNull TextView relateInstructionsCap, @NonNull TextView textCorp,
      @NonNull TextView textDrugAboutInstructions, @NonNull TextView textDrugAboutNotice,
      @NonNull TextView textDrugInstruction, @NonNull TextView textDrugInstructions,
      @NonNull TextView textDrugNotice, @NonNull TextView textDrugNotices,
      @NonNull TextView textDrugTitle, @NonNull TextView txtDosage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.drugType = drugType;
    this.instructionsRecyclerView = instructionsRecyclerView;
    this.instructionslayoutEmpty = instructionslayoutEmpty;
    this.llDrugAboutNotice = llDrugAboutNotice;
    this.llDrugNotice = llDrugNotice;
    this.llDrugNotices = llDrugNotices;
    this.relateDrugAboutInstructions = relateDrugAboutInstructions;
    this.relateInde = relateInde;
    this.relateInstruction = relateInstruction;
    this.relateInstructionCap = relateInstructionCap;
    this.relateInstructionsCap = relateInstructionsCap;
    this.textCorp = textCorp;
    this.textDrugAboutInstructions = textDrugAboutInstructions;
    this.textDrugAboutNotice = textDrugAboutNotice;
    this.textDrugInstruction = textDrugInstruction;
    this.textDrugInstructions = textDrugInstructions;
    this.textDrugNotice = textDrugNotice;
    this.textDrugNotices = textDrugNotices;
    this.textDrugTitle = textDrugTitle;
    this.txtDosage = txtDosage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it directly;
   * passing parent to inflate with attachToRoot false still lets it supply layout params for the
   * root.
   */
  @NonNull
  public static DrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDetailBinding bind(@NonNull View rootView) {
    // Finds each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and leaving id
    // set to the missing view's id for the message built below; if txtDosage alone is absent,
    // every earlier lookup succeeds and the message names the txtDosage resource.
    missingId: {
      id = R.id.drugType;
      TextView drugType = ViewBindings.findChildViewById(rootView, id);
      if (drugType == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared type of the variable, so a view with
      // this id that is not an AppRecyclerView throws ClassCastException here instead of reaching
      // the null check.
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

      id = R.id.llDrugAboutNotice;
      LinearLayout llDrugAboutNotice = ViewBindings.findChildViewById(rootView, id);
      if (llDrugAboutNotice == null) {
        break missingId;
      }

      id = R.id.llDrugNotice;
      LinearLayout llDrugNotice = ViewBindings.findChildViewById(rootView, id);
      if (llDrugNotice == null) {
        break missingId;
      }

      id = R.id.llDrugNotices;
      LinearLayout llDrugNotices = ViewBindings.findChildViewById(rootView, id);
      if (llDrugNotices == null) {
        break missingId;
      }

      id = R.id.relateDrugAboutInstructions;
      TextView relateDrugAboutInstructions = ViewBindings.findChildViewById(rootView, id);
      if (relateDrugAboutInstructions == null) {
        break missingId;
      }

      id = R.id.relate_inde;
      RelativeLayout relateInde = ViewBindings.findChildViewById(rootView, id);
      if (relateInde == null) {
        break missingId;
      }

      id = R.id.relate_instruction;
      RelativeLayout relateInstruction = ViewBindings.findChildViewById(rootView, id);
      if (relateInstruction == null) {
        break missingId;
      }

      // Differs from the previous id only in case and is read as a TextView rather than a
      // RelativeLayout.
      id = R.id.relate_Instruction;
      TextView relateInstructionCap = ViewBindings.findChildViewById(rootView, id);
      if (relateInstructionCap == null) {
        break missingId;
      }

      id = R.id.relate_Instructions;
      TextView relateInstructionsCap = ViewBindings.findChildViewById(rootView, id);
      if (relateInstructionsCap == null) {
        break missingId;
      }

      id = R.id.textCorp;
      TextView textCorp = ViewBindings.findChildViewById(rootView, id);
      if (textCorp == null) {
        break missingId;
      }

      id = R.id.textDrugAboutInstructions;
      TextView textDrugAboutInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textDrugAboutInstructions == null) {
        break missingId;
      }

      id = R.id.textDrugAboutNotice;
      TextView textDrugAboutNotice = ViewBindings.findChildViewById(rootView, id);
      if (textDrugAboutNotice == null) {
        break missingId;
      }

      id = R.id.textDrugInstruction;
      TextView textDrugInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textDrugInstruction == null) {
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

      id = R.id.textDrugNotices;
      TextView textDrugNotices = ViewBindings.findChildViewById(rootView, id);
      if (textDrugNotices == null) {
        break missingId;
      }

      id = R.id.textDrugTitle;
      TextView textDrugTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDrugTitle == null) {
        break missingId;
      }

      id = R.id.txtDosage;
      TextView txtDosage = ViewBindings.findChildViewById(rootView, id);
      if (txtDosage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // LinearLayout; it only runs after all twenty-one children are found.
      return new DrugDetailBinding((LinearLayout) rootView, drugType, instructionsRecyclerView,
          instructionslayoutEmpty, llDrugAboutNotice, llDrugNotice, llDrugNotices,
          relateDrugAboutInstructions, relateInde, relateInstruction, relateInstructionCap,
          relateInstructionsCap, textCorp, textDrugAboutInstructions, textDrugAboutNotice,
          textDrugInstruction, textDrugInstructions, textDrugNotice, textDrugNotices,
          textDrugTitle, txtDosage, txtTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id; if the id is
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
