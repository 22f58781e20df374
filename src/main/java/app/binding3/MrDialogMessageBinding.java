/*
 * Binds a LinearLayout-rooted layout with four TextViews, tvTitle, tvMessage, tvCancel and
 * tvConfirm, and a LinearLayout layoutBtn. bind looks all five up by ID in the order layoutBtn,
 * tvCancel, tvConfirm, tvMessage, tvTitle. It throws a NullPointerException naming the first
 * missing one. inflate creates the views from the layout and feeds the root to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ky.medical.reference.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code R.layout.mr_dialog_message} layout resource file.
 */
public final class MrDialogMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBtn;

  /**
   * Cast to TextView, so any TextView subclass in the layout, such as a Button, also fits this
   * field.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  public MrDialogMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBtn,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutBtn = layoutBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrDialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id set to the failed lookup. For example, a layout without
    // R.id.tv_message stops after tvConfirm is found and reports tv_message.
    missingId: {
      id = R.id.layout_btn;
      LinearLayout layoutBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MrDialogMessageBinding((LinearLayout) rootView, layoutBtn, tvCancel, tvConfirm,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MrDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with false. The method therefore returns this
    // binding over the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mr_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
