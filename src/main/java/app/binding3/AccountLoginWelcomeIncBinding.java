/*
 * Gives typed access to the views of the account_login_welcome_inc layout: a LinearLayout root
 * holding two header images and a header title. Both inflate methods end in bind, and bind can
 * also be called on a view inflated elsewhere. bind finds each child by id in a fixed order and
 * builds the object only when all three exist.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AccountLoginWelcomeIncBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appHeaderLeft;

  @NonNull
  public final ImageView appHeaderRight;

  @NonNull
  public final TextView appHeaderTitle;

  public AccountLoginWelcomeIncBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appHeaderLeft, @NonNull ImageView appHeaderRight,
      @NonNull TextView appHeaderTitle) {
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
  public static AccountLoginWelcomeIncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginWelcomeIncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching happens
    // through addView below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_login_welcome_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginWelcomeIncBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // Example: with app_header_left present and app_header_right absent, the break leaves id at
    // R.id.app_header_right. app_header_title is never searched, and the message names
    // app_header_right.
    missingId: {
      id = R.id.app_header_left;
      ImageView appHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderLeft == null) {
        break missingId;
      }

      id = R.id.app_header_right;
      ImageView appHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderRight == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView appHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AccountLoginWelcomeIncBinding((LinearLayout) rootView, appHeaderLeft,
          appHeaderRight, appHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
