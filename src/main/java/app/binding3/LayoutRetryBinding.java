/*
 * Wraps the RelativeLayout root of layout_retry, with references to its no-data image and hint
 * text. inflate builds the layout and calls bind, which finds both children by ID. bind either
 * returns the binding or throws, naming the first child missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

/**
 * View Binding Object for layout {@link com.ky.medical.reference.R.layout layout_retry}.
 */

public final class LayoutRetryBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView imageNoData;

  @NonNull
  public final TextView textHint;

  /**
   * Stores the three views without checking them; bind is the path that proves each exists.
   */
  public LayoutRetryBinding(@NonNull RelativeLayout root, @NonNull ImageView imageNoData,
      @NonNull TextView textHint) {
    this.root = root;
    this.imageNoData = imageNoData;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRetryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A break leaves id naming the child that was not found.
    missingId: {
      id = R.id.image_no_data;
      ImageView imageNoData = ViewBindings.findChildViewById(rootView, id);
      // The image is checked first, so it is the one reported when both children are missing.
      if (imageNoData == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new LayoutRetryBinding((RelativeLayout) rootView, imageNoData, textHint);
    }
    // For example, a layout with image_no_data but without text_hint gives a message ending with
    // text_hint's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent-based layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view the layout root, which bind expects.
    View root = inflater.inflate(R.layout.layout_retry, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
