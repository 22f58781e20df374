/*
 * Wraps the drug_detail_more_item_content layout, whose only view is its TextView root, so bind
 * has no children to look up and simply wraps the view it is given.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DrugDetailMoreItemContentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public DrugDetailMoreItemContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDetailMoreItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the TextView has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDetailMoreItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drug_detail_more_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDetailMoreItemContentBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is for a null root, which throws with the message
    // rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the root to be a TextView; any other view throws a ClassCastException.
    return new DrugDetailMoreItemContentBinding((TextView) rootView);
  }
}
