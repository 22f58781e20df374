/*
 * Binds the number_layout_indicator layout, whose LinearLayout root holds one TextView with id
 * textIndicator. Inflating goes through bind, which returns a binding only when that view is found
 * and otherwise throws a NullPointerException naming its resource.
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

public final class NumberIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textIndicator;

  public NumberIndicatorBinding(@NonNull LinearLayout rootView, @NonNull TextView textIndicator) {
    this.rootView = rootView;
    this.textIndicator = textIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the view is added to parent below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.number_layout_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberIndicatorBinding bind(@NonNull View rootView) {
    // Finds the required child view; if it is missing, it is reported by its resource name.
    int id;
    // With a single lookup, the break can only be reached with id equal to R.id.textIndicator.
    missingId: {
      id = R.id.textIndicator;
      TextView textIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NumberIndicatorBinding((LinearLayout) rootView, textIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
