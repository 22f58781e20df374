/*
 * Binds the s_drug_cat_corps_item layout: a RelativeLayout root with a lock ImageView and two
 * TextViews. Callers either inflate it, optionally attaching it to a parent, or call bind on an
 * existing view. bind looks up the three children in a fixed order and throws, naming the first id
 * it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class DrugCorpItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView sDrugCorpItemCorp;

  @NonNull
  public final TextView sDrugCorpItemName;

  public DrugCorpItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lock,
      @NonNull TextView sDrugCorpItemCorp, @NonNull TextView sDrugCorpItemName) {
    this.rootView = rootView;
    this.lock = lock;
    this.sDrugCorpItemCorp = sDrugCorpItemCorp;
    this.sDrugCorpItemName = sDrugCorpItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugCorpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugCorpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. The method still returns the item's own
    // root, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.s_drug_cat_corps_item, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run lock, then s_drug_corp_item_corp, then s_drug_corp_item_name. With both TextViews
   * absent, the message names s_drug_corp_item_corp, since the search stops there.
   */
  @NonNull
  public static DrugCorpItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.s_drug_corp_item_corp;
      TextView sDrugCorpItemCorp = ViewBindings.findChildViewById(rootView, id);
      if (sDrugCorpItemCorp == null) {
        break missingId;
      }

      id = R.id.s_drug_corp_item_name;
      TextView sDrugCorpItemName = ViewBindings.findChildViewById(rootView, id);
      if (sDrugCorpItemName == null) {
        break missingId;
      }

      // All three children are non-null by this point, which is what the @NonNull fields promise.
      return new DrugCorpItemBinding((RelativeLayout) rootView, lock, sDrugCorpItemCorp,
          sDrugCorpItemName);
    }
    // getResourceName turns the id saved before the break into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
