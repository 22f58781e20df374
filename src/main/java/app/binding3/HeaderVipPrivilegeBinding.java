/*
 * Wraps the header_vip_privilege layout, whose LinearLayout root is the only view it exposes.
 * inflate builds the tree, and bind wraps that root without any child lookups.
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

public final class HeaderVipPrivilegeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HeaderVipPrivilegeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVipPrivilegeBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a root that is not a
    // LinearLayout still fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderVipPrivilegeBinding((LinearLayout) rootView);
  }
}
