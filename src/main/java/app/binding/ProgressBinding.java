/*
 * Wraps inc_loading_progress, whose root is itself the ProgressBar. inflate creates the layout;
 * bind wraps one that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorvebex.emrandroid.R;

/**
 * Binds inc_loading_progress when it is included as a progress view; the root is the ProgressBar.
 */
public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  public ProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params and attached only on request; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.inc_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind isn't a ProgressBar.
    return new ProgressBinding((ProgressBar) rootView);
  }
}
