/*
 * Binds a FrameLayout-rooted layout with two TextViews and an ImageView. bind looks them up in the
 * order ad_start, btn_go, iv_ad and throws on the first one missing. inflate always finishes
 * through bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView adStart;

  /**
   * Taken from R.id.btn_go, so the field name does not match the id.
   */
  @NonNull
  public final TextView goButton;

  @NonNull
  public final ImageView ivAd;

  public LoadingAdBinding(@NonNull FrameLayout rootView, @NonNull TextView adStart,
      @NonNull TextView goButton, @NonNull ImageView ivAd) {
    this.rootView = rootView;
    this.adStart = adStart;
    this.goButton = goButton;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout parameters. If attachToParent is true, the view is
    // added afterwards, and that call throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.loading_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ad_start;
      TextView adStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adStart == null) {
        break missingId;
      }

      id = R.id.btn_go;
      // The cast assumes the btn_go view is a TextView or a subclass. A view of another class
      // there throws ClassCastException before the null check is reached.
      TextView goButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, which matches the return type of getRoot.
      return new LoadingAdBinding((FrameLayout) rootView, adStart, goButton, ivAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
