/*
 * Binds the chufangji_list_item layout by looking up the list_item_name TextView beneath a
 * RelativeLayout root and wrapping both. The inflate overloads create that root from the layout
 * and pass it to bind. A missing TextView becomes a NullPointerException naming the resource, so a
 * caller never receives a half-filled binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChufangjiListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView listItemName;

  public ChufangjiListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listItemName) {
    this.rootView = rootView;
    this.listItemName = listItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChufangjiListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChufangjiListItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chufangji_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChufangjiListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the error path, with id
    // still holding the resource that was not found.
    missingId: {
      id = R.id.list_item_name;
      TextView listItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemName == null) {
        break missingId;
      }

      // rootView must really be a RelativeLayout. Any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ChufangjiListItemBinding((RelativeLayout) rootView, listItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
