/*
 * Binds the include_tabs layout, whose root is itself a ViewPagerTabButton, so the binding holds
 * only that root and does no child lookups.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ViewPagerTabButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IncludeTabsBinding implements ViewBinding {
  @NonNull
  public final ViewPagerTabButton root;

  public IncludeTabsBinding(@NonNull ViewPagerTabButton root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ViewPagerTabButton getRoot() {
    return root;
  }

  @NonNull
  public static IncludeTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTabsBinding bind(@NonNull View rootView) {
    // An explicit check is needed because there is no lookup to fail. A null view throws here with
    // the message rootView instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a ViewPagerTabButton and throws ClassCastException
    // for any other view.
    return new IncludeTabsBinding((ViewPagerTabButton) rootView);
  }
}
