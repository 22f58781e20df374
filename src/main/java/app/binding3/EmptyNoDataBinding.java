/*
 * Wraps the empty_no_data layout, whose root is a LinearLayout, in a ViewBinding with no child
 * references. inflate builds the tree, and bind only null-checks and casts the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.medical.reference.R;

public final class EmptyNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public EmptyNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoDataBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard, because there are no child lookups that could fail. A
    // null root throws here with the message "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new EmptyNoDataBinding((LinearLayout) rootView);
  }
}
