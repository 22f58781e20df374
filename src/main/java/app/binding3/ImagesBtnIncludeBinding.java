/*
 * Binds the images_btn_include layout: a LinearLayout root with two required LinearLayout
 * children, my_btn and take_image_btn. bind passes the root for both rootView and rootLayout, so
 * the two fields hold the same object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagesBtnIncludeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView when the binding is built by bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout myBtn;

  @NonNull
  public final LinearLayout takeImageBtn;

  public ImagesBtnIncludeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout myBtn, @NonNull LinearLayout takeImageBtn) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.myBtn = myBtn;
    this.takeImageBtn = takeImageBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesBtnIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesBtnIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true. That case requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.images_btn_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesBtnIncludeBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if both children exist.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // my_btn is checked first, so if both children are absent, only my_btn is named.
      id = R.id.my_btn;
      LinearLayout myBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myBtn == null) {
        break missingId;
      }

      id = R.id.take_image_btn;
      LinearLayout takeImageBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (takeImageBtn == null) {
        break missingId;
      }

      return new ImagesBtnIncludeBinding(rootLayout, rootLayout, myBtn, takeImageBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
