/*
 * Inflates or wraps the account_user_forget_pwd_step2 layout and keeps typed references to its two
 * buttons, a scroll view, an input field, a tip text and an included header wrapped as
 * IncludeTopBinding. bind looks each view up by id in a fixed order and builds the binding only
 * when all six are present; otherwise it throws a NullPointerException naming the first id that
 * was not found. All fields are final and set once by the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForgetPwdStep2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReCode;

  /**
   * Found by id as a child, so it is a view inside the LinearLayout root, not the root itself.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final EditText etAuthCode;

  /**
   * Wraps the included header's root view; its own views are reached through this binding.
   */
  @NonNull
  public final IncludeTopBinding header;

  @NonNull
  public final TextView tvCodeTip;

  public ForgetPwdStep2Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnReCode, @NonNull ScrollView content, @NonNull EditText etAuthCode,
      @NonNull IncludeTopBinding header, @NonNull TextView tvCodeTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnReCode = btnReCode;
    this.content = content;
    this.etAuthCode = etAuthCode;
    this.header = header;
    this.tvCodeTip = tvCodeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the layout root is what bind receives.
    View root = inflater.inflate(R.layout.account_user_forget_pwd_step2, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdStep2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Lookup order decides which id is reported: if both et_auth_code and tv_code_tip are absent,
    // the break at et_auth_code fires first and only that id appears in the message.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_re_code;
      Button btnReCode = ViewBindings.findChildViewById(rootView, id);
      if (btnReCode == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's root view becomes the root for IncludeTopBinding.bind, which runs before
      // tv_code_tip is looked up.
      IncludeTopBinding binding_header = IncludeTopBinding.bind(header);

      id = R.id.tv_code_tip;
      TextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails with ClassCastException.
      return new ForgetPwdStep2Binding((LinearLayout) rootView, btnNext, btnReCode, content,
          etAuthCode, binding_header, tvCodeTip);
    }
    // Reached only through a break, with id holding the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
