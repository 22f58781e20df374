/*
 * Binds the s_drug_cat_group_item layout: a ConstraintLayout root with an ImageView under
 * image_new and a name TextView under s_drug_list_item_name. Either inflate call builds the tree
 * and passes it to bind. bind checks both children and returns a binding holding direct
 * references, so callers skip repeated lookups.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class DrugCatGroupItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageNew;

  @NonNull
  public final TextView sDrugListItemName;

  public DrugCatGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageNew,
      @NonNull TextView sDrugListItemName) {
    this.rootView = rootView;
    this.imageNew = imageNew;
    this.sDrugListItemName = sDrugListItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugCatGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugCatGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching gives the root the parent's layout parameters.
    // When attachToParent is false, the caller must add the view itself.
    View root = inflater.inflate(R.layout.s_drug_cat_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugCatGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order image_new, then s_drug_list_item_name. An absent one
      // exits the block with id naming it, and the code after the block throws
      // NullPointerException with that resource name.
      id = R.id.image_new;
      ImageView imageNew = ViewBindings.findChildViewById(rootView, id);
      if (imageNew == null) {
        break missingId;
      }

      id = R.id.s_drug_list_item_name;
      TextView sDrugListItemName = ViewBindings.findChildViewById(rootView, id);
      if (sDrugListItemName == null) {
        break missingId;
      }

      return new DrugCatGroupItemBinding((ConstraintLayout) rootView, imageNew, sDrugListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
