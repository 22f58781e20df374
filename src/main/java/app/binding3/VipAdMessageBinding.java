/*
 * Binds the vip_ad_message layout, whose root must be a ConstraintLayout, to typed fields for a
 * close icon, a RoundImageView ad image, a countdown TextView and a VIP TextView. inflate creates
 * the tree and delegates to bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a returned instance always holds
 * every view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dorvebex.emrandroid.widget.RoundImageView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipAdMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as RoundImageView, so imgAd must use that widget class in the layout.
   */
  @NonNull
  public final RoundImageView adImage;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView vipText;

  public VipAdMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull RoundImageView adImage, @NonNull TextView countDownText,
      @NonNull TextView vipText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.adImage = adImage;
    this.countDownText = countDownText;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAdMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAdMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the manual addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_ad_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAdMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.icClose;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.imgAd;
      // A view under imgAd that is not a RoundImageView throws ClassCastException rather than
      // reaching the missing-view path.
      RoundImageView adImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.textCountDown;
      TextView countDownText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.textVip;
      TextView vipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast fails if the layout root is not
      // a ConstraintLayout.
      return new VipAdMessageBinding((ConstraintLayout) rootView, closeIcon, adImage,
          countDownText, vipText);
    }
    // Example: if textCountDown is absent, icClose and imgAd resolve, id holds R.id.textCountDown,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
