/*
 * Holds typed references to the views of the account_certify_success layout: a LinearLayout root,
 * an included header and three text views. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up each required child by id and either returns a filled binding or throws,
 * naming the first id it could not find. The binding keeps only these final references, so callers
 * work with the views through its fields once inflate or bind returns.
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

public final class AccountCertifySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included header, built by AppHeaderBinding.bind from the child view
   * found under R.id.header.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final TextView userInfoCertify1;

  @NonNull
  public final TextView userInfoCertify2;

  @NonNull
  public final TextView userInfoCertify3;

  public AccountCertifySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull AppHeaderBinding header, @NonNull TextView userInfoCertify1,
      @NonNull TextView userInfoCertify2, @NonNull TextView userInfoCertify3) {
    this.rootView = rootView;
    this.header = header;
    this.userInfoCertify1 = userInfoCertify1;
    this.userInfoCertify2 = userInfoCertify2;
    this.userInfoCertify3 = userInfoCertify3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCertifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCertifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params suited
    // to parent without adding it; attaching happens below only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_certify_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCertifySuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so any exception from the nested bind is
      // thrown before the three text view ids are checked.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.user_info_certify_1;
      TextView userInfoCertify1 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCertify1 == null) {
        break missingId;
      }

      id = R.id.user_info_certify_2;
      TextView userInfoCertify2 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCertify2 == null) {
        break missingId;
      }

      id = R.id.user_info_certify_3;
      TextView userInfoCertify3 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCertify3 == null) {
        break missingId;
      }

      return new AccountCertifySuccessBinding((LinearLayout) rootView, binding_header,
          userInfoCertify1, userInfoCertify2, userInfoCertify3);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so a missing user_info_certify_2 is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
