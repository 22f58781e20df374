/*
 * Wraps the account_no_select_edit layout so callers reach its root and clearable text field
 * through typed fields instead of repeated lookups. The inflate overloads build the view tree and
 * pass it to bind, and bind can also be called on a tree inflated elsewhere. bind resolves each
 * child once, and the resulting object only holds those references.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.ClearableEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountNoSelectEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ClearableEditText edit;

  @NonNull
  public final LinearLayout editContainer;

  public AccountNoSelectEditBinding(@NonNull LinearLayout root, @NonNull ClearableEditText edit,
      @NonNull LinearLayout editContainer) {
    this.root = root;
    this.edit = edit;
    this.editContainer = editContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountNoSelectEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountNoSelectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately with addView, so passing false leaves the view detached for the caller to place.
    View root = inflater.inflate(R.layout.account_no_select_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountNoSelectEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit;
      ClearableEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The container is the root view itself, not a child, so root and editContainer refer to the
      // same LinearLayout object.
      LinearLayout editContainer = (LinearLayout) rootView;

      return new AccountNoSelectEditBinding((LinearLayout) rootView, edit, editContainer);
    }
    // Reached only through break. id still holds the lookup that failed, here R.id.edit, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
