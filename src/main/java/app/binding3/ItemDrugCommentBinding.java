package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ky.medical.reference.R;
import com.ky.medical.reference.common.widget.view.CircleImageView;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * Binds R.layout.item_drug_comment: avatar, name, date and content views, all required.
 */
public final class ItemDrugCommentBinding implements a_2 {
  @p0_2
  public final ConstraintLayout root;

  @p0_2
  public final CircleImageView icAvatar;

  @p0_2
  public final TextView txtContent;

  @p0_2
  public final TextView txtDate;

  @p0_2
  public final TextView txtName;

  public ItemDrugCommentBinding(@p0_2 ConstraintLayout root,
      @p0_2 CircleImageView icAvatar, @p0_2 TextView txtContent,
      @p0_2 TextView txtDate, @p0_2 TextView txtName) {
    this.root = root;
    this.icAvatar = icAvatar;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }

  @Override
  @p0_2
  public ConstraintLayout getRoot() {
    return root;
  }

  @p0_2
  public static ItemDrugCommentBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemDrugCommentBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_drug_comment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemDrugCommentBinding bind(@p0_2 View rootView) {
    int id;
    // Checked in field order; the first null result breaks out with id naming that view.
    missingId: {
      id = R.id.icAvatar;
      CircleImageView icAvatar = b_2.a(rootView, id);
      if (icAvatar == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = b_2.a(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = b_2.a(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = b_2.a(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDrugCommentBinding((ConstraintLayout) rootView, icAvatar, txtContent, txtDate,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
