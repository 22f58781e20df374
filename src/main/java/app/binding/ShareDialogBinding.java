package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvebex.emrandroid.R;

/**
 * Binding for share_dialog. The grid field comes from id gv_share, and all three child views are
 * required.
 */
public final class ShareDialogBinding implements r2.a_2 {
  @e.p0_2
  public final LinearLayout rootView;

  @e.p0_2
  public final GridView gridShare;

  @e.p0_2
  public final TextView tvCancel;

  @e.p0_2
  public final TextView tvTitle;

  public ShareDialogBinding(@e.p0_2 LinearLayout rootView, @e.p0_2 GridView gridShare,
      @e.p0_2 TextView tvCancel, @e.p0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.gridShare = gridShare;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @e.p0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @e.p0_2
  public static ShareDialogBinding inflate(@e.p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e.p0_2
  public static ShareDialogBinding inflate(@e.p0_2 LayoutInflater inflater,
      @e.r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but never attached here; addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @e.p0_2
  public static ShareDialogBinding bind(@e.p0_2 View rootView) {
    int id;
    // Breaking out on the first missing view keeps its id in id, so later views are not looked up.
    missingId: {
      id = R.id.gv_share;
      GridView gridShare = (GridView) r2.b_2.a(rootView, id);
      if (gridShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) r2.b_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) r2.b_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires share_dialog's root element to be a LinearLayout.
      return new ShareDialogBinding((LinearLayout) rootView, gridShare, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
