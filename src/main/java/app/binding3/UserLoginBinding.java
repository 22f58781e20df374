/*
 * Gives typed access to the layout_user_login views: a LinearLayout root, password and user-id
 * EditTexts, a privacy LinearLayout holding a CheckBox, and four TextViews. inflate builds the
 * tree, optionally adds it to a parent, and delegates to bind. bind fetches eight children in a
 * fixed order and throws with the resource name of the first one it cannot find. A successful
 * instance holds every view for the lifetime of the binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText passwdEdit;

  @NonNull
  public final EditText useridEdit;

  @NonNull
  public final LinearLayout privacyLayout;

  /**
   * Bound from re_checkbox; its field name does not carry the re prefix that reText keeps.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView reText;

  @NonNull
  public final TextView smsLoginText;

  @NonNull
  public final TextView forgetPasswdText;

  @NonNull
  public final TextView loginText;

  public UserLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText passwdEdit,
      @NonNull EditText useridEdit, @NonNull LinearLayout privacyLayout,
      @NonNull CheckBox checkBox, @NonNull TextView reText, @NonNull TextView smsLoginText,
      @NonNull TextView forgetPasswdText, @NonNull TextView loginText) {
    this.rootView = rootView;
    this.passwdEdit = passwdEdit;
    this.useridEdit = useridEdit;
    this.privacyLayout = privacyLayout;
    this.checkBox = checkBox;
    this.reText = reText;
    this.smsLoginText = smsLoginText;
    this.forgetPasswdText = forgetPasswdText;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; with attachToParent true it is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The password field is fetched before the user id, matching the constructor parameter order
      // rather than on-screen order, which the code does not show.
      id = R.id.et_passwd;
      EditText passwdEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwdEdit == null) {
        break missingId;
      }

      id = R.id.et_userid;
      EditText useridEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (useridEdit == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout privacyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.re_checkbox;
      // The checkbox must be a CheckBox in the layout; another class under this id throws
      // ClassCastException rather than the missing-view error.
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.re_text;
      TextView reText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reText == null) {
        break missingId;
      }

      id = R.id.text_login_by_sms_code;
      TextView smsLoginText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smsLoginText == null) {
        break missingId;
      }

      id = R.id.tv_forget_passwd;
      TextView forgetPasswdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswdText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a LinearLayout.
      return new UserLoginBinding((LinearLayout) rootView, passwdEdit, useridEdit, privacyLayout,
          checkBox, reText, smsLoginText, forgetPasswdText, loginText);
    }
    // Example: if tv_forget_passwd is absent, six lookups succeed, id holds R.id.tv_forget_passwd,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
