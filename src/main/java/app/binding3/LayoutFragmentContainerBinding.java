package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds layout_fragment_container. rootLayout is the root itself, so it and rootView are always
 * the same LinearLayout.
 */
public final class LayoutFragmentContainerBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final FrameLayout container;

  @p0_2
  public final LinearLayout rootLayout;

  public LayoutFragmentContainerBinding(@p0_2 LinearLayout rootView,
      @p0_2 FrameLayout container, @p0_2 LinearLayout rootLayout) {
    this.rootView = rootView;
    this.container = container;
    this.rootLayout = rootLayout;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static LayoutFragmentContainerBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static LayoutFragmentContainerBinding inflate(
      @p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Passing false keeps inflate from returning the
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.layout_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static LayoutFragmentContainerBinding bind(@p0_2 View rootView) {
    int id;
    missingId: {
      // container is the only required child. If it is missing, the exception names its id.
      id = R.id.container;
      FrameLayout container = (FrameLayout) b_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast runs after the container check, so a missing container is reported before a
      // wrong root type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayoutFragmentContainerBinding((LinearLayout) rootView, container, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
