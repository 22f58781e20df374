package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

/**
 * Binding for mr_dialog_statement_agree. The close, confirm, message and title views are all
 * required.
 */
public final class MrDialogStatementAgreeBinding implements r2.a_2 {
  @e.p0_2
  public final LinearLayout rootView;

  @e.p0_2
  public final ImageView ivClose;

  @e.p0_2
  public final TextView tvConfirm;

  @e.p0_2
  public final TextView tvMessage;

  @e.p0_2
  public final TextView tvTitle;

  public MrDialogStatementAgreeBinding(@e.p0_2 LinearLayout rootView, @e.p0_2 ImageView ivClose,
      @e.p0_2 TextView tvConfirm, @e.p0_2 TextView tvMessage, @e.p0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @e.p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.p0_2
  public static MrDialogStatementAgreeBinding inflate(@e.p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.p0_2
  public static MrDialogStatementAgreeBinding inflate(@e.p0_2 LayoutInflater inflater,
      @e.r0_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below, not by inflate, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.mr_dialog_statement_agree, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @e.p0_2
  public static MrDialogStatementAgreeBinding bind(@e.p0_2 View rootView) {
    int id;
    // The checks stop at the first missing view. id is set before each lookup, so it names that
    // view after the break.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) r2.b_2.a(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) r2.b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outermost element is a LinearLayout.
      return new MrDialogStatementAgreeBinding((LinearLayout) rootView, ivClose, tvConfirm,
          tvMessage, tvTitle);
    }
    // The exception carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
