/*
 * Wraps the root of the app_divider_inc layout in a ViewBinding with no child references. Both
 * inflate overloads build the view tree and pass it to bind, and bind only null-checks that root
 * before wrapping it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.medical.reference.R;

public final class AppDividerIncBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AppDividerIncBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDividerIncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDividerIncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches the root itself;
    // addView below attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_divider_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDividerIncBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard, and a null root throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppDividerIncBinding(rootView);
  }
}
