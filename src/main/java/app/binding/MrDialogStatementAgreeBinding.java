/*
 * Binds the mr_dialog_statement_agree layout, a LinearLayout root with a close image and confirm,
 * message and title texts. inflate builds the tree, optionally attaches it, and delegates to bind.
 * bind requires iv_close, tv_confirm, tv_message and tv_title in that order and stops at the first
 * one absent.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

public final class MrDialogStatementAgreeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final TextView tvConfirm;

  @androidx.annotation.NonNull
  public final TextView tvMessage;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  public MrDialogStatementAgreeBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ImageView ivClose,
      @androidx.annotation.NonNull TextView tvConfirm, @androidx.annotation.NonNull TextView tvMessage, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MrDialogStatementAgreeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MrDialogStatementAgreeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mr_dialog_statement_agree, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing id, the root has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MrDialogStatementAgreeBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // A null result passes the cast and reaches the null check, but a view of the wrong type
      // throws ClassCastException here.
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new MrDialogStatementAgreeBinding((LinearLayout) rootView, ivClose, tvConfirm,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name; for example, a missing tv_message
    // yields text ending in id/tv_message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
