/*
 * Wraps the account user info edit dialog layout, a LinearLayout root holding an OK button and a
 * message text, so callers reach both views through final fields. Callers either inflate the
 * layout with one of the inflate methods, which end in bind, or pass an already inflated root to
 * bind directly. Either way, bind resolves every child and throws before building the object if
 * any child is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountUserInfoEditDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView dialogMessage;

  public AccountUserInfoEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserInfoEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserInfoEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the parent supply layout
    // params, while attaching is decided only by the attachToParent flag.
    View root = inflater.inflate(R.layout.account_user_info_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserInfoEditDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the code after the block can name it.
    missingId: {
      id = R.id.us_dialog_btn_ok;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.us_dialog_message;
      TextView dialogMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      // The cast requires the root of the bound layout to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new AccountUserInfoEditDialogBinding((LinearLayout) rootView, btnOk, dialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
