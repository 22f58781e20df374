/*
 * Binds a layout made of a single ImageView with no children, so bind needs no lookups and just
 * wraps the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.medical.reference.R;

public final class DataManagerItemLineBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public DataManagerItemLineBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataManagerItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataManagerItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_manager_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataManagerItemLineBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing id to report, so the only check left is on
    // rootView itself, giving a NullPointerException with the message rootView instead of a later
    // failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout root is not an ImageView.
    return new DataManagerItemLineBinding((ImageView) rootView);
  }
}
