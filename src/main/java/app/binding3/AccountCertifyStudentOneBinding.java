/*
 * Holds typed references to the views of the account_certify_student_one layout: a next button, an
 * included header and six text views. Both inflate overloads pass the inflated root to bind. bind
 * looks up each required child by id in a fixed order and throws at the first one it cannot find,
 * so a returned instance never has a null field.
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

public final class AccountCertifyStudentOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvSchool;

  /**
   * Unlike the other text views, this field is filled from R.id.user_info_certify_1 rather than a
   * tv_ id.
   */
  @NonNull
  public final TextView tvCertify1;

  public AccountCertifyStudentOneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull AppHeaderBinding header, @NonNull TextView tvEmail, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvProfession, @NonNull TextView tvSchool,
      @NonNull TextView tvCertify1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.header = header;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvProfession = tvProfession;
    this.tvSchool = tvSchool;
    this.tvCertify1 = tvCertify1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCertifyStudentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCertifyStudentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs, instead of
    // parent; parent still supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.account_certify_student_one, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCertifyStudentOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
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
      // The included header gets its own binding here, so a view missing inside it makes
      // AppHeaderBinding.bind fail before tv_email and the later ids are checked.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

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

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.user_info_certify_1;
      TextView tvCertify1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCertify1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException, even though every lookup succeeded.
      return new AccountCertifyStudentOneBinding((LinearLayout) rootView, btnNext,
          binding_header, tvEmail, tvMobile, tvName, tvProfession, tvSchool, tvCertify1);
    }
    // This point is reached only through a break, so id still holds the lookup that failed: if
    // btn_next is found but header is not, the message names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
