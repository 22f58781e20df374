/*
 * Binds a LinearLayout form with a username field, a captcha field and image, a next button, a
 * content panel and an included top bar. inflate builds the tree from its layout resource, and
 * bind looks up each child by id in a fixed order. The header view is wrapped in its own nested
 * binding as soon as it is found. Any absent view stops the lookups and raises
 * NullPointerException naming that id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ForgetPwdStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etUsername;

  /**
   * A nested binding over the included top bar, reached through its fields rather than as a view.
   */
  @NonNull
  public final IncludeTopBinding header;

  @NonNull
  public final ImageView ivCaptcha;

  public ForgetPwdStep1Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull LinearLayout content, @NonNull EditText etCaptcha, @NonNull EditText etUsername,
      @NonNull IncludeTopBinding header, @NonNull ImageView ivCaptcha) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.content = content;
    this.etCaptcha = etCaptcha;
    this.etUsername = etUsername;
    this.header = header;
    this.ivCaptcha = ivCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPwdStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPwdStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false only gives the root layout params. Attaching is
    // left to the addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.account_user_forget_pwd_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPwdStep1Binding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block and reports the id it was looking for.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This is bound before iv_captcha is checked, so an exception from the nested bind surfaces
      // ahead of a missing iv_captcha. The header lookup itself only checks that some view has
      // that id.
      IncludeTopBinding headerBinding = IncludeTopBinding.bind(header);

      id = R.id.iv_captcha;
      ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptcha == null) {
        break missingId;
      }

      // Example: a layout lacking both et_captcha and iv_captcha fails at et_captcha, the third
      // check, and the header is never bound.
      return new ForgetPwdStep1Binding((LinearLayout) rootView, btnNext, content, etCaptcha,
          etUsername, headerBinding, ivCaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
