/*
 * Binds the item_drug_comment layout, a ConstraintLayout root with a circular avatar image and
 * three text views for content, date and name. inflate builds one item from the layout and calls
 * bind, which can also be applied to an already inflated view. bind resolves the four children in
 * order and returns a binding only when all are present, otherwise it throws, naming the first
 * missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDrugCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView icAvatar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  public ItemDrugCommentBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView icAvatar, @NonNull TextView txtContent,
      @NonNull TextView txtDate, @NonNull TextView txtName) {
    this.root = root;
    this.icAvatar = icAvatar;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDrugCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root but is not attached to it here. That keeps
    // the new view free to be placed by whoever owns the parent, unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_drug_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so the throw after this block knows which one
    // failed. For example, if txtDate is absent, id is R.id.txtDate when the break runs, and
    // txtName is never looked up.
    missingId: {
      id = R.id.icAvatar;
      CircleImageView icAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icAvatar == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, and another root type raises ClassCastException.
      return new ItemDrugCommentBinding((ConstraintLayout) rootView, icAvatar, txtContent, txtDate,
          txtName);
    }
    // getResourceName maps the failing integer id back to its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
