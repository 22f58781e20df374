/*
 * Wraps emr_app_divider_inc, whose root is the only view held. inflate creates a new copy; bind
 * wraps an existing view without searching its children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorvebex.emrandroid.R;

/**
 * Binds emr_app_divider_inc, a plain divider view with no children.
 */
public final class AppDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AppDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies its layout params; attaching is then done by hand. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.emr_app_divider_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDividerBinding bind(@NonNull View rootView) {
    // Rejects a null passed despite the annotation, before any binding is built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppDividerBinding(rootView);
  }
}
