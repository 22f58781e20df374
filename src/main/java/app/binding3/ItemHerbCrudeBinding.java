/*
 * Holds the two text views of one herb list row, a name and a pinyin line, inside a
 * ConstraintLayout root. inflate creates the row and calls bind. bind finds both texts or throws
 * naming the first absent id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ItemHerbCrudeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field is named drugListItemName, but bind fills it from the id s_drug_list_item_name.
   * Searching the layout for the field name will not find the view.
   */
  @NonNull
  public final TextView drugListItemName;

  @NonNull
  public final TextView textPinyin;

  public ItemHerbCrudeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drugListItemName, @NonNull TextView textPinyin) {
    this.rootView = rootView;
    this.drugListItemName = drugListItemName;
    this.textPinyin = textPinyin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHerbCrudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHerbCrudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The row stays detached unless attachToParent
    // asks for addView.
    View root = inflater.inflate(R.layout.item_herb_crude, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHerbCrudeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The name is resolved before the pinyin. With both absent, the exception names
      // s_drug_list_item_name.
      id = R.id.s_drug_list_item_name;
      TextView drugListItemName = ViewBindings.findChildViewById(rootView, id);
      if (drugListItemName == null) {
        break missingId;
      }

      id = R.id.text_pinyin;
      TextView textPinyin = ViewBindings.findChildViewById(rootView, id);
      if (textPinyin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type fails this cast after both lookups
      // have already passed.
      return new ItemHerbCrudeBinding((ConstraintLayout) rootView, drugListItemName, textPinyin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
