/*
 * Binds activity_subscribe_branch: a LinearLayout root that also serves as the content layout,
 * plus a required AppRecyclerView with id recyclerView. bind casts the root, checks that single
 * child, and fills three fields from two views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;
import com.ky.medical.reference.view.AppRecyclerView;

public final class SubscribeBranchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppRecyclerView recyclerView;

  public SubscribeBranchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppRecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the inflated root. addView attaches it when asked and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.activity_subscribe_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBranchBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content layout.
    LinearLayout rootView1 = (LinearLayout) rootView;
    // The root was cast before this lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if the recycler view is also missing.
    int recyclerView = R.id.recyclerView;
    // This is the only child that must exist. A null result leads to an exception naming
    // recyclerView by resource name.
    AppRecyclerView recyclerViewView = ViewBindings.findChildViewById(rootView, recyclerView);
    if (recyclerViewView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(recyclerView)));
    }

    return new SubscribeBranchBinding(rootView1, rootView1, recyclerViewView);
  }
}
