/*
 * Wraps empty_no_data_inc and keeps only its LinearLayout root. inflate creates the layout and can
 * attach it; bind wraps one that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorvebex.emrandroid.R;

/**
 * Binds empty_no_data_inc, the empty-list message; only its root is kept.
 */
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
    View root = inflater.inflate(R.layout.empty_no_data_inc, parent, false);
    // If attachToParent is true with a null parent, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root given to bind isn't a LinearLayout.
    return new EmptyNoDataBinding((LinearLayout) rootView);
  }
}
