/*
 * Binds a RelativeLayout-rooted layout that holds a MyImagesGridView, a ProgressBar, three
 * LinearLayouts, an ImageView and an included header. bind resolves seven ids in a fixed order,
 * wraps the header view in IncludeTopBinding, and only then builds the instance. The first id not
 * found stops the lookup and is named in the thrown exception. inflate reads R.layout.my_images
 * and always goes through bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.MyImagesGridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyImagesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final MyImagesGridView gridview;

  /**
   * A nested binding for the included header, built from the view found under R.id.header; the
   * header's own children are reached through it.
   */
  @NonNull
  public final IncludeTopBinding header;

  @NonNull
  public final LinearLayout no;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout takeImageBtn;

  @NonNull
  public final ImageView topTouxiang;

  public MyImagesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnContainer,
      @NonNull MyImagesGridView gridview, @NonNull IncludeTopBinding header,
      @NonNull LinearLayout no, @NonNull ProgressBar progress, @NonNull LinearLayout takeImageBtn,
      @NonNull ImageView topTouxiang) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.gridview = gridview;
    this.header = header;
    this.no = no;
    this.progress = progress;
    this.takeImageBtn = takeImageBtn;
    this.topTouxiang = topTouxiang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_images, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyImagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_container;
      LinearLayout btnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.gridview;
      // If the view under this id is not a MyImagesGridView, the cast throws ClassCastException
      // before the null check.
      MyImagesGridView gridview = (MyImagesGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is bound as soon as it is found. A missing view after it, such as R.id.no,
      // still aborts the whole bind, and this nested binding is dropped.
      IncludeTopBinding header = IncludeTopBinding.bind(headerView);

      id = R.id.no;
      LinearLayout no = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.take_image_btn;
      LinearLayout takeImageBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (takeImageBtn == null) {
        break missingId;
      }

      id = R.id.top_touxiang;
      ImageView topTouxiang = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topTouxiang == null) {
        break missingId;
      }

      return new MyImagesBinding((RelativeLayout) rootView, btnContainer, gridview, header, no,
          progress, takeImageBtn, topTouxiang);
    }
    // Example: if take_image_btn is absent, id still holds R.id.take_image_btn from the step
    // before the break, and getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
