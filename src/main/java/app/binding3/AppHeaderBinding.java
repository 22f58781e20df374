package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Holds the views of the app_header layout, found once so callers need no further searches.
 * AccountCertifyStudentTwoBinding binds one of these for its included header.
 */
public final class AppHeaderBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final ImageView appHeaderLeft;

  @p0_2
  public final ImageView appHeaderRight;

  @p0_2
  public final TextView appHeaderTitle;

  public AppHeaderBinding(@p0_2 LinearLayout rootView, @p0_2 ImageView appHeaderLeft,
      @p0_2 ImageView appHeaderRight, @p0_2 TextView appHeaderTitle) {
    this.rootView = rootView;
    this.appHeaderLeft = appHeaderLeft;
    this.appHeaderRight = appHeaderRight;
    this.appHeaderTitle = appHeaderTitle;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static AppHeaderBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static AppHeaderBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than parent. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.app_header, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static AppHeaderBinding bind(@p0_2 View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing view is
    // named.
    missingId: {
      id = R.id.app_header_left;
      ImageView appHeaderLeft = (ImageView) b_2.a(rootView, id);
      if (appHeaderLeft == null) {
        break missingId;
      }

      id = R.id.app_header_right;
      ImageView appHeaderRight = (ImageView) b_2.a(rootView, id);
      if (appHeaderRight == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView appHeaderTitle = (TextView) b_2.a(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a non-LinearLayout root throws
      // ClassCastException here.
      return new AppHeaderBinding((LinearLayout) rootView, appHeaderLeft, appHeaderRight,
          appHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
