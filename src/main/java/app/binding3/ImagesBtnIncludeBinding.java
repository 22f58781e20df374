package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for images_btn_include. rootView and rootLayout always refer to the same LinearLayout
 * object.
 */
public final class ImagesBtnIncludeBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final LinearLayout rootLayout;

  @p0_2
  public final LinearLayout myBtn;

  @p0_2
  public final LinearLayout takeImageBtn;

  public ImagesBtnIncludeBinding(@p0_2 LinearLayout rootView, @p0_2 LinearLayout rootLayout,
      @p0_2 LinearLayout myBtn, @p0_2 LinearLayout takeImageBtn) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.myBtn = myBtn;
    this.takeImageBtn = takeImageBtn;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ImagesBtnIncludeBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ImagesBtnIncludeBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.images_btn_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ImagesBtnIncludeBinding bind(@p0_2 View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root fails with
      // ClassCastException before a missing child can be reported.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.my_btn;
      LinearLayout myBtn = (LinearLayout) b_2.a(rootView, id);
      if (myBtn == null) {
        break missingId;
      }

      id = R.id.take_image_btn;
      LinearLayout takeImageBtn = (LinearLayout) b_2.a(rootView, id);
      if (takeImageBtn == null) {
        break missingId;
      }

      // The one root is passed twice, once for each root field.
      return new ImagesBtnIncludeBinding(rootLayout, rootLayout, myBtn, takeImageBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
