/*
 * Binds the dialog_get_update_version layout, rooted at a RelativeLayout, to nine typed child
 * views: five TextViews, three ImageViews and a LinearLayout. Both inflate overloads end in bind.
 * bind resolves the children in declaration order and builds the binding only when every one of
 * them exists. The first absent ID ends the search and is reported by name in a
 * NullPointerException.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class DialogGetUpdateVersionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView appHeaderText;

  @NonNull
  public final TextView appHeaderTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAngle;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView txtWifi;

  /**
   * Plain field assignment with no null or type checks; those guarantees come only from bind.
   */
  public DialogGetUpdateVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appHeaderText, @NonNull TextView appHeaderTitle, @NonNull ImageView img,
      @NonNull ImageView imgAngle, @NonNull ImageView imgClose, @NonNull LinearLayout ll,
      @NonNull TextView tvConfirm, @NonNull TextView tvMessage, @NonNull TextView txtWifi) {
    this.rootView = rootView;
    this.appHeaderText = appHeaderText;
    this.appHeaderTitle = appHeaderTitle;
    this.img = img;
    this.imgAngle = imgAngle;
    this.imgClose = imgClose;
    this.ll = ll;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.txtWifi = txtWifi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so the root is neither attached nor given
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout parameters. Attaching is left to addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before findChildViewById searches rootView's descendants, so a break
    // leaves id at the first missing view and skips every later lookup. For example, if img_close
    // is absent, img_close is reported and ll through txt_wifi are never checked.
    missingId: {
      id = R.id.app_header_text;
      TextView appHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderText == null) {
        break missingId;
      }

      id = R.id.app_header_title;
      TextView appHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (appHeaderTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_angle;
      ImageView imgAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgAngle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.txt_wifi;
      TextView txtWifi = ViewBindings.findChildViewById(rootView, id);
      if (txtWifi == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DialogGetUpdateVersionBinding((RelativeLayout) rootView, appHeaderText,
          appHeaderTitle, img, imgAngle, imgClose, ll, tvConfirm, tvMessage, txtWifi);
    }
    // Reached only through a break, so id names a required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
