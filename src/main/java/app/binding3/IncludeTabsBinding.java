package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ViewPagerTabButton;

import e.p0_2;
import e.r0_2;
import r2.a_2;

/**
 * The layout's root is the only bound view, so there are no children to look up.
 */
public final class IncludeTabsBinding implements a_2 {
  @p0_2
  public final ViewPagerTabButton root;

  public IncludeTabsBinding(@p0_2 ViewPagerTabButton root) {
    this.root = root;
  }

  @Override
  @p0_2
  public ViewPagerTabButton getRoot() {
    return root;
  }

  @p0_2
  public static IncludeTabsBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static IncludeTabsBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static IncludeTabsBinding bind(@p0_2 View rootView) {
    // With no children to check, only a null root is rejected here; a root of another type fails
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeTabsBinding((ViewPagerTabButton) rootView);
  }
}
