/*
 * Wraps a layout whose LinearLayout root has no child views that need lookup, so the binding holds
 * only the root. inflate creates that root, and bind checks it for null and casts it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EmptyExternalUseIncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public EmptyExternalUseIncBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyExternalUseIncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyExternalUseIncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_external_use_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyExternalUseIncBinding bind(@NonNull View rootView) {
    // There are no children to search, so this explicit check is the only place a null view is
    // rejected; a non-null root that is not a LinearLayout throws ClassCastException on the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyExternalUseIncBinding((LinearLayout) rootView);
  }
}
