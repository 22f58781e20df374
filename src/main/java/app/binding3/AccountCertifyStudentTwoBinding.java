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
import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for account_certify_student_two. header is not a view but a nested AppHeaderBinding over
 * the included header layout, so the header's three children are required as well.
 */
public final class AccountCertifyStudentTwoBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final Button btnCommit;

  @p0_2
  public final AppHeaderBinding header;

  @p0_2
  public final ImageView ivAdd;

  @p0_2
  public final ProgressBar progress;

  @p0_2
  public final TextView userInfoCertify1;

  @p0_2
  public final TextView userInfoCertify2;

  public AccountCertifyStudentTwoBinding(@p0_2 LinearLayout rootView,
      @p0_2 Button btnCommit, @p0_2 AppHeaderBinding header, @p0_2 ImageView ivAdd,
      @p0_2 ProgressBar progress, @p0_2 TextView userInfoCertify1,
      @p0_2 TextView userInfoCertify2) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.header = header;
    this.ivAdd = ivAdd;
    this.progress = progress;
    this.userInfoCertify1 = userInfoCertify1;
    this.userInfoCertify2 = userInfoCertify2;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static AccountCertifyStudentTwoBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static AccountCertifyStudentTwoBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.account_certify_student_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static AccountCertifyStudentTwoBinding bind(@p0_2 View rootView) {
    // On a failed lookup, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = (Button) b_2.a(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.header;
      // Kept as a plain View, since the nested bind below does its own lookups and casts.
      View header = b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from AppHeaderBinding naming one of the header's
      // child IDs, not R.id.header, and does not pass through this block's break. That bind also
      // casts header to LinearLayout.
      AppHeaderBinding headerBinding = AppHeaderBinding.bind(header);

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) b_2.a(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) b_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.user_info_certify_1;
      TextView userInfoCertify1 = (TextView) b_2.a(rootView, id);
      if (userInfoCertify1 == null) {
        break missingId;
      }

      id = R.id.user_info_certify_2;
      TextView userInfoCertify2 = (TextView) b_2.a(rootView, id);
      if (userInfoCertify2 == null) {
        break missingId;
      }

      // rootView is cast only after all six required entries are found.
      return new AccountCertifyStudentTwoBinding((LinearLayout) rootView, btnCommit, headerBinding,
          ivAdd, progress, userInfoCertify1, userInfoCertify2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
