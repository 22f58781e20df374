/*
 * Binds the account_certify_student_two layout by finding six required child views by id and
 * keeping them in final fields. The view at R.id.header is not stored as a raw view; it is wrapped
 * by AppHeaderBinding.bind, so that header's own three children must be present too. Both inflate
 * overloads end in bind, which is where the lookups happen and where a missing view is reported.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ky.medical.reference.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountCertifyStudentTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Nested binding for the header; its root is the view found at R.id.header, cast to LinearLayout
   * inside AppHeaderBinding.bind.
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

  public AccountCertifyStudentTwoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull AppHeaderBinding header, @NonNull ImageView ivAdd,
      @NonNull ProgressBar progress, @NonNull TextView userInfoCertify1,
      @NonNull TextView userInfoCertify2) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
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
  public static AccountCertifyStudentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCertifyStudentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only supplies layout parameters. It is added by
    // addView only when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.account_certify_student_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCertifyStudentTwoBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    // Lookups run in field order, and the first null leaves the block, so only one missing view is
    // reported even if several are absent. A view of the wrong type fails its cast with
    // ClassCastException instead.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A missing child inside the header throws from AppHeaderBinding.bind with that inner id,
      // before iv_add and the later ids are checked.
      AppHeaderBinding headerBinding = AppHeaderBinding.bind(header);

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.user_info_certify_1;
      TextView userInfoCertify1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userInfoCertify1 == null) {
        break missingId;
      }

      id = R.id.user_info_certify_2;
      TextView userInfoCertify2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userInfoCertify2 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws after all lookups have
      // succeeded.
      return new AccountCertifyStudentTwoBinding((LinearLayout) rootView, btnCommit, headerBinding,
          ivAdd, progress, userInfoCertify1, userInfoCertify2);
    }
    // Example: if only R.id.progress is absent, id is still R.id.progress here, and the message
    // ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
