/*
 * Gives typed access to the layout_auth_code_login form: its input fields, buttons, a privacy row
 * with a check box, and the text views around them. inflate builds the view tree and hands it to
 * bind. bind resolves ten child ids in a fixed order and calls the constructor only when all are
 * found. The first absent id ends the lookups and its resource name goes into a
 * NullPointerException, so bind never returns a partial binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class LayoutAuthCodeLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button fpBtnAuthCode;

  @NonNull
  public final EditText fpEtAuthCode;

  @NonNull
  public final EditText fpEtUserid;

  @NonNull
  public final TextView fpTvSubmit;

  /**
   * Lookups search the whole tree under the root, not just direct children, so moving re_checkbox
   * or re_text in or out of ll_privacy does not affect binding.
   */
  @NonNull
  public final LinearLayout llPrivacy;

  /**
   * Typed as CheckBox, so a view of another class under re_checkbox would throw ClassCastException
   * in bind rather than be skipped.
   */
  @NonNull
  public final CheckBox reCheckbox;

  @NonNull
  public final TextView reText;

  @NonNull
  public final TextView textLoginByAccount;

  @NonNull
  public final TextView tvForgetPasswd;

  @NonNull
  public final TextView tvReg;

  public LayoutAuthCodeLoginBinding(@NonNull LinearLayout root, @NonNull Button fpBtnAuthCode,
      @NonNull EditText fpEtAuthCode, @NonNull EditText fpEtUserid, @NonNull TextView fpTvSubmit,
      @NonNull LinearLayout llPrivacy, @NonNull CheckBox reCheckbox, @NonNull TextView reText,
      @NonNull TextView textLoginByAccount, @NonNull TextView tvForgetPasswd,
      @NonNull TextView tvReg) {
    this.root = root;
    this.fpBtnAuthCode = fpBtnAuthCode;
    this.fpEtAuthCode = fpEtAuthCode;
    this.fpEtUserid = fpEtUserid;
    this.fpTvSubmit = fpTvSubmit;
    this.llPrivacy = llPrivacy;
    this.reCheckbox = reCheckbox;
    this.reText = reText;
    this.textLoginByAccount = textLoginByAccount;
    this.tvForgetPasswd = tvForgetPasswd;
    this.tvReg = tvReg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAuthCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the returned view is this layout's root; attaching
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_auth_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthCodeLoginBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Lookups run in id-name order, fp_btn_auth_code through tv_reg. If fp_et_userid and tv_reg
    // are both absent, id is left at fp_et_userid when the block is broken, and that is the name
    // reported.
    missingId: {
      id = R.id.fp_btn_auth_code;
      Button fpBtnAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (fpBtnAuthCode == null) {
        break missingId;
      }

      id = R.id.fp_et_auth_code;
      EditText fpEtAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (fpEtAuthCode == null) {
        break missingId;
      }

      id = R.id.fp_et_userid;
      EditText fpEtUserid = ViewBindings.findChildViewById(rootView, id);
      if (fpEtUserid == null) {
        break missingId;
      }

      id = R.id.fp_tv_submit;
      TextView fpTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fpTvSubmit == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.re_checkbox;
      CheckBox reCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (reCheckbox == null) {
        break missingId;
      }

      id = R.id.re_text;
      TextView reText = ViewBindings.findChildViewById(rootView, id);
      if (reText == null) {
        break missingId;
      }

      id = R.id.text_login_by_account;
      TextView textLoginByAccount = ViewBindings.findChildViewById(rootView, id);
      if (textLoginByAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_passwd;
      TextView tvForgetPasswd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswd == null) {
        break missingId;
      }

      id = R.id.tv_reg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, which also matches the field declarations;
      // adding a view means updating all three in step, or same-typed TextViews could be swapped
      // silently.
      return new LayoutAuthCodeLoginBinding((LinearLayout) rootView, fpBtnAuthCode, fpEtAuthCode,
          fpEtUserid, fpTvSubmit, llPrivacy, reCheckbox, reText, textLoginByAccount,
          tvForgetPasswd, tvReg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
