/*
 * Gives typed access to the views of the mr_dialog_mobile_package layout: an input field, a close
 * image, a LinearLayout container and five text views under a LinearLayout root. inflate produces
 * the view tree, and bind requires all eight child ids to resolve before it constructs the
 * binding. A binding returned by bind therefore has every field set, and a single missing id
 * aborts the whole bind with no partial result.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

public final class MrDialogMobileBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final EditText etMobile;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final LinearLayout layoutPrize;

  @androidx.annotation.NonNull
  public final TextView tvConfirm;

  @androidx.annotation.NonNull
  public final TextView tvMessage;

  @androidx.annotation.NonNull
  public final TextView tvMessageConfirm;

  @androidx.annotation.NonNull
  public final TextView tvResult;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given without checks, so only a binding made through bind is known to
   * hold non-null views from one inflated tree.
   */
  public MrDialogMobileBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull EditText etMobile,
      @androidx.annotation.NonNull ImageView ivClose, @androidx.annotation.NonNull LinearLayout layoutPrize, @androidx.annotation.NonNull TextView tvConfirm,
      @androidx.annotation.NonNull TextView tvMessage, @androidx.annotation.NonNull TextView tvMessageConfirm,
      @androidx.annotation.NonNull TextView tvResult, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.ivClose = ivClose;
    this.layoutPrize = layoutPrize;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvMessageConfirm = tvMessageConfirm;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MrDialogMobileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MrDialogMobileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is mr_dialog_mobile_package. Passing false keeps the inflater from
    // attaching the root, while parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.mr_dialog_mobile_package, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MrDialogMobileBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Views are checked in order. The first null result from findChildViewById breaks out, and id still
    // holds that view's resource id for the message below.
    missingId: {
      id = R.id.et_mobile;
      // The et_mobile view must be an EditText or a subclass. Otherwise this cast throws
      // ClassCastException before the null check is reached.
      EditText etMobile = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_prize;
      // layout_prize is bound as a LinearLayout, so changing its element type in the layout means
      // changing this cast and the field together.
      LinearLayout layoutPrize = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPrize == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_confirm;
      TextView tvMessageConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five of them are TextViews, so
      // swapping two would still compile but bind the wrong views.
      return new MrDialogMobileBinding((LinearLayout) rootView, etMobile, ivClose, layoutPrize,
          tvConfirm, tvMessage, tvMessageConfirm, tvResult, tvTitle);
    }
    // With every view up to tv_result present and only tv_title absent, the exception text ends in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
