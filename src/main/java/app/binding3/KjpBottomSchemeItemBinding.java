/*
 * Binds a bottom scheme item made of a background container, a RecyclerView list and a title text.
 * inflate builds the tree and calls bind. bind resolves the three children in order and returns a
 * binding only when all are present; otherwise it throws with the first absent id's resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class KjpBottomSchemeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * layoutBg is a LinearLayout inside the LinearLayout root, a separate view from rootView despite
   * sharing the type.
   */
  @NonNull
  public final LinearLayout layoutBg;

  /**
   * Only the RecyclerView is held; its adapter and layout manager are left for callers to set.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView title;

  public KjpBottomSchemeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull RecyclerView rvList, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.rvList = rvList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KjpBottomSchemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KjpBottomSchemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. When attachToParent is true, it is appended to
    // parent right after and before binding.
    View root = inflater.inflate(R.layout.kjp_bottom_scheme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KjpBottomSchemeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_bg;
      LinearLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The title comes last, so an absent title is reported only when layout_bg and rv_list both
      // exist.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The returned binding's root is the same object that was passed in, cast to LinearLayout.
      return new KjpBottomSchemeItemBinding((LinearLayout) rootView, layoutBg, rvList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
