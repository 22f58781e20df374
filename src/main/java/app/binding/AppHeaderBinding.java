/*
 * Inflates or wraps the app_header layout and holds direct references to its LinearLayout root,
 * the two header images and the title text. Both inflate overloads end in bind, which looks up
 * each required child by id in a fixed order. It then either builds the binding or throws, naming
 * the first id it could not find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

public final class AppHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivLeft;

  @androidx.annotation.NonNull
  public final ImageView ivRight;

  @androidx.annotation.NonNull
  public final TextView title;

  public AppHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivLeft,
      @androidx.annotation.NonNull ImageView ivRight, @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AppHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so attachToParent never reaches it. parent only supplies
    // layout parameters here, and attaching is done by the addView call below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_header_left;
      // The id app_header_left fills ivLeft. If the view under that id is not an ImageView, this
      // cast throws ClassCastException before the null check.
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.app_header_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws. If only app_header_title is
      // absent, the lookup breaks on it and the exception text ends in id/app_header_title.
      return new AppHeaderBinding((LinearLayout) rootView, ivLeft, ivRight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
