/*
 * Binds the group_pop_select_img_source layout, a LinearLayout root with a nested divider binding
 * and three text views for cancel, camera and gallery choices. inflate builds the layout and
 * passes it to bind. bind checks each child in order, binds the divider through DividerBinding,
 * and either returns a complete binding or throws, naming the first absent view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupPopSelectImgSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds the divider's own binding, built by DividerBinding.bind, so the divider's root and any
   * of its fields are reached through it.
   */
  @NonNull
  public final DividerBinding divider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectCamera;

  @NonNull
  public final TextView tvSelectGallery;

  public GroupPopSelectImgSourceBinding(@NonNull LinearLayout root,
      @NonNull DividerBinding divider, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectCamera, @NonNull TextView tvSelectGallery) {
    this.root = root;
    this.divider = divider;
    this.tvCancel = tvCancel;
    this.tvSelectCamera = tvSelectCamera;
    this.tvSelectGallery = tvSelectGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupPopSelectImgSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupPopSelectImgSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params. The view is added
    // to it below only if attachToParent is true.
    View root = inflater.inflate(R.layout.group_pop_select_img_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupPopSelectImgSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The divider is bound before the three text views are looked up. Any exception
      // DividerBinding.bind raises takes precedence over a missing tv_cancel, tv_select_camera or
      // tv_select_gallery.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_camera;
      TextView tvSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCamera == null) {
        break missingId;
      }

      id = R.id.tv_select_gallery;
      TextView tvSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGallery == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new GroupPopSelectImgSourceBinding((LinearLayout) rootView, binding_divider, tvCancel,
          tvSelectCamera, tvSelectGallery);
    }
    // id is the last one assigned before the break. For example, if tv_cancel is missing, the
    // message carries the resource name of R.id.tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
