/*
 * Binds the home fragment layout: a root LinearLayout holding a FrameLayout mask and an
 * XRecyclerView list. Both inflate overloads funnel into bind, which finds the two children,
 * reports the first missing one by resource name and builds the binding.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ky.medical.reference.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutMask;

  @NonNull
  public final XRecyclerView recyclerView;

  public HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout layoutMask,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutMask = layoutMask;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment is done explicitly so the caller controls
    // whether the root joins parent, and parent must be non-null when it does.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_mask;
      FrameLayout layoutMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutMask == null) {
        break missingId;
      }

      // The id name recyclerView also appears in the home header binding; each lookup is scoped to
      // its own root, and here the view must be an XRecyclerView.
      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HomeFragmentBinding((LinearLayout) rootView, layoutMask, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
