/*
 * Wraps one header tab item: a root LinearLayout holding an icon, a mark image and a name text.
 * inflate builds it from item_headar_tab and calls bind, which finds the three children by ID and
 * throws, naming the first one missing. The container field is the root itself, not a separate
 * child.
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
 * View Binding Object for layout {@link com.ky.medical.reference.R.layout item_headar_tab}.
 */

public final class ItemHeaderTabBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgMark;

  /**
   * Always the same object as root, because bind passes rootView for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  /**
   * Arguments are stored unchecked; icon and imgMark share a type, so swapping them compiles but
   * crosses the views.
   */
  public ItemHeaderTabBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull ImageView imgMark, @NonNull LinearLayout container, @NonNull TextView name) {
    this.root = root;
    this.icon = icon;
    this.imgMark = imgMark;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHeaderTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the last ID attempted, so the error after the block names the child that failed.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed, so this step cannot break out; a
      // non-LinearLayout root fails with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // root and container receive the same rootView.
      return new ItemHeaderTabBinding((LinearLayout) rootView, icon, imgMark, container, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-derived layout params are built for the tab root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so bind always receives the tab root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_headar_tab, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
