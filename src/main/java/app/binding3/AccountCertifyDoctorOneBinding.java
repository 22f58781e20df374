/*
 * Wraps the account_certify_doctor_one layout so callers reach its button, header and text views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each required child by id, wraps the header view in an
 * AppHeaderBinding, and calls the constructor only after every lookup succeeds. A layout missing
 * any of these ids makes bind throw a NullPointerException, so a binding returned by bind has each
 * field set. Instances share no state, and each call produces a new set of references.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AccountCertifyDoctorOneBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; bind casts the passed root to LinearLayout, so a root
   * of any other type fails with ClassCastException before this is set.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button btnNext;

  /**
   * Holds the nested binding built from the child with id header, not the raw view itself.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final TextView tvCarclass;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView userInfoCertify1;

  public AccountCertifyDoctorOneBinding(@NonNull LinearLayout root, @NonNull Button btnNext,
      @NonNull AppHeaderBinding header, @NonNull TextView tvCarclass, @NonNull TextView tvCompany,
      @NonNull TextView tvEmail, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvProfession, @NonNull TextView userInfoCertify1) {
    this.root = root;
    this.btnNext = btnNext;
    this.header = header;
    this.tvCarclass = tvCarclass;
    this.tvCompany = tvCompany;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvProfession = tvProfession;
    this.userInfoCertify1 = userInfoCertify1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountCertifyDoctorOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCertifyDoctorOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so bind receives the layout's own root rather than
    // the parent; a non-null parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.account_certify_doctor_one, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCertifyDoctorOneBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.tv_carclass;
      TextView tvCarclass = ViewBindings.findChildViewById(rootView, id);
      if (tvCarclass == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.user_info_certify_1;
      TextView userInfoCertify1 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCertify1 == null) {
        break missingId;
      }

      return new AccountCertifyDoctorOneBinding((LinearLayout) rootView, btnNext, binding_header,
          tvCarclass, tvCompany, tvEmail, tvMobile, tvName, tvProfession, userInfoCertify1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
