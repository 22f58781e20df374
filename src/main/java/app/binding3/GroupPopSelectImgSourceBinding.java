package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds R.layout.group_pop_select_img_source; the divider is an included layout wrapped in
 * DividerBinding.
 */
public final class GroupPopSelectImgSourceBinding implements a_2 {
  @p0_2
  public final LinearLayout root;

  @p0_2
  public final DividerBinding divider;

  @p0_2
  public final TextView tvCancel;

  @p0_2
  public final TextView tvSelectCamera;

  @p0_2
  public final TextView tvSelectGallery;

  public GroupPopSelectImgSourceBinding(@p0_2 LinearLayout root,
      @p0_2 DividerBinding divider, @p0_2 TextView tvCancel,
      @p0_2 TextView tvSelectCamera, @p0_2 TextView tvSelectGallery) {
    this.root = root;
    this.divider = divider;
    this.tvCancel = tvCancel;
    this.tvSelectCamera = tvSelectCamera;
    this.tvSelectGallery = tvSelectGallery;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return root;
  }

  @p0_2
  public static GroupPopSelectImgSourceBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static GroupPopSelectImgSourceBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this layout's root; parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.group_pop_select_img_source, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static GroupPopSelectImgSourceBinding bind(@p0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = b_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Done right after the divider is found, so DividerBinding.bind runs before the three text
      // views are checked.
      DividerBinding binding_divider = DividerBinding.bind(divider);

      id = R.id.tv_cancel;
      TextView tvCancel = b_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_select_camera;
      TextView tvSelectCamera = b_2.a(rootView, id);
      if (tvSelectCamera == null) {
        break missingId;
      }

      id = R.id.tv_select_gallery;
      TextView tvSelectGallery = b_2.a(rootView, id);
      if (tvSelectGallery == null) {
        break missingId;
      }

      return new GroupPopSelectImgSourceBinding((LinearLayout) rootView, binding_divider, tvCancel,
          tvSelectCamera, tvSelectGallery);
    }
    // Reached only through a break; id then holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
