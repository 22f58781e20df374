package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binding for account_user_info_edit_dialog. The ids carry a us_dialog_ prefix that the field
 * names drop.
 */
public final class AccountUserInfoEditDialogBinding implements a_2 {
  @p0_2
  public final LinearLayout rootView;

  @p0_2
  public final Button btnOk;

  @p0_2
  public final TextView dialogMessage;

  public AccountUserInfoEditDialogBinding(@p0_2 LinearLayout rootView,
      @p0_2 Button btnOk, @p0_2 TextView dialogMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static AccountUserInfoEditDialogBinding inflate(@p0_2 LayoutInflater inflater) {
    // Nothing is attached, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @p0_2
  public static AccountUserInfoEditDialogBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_user_info_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static AccountUserInfoEditDialogBinding bind(@p0_2 View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    // us_dialog_btn_ok is checked first. If both views are absent, only that id is reported.
    missingId: {
      id = R.id.us_dialog_btn_ok;
      Button btnOk = (Button) b_2.a(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.us_dialog_message;
      TextView dialogMessage = (TextView) b_2.a(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root.
      return new AccountUserInfoEditDialogBinding((LinearLayout) rootView, btnOk, dialogMessage);
    }
    // id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
