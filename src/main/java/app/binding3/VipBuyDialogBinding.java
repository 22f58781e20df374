/*
 * Binds vip_buy_dialog, a LinearLayout root with one required TextView, text_vip. bind checks that
 * single child, throws with its resource name if it is absent, then casts the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class VipBuyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textVip;

  public VipBuyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textVip) {
    this.rootView = rootView;
    this.textVip = textVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated root. Attaching, when requested, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_buy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyDialogBinding bind(@NonNull View rootView) {
    int text_vip = R.id.text_vip;
    // A null here means the layout lacks text_vip, and the exception names it.
    TextView textVipView = ViewBindings.findChildViewById(rootView, text_vip);
    if (textVipView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(text_vip)));
    }

    // The cast comes after the check, so a missing text_vip is reported even when the root type is
    // also wrong.
    return new VipBuyDialogBinding((LinearLayout) rootView, textVipView);
  }
}
