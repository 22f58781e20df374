/*
 * Holds a list-item view tree whose root is a LinearLayout with one required TextView, so callers
 * reach both without repeated lookups. Both inflate overloads build the tree and pass it to bind,
 * which checks the child and constructs the instance.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AccountUserInfoListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView usListItem;

  public AccountUserInfoListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView usListItem) {
    this.rootView = rootView;
    this.usListItem = usListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching
    // happens through addView, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.account_user_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserInfoListItemBinding bind(@NonNull View rootView) {
    // Reports the resource name of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.us_list_item;
      TextView usListItem = ViewBindings.findChildViewById(rootView, id);
      if (usListItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AccountUserInfoListItemBinding((LinearLayout) rootView, usListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
