/*
 * Binds the item_branch_adapter layout: a RelativeLayout root and one required name text. bind
 * casts the root first, then looks up tv_name. It returns an instance only when that text exists;
 * otherwise it throws with the resource name of tv_name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ItemBranchAdapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind fills it by casting the root rather than through an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final TextView tvName;

  public ItemBranchAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootCopy, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBranchAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBranchAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_branch_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBranchAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      // The cast runs before the only lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when tv_name is present.
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBranchAdapterBinding((RelativeLayout) rootView, rootCopy, tvName);
    }
    // The only possible break comes from tv_name, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
