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
 * A view binding for the {@code R.layout.page_listview_loading_view} layout resource file.
 */
public final class PageListviewLoadingViewBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final LinearLayout layoutContent;

  public PageListviewLoadingViewBinding(@p0_2 LinearLayout rootView,
      @p0_2 LinearLayout layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static PageListviewLoadingViewBinding bind(@p0_2 View rootView) {
    // No lookup here can fail, and casting null does not throw. Without this check a null root
    // would produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content layout, so both fields always hold the same object.
    return new PageListviewLoadingViewBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }

  @p0_2
  public static PageListviewLoadingViewBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static PageListviewLoadingViewBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_listview_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
