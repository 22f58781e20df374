/*
 * Holds typed references to the views of the account_user_certify layout: a LinearLayout root with
 * a nested header binding, two images, a progress bar and two text views. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called directly on an
 * existing root. bind looks up each required child by id and builds the binding only when all are
 * found. The fields are final and set once in the constructor, so a binding always reflects the
 * tree it was built from.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountUserCertifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a view but the binding of the included header, built by AppHeaderBinding.bind from the
   * child with id header.
   */
  @NonNull
  public final AppHeaderBinding header;

  @NonNull
  public final ImageView imageCertifiedDoctor;

  @NonNull
  public final ImageView imageCertifiedStudent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvCertifyInfo;

  @NonNull
  public final TextView userInfoCertify1;

  public AccountUserCertifyBinding(@NonNull LinearLayout rootView, @NonNull AppHeaderBinding header,
      @NonNull ImageView imageCertifiedDoctor, @NonNull ImageView imageCertifiedStudent,
      @NonNull ProgressBar progress, @NonNull TextView tvCertifyInfo,
      @NonNull TextView userInfoCertify1) {
    this.rootView = rootView;
    this.header = header;
    this.imageCertifiedDoctor = imageCertifiedDoctor;
    this.imageCertifiedStudent = imageCertifiedStudent;
    this.progress = progress;
    this.tvCertifyInfo = tvCertifyInfo;
    this.userInfoCertify1 = userInfoCertify1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root's layout params are generated for it, but
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent, which is what bind must search. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.account_user_certify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserCertifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header child is bound through AppHeaderBinding's own bind; any exception it throws
      // passes straight out of this method.
      AppHeaderBinding binding_header = AppHeaderBinding.bind(header);

      id = R.id.image_certified_doctor;
      ImageView imageCertifiedDoctor = ViewBindings.findChildViewById(rootView, id);
      if (imageCertifiedDoctor == null) {
        break missingId;
      }

      id = R.id.image_certified_student;
      ImageView imageCertifiedStudent = ViewBindings.findChildViewById(rootView, id);
      if (imageCertifiedStudent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_certify_info;
      TextView tvCertifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCertifyInfo == null) {
        break missingId;
      }

      id = R.id.user_info_certify_1;
      TextView userInfoCertify1 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCertify1 == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws a
      // ClassCastException even when every child was found.
      return new AccountUserCertifyBinding((LinearLayout) rootView, binding_header,
          imageCertifiedDoctor, imageCertifiedStudent, progress, tvCertifyInfo, userInfoCertify1);
    }
    // Reached only through a break, so id names the first failed lookup; for example, with header
    // and image_certified_doctor present but image_certified_student missing, the message carries
    // the full resource name of image_certified_student.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
