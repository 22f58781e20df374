/*
 * Wraps the same app_header layout as a second binding type with identical fields. inflate creates
 * the view tree and bind resolves the three children by id. The result holds the root and its
 * children, with no other state, so two bindings built from one root refer to the same views.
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

/**
 * Binds the app_header layout included by the corporation list and more-apps screens.
 */
public final class HeaderBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appHeaderLeft;

  @NonNull
  public final ImageView appHeaderRight;

  @NonNull
  public final TextView appHeaderTitle;

  public HeaderBinding2(@NonNull LinearLayout rootView, @NonNull ImageView appHeaderLeft, @NonNull ImageView appHeaderRight, @NonNull TextView appHeaderTitle) {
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
  public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is left to the explicit addView below.
    // Passing attachToParent true with a null parent therefore fails when addView is called on
    // null.
    View root = inflater.inflate(R.layout.app_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the missing view.
    // getResourceName turns it into a readable name for the NullPointerException message.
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

      // All three lookups succeeded at this point. The cast requires the layout's top element to
      // be a LinearLayout.
      return new HeaderBinding2((LinearLayout) rootView, appHeaderLeft, appHeaderRight, appHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
