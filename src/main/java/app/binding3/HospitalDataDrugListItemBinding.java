/*
 * Binds the hospital_data_drug_list_item layout, whose RelativeLayout root holds four text views,
 * to an object of final fields. inflate creates the row, optionally adds it to a parent, and
 * passes it to bind. bind finds base_list_item_str, guige, jiage and yibao in that order and
 * throws a NullPointerException naming the first id not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class HospitalDataDrugListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView baseListItemStr;

  @NonNull
  public final TextView guige;

  @NonNull
  public final TextView jiage;

  @NonNull
  public final TextView yibao;

  public HospitalDataDrugListItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView baseListItemStr, @NonNull TextView guige, @NonNull TextView jiage,
      @NonNull TextView yibao) {
    this.root = root;
    this.baseListItemStr = baseListItemStr;
    this.guige = guige;
    this.jiage = jiage;
    this.yibao = yibao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HospitalDataDrugListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout params from that parent while
   * leaving the adding to the caller; passing true requires parent to be non-null.
   */
  @NonNull
  public static HospitalDataDrugListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hospital_data_drug_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalDataDrugListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.base_list_item_str;
      TextView baseListItemStr = ViewBindings.findChildViewById(rootView, id);
      if (baseListItemStr == null) {
        break missingId;
      }

      id = R.id.guige;
      TextView guige = ViewBindings.findChildViewById(rootView, id);
      if (guige == null) {
        break missingId;
      }

      id = R.id.jiage;
      TextView jiage = ViewBindings.findChildViewById(rootView, id);
      if (jiage == null) {
        break missingId;
      }

      id = R.id.yibao;
      TextView yibao = ViewBindings.findChildViewById(rootView, id);
      if (yibao == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; bind handed any other root type
      // throws ClassCastException here, after all four lookups have passed.
      return new HospitalDataDrugListItemBinding((RelativeLayout) rootView, baseListItemStr, guige,
          jiage, yibao);
    }
    // getResourceName yields the full package:type/entry name, so when only jiage is absent the
    // message ends in id/jiage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
