/*
 * Collects the views of the my_medical_treasure_chest layout: two ImageViews, eight LinearLayouts,
 * and two included sections wrapped in their own AppDividerIncBinding and AppHeaderBinding. bind
 * walks the ids in a fixed order and casts each found view to its expected type. It either builds
 * the holder with all twelve references or throws a NullPointerException naming the first id that
 * had no view. Both inflate overloads end in bind, so the same checks run whether a caller
 * inflates the layout or binds an existing view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class MyMedicalTreasureChestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView adverseReactionRedTip;

  /**
   * A nested binding built over the view found under id divider, not that view itself.
   */
  @NonNull
  public final AppDividerIncBinding divider;

  @NonNull
  public final ImageView drugKownledgeRedTip;

  /**
   * Likewise a nested binding over the view under id header, built during bind before the later
   * lookups run.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final LinearLayout layoutAdverseReaction;

  @NonNull
  public final LinearLayout layoutClinicalPathway;

  @NonNull
  public final LinearLayout layoutCompanyList;

  @NonNull
  public final LinearLayout layoutDrugCalc;

  @NonNull
  public final LinearLayout layoutDrugHandbook;

  @NonNull
  public final LinearLayout layoutDrugKownledge;

  @NonNull
  public final LinearLayout layoutXhzy;

  @NonNull
  public final LinearLayout layoutYwzy;

  /**
   * Stores its arguments as given, with no checks of its own. bind calls it only after every
   * lookup has returned a non-null view, so direct callers must supply matching views themselves.
   */
  public MyMedicalTreasureChestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adverseReactionRedTip, @NonNull AppDividerIncBinding divider,
      @NonNull ImageView drugKownledgeRedTip, @NonNull AppHeaderBinding header,
      @NonNull LinearLayout layoutAdverseReaction, @NonNull LinearLayout layoutClinicalPathway,
      @NonNull LinearLayout layoutCompanyList, @NonNull LinearLayout layoutDrugCalc,
      @NonNull LinearLayout layoutDrugHandbook, @NonNull LinearLayout layoutDrugKownledge,
      @NonNull LinearLayout layoutXhzy, @NonNull LinearLayout layoutYwzy) {
    this.rootView = rootView;
    this.adverseReactionRedTip = adverseReactionRedTip;
    this.divider = divider;
    this.drugKownledgeRedTip = drugKownledgeRedTip;
    this.header = header;
    this.layoutAdverseReaction = layoutAdverseReaction;
    this.layoutClinicalPathway = layoutClinicalPathway;
    this.layoutCompanyList = layoutCompanyList;
    this.layoutDrugCalc = layoutDrugCalc;
    this.layoutDrugHandbook = layoutDrugHandbook;
    this.layoutDrugKownledge = layoutDrugKownledge;
    this.layoutXhzy = layoutXhzy;
    this.layoutYwzy = layoutYwzy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMedicalTreasureChestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMedicalTreasureChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the layout root rather than parent.
    // Attaching happens separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.my_medical_treasure_chest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMedicalTreasureChestBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adverse_reaction_red_tip;
      ImageView adverseReactionRedTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adverseReactionRedTip == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View because it is handed to AppDividerIncBinding.bind rather than
      // stored. That nested bind runs before the remaining lookups, so any failure it raises comes
      // before later missing ids are checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      AppDividerIncBinding binding_divider = AppDividerIncBinding.bind(divider);

      id = R.id.drug_kownledge_red_tip;
      ImageView drugKownledgeRedTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drugKownledgeRedTip == null) {
        break missingId;
      }

      id = R.id.header;
      // Same pattern as divider: only presence is checked here, and the view's contents are left
      // to AppHeaderBinding.bind.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.layout_adverse_reaction;
      // Each LinearLayout lookup both checks presence and casts. A view under one of these ids
      // that is not a LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout layoutAdverseReaction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdverseReaction == null) {
        break missingId;
      }

      id = R.id.layout_clinical_pathway;
      LinearLayout layoutClinicalPathway = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutClinicalPathway == null) {
        break missingId;
      }

      id = R.id.layout_company_list;
      LinearLayout layoutCompanyList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyList == null) {
        break missingId;
      }

      id = R.id.layout_drug_calc;
      LinearLayout layoutDrugCalc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDrugCalc == null) {
        break missingId;
      }

      id = R.id.layout_drug_handbook;
      LinearLayout layoutDrugHandbook = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDrugHandbook == null) {
        break missingId;
      }

      id = R.id.layout_drug_kownledge;
      LinearLayout layoutDrugKownledge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDrugKownledge == null) {
        break missingId;
      }

      id = R.id.layout_xhzy;
      LinearLayout layoutXhzy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutXhzy == null) {
        break missingId;
      }

      id = R.id.layout_ywzy;
      LinearLayout layoutYwzy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutYwzy == null) {
        break missingId;
      }

      // At this point every looked-up reference is non-null. The root is still cast to
      // LinearLayout, so a root of another type throws ClassCastException even after all children
      // were found.
      return new MyMedicalTreasureChestBinding((LinearLayout) rootView, adverseReactionRedTip,
          binding_divider, drugKownledgeRedTip, binding_header, layoutAdverseReaction,
          layoutClinicalPathway, layoutCompanyList, layoutDrugCalc, layoutDrugHandbook,
          layoutDrugKownledge, layoutXhzy, layoutYwzy);
    }
    // Example: if no view carries layout_drug_calc, the break after that lookup leaves id equal to
    // it. The message then ends with the full resource name of type id and entry layout_drug_calc,
    // and layout_drug_handbook and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
