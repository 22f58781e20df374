/*
 * Binds the item_check_list layout, whose ConstraintLayout root holds a lock icon and a drug-name
 * text view. The inflate overloads create the tree and call bind. bind finds both children,
 * exposes the root a second time as the field root, and throws with the first missing id's name if
 * either child is absent.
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

public final class ItemCheckListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icInteractionLock;

  /**
   * The same object as rootView, set from the same cast in bind, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textDrugName;

  public ItemCheckListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icInteractionLock, @NonNull ConstraintLayout root,
      @NonNull TextView textDrugName) {
    this.rootView = rootView;
    this.icInteractionLock = icInteractionLock;
    this.root = root;
    this.textDrugName = textDrugName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true; passing parent without
    // attaching still gives the root layout params suited to it.
    View root = inflater.inflate(R.layout.item_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.icInteractionLock;
      ImageView icInteractionLock = ViewBindings.findChildViewById(rootView, id);
      if (icInteractionLock == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before text_drug_name is looked up, and this is not reported as a
      // missing id.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_drug_name;
      TextView textDrugName = ViewBindings.findChildViewById(rootView, id);
      if (textDrugName == null) {
        break missingId;
      }

      // Passes the root twice, once for rootView and once for root, so getRoot and the root field
      // return the same view.
      return new ItemCheckListBinding((ConstraintLayout) rootView, icInteractionLock, root,
          textDrugName);
    }
    // Only icInteractionLock or text_drug_name can reach this line; the message carries whichever
    // of them was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
