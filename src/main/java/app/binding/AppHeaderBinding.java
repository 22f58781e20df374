package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

/**
 * Binding for app_header. The left, right and title views must all be present.
 */
public final class AppHeaderBinding implements r2.a_2 {
  @e.p0_2
  public final LinearLayout rootView;

  @e.p0_2
  public final ImageView ivLeft;

  @e.p0_2
  public final ImageView ivRight;

  @e.p0_2
  public final TextView title;

  public AppHeaderBinding(@e.p0_2 LinearLayout rootView, @e.p0_2 ImageView ivLeft,
      @e.p0_2 ImageView ivRight, @e.p0_2 TextView title) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.title = title;
  }

  @Override
  @e.p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.p0_2
  public static AppHeaderBinding inflate(@e.p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.p0_2
  public static AppHeaderBinding inflate(@e.p0_2 LayoutInflater inflater,
      @e.r0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached, so addView below
    // controls attaching.
    View root = inflater.inflate(R.layout.app_header, parent, false);
    if (attachToParent) {
      // Passing a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @e.p0_2
  public static AppHeaderBinding bind(@e.p0_2 View rootView) {
    int id;
    // The first missing view exits the block with id still naming it, so the message identifies
    // exactly that view.
    missingId: {
      id = R.id.app_header_left;
      ImageView ivLeft = (ImageView) r2.b_2.a(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.app_header_right;
      ImageView ivRight = (ImageView) r2.b_2.a(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView title = (TextView) r2.b_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root element of app_header to be a LinearLayout.
      return new AppHeaderBinding((LinearLayout) rootView, ivLeft, ivRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
