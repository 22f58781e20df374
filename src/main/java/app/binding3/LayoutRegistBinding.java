/*
 * Holds a registration form's views: a Button, a CheckBox, three EditTexts and two TextViews, all
 * found under one root. Unlike a self-contained layout, this one can only be inflated into an
 * existing parent. The parent itself becomes the root, so bind runs on the parent and every child
 * is resolved inside it.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class LayoutRegistBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever parent the layout was inflated into, not a view the
   * layout declares.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button reBtnAuthCode;

  @NonNull
  public final CheckBox reCheckbox;

  @NonNull
  public final EditText reEtAuthCode;

  @NonNull
  public final EditText reEtPasswdNew;

  @NonNull
  public final EditText reEtUserid;

  @NonNull
  public final TextView reText;

  @NonNull
  public final TextView reTvSubmit;

  public LayoutRegistBinding(@NonNull View rootView, @NonNull Button reBtnAuthCode,
      @NonNull CheckBox reCheckbox, @NonNull EditText reEtAuthCode, @NonNull EditText reEtPasswdNew,
      @NonNull EditText reEtUserid, @NonNull TextView reText, @NonNull TextView reTvSubmit) {
    this.rootView = rootView;
    this.reBtnAuthCode = reBtnAuthCode;
    this.reCheckbox = reCheckbox;
    this.reEtAuthCode = reEtAuthCode;
    this.reEtPasswdNew = reEtPasswdNew;
    this.reEtUserid = reEtUserid;
    this.reText = reText;
    this.reTvSubmit = reTvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists, because the layout cannot be inflated without a parent to hold its
   * views.
   */
  @NonNull
  public static LayoutRegistBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails here with the message "parent", before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views straight to parent, so the children end
    // up inside the caller's container.
    inflater.inflate(R.layout.layout_regist, parent);
    // bind receives the parent, so rootView is the caller's container and the lookups search among
    // all of its descendants, not only the ones just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutRegistBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.re_btn_auth_code;
      Button reBtnAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (reBtnAuthCode == null) {
        break missingId;
      }

      id = R.id.re_checkbox;
      CheckBox reCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reCheckbox == null) {
        break missingId;
      }

      id = R.id.re_et_auth_code;
      EditText reEtAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (reEtAuthCode == null) {
        break missingId;
      }

      id = R.id.re_et_passwd_new;
      EditText reEtPasswdNew = ViewBindings.findChildViewById(rootView, id);
      if (reEtPasswdNew == null) {
        break missingId;
      }

      id = R.id.re_et_userid;
      EditText reEtUserid = ViewBindings.findChildViewById(rootView, id);
      if (reEtUserid == null) {
        break missingId;
      }

      id = R.id.re_text;
      TextView reText = ViewBindings.findChildViewById(rootView, id);
      if (reText == null) {
        break missingId;
      }

      id = R.id.re_tv_submit;
      TextView reTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (reTvSubmit == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View, so any parent type is accepted
      // once all seven children are found.
      return new LayoutRegistBinding(rootView, reBtnAuthCode, reCheckbox, reEtAuthCode,
          reEtPasswdNew, reEtUserid, reText, reTvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
