package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

/**
 * Binding for app_share_grid_item. Both image views and the name view must be present.
 */
public final class AppShareGridItemBinding implements r2.a_2 {
  @e.p0_2
  public final LinearLayout rootView;

  @e.p0_2
  public final ImageView ivIcon;

  @e.p0_2
  public final ImageView ivIconEvent;

  @e.p0_2
  public final TextView tvName;

  public AppShareGridItemBinding(@e.p0_2 LinearLayout rootView, @e.p0_2 ImageView ivIcon,
      @e.p0_2 ImageView ivIconEvent, @e.p0_2 TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconEvent = ivIconEvent;
    this.tvName = tvName;
  }

  @Override
  @e.p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.p0_2
  public static AppShareGridItemBinding inflate(@e.p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.p0_2
  public static AppShareGridItemBinding inflate(@e.p0_2 LayoutInflater inflater,
      @e.r0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params. Attaching happens only through
    // addView below.
    View root = inflater.inflate(R.layout.app_share_grid_item, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @e.p0_2
  public static AppShareGridItemBinding bind(@e.p0_2 View rootView) {
    int id;
    // The first missing view breaks out with its id still in id, and the following checks are
    // skipped.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) r2.b_2.a(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_event;
      ImageView ivIconEvent = (ImageView) r2.b_2.a(rootView, id);
      if (ivIconEvent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) r2.b_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting assumes the item layout's root element is a LinearLayout.
      return new AppShareGridItemBinding((LinearLayout) rootView, ivIcon, ivIconEvent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
