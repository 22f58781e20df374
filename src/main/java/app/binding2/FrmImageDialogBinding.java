/*
 * Binds the frm_image_dialog layout, a LinearLayout root with a button, two ImageViews and two
 * TextViews. Both inflate overloads pass the new root to bind. bind checks five child ids in a
 * fixed order, returning a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quick.com.core.R;

public final class FrmImageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views already found by bind and stores them without checks.
   */
  public FrmImageDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull ImageView iv, @NonNull ImageView ivCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.iv = iv;
    this.ivCancel = ivCancel;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes yield no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's root, not the parent, comes back for bind; attaching happens
    // afterwards if requested.
    View root = inflater.inflate(R.layout.frm_image_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, but that is checked only by the cast in the final constructor
   * call, after the five lookups.
   */
  @NonNull
  public static FrmImageDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each search means a break leaves it equal to the missing view's id; if
      // btn and iv exist but iv_cancel does not, the message names iv_cancel and the two TextViews
      // are not searched.
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new FrmImageDialogBinding((LinearLayout) rootView, btn, iv, ivCancel, tvMessage,
          tvTitle);
    }
    // getResourceName gives the full resource name for the message and throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
