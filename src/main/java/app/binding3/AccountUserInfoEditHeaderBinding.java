/*
 * Wraps the inflated header layout and holds typed references to its LinearLayout root, left icon,
 * right text and title. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and builds the binding only when all three are found. The first missing child aborts
 * with a NullPointerException naming that id's resource.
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
 * A view binding class for the layout {@code account_user_info_edit_header.xml}. Provides access
 * to the views in the corresponding layout.
 *
 * <p>To get an instance of this class, call the static {@code bind} or {@code inflate} method.
 */
public final class AccountUserInfoEditHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  public AccountUserInfoEditHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftIcon, @NonNull TextView rightText, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightText = rightText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserInfoEditHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves it holding the
    // id that failed. Example: if the left icon exists but the right text does not, id ends as the
    // right-text id and the title is never searched.
    missingId: {
      id = R.id.account_user_info_edit_header_left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.account_user_info_edit_header_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.account_user_info_edit_header_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout; it runs
      // only after all children are found.
      return new AccountUserInfoEditHeaderBinding((LinearLayout) rootView, leftIcon, rightText,
          title);
    }
    // Reached only by a break; getResourceName turns the failing numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountUserInfoEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserInfoEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout parameters, while false keeps the view
    // unattached. Attaching is done separately below, so bind always receives the layout's own
    // root. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.account_user_info_edit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
