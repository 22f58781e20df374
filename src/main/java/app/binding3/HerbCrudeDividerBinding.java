/*
 * Binds herb_crude_drug_divider, a LinearLayout root holding one TextView with id herb_crude_tv.
 * With only a single child to find, bind skips the labeled block used for larger layouts and
 * throws directly when the TextView is missing.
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

public final class HerbCrudeDividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView herbCrudeText;

  public HerbCrudeDividerBinding(@NonNull LinearLayout rootView, @NonNull TextView herbCrudeText) {
    this.rootView = rootView;
    this.herbCrudeText = herbCrudeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HerbCrudeDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HerbCrudeDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.herb_crude_drug_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HerbCrudeDividerBinding bind(@NonNull View rootView) {
    // If this lookup fails, the message carries the resource name of herb_crude_tv, the only id
    // this binding needs.
    int id = R.id.herb_crude_tv;
    TextView herbCrudeText = ViewBindings.findChildViewById(rootView, id);
    if (herbCrudeText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a LinearLayout; any other root type fails here
    // with a ClassCastException.
    return new HerbCrudeDividerBinding((LinearLayout) rootView, herbCrudeText);
  }
}
