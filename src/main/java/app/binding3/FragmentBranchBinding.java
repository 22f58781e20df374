/*
 * Binds the layout_fragment_branch layout, whose LinearLayout root must hold a FrameLayout with id
 * container. bind checks only that child. The root itself is handed to the constructor twice, as
 * rootView and as contentRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class FragmentBranchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Any change made through contentRoot, such as padding or visibility, applies to the whole bound
   * layout, because bind supplies the root object for it.
   */
  @NonNull
  public final LinearLayout contentRoot;

  public FragmentBranchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout contentRoot) {
    this.rootView = rootView;
    this.container = container;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated LinearLayout, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_fragment_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchBinding bind(@NonNull View rootView) {
    // This is the only id the layout must provide. If it is absent, the message names it via
    // getResourceName.
    int container = R.id.container;
    FrameLayout containerView = ViewBindings.findChildViewById(rootView, container);
    if (containerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(container)));
    }
    // The root layout doubles as the content root.
    LinearLayout rootView1 = (LinearLayout) rootView;

    // The cast comes after the container check, so a missing container is reported before a wrong
    // root type would be.
    return new FragmentBranchBinding(rootView1, containerView, rootView1);
  }
}
