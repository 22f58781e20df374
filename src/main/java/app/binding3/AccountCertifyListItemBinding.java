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
 * Binding for an account certify row holding a single required name text.
 */
public final class AccountCertifyListItemBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final TextView tvName;

  public AccountCertifyListItemBinding(@p0_2 LinearLayout rootView,
      @p0_2 TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static AccountCertifyListItemBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static AccountCertifyListItemBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. A null parent is allowed only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.account_certify_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static AccountCertifyListItemBinding bind(@p0_2 View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // With only one lookup, tv_name is the only id this exception can ever name.
    missingId: {
      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) b_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AccountCertifyListItemBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
