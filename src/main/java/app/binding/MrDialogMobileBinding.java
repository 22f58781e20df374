package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

/**
 * View binding for mr_dialog_mobile_package. Every field is required, so a successful bind means
 * all eight child views exist with the expected widget types.
 */
public final class MrDialogMobileBinding implements r2.a_2 {
  @e.p0_2
  public final LinearLayout rootView;

  @e.p0_2
  public final EditText etMobile;

  @e.p0_2
  public final ImageView ivClose;

  @e.p0_2
  public final LinearLayout layoutPrize;

  @e.p0_2
  public final TextView tvConfirm;

  @e.p0_2
  public final TextView tvMessage;

  @e.p0_2
  public final TextView tvMessageConfirm;

  @e.p0_2
  public final TextView tvResult;

  @e.p0_2
  public final TextView tvTitle;

  public MrDialogMobileBinding(@e.p0_2 LinearLayout rootView, @e.p0_2 EditText etMobile,
      @e.p0_2 ImageView ivClose, @e.p0_2 LinearLayout layoutPrize, @e.p0_2 TextView tvConfirm,
      @e.p0_2 TextView tvMessage, @e.p0_2 TextView tvMessageConfirm,
      @e.p0_2 TextView tvResult, @e.p0_2 TextView tvTitle) {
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
  @e.p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.p0_2
  public static MrDialogMobileBinding inflate(@e.p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.p0_2
  public static MrDialogMobileBinding inflate(@e.p0_2 LayoutInflater inflater,
      @e.r0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root. Attaching is left to the explicit
    // addView below so that bind sees the unattached root.
    View root = inflater.inflate(R.layout.mr_dialog_mobile_package, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @e.p0_2
  public static MrDialogMobileBinding bind(@e.p0_2 View rootView) {
    int id;
    // Views are checked in order. The first null result from r2.b_2.a breaks out, and id still
    // holds that view's resource id for the message below.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = (EditText) r2.b_2.a(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) r2.b_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_prize;
      LinearLayout layoutPrize = (LinearLayout) r2.b_2.a(rootView, id);
      if (layoutPrize == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) r2.b_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) r2.b_2.a(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_confirm;
      TextView tvMessageConfirm = (TextView) r2.b_2.a(rootView, id);
      if (tvMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) r2.b_2.a(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) r2.b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MrDialogMobileBinding((LinearLayout) rootView, etMobile, ivClose, layoutPrize,
          tvConfirm, tvMessage, tvMessageConfirm, tvResult, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
