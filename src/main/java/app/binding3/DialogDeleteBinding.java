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
 * Binding for the delete dialog. The title, cancel and confirm texts must all be present.
 */
public final class DialogDeleteBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final TextView tvCancel;

  @p0_2
  public final TextView tvConfirm;

  @p0_2
  public final TextView tvTitle;

  public DialogDeleteBinding(@p0_2 LinearLayout rootView, @p0_2 TextView tvCancel,
      @p0_2 TextView tvConfirm, @p0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static DialogDeleteBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DialogDeleteBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null. With it true, parent receives the inflated
    // root.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static DialogDeleteBinding bind(@p0_2 View rootView) {
    // On a missing child view, break out with its id and report it.
    int id;
    // Checked in the order cancel, confirm, title. The first null ends the block, and its id feeds
    // the exception below.
    missingId: {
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

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDeleteBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
