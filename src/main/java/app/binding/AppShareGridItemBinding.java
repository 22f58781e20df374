/*
 * Binds the app_share_grid_item layout, a LinearLayout root holding two images and a name label,
 * into a ViewBinding with final references. inflate creates the view tree without attaching it,
 * optionally adds it to the parent, then hands it to bind. bind fetches iv_icon, iv_icon_event and
 * tv_name in that order and throws NullPointerException naming the first one it cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

public final class AppShareGridItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivIcon;

  @androidx.annotation.NonNull
  public final ImageView ivIconEvent;

  @androidx.annotation.NonNull
  public final TextView tvName;

  public AppShareGridItemBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivIcon,
      @androidx.annotation.NonNull ImageView ivIconEvent, @androidx.annotation.NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconEvent = ivIconEvent;
    this.tvName = tvName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AppShareGridItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppShareGridItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_share_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppShareGridItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_event;
      // ivIconEvent is just as required as ivIcon. A layout without iv_icon_event makes bind throw
      // rather than leave this field null.
      ImageView ivIconEvent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconEvent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AppShareGridItemBinding((LinearLayout) rootView, ivIcon, ivIconEvent, tvName);
    }
    // Runs only after a break. getResourceName turns the numeric id into its "package:type/entry"
    // name, so a missing tv_name is reported as id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
