/*
 * Wraps a title row: a root LinearLayout with an icon and a title text. inflate builds
 * item_vip_detail_title and calls bind, which finds both children by ID and throws, naming the
 * first missing one. The container field is the root view itself.
 */
package app.binding3;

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

import com.ky.medical.reference.R;

/**
 * View Binding Object for layout {@link com.ky.medical.reference.R.layout item_vip_detail_title}.
 */

public final class ItemVipDetailTitleBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  /**
   * Looked up by the textTitle ID, not by an ID matching the field name.
   */
  @NonNull
  public final TextView title;

  /**
   * Always identical to root, since bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Stores references unchecked; only bind proves they exist.
   */
  public ItemVipDetailTitleBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull LinearLayout container) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipDetailTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Reaching the throw below means the lookup for the ID still in id returned null.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Takes no lookup and leaves id unchanged, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemVipDetailTitleBinding((LinearLayout) rootView, icon, title, container);
    }
    // For example, with icon present but textTitle absent, the message names R.id.textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVipDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the return value stays the row root for bind.
    View root = inflater.inflate(R.layout.item_vip_detail_title, parent, false);
    // A null parent here throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
