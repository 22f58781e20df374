/*
 * Binds the frm_dialog layout, a LinearLayout root holding two buttons, a title row, a content
 * area and text views. The inflate overloads build the tree and delegate to bind. bind looks up
 * eight child ids in order and returns a fully populated binding, or throws a NullPointerException
 * naming the first id that has no matching view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quick.com.core.R;

public final class FrmDialogBinding implements ViewBinding {
  /**
   * Unlike the floating-player bindings, the root is kept only here, with no second container
   * field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * Typed as LinearLayout and found through the line id like every other child; bind requires it
   * to be present.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNegative;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned as given; bind is the only caller in this document and guarantees none are
   * null.
   */
  public FrmDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull LinearLayout line,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llNegative,
      @NonNull LinearLayout llTitle, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.line = line;
    this.llContent = llContent;
    this.llNegative = llNegative;
    this.llTitle = llTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no layout params are generated
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; with true
    // it would be the parent.
    View root = inflater.inflate(R.layout.frm_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true is not allowed, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast happens only in the final constructor call, after
   * all eight lookups succeed.
   */
  @NonNull
  public static FrmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase, e.g. btn_negative fills
      // btnNegative; renaming an id in the layout means changing the constant here too.
      id = R.id.btn_negative;
      // Lookups run in field order and stop at the first null, so id always holds the first absent
      // view. If line and tv_title were both missing, the exception names line, and tv_title is
      // never searched.
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_negative;
      LinearLayout llNegative = ViewBindings.findChildViewById(rootView, id);
      if (llNegative == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      return new FrmDialogBinding((LinearLayout) rootView, btnNegative, btnPositive, line,
          llContent, llNegative, llTitle, tvMessage, tvTitle);
    }
    // Builds the message from the resource name of the id left by the break; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
