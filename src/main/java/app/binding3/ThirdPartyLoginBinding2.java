/*
 * Binds layout_user_login_third_party: a RelativeLayout root holding two login ImageViews, a
 * divider RelativeLayout and a hint TextView. inflate creates the tree and hands it to bind. bind
 * requires all four children, checked in field order, and throws with the resource name of the
 * first missing id. Once constructed, the binding only exposes those final references.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class ThirdPartyLoginBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageQQLogin;

  @NonNull
  public final ImageView imageWechatLogin;

  @NonNull
  public final RelativeLayout rlThirdLoginDivider;

  @NonNull
  public final TextView textHintThirdLogin;

  /**
   * Stores the four children and the root without checking them. Nullness is enforced only by
   * bind.
   */
  public ThirdPartyLoginBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView imageQQLogin,
      @NonNull ImageView imageWechatLogin, @NonNull RelativeLayout rlThirdLoginDivider,
      @NonNull TextView textHintThirdLogin) {
    this.rootView = rootView;
    this.imageQQLogin = imageQQLogin;
    this.imageWechatLogin = imageWechatLogin;
    this.rlThirdLoginDivider = rlThirdLoginDivider;
    this.textHintThirdLogin = textHintThirdLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyLoginBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyLoginBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. Attaching is done below so the item's
    // own root is what bind gets.
    View root = inflater.inflate(R.layout.layout_user_login_third_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is image_qq_login, image_wechat_login, rl_third_login_divider, text_hint_third_login. If
   * only the hint text is absent, three lookups succeed before the exception names
   * text_hint_third_login.
   */
  @NonNull
  public static ThirdPartyLoginBinding2 bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.image_qq_login;
      ImageView imageQQLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageQQLogin == null) {
        break missingId;
      }

      id = R.id.image_wechat_login;
      ImageView imageWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageWechatLogin == null) {
        break missingId;
      }

      id = R.id.rl_third_login_divider;
      RelativeLayout rlThirdLoginDivider = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdLoginDivider == null) {
        break missingId;
      }

      id = R.id.text_hint_third_login;
      TextView textHintThirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (textHintThirdLogin == null) {
        break missingId;
      }

      // The cast follows all lookups, so a missing child is reported ahead of a root that is not a
      // RelativeLayout.
      return new ThirdPartyLoginBinding2((RelativeLayout) rootView, imageQQLogin,
          imageWechatLogin, rlThirdLoginDivider, textHintThirdLogin);
    }
    // id still holds the value set just before the failed lookup, which is what getResourceName
    // resolves here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
