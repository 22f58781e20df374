/*
 * Binds the frm_list_pop_adapter layout, a LinearLayout root with two ImageViews and one TextView.
 * inflate creates the tree and bind resolves the three children by id, returning a binding or
 * throwing a NullPointerException that names the first absent id. Every binding it returns has all
 * four fields non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quick.com.core.R;

public final class FrmListPopAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvIcon;

  /**
   * Stores its arguments unchecked; bind passes only views it has already confirmed.
   */
  public FrmListPopAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSelected, @NonNull TextView tvIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmListPopAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmListPopAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root, which bind needs, even when parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.frm_list_pop_adapter, parent, false);
    if (attachToParent) {
      // parent must be non-null for attachToParent to be true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException in the constructor call if the root is not a LinearLayout, but
   * only after all three lookups succeed.
   */
  @NonNull
  public static FrmListPopAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Id naming is mixed: ivIcon and tvIcon are camelCase while iv_selected is snake_case, and
      // each constant must match the layout exactly.
      id = R.id.ivIcon;
      // Lookups stop at the first null. If ivIcon is found but iv_selected is not, id stays
      // R.id.iv_selected and tvIcon is never searched.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      return new FrmListPopAdapterBinding((LinearLayout) rootView, ivIcon, ivSelected, tvIcon);
    }
    // Names the first missing id through getResourceName, which itself throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
