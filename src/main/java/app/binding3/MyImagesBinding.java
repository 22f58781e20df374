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

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for my_images: a RelativeLayout root, six child views and one included layout held as
 * its own IncludeTopBinding.
 */
public final class MyImagesBinding implements a_2 {
  @p0_2
  public final RelativeLayout rootView;

  @p0_2
  public final LinearLayout btnContainer;

  @p0_2
  public final MyImagesGridView gridview;

  @p0_2
  public final IncludeTopBinding header;

  @p0_2
  public final LinearLayout no;

  @p0_2
  public final ProgressBar progress;

  @p0_2
  public final LinearLayout takeImageBtn;

  @p0_2
  public final ImageView topTouxiang;

  public MyImagesBinding(@p0_2 RelativeLayout rootView, @p0_2 LinearLayout btnContainer,
      @p0_2 MyImagesGridView gridview, @p0_2 IncludeTopBinding header,
      @p0_2 LinearLayout no, @p0_2 ProgressBar progress, @p0_2 LinearLayout takeImageBtn,
      @p0_2 ImageView topTouxiang) {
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
  @p0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static MyImagesBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static MyImagesBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true. A null parent is then
    // not allowed.
    View root = inflater.inflate(R.layout.my_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static MyImagesBinding bind(@p0_2 View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Views are checked in field order, so the first missing one is the one reported and later
    // ones are never looked up.
    missingId: {
      id = R.id.btn_container;
      LinearLayout btnContainer = (LinearLayout) b_2.a(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.gridview;
      MyImagesGridView gridview = (MyImagesGridView) b_2.a(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.header;
      // The header id marks an included layout, so it is fetched as a plain View and handed to a
      // nested bind.
      View headerView = b_2.a(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // An exception thrown by IncludeTopBinding.bind is not caught here. It leaves this method
      // directly rather than through the break, so the lookups after it never run.
      IncludeTopBinding header = IncludeTopBinding.bind(headerView);

      id = R.id.no;
      LinearLayout no = (LinearLayout) b_2.a(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) b_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.take_image_btn;
      LinearLayout takeImageBtn = (LinearLayout) b_2.a(rootView, id);
      if (takeImageBtn == null) {
        break missingId;
      }

      id = R.id.top_touxiang;
      ImageView topTouxiang = (ImageView) b_2.a(rootView, id);
      if (topTouxiang == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new MyImagesBinding((RelativeLayout) rootView, btnContainer, gridview, header, no,
          progress, takeImageBtn, topTouxiang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
