package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * A view binding for the {@code R.layout.mr_dialog_message} layout resource file.
 */
public final class MrDialogMessageBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final LinearLayout layoutBtn;

  @p0_2
  public final TextView tvCancel;

  @p0_2
  public final TextView tvConfirm;

  @p0_2
  public final TextView tvMessage;

  @p0_2
  public final TextView tvTitle;

  public MrDialogMessageBinding(@p0_2 LinearLayout rootView, @p0_2 LinearLayout layoutBtn,
      @p0_2 TextView tvCancel, @p0_2 TextView tvConfirm, @p0_2 TextView tvMessage,
      @p0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.layoutBtn = layoutBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static MrDialogMessageBinding bind(@p0_2 View rootView) {
    int id;
    // The five lookups are ordered. The first null breaks out with id naming that view, and the
    // views after it are not looked up.
    missingId: {
      id = R.ViewIds.layout_btn;
      // Requires a LinearLayout under layout_btn. Another view type throws ClassCastException
      // rather than the missing-view error.
      LinearLayout layoutBtn = (LinearLayout) b_2.a(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) b_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) b_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_message;
      TextView tvMessage = (TextView) b_2.a(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MrDialogMessageBinding((LinearLayout) rootView, layoutBtn, tvCancel, tvConfirm,
          tvMessage, tvTitle);
    }
    // Reached only through a break. The exception type is NullPointerException even though the
    // cause is a missing view ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @p0_2
  public static MrDialogMessageBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static MrDialogMessageBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the root from being added twice, since addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.mr_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
