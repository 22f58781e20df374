/*
 * Gives typed access to the layout_forget_pwd views: a LinearLayout root, an auth-code Button,
 * EditText fields for auth code, new password and user id, and a submit TextView. inflate creates
 * the tree, optionally adds it to a parent, then calls bind. bind fetches the five children in
 * declaration order and stops at the first absent one, throwing with that view's resource name. A
 * successful bind returns an instance whose final fields never change afterwards.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForgetPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button authCodeButton;

  @NonNull
  public final EditText authCodeEdit;

  @NonNull
  public final EditText newPasswdEdit;

  @NonNull
  public final EditText useridEdit;

  @NonNull
  public final TextView submitText;

  public ForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button authCodeButton,
      @NonNull EditText authCodeEdit, @NonNull EditText newPasswdEdit,
      @NonNull EditText useridEdit, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.authCodeButton = authCodeButton;
    this.authCodeEdit = authCodeEdit;
    this.newPasswdEdit = newPasswdEdit;
    this.useridEdit = useridEdit;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root takes no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added manually, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.fp_btn_auth_code;
      // Each result is cast to its field's type; a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      Button authCodeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (authCodeButton == null) {
        break missingId;
      }

      id = R.id.fp_et_auth_code;
      EditText authCodeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (authCodeEdit == null) {
        break missingId;
      }

      id = R.id.fp_et_passwd_new;
      EditText newPasswdEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newPasswdEdit == null) {
        break missingId;
      }

      id = R.id.fp_et_userid;
      EditText useridEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (useridEdit == null) {
        break missingId;
      }

      id = R.id.fp_tv_submit;
      TextView submitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root itself must be a LinearLayout or
      // this cast fails.
      return new ForgetPwdBinding((LinearLayout) rootView, authCodeButton, authCodeEdit,
          newPasswdEdit, useridEdit, submitText);
    }
    // Example: if fp_et_userid is absent, the three earlier lookups succeed, id is left at
    // R.id.fp_et_userid, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
