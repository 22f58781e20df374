/*
 * Gives typed access to mr_float_box_inc: its RelativeLayout root plus the close and image
 * ImageViews. bind looks up each child by id and fails at once if either is missing, so a binding
 * never holds a null view. inflate creates the layout, can attach it, and then passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorvebex.emrandroid.R;

/**
 * Binds mr_float_box_inc, the floating ad box (image and close button) included as layout_float.
 */
public final class FloatBoxBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBoxClose;

  @NonNull
  public final ImageView ivBoxImage;

  public FloatBoxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBoxClose, @NonNull ImageView ivBoxImage) {
    this.rootView = rootView;
    this.ivBoxClose = ivBoxClose;
    this.ivBoxImage = ivBoxImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mr_float_box_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatBoxBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the shared error path. id keeps the id
    // searched last, which is the one that was missing.
    missingId: {
      id = R.id.iv_box_close;
      // The lookup searches the views below the root, not the root itself.
      ImageView ivBoxClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxClose == null) {
        break missingId;
      }

      id = R.id.iv_box_image;
      ImageView ivBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxImage == null) {
        break missingId;
      }

      return new FloatBoxBinding((RelativeLayout) rootView, ivBoxClose, ivBoxImage);
    }
    // Example: if only iv_box_image is absent, id holds R.id.iv_box_image and the message ends
    // with its full name in package:id/iv_box_image form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
