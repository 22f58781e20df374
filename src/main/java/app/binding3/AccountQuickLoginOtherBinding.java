/*
 * Wraps an inflated account_quick_login_other_inc layout, holding its LinearLayout root and the
 * one TextView found under it. Both inflate methods end in bind, and callers with an existing view
 * can call bind directly. bind checks the required child before building any object, so a
 * constructed binding always carries a non-null TextView.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountQuickLoginOtherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView switchAccount;

  public AccountQuickLoginOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView switchAccount) {
    this.rootView = rootView;
    this.switchAccount = switchAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountQuickLoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountQuickLoginOtherBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so its layout parameters apply to
    // root, and adding the view happens separately below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.account_quick_login_other_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountQuickLoginOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_switch_account;
      TextView switchAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      return new AccountQuickLoginOtherBinding((LinearLayout) rootView, switchAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
