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
 * Binding for empty_no_net_inc, which exposes only its root. No child views are bound.
 */
public final class EmptyNoNetIncBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  public EmptyNoNetIncBinding(@p0_2 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static EmptyNoNetIncBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static EmptyNoNetIncBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_no_net_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static EmptyNoNetIncBinding bind(@p0_2 View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is reported directly by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyNoNetIncBinding((LinearLayout) rootView);
  }
}
