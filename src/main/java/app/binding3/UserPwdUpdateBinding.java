/*
 * Binds activity_user_pwd_update, a LinearLayout root with two buttons, a plain EditText for an
 * auth code, three ClearableEditText password fields, three LinearLayout sections and four
 * TextViews. inflate builds the tree and delegates to bind, which resolves the thirteen children
 * by id and returns a binding only when every one is present. The lookups after btn_ok_code sit
 * inside an if on that button being found, so a missing btn_ok_code reaches the throw by falling
 * out of the labeled block rather than by a break.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.common.widget.view.ClearableEditText;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserPwdUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnOkCode;

  @NonNull
  public final EditText etAuthCode;

  /**
   * Three password fields use ClearableEditText while etAuthCode is a plain EditText; the layout's
   * element types must match these or the typed lookups throw a ClassCastException.
   */
  @NonNull
  public final ClearableEditText etNewPasswd;

  @NonNull
  public final ClearableEditText etNewPasswdCode;

  @NonNull
  public final ClearableEditText etOldPasswd;

  /**
   * header here is a plain LinearLayout looked up by R.id.header, not a nested binding.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout layoutPasswdTypeCode;

  @NonNull
  public final LinearLayout layoutPasswdTypePasswd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSwitchOldPasswd;

  @NonNull
  public final TextView tvSwitchSmsCode;

  @NonNull
  public final TextView tvTip;

  public UserPwdUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull Button btnOkCode, @NonNull EditText etAuthCode, @NonNull ClearableEditText etNewPasswd,
      @NonNull ClearableEditText etNewPasswdCode, @NonNull ClearableEditText etOldPasswd,
      @NonNull LinearLayout header, @NonNull LinearLayout layoutPasswdTypeCode,
      @NonNull LinearLayout layoutPasswdTypePasswd, @NonNull TextView tvGetCode,
      @NonNull TextView tvSwitchOldPasswd, @NonNull TextView tvSwitchSmsCode,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnOkCode = btnOkCode;
    this.etAuthCode = etAuthCode;
    this.etNewPasswd = etNewPasswd;
    this.etNewPasswdCode = etNewPasswdCode;
    this.etOldPasswd = etOldPasswd;
    this.header = header;
    this.layoutPasswdTypeCode = layoutPasswdTypeCode;
    this.layoutPasswdTypePasswd = layoutPasswdTypePasswd;
    this.tvGetCode = tvGetCode;
    this.tvSwitchOldPasswd = tvSwitchOldPasswd;
    this.tvSwitchSmsCode = tvSwitchSmsCode;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPwdUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPwdUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is activity_user_pwd_update. attachToRoot stays false so bind gets the
    // layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_pwd_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPwdUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // A missing btn_ok_code does not break: the if is skipped, control runs off the end of the
      // labeled block, and the throw below runs with id still set to R.id.btn_ok_code, giving the
      // same message a break would.
      id = R.id.btn_ok_code;
      Button btnOkCode = ViewBindings.findChildViewById(rootView, id);
      if (btnOkCode != null) {
        // From here on each lookup breaks out on null; they run only after btnOk and btnOkCode are
        // known to exist.
        id = R.id.et_auth_code;
        EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
        if (etAuthCode == null) {
          break missingId;
        }

        id = R.id.et_new_passwd;
        ClearableEditText etNewPasswd = ViewBindings.findChildViewById(rootView, id);
        if (etNewPasswd == null) {
          break missingId;
        }

        id = R.id.et_new_passwd_code;
        ClearableEditText etNewPasswdCode = ViewBindings.findChildViewById(rootView, id);
        if (etNewPasswdCode == null) {
          break missingId;
        }

        id = R.id.et_old_passwd;
        ClearableEditText etOldPasswd = ViewBindings.findChildViewById(rootView, id);
        if (etOldPasswd == null) {
          break missingId;
        }

        id = R.id.header;
        LinearLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
          break missingId;
        }

        id = R.id.layout_passwd_type_code;
        LinearLayout layoutPasswdTypeCode = ViewBindings.findChildViewById(rootView, id);
        if (layoutPasswdTypeCode == null) {
          break missingId;
        }

        // Lookups follow this fixed order, so if several ids are missing only the earliest is
        // reported.
        id = R.id.layout_passwd_type_passwd;
        LinearLayout layoutPasswdTypePasswd = ViewBindings.findChildViewById(rootView, id);
        if (layoutPasswdTypePasswd == null) {
          break missingId;
        }

        id = R.id.tv_get_code;
        TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
        if (tvGetCode == null) {
          break missingId;
        }

        id = R.id.tv_switch_old_passwd;
        TextView tvSwitchOldPasswd = ViewBindings.findChildViewById(rootView, id);
        if (tvSwitchOldPasswd == null) {
          break missingId;
        }

        id = R.id.tv_switch_sms_code;
        TextView tvSwitchSmsCode = ViewBindings.findChildViewById(rootView, id);
        if (tvSwitchSmsCode == null) {
          break missingId;
        }

        id = R.id.tv_tip;
        TextView tvTip = ViewBindings.findChildViewById(rootView, id);
        if (tvTip == null) {
          break missingId;
        }

        // Many arguments share a type (three ClearableEditText, three LinearLayout, four
        // TextView), so the positional order here is the only thing keeping each field on its
        // intended view. The cast requires a LinearLayout root.
        return new UserPwdUpdateBinding((LinearLayout) rootView, btnOk, btnOkCode, etAuthCode,
            etNewPasswd, etNewPasswdCode, etOldPasswd, header, layoutPasswdTypeCode,
            layoutPasswdTypePasswd, tvGetCode, tvSwitchOldPasswd, tvSwitchSmsCode, tvTip);
      }
    }
    // For example, if btn_ok and btn_ok_code exist but tv_get_code is missing, the earlier lookups
    // pass, id equals R.id.tv_get_code at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
