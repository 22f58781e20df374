/*
 * Binds empty_no_net_inc and keeps only its LinearLayout root, because no child views are looked
 * up. inflate creates the tree from the layout and passes it straight to bind.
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

/**
 * Binds empty_no_net_inc, the page shown without a network; only its root is kept.
 */
public final class NoNetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NoNetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_no_net_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetBinding bind(@NonNull View rootView) {
    // Without child lookups, the only checks are this null test and the cast below. The cast
    // throws ClassCastException unless the root is a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoNetBinding((LinearLayout) rootView);
  }
}
