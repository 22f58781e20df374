package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;

/**
 * Binding for a layout with no required children, so only the root LinearLayout is kept.
 */
public final class EmptyExternalUseIncBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  public EmptyExternalUseIncBinding(@p0_2 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static EmptyExternalUseIncBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static EmptyExternalUseIncBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_external_use_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static EmptyExternalUseIncBinding bind(@p0_2 View rootView) {
    // With no child lookups, null is the only check. The message names the parameter rather than a
    // view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyExternalUseIncBinding((LinearLayout) rootView);
  }
}
