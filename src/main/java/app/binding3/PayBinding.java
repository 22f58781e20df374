/*
 * Binds the payment screen layout: a root RelativeLayout with two CheckBoxes, a header
 * RelativeLayout, two ImageViews, three LinearLayouts, two RelativeLayout rows and two TextViews.
 * Both inflate overloads end in bind, which searches the twelve children in field order and stops
 * at the first one missing. A returned binding therefore holds all twelve views, each fixed for
 * the binding's lifetime since the fields are final.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.medical.reference.R;

public final class PayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox alipayCheckBox;

  @NonNull
  public final CheckBox wechatCheckBox;

  /**
   * Unlike the header in the adverse reaction detail binding, this header id resolves to a plain
   * RelativeLayout, not an included layout with its own binding.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView alipayImage;

  @NonNull
  public final ImageView wechatImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final RelativeLayout alipayRow;

  @NonNull
  public final RelativeLayout wechatRow;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView confirmText;

  public PayBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox alipayCheckBox,
      @NonNull CheckBox wechatCheckBox, @NonNull RelativeLayout header,
      @NonNull ImageView alipayImage, @NonNull ImageView wechatImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout alipayLayout, @NonNull RelativeLayout alipayRow,
      @NonNull RelativeLayout wechatRow, @NonNull TextView amountText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.alipayCheckBox = alipayCheckBox;
    this.wechatCheckBox = wechatCheckBox;
    this.header = header;
    this.alipayImage = alipayImage;
    this.wechatImage = wechatImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.alipayLayout = alipayLayout;
    this.alipayRow = alipayRow;
    this.wechatRow = wechatRow;
    this.amountText = amountText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the result detached with no parent layout parameters, since parent is null and
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under this method's control; parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Twelve lookups share this block; because id is updated before each search, the exit path
    // below needs no per-view handling to name the missing one.
    missingId: {
      // Both checkboxes are looked up first, so a layout lacking one of them reports that id even
      // if later views are also missing.
      id = R.id.cbAliPay;
      CheckBox alipayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (alipayCheckBox == null) {
        break missingId;
      }

      id = R.id.cbWeChat;
      CheckBox wechatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wechatCheckBox == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_alipay;
      ImageView alipayImage = ViewBindings.findChildViewById(rootView, id);
      if (alipayImage == null) {
        break missingId;
      }

      id = R.id.image_wechat;
      ImageView wechatImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatImage == null) {
        break missingId;
      }

      id = R.id.ll0;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.llAlipay;
      LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.rlALiPay;
      RelativeLayout alipayRow = ViewBindings.findChildViewById(rootView, id);
      if (alipayRow == null) {
        break missingId;
      }

      id = R.id.rlWeChatPay;
      RelativeLayout wechatRow = ViewBindings.findChildViewById(rootView, id);
      if (wechatRow == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.textConfirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; if it is not a RelativeLayout,
      // this throws ClassCastException instead of the missing-view message.
      return new PayBinding((RelativeLayout) rootView, alipayCheckBox, wechatCheckBox, header,
          alipayImage, wechatImage, firstLayout, secondLayout, alipayLayout, alipayRow, wechatRow,
          amountText, confirmText);
    }
    // Example: if every view through rlALiPay is found but rlWeChatPay is absent, nine lookups
    // succeed, id stays R.id.rlWeChatPay, and textAmount and textConfirm are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
