/*
 * Wraps the share_dialog layout, a LinearLayout root with a GridView and two text views, in a
 * ViewBinding. inflate builds the view tree and, if asked, adds it to the parent before calling
 * bind. bind resolves gv_share, tv_cancel and tv_title in that order and throws
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

public final class ShareDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final GridView gridShare;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  public ShareDialogBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull GridView gridShare,
      @androidx.annotation.NonNull TextView tvCancel, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gridShare = gridShare;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ShareDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ShareDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The root is added before bind runs,
      // so a missing child id still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ShareDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_share;
      // The id gv_share fills gridShare. The view must be a GridView, or this cast throws
      // ClassCastException.
      GridView gridShare = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gridShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ShareDialogBinding((LinearLayout) rootView, gridShare, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
