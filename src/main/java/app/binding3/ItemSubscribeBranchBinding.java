package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ky.medical.reference.R;

import e.p0_2;
import e.r0_2;
import r2.a_2;
import r2.b_2;

/**
 * The root is a ConstraintLayout, and bind casts to that type. A layout rooted in anything else
 * throws ClassCastException.
 */
public final class ItemSubscribeBranchBinding implements a_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final ImageView icSubscribe;

  @p0_2
  public final TextView textBranch;

  public ItemSubscribeBranchBinding(@p0_2 ConstraintLayout rootView,
      @p0_2 ImageView icSubscribe, @p0_2 TextView textBranch) {
    this.rootView = rootView;
    this.icSubscribe = icSubscribe;
    this.textBranch = textBranch;
  }

  @Override
  @p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @p0_2
  public static ItemSubscribeBranchBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemSubscribeBranchBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false lets attachToParent alone decide, so the root is never added twice.
    View root = inflater.inflate(R.layout.item_subscribe_branch, parent, false);
    // True requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemSubscribeBranchBinding bind(@p0_2 View rootView) {
    // Looks up each child view; the id of the first missing one is reported.
    int id;
    // icSubscribe is checked before textBranch. If both are missing, only icSubscribe is named.
    missingId: {
      id = R.id.icSubscribe;
      ImageView icSubscribe = (ImageView) b_2.a(rootView, id);
      if (icSubscribe == null) {
        break missingId;
      }

      id = R.id.textBranch;
      TextView textBranch = (TextView) b_2.a(rootView, id);
      if (textBranch == null) {
        break missingId;
      }

      return new ItemSubscribeBranchBinding((ConstraintLayout) rootView, icSubscribe, textBranch);
    }
    // A missing view surfaces as NullPointerException, not as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
