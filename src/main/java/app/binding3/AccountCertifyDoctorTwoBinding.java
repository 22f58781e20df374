/*
 * Keeps final references to the views of the account_certify_doctor_two layout so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up seven required children by ID in a fixed order, stops at the first absent
 * one, and otherwise hands all of them to the constructor. The view with ID header is not stored
 * as it is: it goes through AppHeaderBinding.bind, and that result becomes the header field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class AccountCertifyDoctorTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText etVocationalNumber;

  /**
   * Holds what AppHeaderBinding.bind returned for the header view, not the view itself.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView userInfoCertify1;

  @NonNull
  public final TextView userInfoCertify2;

  public AccountCertifyDoctorTwoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull EditText etVocationalNumber,
      @NonNull AppHeaderBinding header, @NonNull ImageView ivAdd, @NonNull ProgressBar progress,
      @NonNull TextView userInfoCertify1, @NonNull TextView userInfoCertify2) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etVocationalNumber = etVocationalNumber;
    this.header = header;
    this.ivAdd = ivAdd;
    this.progress = progress;
    this.userInfoCertify1 = userInfoCertify1;
    this.userInfoCertify2 = userInfoCertify2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCertifyDoctorTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCertifyDoctorTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params.
    // Attaching is left to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_certify_doctor_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCertifyDoctorTwoBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the first missing view. For
    // example, with btn_commit present but et_vocational_number absent, the exception cites
    // et_vocational_number and no later lookup runs.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_vocational_number;
      EditText etVocationalNumber = ViewBindings.findChildViewById(rootView, id);
      if (etVocationalNumber == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AppHeaderBinding headerBinding = AppHeaderBinding.bind(header);

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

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

      // Throws ClassCastException instead if the root is not a LinearLayout, even when every child
      // was found.
      return new AccountCertifyDoctorTwoBinding((LinearLayout) rootView, btnCommit,
          etVocationalNumber, headerBinding, ivAdd, progress, userInfoCertify1, userInfoCertify2);
    }
    // getResourceName gives the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
