package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds account_quick_login_other_inc: a LinearLayout root holding one required text view,
 * tv_switch_account.
 */
public final class AccountQuickLoginOtherBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final TextView switchAccount;

  public AccountQuickLoginOtherBinding(@p0_2 LinearLayout rootView,
      @p0_2 TextView switchAccount) {
    this.rootView = rootView;
    this.switchAccount = switchAccount;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static AccountQuickLoginOtherBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static AccountQuickLoginOtherBinding inflate(
      @p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, not the parent. Attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.account_quick_login_other_inc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static AccountQuickLoginOtherBinding bind(@p0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.tv_switch_account;
      TextView switchAccount = (TextView) b_2.a(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      return new AccountQuickLoginOtherBinding((LinearLayout) rootView, switchAccount);
    }
    // Reached only by the break, when the lookup returned null. id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
