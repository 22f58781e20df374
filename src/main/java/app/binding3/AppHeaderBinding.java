/*
 * Binds the app_header layout: a LinearLayout root with two ImageViews and a title TextView, all
 * required. It is used on its own through inflate, and also as a nested binding when another
 * layout includes it, as AccountCertifyStudentTwoBinding does by passing its header view to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appHeaderLeft;

  @NonNull
  public final ImageView appHeaderRight;

  @NonNull
  public final TextView appHeaderTitle;

  public AppHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView appHeaderLeft,
      @NonNull ImageView appHeaderRight, @NonNull TextView appHeaderTitle) {
    this.rootView = rootView;
    this.appHeaderLeft = appHeaderLeft;
    this.appHeaderRight = appHeaderRight;
    this.appHeaderTitle = appHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added only when attachToParent is true. A null parent is
    // therefore allowed only together with false.
    View root = inflater.inflate(R.layout.app_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHeaderBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // Checks left, right, then title. The id left by the first failed lookup becomes the resource
    // name in the exception after the block.
    missingId: {
      id = R.id.app_header_left;
      ImageView appHeaderLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appHeaderLeft == null) {
        break missingId;
      }

      id = R.id.app_header_right;
      ImageView appHeaderRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (appHeaderRight == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView appHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is only detected after all
      // three children were found.
      return new AppHeaderBinding((LinearLayout) rootView, appHeaderLeft, appHeaderRight,
          appHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
